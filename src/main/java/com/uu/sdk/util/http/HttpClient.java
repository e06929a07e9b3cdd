/*
 * Sends a JSON body by POST on a new thread per call, with the JSON content type, the caller's
 * headers and the same timeout for connecting and reading. The body is read from the input stream
 * for 2xx codes and from the error stream otherwise, and the result is posted to the main looper,
 * so onSuccess or onError always runs on the main thread.
 */
package com.uu.sdk.util.http;

import android.os.Handler;
import android.os.Looper;

import com.uu.sdk.plugin.update.OnRequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * JSON POST off the main thread; the result comes back on the main thread.
 */
public class HttpClient {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 10000;

    public static void post(final String url, final String json, final Map<String, String> headers, final OnRequestCallBack callBack) {
        // Made on the calling thread but bound to the main looper, so it works from whatever
        // thread calls post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setDoOutput(true);
                    // Set before the caller's headers, so a Content-Type among them replaces this
                    // one.
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // The body goes out as UTF-8, and the stream is closed before the response is
                    // read.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    final int code = connection.getResponseCode();
                    // Only 200 to 299 count as success; a 404, for example, reaches onError as
                    // "HTTP 404：" followed by the error body.
                    final boolean ok = code >= 200 && code < 300;
                    // getErrorStream can return null, which readBody turns into an empty body.
                    final String body = readBody(ok ? connection.getInputStream() : connection.getErrorStream());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // ok, code and body are final, as the anonymous Runnable needs to
                            // capture them.
                            if (ok) {
                                callBack.onSuccess(body);
                            } else {
                                callBack.onError("HTTP " + code + "：" + body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Connect failures, timeouts and errors while reading the body all reach
                    // onError as the exception's toString().
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(e.toString());
                        }
                    });
                } finally {
                    // Runs on every path, after the reply is already in memory, so the posted
                    // callbacks only use the copied strings.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private static String readBody(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        // try-with-resources closes the given stream once it has been drained.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
