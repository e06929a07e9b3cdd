// Stand-in for the SDK's report server (SdkConfig.API_BASE_URL), which can't be had here: HTTPS on
// 127.0.0.1:443 for report/gameActive and report/reg. The JVM reaches it through the hosts file and
// trust store that the build makes (see pom.xml); tests and the example start it.
package reportserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReportServer {
    private static HttpsServer server;
    private static String uuSign;
    /**
     * Every request as "path status body", in the order they came.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("report.storepass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("report.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        String config = new String(Files.readAllBytes(Paths.get(System.getProperty("report.config"))), StandardCharsets.UTF_8);
        uuSign = JSON.parseObject(config).getString("UUSign");
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ReportServer::handle);
        server.start();
    }

    public static List<String> requests() {
        return requests;
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
        int status;
        if (!path.equals("report/gameActive") && !path.equals("report/reg")) {
            status = 404;
        } else if (!md5(body + timestamp + uuSign).equals(exchange.getRequestHeaders().getFirst("sign"))) {
            status = 403;
        } else {
            status = 200;
        }
        requests.add(path + " " + status + " " + body);
        System.out.println("[report server] " + path + " -> " + status + " " + body);
        byte[] answer = ("{\"status\":" + status + ",\"msg\":\"" + (status == 200 ? "ok" : "rejected") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        // A bad sign is answered in the body's status, as the API answers; an unknown path is not found.
        exchange.sendResponseHeaders(status == 404 ? 404 : 200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String md5(String text) throws java.io.IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new java.io.IOException(e);
        }
    }
}
