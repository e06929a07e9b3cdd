/*
 * Static wrapper for the TT tracker. init enables it whenever an app ID is given and passes a
 * configured m object to a_2.a; lifecycle and report methods do nothing while it is disabled.
 */
package com.uu.sdk.report;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.a_2;
import com.bytedance.applog.b_2;
import com.bytedance.applog.m;
import com.uu.sdk.util.LogUtils;

import java.math.BigDecimal;

public class TtReporter {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Application application, String appId, String channel) {
        // The channel may be empty; a missing app ID also disables a tracker enabled by an earlier
        // call.
        if (TextUtils.isEmpty(appId)) {
            enabled = false;
            return;
        }
        enabled = true;
        LogUtils.logDebug("TT：isOpen=" + enabled);
        m config = new m(appId, channel);
        config.a(0);
        config.c(true);
        config.a(true);
        a_2.a(application, config);
    }

    public static void onActivityResumed(Activity activity) {
        if (enabled) {
            a_2.b(activity);
        }
    }

    public static void onActivityPaused(Activity activity) {
        if (enabled) {
            a_2.c(activity);
        }
    }

    public static void reportRegister() {
        if (enabled) {
            LogUtils.logDebug("TT：report - register");
            // Always reports with the fixed method "wechat" and a success flag.
            b_2.a("wechat", true);
        }
    }

    public static void reportPay(String productName, String productId, String productCount, String paymentChannel, int amount) {
        if (enabled) {
            // Amounts inside the configured price range are not reported.
            if (ReportManager.isPriceInRange(amount)) {
                return;
            }
            LogUtils.logDebug("TT：report - pay");
            // intValue drops the decimals, e.g. 1999 fen gives 19.99 and then 19, and 50 fen gives
            // 0.
            int newAmount = new BigDecimal(amount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).intValue();
            // An empty count defaults to 1; a non-numeric count makes parseInt throw.
            b_2.a("", productName, productId, Integer.parseInt(TextUtils.isEmpty(productCount) ? "1" : productCount), paymentChannel, "¥", true, newAmount);
        }
    }
}
