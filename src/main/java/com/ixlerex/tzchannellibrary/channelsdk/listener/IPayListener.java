/*
 * Payment outcome callbacks, each of which receives a message string.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

/**
 * Description:渠道支付回调
 */
public interface IPayListener {
    void PaySuccess(String message);

    void PayFail(String message);

    void PayCancel(String message);

    void CallCarrierPay(String message);
}
