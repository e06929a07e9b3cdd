/*
 * Plain holder for the logged-in user's id, display name and session token, each null until its
 * setter is called.
 */
package com.uu.sdk.entity;

/**
 * 登录用户，由插件登录结果的JSON解析而来
 */
public class User {
    private String userId;
    private String userName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
