/*
 * Sends two server reports as signed JSON POSTs to SdkConfig.API_BASE_URL: an activation report
 * and a registration report, each filled with device fields from DeviceUtils. A reply counts as
 * success only when its parsed status is 200. Any other status, or a reply that fails to parse, is
 * routed into that request's own onError, which resends at once until its retry counter runs out.
 * A successful activation is recorded in OaidHolder, so later activation calls that do not force a
 * resend are skipped.
 */
package com.uu.sdk.report;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.entity.GameActiveBody;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.plugin.update.OnRequestCallBack;
import com.uu.sdk.util.ContextHolder;
import com.uu.sdk.util.DeviceUtils;
import com.uu.sdk.util.LogUtils;
import com.uu.sdk.util.cache.OaidHolder;
import com.uu.sdk.util.http.HttpClient;
import com.uu.sdk.util.http.HttpResponse;
import com.uu.sdk.util.http.RequestSigner;

public class GameActionReporter {
    private static GameActionReporter instance;

    public static GameActionReporter getInstance() {
        if (instance == null) {
            synchronized (GameActionReporter.class) {
                if (instance == null) {
                    instance = new GameActionReporter();
                }
            }
        }
        return instance;
    }

    private GameActionReporter() {
    }

    /**
     * Set while an activation request is in flight. A call made in the meantime returns without
     * sending, and both callbacks clear the flag before retrying.
     */
    private boolean activeReporting = false;

    /**
     * 激活上报重试次数
     */
    private int activeRetryCount = 0;

    /**
     * 激活上报
     */
    public void reportGameActive(boolean isSecond) {
        if (activeReporting) {
            return;
        }
        // With isSecond true the OaidHolder ready check is bypassed and the report is resent even
        // after an earlier success; with false it only sends until one attempt succeeds.
        if (!isSecond && OaidHolder.isReady()) {
            return;
        }
        activeReporting = true;
        GameActiveBody body = new GameActiveBody();
        body.device_type = "1";
        body.device = DeviceUtils.getDeviceName();
        body.device_no = DeviceUtils.getOaid(ContextHolder.getContext());
        // Joins DeviceUtils.idSource and the OS version with a comma.
        body.device_system = DeviceUtils.idSource + "," + DeviceUtils.getOsVersion();
        body.unique_id = DeviceUtils.getHashedOaid(ContextHolder.getContext());
        body.mac = DeviceUtils.getMacAddress(ContextHolder.getContext());
        body.ip = DeviceUtils.getIpAddress(true);
        body.ua = DeviceUtils.getUserAgent(ContextHolder.getContext());
        body.imei = DeviceUtils.getLegacyImei(ContextHolder.getContext());
        // Each retry calls reportGameActive again and builds a fresh body, so device fields are
        // read anew on every attempt.
        HttpClient.post(SdkConfig.API_BASE_URL + "report/gameActive", JSON.toJSONString(body), RequestSigner.buildHeaders(body), new OnRequestCallBack() {
            @Override
            public void onSuccess(String data) {
                activeReporting = false;
                try {
                    // An empty reply makes parseObject give null, and getStatus then throws; that
                    // throw, like non-JSON text, lands in the catch and becomes onError with code
                    // -2, which triggers a retry.
                    HttpResponse response = JSON.parseObject(data, HttpResponse.class);
                    if (response.getStatus() == 200) {
                        activeRetryCount = 0;
                        // Marks activation as done, so later reportGameActive(false) calls return
                        // early.
                        OaidHolder.setReady(true);
                        LogUtils.logDebug("GameAction：isSuccess-->id:" + body.device_no);
                    } else {
                        onError("errorCode:" + response.getStatus() + "--->Msg：" + response.getMsg());
                    }
                } catch (Exception e) {
                    onError("errorCode:-2--->Msg：" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                activeReporting = false;
                // Up to 3 retries, so 4 attempts in all. After that the error is logged and the
                // counter reset. Retries keep isSecond.
                if (activeRetryCount < 3) {
                    activeRetryCount++;
                    reportGameActive(isSecond);
                } else {
                    LogUtils.logError("GameAction：isFailed--->Error：" + error);
                    activeRetryCount = 0;
                }
            }
        });
    }


    /**
     * One counter is shared by every register report, so overlapping failing reports draw from the
     * same three retries.
     */
    private int regRetryCount = 0;

    /**
     * 注册事件上报
     *
     * @param old_regBody 原始注册信息
     * @param regSuccess  是否注册成功
     */
    public void reportRegister(RegBody old_regBody, final boolean regSuccess) {
        // A fresh body copies only the user ids, error message and name type from the caller's
        // body; the device fields are read again and the type is set from regSuccess.
        RegBody regBody = new RegBody();
        regBody.user_id = old_regBody.user_id;
        regBody.game_server_user_id = old_regBody.game_server_user_id;
        regBody.device = DeviceUtils.getDeviceName();
        regBody.device_no = DeviceUtils.getOaid(ContextHolder.getContext());
        regBody.device_system = DeviceUtils.idSource + "," + DeviceUtils.getOsVersion();
        // "1" marks a successful registration and "2" a failed one.
        regBody.type = regSuccess ? "1" : "2";
        regBody.errorMessage = old_regBody.errorMessage;
        regBody.name_type = old_regBody.name_type;
        regBody.channel_type = getChannelType() + "";
        HttpClient.post(SdkConfig.API_BASE_URL + "report/reg", JSON.toJSONString(regBody), RequestSigner.buildHeaders(regBody), new OnRequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    HttpResponse response = JSON.parseObject(data, HttpResponse.class);
                    if (response.getStatus() == 200) {
                        regRetryCount = 0;
                        LogUtils.logDebug("regAction：isSuccess-->regSuccess=" + regSuccess + "--->id：" + regBody.device_no);
                    } else {
                        onError("errorCode:" + response.getStatus() + "--->Msg：" + response.getMsg());
                    }
                } catch (Exception e) {
                    onError("errorCode:-2--->Msg：" + e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                if (regRetryCount < 3) {
                    regRetryCount++;
                    // The retry rebuilds from the caller's original body at once, with no delay,
                    // up to three times before the error is logged and the counter reset.
                    reportRegister(old_regBody, regSuccess);
                } else {
                    LogUtils.logError("regAction：isFailed--->Error：" + error);
                    regRetryCount = 0;
                }
            }
        });
    }

    /**
     * Returns 2, 3 or 4 when only the TT, GDT or KS tracker is enabled, 1 when more than one is,
     * and -1 when none is; e.g. TT and KS enabled gives count 2 and thus 1.
     */
    private int getChannelType() {
        int channelType = -1;
        int count = 0;
        if (TtReporter.isEnabled()) {
            channelType = 2;
            count++;
        }
        if (GdtReporter.isEnabled()) {
            channelType = 3;
            count++;
        }
        if (KsReporter.isEnabled()) {
            channelType = 4;
            count++;
        }
        if (count > 1) {
            channelType = 1;
        }
        return channelType;
    }
}
