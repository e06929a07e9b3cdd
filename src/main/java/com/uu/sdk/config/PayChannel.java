/*
 * Integer codes for the wechat and alipay channels that ReportManager.reportPayResult switches on.
 */
package com.uu.sdk.config;

public interface PayChannel {
    int WECHAT_CHANNEL = 100;
    int ALIPAY_CHANNEL = 101;
}
