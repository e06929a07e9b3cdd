/*
 * Single entry point the game calls for the UU channel: lifecycle hooks, login, account switch,
 * logout, payment, role reports and the back key, with results forwarded to one ISDKListener.
 * Control starts at onCreate, which through sdkStart registers a UUSdkListener and then
 * initialises the channel; init success starts Login on its own. Channel callbacks become listener
 * calls, with code 1004 for login failure and 1005 for payment failure, and payment results pass
 * through SDKPay's saved listener first. One lazily created instance holds the listener, which the
 * callbacks use without null checks, so setListener has to run before onCreate.
 */
package com.ixlerex.tzchannellibrary.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixlerex.tzchannellibrary.channelsdk.SDKExit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKInit;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogOut;
import com.ixlerex.tzchannellibrary.channelsdk.SDKLogin;
import com.ixlerex.tzchannellibrary.channelsdk.SDKPay;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;
import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.entity.User;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.open.UUSdkListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IXLEREX {


    private String APP_ID;
    private String APP_KEY;
    private String CP_ID;
    private ISDKListener listener;
    private final static String TAG = "TZ_Channel";
    private static IXLEREX instance = null;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static IXLEREX getInstance() {
        if (instance == null) {
            instance = new IXLEREX();
        }
        return instance;
    }

    public void setListener(ISDKListener listener) {
        this.listener = listener;
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public String getAPP_KEY() {
        return APP_KEY;
    }

    public String getCP_ID() {
        return CP_ID;
    }


    /**
     * 初始化
     *
     * @param context Application
     */
    public void sdkInit(Application context) {
        SDKInit.sdkInit(context);
    }

    /**
     * 登录
     */
    public void Login(Activity context) {
        // A null listener is passed because login results come back through onLoginSuccess and
        // onLoginFailed in sdkStart.
        SDKLogin.ucSdkLogin(context, null);

    }

    /**
     * 切换账号
     */
    public void switchAccount(final Activity context) {
        // The Activity is not passed on; only the channel's switchAccount is called.
        UUGameApi.getInstance().switchAccount();
    }

    /**
     * 登出，登出后重新登录
     */
    public void LogOut(final Activity context) {
        // The callback calls Login with the same Activity, so a finished logout goes straight into
        // a new login.
        SDKLogOut.ucSdkLogout(context, new ILogOutListener() {

            @Override
            public void LogOutListener() {
                IXLEREX.this.Login(context);
            }
        });
    }

    /**
     * 支付
     */
    public void pay(Activity activity, String map) {
        // Each callback maps a channel result to the game listener; PayFail reports an empty
        // message with code 1005 instead of the channel text.
        SDKPay.pay(activity, map, new IPayListener() {
            @Override
            public void PaySuccess(String message) {
                listener.PaySuccess(message);
            }

            @Override
            public void PayFail(String message) {
                listener.PayFail("", 1005);
            }

            @Override
            public void PayCancel(String message) {
                listener.PayCancel();
            }

            @Override
            public void CallCarrierPay(String message) {
                listener.CallCarrierPay();
            }
        });
    }

    /**
     * 角色升级上报
     */
    public void roleUpgrade(Activity activity, String map) {
        try {
            // Expects keys role_id, role_nick, level, server_id and server_name; unparseable text
            // is printed and nothing is reported to the channel.
            JSONObject jsonObject = new JSONObject(map);
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRole_id(jsonObject.optString("role_id"));
            roleInfo.setRole_name(jsonObject.optString("role_nick"));
            roleInfo.setRole_level(jsonObject.optString("level"));
            roleInfo.setServer_id(jsonObject.optString("server_id"));
            roleInfo.setServer_name(jsonObject.optString("server_name"));
            UUGameApi.getInstance().updateRole(roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 角色数据上报（创建角色）
     */
    public void reportUserData(Activity context, String map) {
        // Same key mapping as roleUpgrade, but sent as a role creation; a parse failure likewise
        // reports nothing.
        try {
            JSONObject jsonObject = new JSONObject(map);
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRole_id(jsonObject.optString("role_id"));
            roleInfo.setRole_name(jsonObject.optString("role_nick"));
            roleInfo.setRole_level(jsonObject.optString("level"));
            roleInfo.setServer_id(jsonObject.optString("server_id"));
            roleInfo.setServer_name(jsonObject.optString("server_name"));
            UUGameApi.getInstance().createRole(roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 将参数转交给监听器
     */
    public boolean goodsLssue(String goodsId) {
        // The goods id goes in the second slot with empty strings around it, and the method
        // returns true whatever the listener does.
        listener.goodsLssue("", goodsId, "");
        return true;
    }

    public void goodMiss(String arg1) {

    }

    /***
     * 返回键，交由渠道退出处理
     *
     * @param context Activity
     */
    public void onBackPressed(final Activity context) {
        // The Activity is not finished here; listener.exit runs only when SDKExit invokes
        // exitListener.
        SDKExit.sdkExit(context, new IExitListener() {

            @Override
            public void exitListener() {
                listener.exit();
            }
        });
    }

    /**
     * @param context Activity
     */
    public void onStart(Activity context) {

    }


    /**
     * 启动渠道SDK
     *
     * @param context Activity
     */
    public void onCreate(Activity context) {
        // onCreate is the only caller of sdkStart, so each call registers another channel listener
        // and runs init again.
        sdkStart(context);
    }

    /**
     * @param context Activity
     */
    public void onPause(Activity context) {

    }

    /**
     * @param context Activity
     */
    public void onRestart(Activity context) {

    }

    /**
     * @param context Activity
     */
    public void onDestroy(Activity context) {

    }

    /**
     * @param context Activity
     */
    public void onResume(Activity context) {

    }

    /**
     * 获取oaId
     *
     * @return 空字符串
     */
    public String getOaId() {
        // Always returns an empty string.
        return "";
    }


    public void onStop(Activity context) {

    }

    public void onNewIntent(Intent intent) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /****
     * 注册渠道回调并初始化，初始化成功后自动登录
     *
     * @param activity Activity
     */

    private void sdkStart(final Activity activity) {

        // Added before init so the init result already has a receiver.
        UUGameApi.getInstance().addListener(new UUSdkListener() {

            @Override
            public void onForceAuthentication() {

            }

            @Override
            public void onAuthenticationSuccess() {

            }

            @Override
            public void onPaySuccess() {
                // The channel gives no text on success, so an empty message is passed.
                SDKPay.onPayResult(true, "");
            }

            @Override
            public void onPayFailed(String message) {
                SDKPay.onPayResult(false, message);
            }

            @Override
            public void onLogoutSuccess() {

            }

            @Override
            public void onLoginSuccess(User user, LoginCodeEnum loginCode) {
                // Passes user id, token and user name, in that order.
                listener.LoginSuccess(user.getUserId(), user.getToken(), user.getUserName());
            }

            @Override
            public void onLoginFailed(String message, LoginCodeEnum loginCode) {
                // The channel's loginCode is dropped; the game always sees 1004.
                listener.LoginFail(message, 1004);
            }


            @Override
            public void onInitSuccess() {
                // Auto login once the channel reports init success, on the Activity given to
                // onCreate.
                IXLEREX.this.Login(activity);
            }

            @Override
            public void onInitFailed(String message) {

            }

        });
        UUGameApi.getInstance().init(activity);
    }


}
