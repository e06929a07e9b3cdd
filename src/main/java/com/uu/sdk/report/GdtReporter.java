/*
 * Static wrapper for the GDT action tracker. init enables it only when a context and all three IDs
 * are present, and every report method returns at once while it is disabled. Register and purchase
 * reports build a JSONObject of tags, pass its text to k.a, then log the action with those tags.
 */
package com.uu.sdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.i.k;
import com.uu.sdk.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtReporter {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Context context, String actionSetId, String appKey, String channelId) {
        // A missing value also switches off a tracker enabled by an earlier init call.
        if (context == null || TextUtils.isEmpty(actionSetId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channelId)) {
            enabled = false;
            return;
        }
        enabled = true;
        LogUtils.logDebug("GDT：isOpen=" + enabled);
        GDTAction.init(context, actionSetId, appKey, channelId);
        // Both payment channels are registered once at init, and purchases later name one of them.
        ActionUtils.onAddPaymentChannel("wechat", true);
        ActionUtils.onAddPaymentChannel("alipay", true);
    }

    public static void reportLogin() {
        if (!enabled) {
            return;
        }
        // Login is always reported as successful, with an empty method string.
        ActionUtils.onLogin("", true);
    }

    public static void reportRegister(String outer_action_id) {
        if (!enabled) {
            return;
        }
        LogUtils.logDebug("GDT：report - register");
        JSONObject tags = new JSONObject();
        try {
            // On a JSONException the stack trace is printed and the action is still logged with
            // whatever tags were set before the failure.
            tags.putOpt("method", "");
            tags.putOpt("is_success", true);
            tags.putOpt("outer_action_id", outer_action_id);
            k.a(tags.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GDTAction.logAction("REGISTER", tags);
    }

    public static void reportAppStart() {
        if (!enabled) {
            return;
        }
        GDTAction.logAction("START_APP");
    }

    public static void reportPay(String outer_action_id, String content_name, String content_id, String content_number, String payment_channel, int value) {
        if (!enabled) {
            return;
        }
        // Amounts inside the configured price range are not reported; see
        // ReportManager.isPriceInRange.
        if (ReportManager.isPriceInRange(value)) {
            return;
        }
        LogUtils.logDebug("GDT：report - pay");

        JSONObject tags = new JSONObject();
        try {
            tags.putOpt("content_type", "");
            tags.putOpt("content_name", content_name);
            tags.putOpt("content_id", content_id);
            // A non-numeric count makes Integer.valueOf throw NumberFormatException, which the
            // JSONException catch does not handle.
            tags.putOpt("content_number", Integer.valueOf(content_number));
            tags.putOpt("payment_channel", payment_channel);
            tags.putOpt("real_currency_type", "CNY");
            tags.putOpt("is_success", true);

            // The amount is sent as received, in fen, while the TT and KS wrappers first divide by
            // 100.
            tags.putOpt("value", value);

            tags.putOpt("outer_action_id", outer_action_id);
            k.a(tags.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GDTAction.logAction("PURCHASE", tags);
    }
}
