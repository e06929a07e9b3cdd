/*
 * Parsed reply of the report server: a numeric status and a message, both unset until filled.
 */
package com.uu.sdk.util.http;

/**
 * 上报服务器的应答
 */
public class HttpResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
