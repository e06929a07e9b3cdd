package com.uu.sdk.open;

import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;

/**
 * Implemented by the game and passed to SdkManager through GameSDK.addListener. Failure callbacks
 * carry a message, and the login callbacks also carry a LoginCodeEnum.
 */
public interface UUSdkListener {

    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失败
     *
     * @param msg 失败信息
     */
    void onInitFailed(String msg);

    /**
     * 登录成功
     */
    void onLoginSuccess(User data, LoginCodeEnum loginCodeEnum);

    /**
     * 登录失败
     *
     * @param msg 失败信息
     */
    void onLoginFailed(String msg,LoginCodeEnum loginCodeEnum);

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     *
     * @param msg 失败信息
     */
    void onPayFailed(String msg);

    /**
     * 退出登录成功
     */
    void onLogoutSuccess();


    /**
     * 实名认证成功
     */
    void onAuthenticationSuccess();

    /**
     * 强制实名认证弹窗关闭，游戏接入层需要重新唤起
     */
    void onForceAuthentication();
}
