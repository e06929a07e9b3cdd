/*
 * Tells a plain account login apart from an account switch.
 */
package com.uu.sdk.entity;

public enum LoginCodeEnum {
    /**
     * 账号登录
     */
    UserLogin,

    /**
     * 切换账号
     */
    UserSwitchAccount
}
