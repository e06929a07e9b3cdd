package com.ixlerex.tzchannellibrary.ixlerex.listener;

/**
 * The game's callbacks, implemented by the game and set through IXLEREX.setListener.
 */
public interface ISDKListener {
    void LoginSuccess(String userId, String token, String userName);

    void LoginFail(String message, int code);

    void PaySuccess(String message);

    void PayFail(String message, int code);

    void PayCancel();

    void CallCarrierPay();

    /**
     * Keep the name goodsLssue exactly as spelled, because implementations override it by this
     * exact name.
     */
    void goodsLssue(String arg0, String goodsId, String arg2);

    void exit();
}
