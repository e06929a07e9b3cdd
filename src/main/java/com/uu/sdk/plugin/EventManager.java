/*
 * Keeps one shared channel between the host and a plugin service, built on Android Messenger
 * objects. init creates a UUClubPlugin whose connect callback stores the plugin's messenger and
 * the host's reply messenger. Messages from the plugin arrive through HostHandler and are routed
 * by their what code to the SdkManager listener or to ReportManager. Outgoing messages are retried
 * every 200 ms until that callback has run, then sent with the reply messenger attached, so a send
 * made before the connection is up waits for it.
 */
package com.uu.sdk.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;

public class EventManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static EventManager instance;
    //启动服务后接收到消息的信使
    private Messenger mReplyMessenger;
    //主进程中的信使，由插件进程返回
    private Messenger mPluginMessenger;
    //插件中的服务类
    private BaseConnect mConnect;

    /**
     * Once mPluginMessenger is set, sendMessage stops retrying, and mReplyMessenger becomes the
     * replyTo of every outgoing message.
     */
    private BaseConnect.ConnectCallBack mConnectCallBack = new BaseConnect.ConnectCallBack() {
        @Override
        public void connectSuccess(Messenger messenger, Messenger hostMessenger) {
            mPluginMessenger = messenger;
            mReplyMessenger = hostMessenger;
        }
    };

    /**
     * The outer check skips the lock after creation; the inner check stops two threads that both
     * passed the outer check from each building an instance.
     */
    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    private EventManager() {
    }

    /**
     * Each call makes a new UUClubPlugin with the same callback, so a later connection overwrites
     * both stored messengers.
     */
    public void init(Context gameActivity) {
        //绑定插件
        mConnect = new UUClubPlugin(gameActivity, mConnectCallBack);
    }

    //收到插件的消息
    public void handleMessage(Message message) {
        // Using an empty string for a missing obj means the branches and loginSuccess never
        // receive null.
        String data;
        if (null == message.obj) {
            data = "";
        } else {
            data = message.obj.toString();
        }
        // Codes with no case here, such as the 1000-range request codes, are ignored.
        switch (message.what) {
            case EventType.INIT_SUCCESS://初始化成功
                // Every listener call is guarded, so an event that arrives before the game sets a
                // listener is not delivered to the game.
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onInitSuccess();
                }
                break;
            case EventType.INIT_FAILED://初始化失败
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onInitFailed(data);
                }
                break;
            case EventType.LOGIN_SUCCESS://登录成功
                // Login is reported only when the data gave a user.
                if (loginSuccess(data, LoginCodeEnum.UserLogin)) {
                    ReportManager.getInstance().reportLogin();
                }
                break;
            case EventType.LOGIN_FAILED://登录失败
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onLoginFailed(data, LoginCodeEnum.UserLogin);
                }
                break;
            case EventType.SWITCH_ACCOUNT_SUCCESS://切换账号成功
                if (loginSuccess(data, LoginCodeEnum.UserSwitchAccount)) {
                    ReportManager.getInstance().reportLogin();
                }
                break;
            case EventType.SWITCH_ACCOUNT_FAILED://切换账号失败
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onLoginFailed(data, LoginCodeEnum.UserSwitchAccount);
                }
                break;
            // An order creation is only reported and is not passed to the game listener.
            case EventType.CREATE_ORDER_SUCCESS://创建渠道订单成功
                ReportManager.getInstance().reportPayOrder(data);
                break;
            case EventType.PAY_SUCCESS://支付成功
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onPaySuccess();
                }
                // The payment result is reported whether or not a listener exists, while failed
                // payments are not reported.
                ReportManager.getInstance().reportPayResult(data);
                break;
            case EventType.PAY_FAILED://支付失败
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onPayFailed(data);
                }
                break;
            case EventType.REGISTER_SUCCESS://注册成功
                ReportManager.getInstance().reportRegister(data, true);
                break;
            case EventType.REGISTER_FAILED://注册失败
                ReportManager.getInstance().reportRegister(data, false);
                break;
            case EventType.REALNAME_SUCCESS://实名成功
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onAuthenticationSuccess();
                }
                break;
            case EventType.FORCE_AUTHENTICATION://实名认证
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onForceAuthentication();
                }
                break;
            case EventType.SAVE_ACCOUNT_APPLY_PERMISSION://SDK申请存储权限
                SdkManager.getInstance().requestStoragePermission();
                break;
            case EventType.LOGOUT_SUCCESS://登出成功
                if (SdkManager.getInstance().getListener() != null) {
                    SdkManager.getInstance().getListener().onLogoutSuccess();
                }
                break;
            case EventType.UPGRADE_VIP:
                ReportManager.getInstance().reportVipLevel(data);
                break;
            case EventType.PASS_GAME_CARD://通关卡
                ReportManager.getInstance().reportPassCardGame();
                break;
        }
    }

    //向插件发消息
    public void sendMessage(int what) {
        // Message.obtain takes a message from the pool, and no target handler is needed because
        // delivery goes through the messenger.
        sendMessage(Message.obtain(null, what));
    }

    //向插件发消息
    public void sendMessage(int what, String data) {
        Message message = Message.obtain(null, what);
        message.obj = data;
        sendMessage(message);
    }

    //向插件发消息
    synchronized public void sendMessage(final Message message) {
        // Before the connection is up, the message is tried again every 200 ms until the plugin
        // is connected.
        if (mPluginMessenger == null) {
            // new Handler() uses the calling thread's Looper, so the first call must come from a
            // thread that has one. The same Message is posted again with its what and obj kept.
            // Example: if the plugin connects 450 ms after the call, the checks at 0, 200 and 400
            // ms find no messenger, and the message is sent at about 600 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMessage(message);
                }
            }, 200);
        } else {
            sendToPlugin(message);
        }
    }

    private void sendToPlugin(Message message) {
        // Setting replyTo on every send lets the plugin answer through the host messenger stored
        // at connection time.
        message.replyTo = mReplyMessenger;
        try {
            mPluginMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The return value does not depend on a listener being set, so the login is still reported
     * with no listener. Example: valid user JSON gives onLoginSuccess and true, and the caller
     * then calls reportLogin.
     */
    private boolean loginSuccess(String data, LoginCodeEnum loginCode) {
        // Empty data is treated as a login failure with an empty reason. If parsing yields null,
        // nothing is sent to the game. Returns whether the data gave a user.
        if (!TextUtils.isEmpty(data)) {
            User user = JSON.parseObject(data, User.class);
            if (SdkManager.getInstance().getListener() != null && null != user) {
                SdkManager.getInstance().getListener().onLoginSuccess(user, loginCode);
            }
            return null != user;
        } else if (SdkManager.getInstance().getListener() != null) {
            SdkManager.getInstance().getListener().onLoginFailed("", loginCode);

        }
        return false;
    }
}
