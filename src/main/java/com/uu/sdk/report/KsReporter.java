/*
 * Static wrapper for the KS tracker. init enables it only when a context, an app ID and an app
 * name are present, and builds its configuration with a callback that returns the OAID held in
 * SdkConfig.extraConfig. Activation is reported either by init itself one second later, when
 * reportOnStart is true, or by a later reportActiveIfDeferred call, when it is false. Money
 * arrives in fen and is turned into yuan with two decimals, rounded half up, before reporting.
 */
package com.uu.sdk.report;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.util.LogUtils;

import java.math.BigDecimal;

public class KsReporter {
    private static boolean enabled;
    /**
     * Overwritten by each successful init; it decides whether activation is reported on start or
     * left to reportActiveIfDeferred.
     */
    public static boolean reportOnStart = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Context context, String appId, String appName, String channel, boolean reportOnStart) {
        // The channel may be empty; only a missing context, app ID or app name disables the
        // tracker.
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appName)) {
            enabled = false;
            return;
        }
        enabled = true;
        LogUtils.logDebug("KS：isOpen=" + enabled);
        com.b.a.f.c.a(com.b.a.f.d.a.a(context)
                .a(appId)
                .b(appName)
                .c(channel)
                .a(true)
                .a(new com.b.a.f.b() {
                    @Override
                    public String a() {
                        // The OAID is read when the callback is invoked rather than copied at
                        // init.
                        return SdkConfig.extraConfig.getOaid();
                    }
                })
                .a());
        KsReporter.reportOnStart = reportOnStart;
        if (reportOnStart) {
            // The no-argument Handler needs a Looper on the calling thread; activation is reported
            // 1000 ms after init.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KsReporter.reportAppActive();
                }
            }, 1000);
        }
    }

    public static void reportActiveIfDeferred() {
        if (!enabled) {
            return;
        }
        // Only reports when init was called with reportOnStart false, so activation is never
        // reported by both paths.
        if (!reportOnStart) {
            reportAppActive();
        }
    }

    public static void reportAppActive() {
        if (!enabled) {
            return;
        }
        LogUtils.logDebug("KS：report - AppActive");
        com.b.a.f.c.b();
    }

    public static void onActivityResumed(Activity activity) {
        if (!enabled) {
            return;
        }
        com.b.a.f.c.a(activity);
    }

    public static void onActivityPaused(Activity activity) {
        if (!enabled) {
            return;
        }
        com.b.a.f.c.b(activity);
    }

    public static void reportRegister() {
        if (!enabled) {
            return;
        }
        LogUtils.logDebug("KS：report - register");
        com.b.a.f.c.e();
    }

    public static void reportOrder(int amount) {
        if (!enabled) {
            return;
        }
        if (ReportManager.isPriceInRange(amount)) {
            return;
        }
        LogUtils.logDebug("KS：report - order");
        // Example: 1999 fen becomes 19.99 and 5 fen becomes 0.05.
        BigDecimal order_amount = new BigDecimal(amount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        com.b.a.f.c.d(order_amount.doubleValue());
    }

    public static void reportPay(int amount) {
        if (!enabled) {
            return;
        }
        if (ReportManager.isPriceInRange(amount)) {
            return;
        }
        LogUtils.logDebug("KS：report - pay");

        // The same two-decimal yuan value is passed to two separate tracker calls.
        BigDecimal order_amount = new BigDecimal(amount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        com.b.a.f.c.e(order_amount.doubleValue());
        com.b.a.f.c.a(order_amount.doubleValue());
    }

    public static void reportVipUpgrade(int vipLevel) {
        if (!enabled) {
            return;
        }
        LogUtils.logDebug("KS：report - UpgradeVIP");
        com.b.a.f.c.b(vipLevel);
    }

    public static void reportPassCardGame() {
        if (!enabled) {
            return;
        }
        LogUtils.logDebug("KS：report - PassKeyGameCard");
        com.b.a.f.c.m();
    }

    public static void reportRoleUpgrade(String level) {
        if (!enabled) {
            return;
        }
        try {
            // A level such as "Lv10", or a null level, throws NumberFormatException here; it is
            // logged and nothing is reported.
            Integer levelInt = Integer.valueOf(level);
            LogUtils.logDebug("KS：report - UpgradeRole");
            com.b.a.f.c.a(levelInt.intValue());
        } catch (NumberFormatException e) {
            LogUtils.logError("KS：report - UpgradeRole ---> Error：" + e.getMessage());
        }
    }
}
