/*
 * Turns a flat JSON order string into the channel's PayParams with embedded RoleInfo and starts
 * the channel payment, then later hands the channel's result to the listener saved for that
 * payment. The static payListener is the shared state between the two calls: pay writes it, and
 * onPayResult, called from the channel listener registered in IXLEREX.sdkStart, reads it. A second
 * pay before the first result arrives replaces the saved listener.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.UUGameApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:支付相关
 */
public class SDKPay {
    /**
     * 当前支付的回调，渠道的支付结果经 onPayResult 交给它
     */
    private static IPayListener payListener;

    /**
     * 调起支付页面
     */
    public static void pay(Activity activity, String map, IPayListener listener) {
        // Saved before the channel call so that onPayResult, reached from the channel callback,
        // can find the listener.
        payListener = listener;
        PayParams payParams = new PayParams();

        try {
            // optString gives "" and optInt gives 0 for absent keys, so missing fields do not
            // throw; for example {"amount":"600"} still yields 600, because optInt coerces numeric
            // strings. Only text that is not a JSON object throws.
            JSONObject jsonObject = new JSONObject(map);

            payParams.setCp_order_id(jsonObject.optString("cp_order_id"));
            payParams.setProduct_id(jsonObject.optString("product_id"));
            payParams.setProduct_name(jsonObject.optString("product_name"));
            payParams.setProduct_price(jsonObject.optInt("product_price"));
            payParams.setProduct_count(jsonObject.optInt("product_count"));
            payParams.setAmount(jsonObject.optInt("amount"));
            payParams.setExt(jsonObject.optString("ext"));

            RoleInfo roleInfo = new RoleInfo();
            // Role keys here are role_name and role_level, unlike role_nick and level in IXLEREX's
            // role reports.
            roleInfo.setRole_id(jsonObject.optString("role_id"));
            roleInfo.setRole_name(jsonObject.optString("role_name"));
            roleInfo.setRole_level(jsonObject.optString("role_level"));
            roleInfo.setServer_id(jsonObject.optString("server_id"));
            roleInfo.setServer_name(jsonObject.optString("server_name"));
            payParams.setRoleInfo(roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UUGameApi.getInstance().pay(payParams);

    }

    /**
     * 渠道支付结果，交给当前支付的回调
     */
    public static void onPayResult(boolean success, String message) {
        // With no payment started yet, a result is silently dropped.
        if (payListener == null) {
            return;
        }
        if (success) {
            payListener.PaySuccess(message);
        } else {
            payListener.PayFail(message);
        }
    }

}
