/*
 * Central hub that fans SDK events out to the TT, GDT and KS trackers and to GameActionReporter.
 * Setup runs in order. initChannels copies SdkConfig.gameConfig and derives the channel fields in
 * extraConfig. initApplication stores the Application and starts GDT. startTrackers starts TT and
 * KS once, either from initApplication or later through startTrackersNow. The report methods take
 * JSON strings, parse them with fastjson and forward their fields; each tracker wrapper decides
 * for itself whether it is enabled.
 */
package com.uu.sdk.report;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.a.a.a_2;
import com.hjq.permissions.XXPermissions;
import com.uu.sdk.config.PayChannel;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.entity.ReportPayBean;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.util.ContextHolder;
import com.uu.sdk.util.DeviceUtils;

/**
 * 上报管理
 */
public class ReportManager {
    private static ReportManager instance;
    /**
     * Assigned only in initChannels, but read by initApplication and startTrackers, so
     * initChannels has to run first.
     */
    private GameConfig gameConfig;
    private Application application;
    /**
     * Guards startTrackers so TT and KS are initialised and the activation report is scheduled
     * only once.
     */
    private boolean initialized = false;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    private ReportManager() {
    }

    public void initChannels(Context context) {
        gameConfig = SdkConfig.gameConfig;
        // Each configured tracker appends its digit (TT "2", KS "4", GDT "5"); one tracker keeps
        // its digit, and two or more collapse to "9".
        String channelType = "";
        if (!TextUtils.isEmpty(gameConfig.getTTAppId())) {
            String channel = a_2.a(context);
            String version = a_2.a();
            // Channel and version are stored only when the returned channel string is non-empty.
            if (!TextUtils.isEmpty(channel)) {
                SdkConfig.extraConfig.setTtChannelId(channel);
                SdkConfig.extraConfig.setTtVersion(version);
            }
            channelType += "2";
        }
        if (!TextUtils.isEmpty(gameConfig.getKSAppID()) && !TextUtils.isEmpty(gameConfig.getKSAppName())) {
            channelType += "4";
        }
        if (!TextUtils.isEmpty(gameConfig.getGDTUserActionSetId()) && !TextUtils.isEmpty(gameConfig.getGDTAppKey()) && !TextUtils.isEmpty(gameConfig.getGDTChannelID())) {
            channelType += "5";
            // When GDT is configured its channel ID takes the same extraConfig slot, replacing any
            // TT channel set above.
            SdkConfig.extraConfig.setTtChannelId(gameConfig.getGDTChannelID());
        }
        if (!TextUtils.isEmpty(channelType)) {
            // Example: TT and GDT give "25", whose length is 2, so "9" is stored; with no tracker
            // configured the channel type is left untouched.
            if (channelType.length() > 1) {
                channelType = "9";
            }
            SdkConfig.extraConfig.setChannelType(channelType);
        }
    }

    public void initApplication(Application application) {
        this.application = application;
        GdtReporter.init(this.application, gameConfig.getGDTUserActionSetId(), gameConfig.getGDTAppKey(), gameConfig.getGDTChannelID());
        
        // API 29 and up (by default) and API below 23 start at once; in between, trackers start
        // only if READ_PHONE_STATE is already granted, and otherwise wait for startTrackersNow
        // from SdkManager.collectDeviceInfo.
        if (Build.VERSION.SDK_INT >= SdkConfig.oaidMinSdk || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startTrackers(false);
        } else if (XXPermissions.hasPermission(application, Manifest.permission.READ_PHONE_STATE)) {
            startTrackers(false);
        }
    }

    /**
     * Delayed mode runs after the plugin load, where a deferred KS activation is reported, so KS
     * reports it on start instead; the game active report is posted after 10 ms instead of 2000 ms.
     */
    public void startTrackersNow() {
        startTrackers(true);
    }

    public void reportAppActive() {
        KsReporter.reportActiveIfDeferred();
    }

    private void startTrackers(boolean delayed) {
        if (initialized) {
            return;
        }
        // Set before any work, so the first caller wins and every later call, including
        // startTrackersNow, returns immediately.
        initialized = true;
        TtReporter.init(application, gameConfig.getTTAppId(), gameConfig.getTTChannel());
        // The delayed flag becomes KS reportOnStart, so the start path alone decides how KS
        // activation is reported.
        KsReporter.init(application, gameConfig.getKSAppID(), gameConfig.getKSAppName(), gameConfig.getKSAppChannel(), delayed);
        // The first activation report is sent 10 ms later when delayed is true and 2000 ms later
        // otherwise, never forcing a resend.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GameActionReporter.getInstance().reportGameActive(false);
            }
        }, delayed ? 10 : 2000);

    }

    public void onActivityResumed(Activity activity) {
        TtReporter.onActivityResumed(activity);
        // GDT START_APP is reported on every resume, not just the first.
        GdtReporter.reportAppStart();
        KsReporter.onActivityResumed(activity);
    }

    public void onActivityPaused(Activity activity) {
        TtReporter.onActivityPaused(activity);
        KsReporter.onActivityPaused(activity);
    }

    public void reportLogin() {
        GdtReporter.reportLogin();
    }

    public void reportRegister(String params, boolean isSuccess) {
        RegBody regBody;
        // Unparsable JSON leaves regBody null; the tracker register reports below are still sent
        // on success.
        try {
            regBody = JSON.parseObject(params, RegBody.class);
        } catch (Exception ignored) {
            regBody = null;
        }
        if (isSuccess) {
            TtReporter.reportRegister();
            if (regBody == null) {
                // Without a parsed body the GDT action id falls back to the device OAID.
                GdtReporter.reportRegister(DeviceUtils.getOaid(ContextHolder.getContext()));
            } else {
                GdtReporter.reportRegister(regBody.device_no);
            }
            KsReporter.reportRegister();
        }
        // The server report goes out for both success and failure, but only when the params
        // parsed.
        if (regBody != null) {
            GameActionReporter.getInstance().reportRegister(regBody, isSuccess);
        }
    }

    public void reportRoleLevel(RoleInfo roleInfo) {
        KsReporter.reportRoleUpgrade(roleInfo.getRole_level());
    }

    public void reportPayOrder(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // Only the KS tracker receives order creation; amount filtering happens inside KsReporter.
        ReportPayBean reportPay = JSON.parseObject(params, ReportPayBean.class);
        if (reportPay == null) {
            return;
        }
        KsReporter.reportOrder(reportPay.getAmount());
    }

    public void reportPayResult(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ReportPayBean reportPay = JSON.parseObject(params, ReportPayBean.class);
        if (reportPay == null) {
            return;
        }

        // Only channels 100 and 101 reach TT and GDT; any other code skips them.
        switch (reportPay.getPayChannel()) {
            case PayChannel.WECHAT_CHANNEL:
                TtReporter.reportPay(reportPay.getProduct_name(), reportPay.getProduct_id(), "" + reportPay.getProduct_count(), "wechat", reportPay.getAmount());
                GdtReporter.reportPay(reportPay.getSdk_order(), reportPay.getProduct_name(), reportPay.getProduct_id(), "" + reportPay.getProduct_count(), "wechat", reportPay.getAmount());
                break;
            case PayChannel.ALIPAY_CHANNEL:
                TtReporter.reportPay(reportPay.getProduct_name(), reportPay.getProduct_id(), "" + reportPay.getProduct_count(), "alipay", reportPay.getAmount());
                GdtReporter.reportPay(reportPay.getSdk_order(), reportPay.getProduct_name(), reportPay.getProduct_id(), "" + reportPay.getProduct_count(), "alipay", reportPay.getAmount());
                break;
            default:
                break;
        }
        // KS gets every pay result regardless of channel.
        KsReporter.reportPay(reportPay.getAmount());
    }

    public void reportVipLevel(String params) {
        // Unlike the pay methods, there is no empty-string check before parsing here.
        RoleInfo roleInfo = JSONObject.parseObject(params, RoleInfo.class);
        if (roleInfo == null) {
            return;
        }
        KsReporter.reportVipUpgrade(roleInfo.getVip_level());
    }

    public void reportPassCardGame() {
        KsReporter.reportPassCardGame();
    }

    /**
     * 在区间内
     *
     * @param amount 金额（分）
     * @return 金额是否落在配置的价格区间内
     */
    public static boolean isPriceInRange(int amount) {
        // A negative start price disables the filter; otherwise both bounds are inclusive, e.g.
        // start 0 and end 600 make 600 fen return true, so the trackers skip that payment.
        return SdkConfig.reportConfig.getStartPrice() >= 0 && SdkConfig.reportConfig.getStartPrice() <= amount && amount <= SdkConfig.reportConfig.getEndPrice();
    }
}
