// Stand-in for the SDK's core plugin "com.uu.plugin" (its sign-in and billing side), which ships as
// a separate plugin that no registry serves. It answers the host's 1xxx messages with the 2xxx ones.
package com.uu.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PluginService extends Service {
    private static final String TAG = "UUPlugin";

    /**
     * The pay channel that a paid order answers with; 0, the default, answers every order unpaid.
     * Only a test sets it.
     */
    private static int paidChannel = 0;

    public static void setPaidChannel(int payChannel) {
        paidChannel = payChannel;
    }

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onMessage(msg);
        }
    });

    /**
     * The account kept on this device; null until the first login makes one.
     */
    private String accountId;
    private int accounts = 0;
    private int orders = 0;
    private String deviceNo = "";

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void onMessage(Message msg) {
        String data = msg.obj == null ? "" : msg.obj.toString();
        Messenger host = msg.replyTo;
        Log.i(TAG, "received " + msg.what + " " + data);
        try {
            switch (msg.what) {
                case 1000:
                    reply(host, 2000, "");
                    break;
                case 1001:
                    if (accountId == null) {
                        accountId = newAccount();
                        reply(host, 2009, new JSONObject().put("user_id", accountId).put("name_type", "1")
                                .put("device_no", deviceNo).toString());
                        reply(host, 2013, "");
                    }
                    reply(host, 2002, login());
                    break;
                case 1003:
                    accountId = newAccount();
                    reply(host, 2004, login());
                    break;
                case 1005:
                    reply(host, 2014, "");
                    break;
                case 1002:
                    JSONObject order = new JSONObject(data);
                    String bean = new JSONObject()
                            .put("sdk_order", "UU" + System.currentTimeMillis() + (++orders))
                            .put("product_id", order.optString("product_id"))
                            .put("product_name", order.optString("product_name"))
                            .put("product_count", order.optInt("product_count"))
                            .put("amount", order.optInt("amount"))
                            .put("payChannel", paidChannel).toString();
                    reply(host, 2006, bean);
                    if (paidChannel != 0) {
                        reply(host, 2007, bean);
                    } else {
                        reply(host, 2008, "未支付");
                    }
                    break;
                case 1016:
                    deviceNo = new JSONObject(data).optString("uuid");
                    break;
                case 1103:
                case 1104:
                    reply(host, msg.what, data);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad data for " + msg.what + ": " + data, e);
        }
    }

    private String newAccount() {
        return String.valueOf(100000 + (++accounts));
    }

    private String login() throws JSONException {
        return new JSONObject().put("userId", accountId).put("userName", "player" + accountId)
                .put("token", UUID.randomUUID().toString()).toString();
    }

    private void reply(Messenger host, int what, String data) {
        Message message = Message.obtain(null, what);
        message.obj = data;
        Log.i(TAG, "answered " + what + " " + data);
        try {
            host.send(message);
        } catch (RemoteException e) {
            Log.e(TAG, "host gone", e);
        }
    }
}
