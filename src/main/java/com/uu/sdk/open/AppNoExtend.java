/*
 * Runs the application-level startup for the SDK, called from SDKApp. attachBaseContext runs
 * first: it reads the debug flag and passes a config object to RePlugin.a.a. onCreate then stores
 * the application, loads and checks the game configuration into SdkConfig, registers activity
 * callbacks and starts reporting. Startup throws when the config file is missing, malformed or
 * lacks a required UU field. After UUGameApi.init sets the main activity, resume of that activity
 * goes to EventManager and ReportManager, and pause goes to ReportManager only.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.i;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.entity.ChannelInfo;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.EventType;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.ContextHolder;
import com.uu.sdk.util.channel.ChannelUtil;
import com.uu.sdk.util.LogUtils;

public class AppNoExtend {

    private static AppNoExtend instance;

    /**
     * application
     */
    private Application application;

    /**
     * 主Activity
     */
    private Activity mainActivity;

    /**
     * 获取单例
     */

    public static AppNoExtend getInstance() {

        // The lock is taken only while instance is still null; the second check inside it stops
        // two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppNoExtend.class) {
                if (instance == null) {
                    instance = new AppNoExtend();
                }
            }
        }
        return instance;

    }

    private AppNoExtend() {
    }

    public void onCreate(Application application) {
        ContextHolder.setApplication(application);
        AppInitializer.getInstance().init(application);
        // initConfig reads this field to load the file and the channel info, so it must be set
        // before that call.
        this.application = application;

        SdkManager.getInstance().initApp(application);
        // Throws when the config is missing or incomplete, so callback registration and
        // ReportManager.initApplication are skipped on failure.
        initConfig();

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        RePlugin.a.a();

        ReportManager.getInstance().initApplication(application);
    }

    public void onTerminate(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    /**
     * 加载配置
     */
    private void initConfig() {
        // A null result covers both an absent file and one that could not be parsed, and either
        // case ends startup.
        SdkConfig.gameConfig = ContextHolder.loadGameConfig(application, SdkConfig.CONFIG_FILE_NAME);
        if (SdkConfig.gameConfig == null) {
            String msg = "初始化失败，缺少配置文件" + SdkConfig.CONFIG_FILE_NAME + "，或配置文件内容格式错误";
            LogUtils.logError(msg);
            // 没有配置文件，或者配置文件内容格式错误
            throw new NullPointerException(msg);

        }

        // All four UU values must be non-empty; TextUtils.isEmpty treats null and "" the same way.
        if (TextUtils.isEmpty(SdkConfig.gameConfig.getUUGameID())
                || TextUtils.isEmpty(SdkConfig.gameConfig.getUUAppID())
                || TextUtils.isEmpty(SdkConfig.gameConfig.getUUServerID())
                || TextUtils.isEmpty(SdkConfig.gameConfig.getUUSign())) {
            String msg = "初始化失败，加载配置文件" + SdkConfig.CONFIG_FILE_NAME + "失败，UUGameID、UUAppID、UUServerID 和 UUSign，为必填参数，请正确填写";
            LogUtils.logError(msg);
            throw new RuntimeException(msg);
        }

        // 尝试获取 channelInfo
        ChannelInfo channelInfo = ChannelUtil.getChannelInfo(application);
        // Channel info that is found is stored. Its JSON copy is written only when the extra map
        // has entries, so channelInfoJson stays empty otherwise.
        if(channelInfo != null){
            SdkConfig.extraConfig.setChannelInfo(channelInfo);
            if(channelInfo.getExtraInfo() != null && channelInfo.getExtraInfo().size() > 0){
                SdkConfig.extraConfig.setChannelInfoJson(JSON.toJSONString(channelInfo));
            }

        }

        //初始化各渠道配置
        ReportManager.getInstance().initChannels(application);

        //解析付费上报金额区间
        if (!TextUtils.isEmpty(SdkConfig.gameConfig.getMoney_report())) {
            try {
                // For example, "6,648" gives 6 and 648, stored as 600 and 64800. A negative start
                // is raised to 0, but the end is not clamped. Only the first two parts are read,
                // so "1,2,3" acts like "1,2". When money_report is empty, none of this runs and
                // the prices stay as they were.
                String[] moneys = SdkConfig.gameConfig.getMoney_report().split(",");
                if (moneys.length > 1) {
                    Integer start = Integer.valueOf(moneys[0]);
                    if (start < 0) {
                        start = 0;
                    }
                    SdkConfig.reportConfig.setStartPrice(start * 100);

                    SdkConfig.reportConfig.setEndPrice(Integer.valueOf(moneys[1]) * 100);
                } else {
                    // A single value with no comma marks the range with a start of -1 and leaves
                    // the end price untouched.
                    SdkConfig.reportConfig.setStartPrice(-1);
                }
            } catch (Exception e) {
                // Any parse failure, such as "a,10" throwing NumberFormatException, also sets -1.
                // If the end fails after the start was stored, the start is overwritten with -1.
                SdkConfig.reportConfig.setStartPrice(-1);
            }
        }
    }

    public void attachBaseContext(Application application) {

        // Only an SDKApp provides isOpenDebugLog, which is read next, so any other Application is
        // rejected.
        if (!(application instanceof SDKApp)) {
            throw new RuntimeException("请使用application继承SDKApp");
        }
        SdkConfig.debug = ((SDKApp) application).isOpenDebugLog();
        // Log.e runs whatever the flag's value, so the chosen mode is logged in both cases.
        Log.e("UUSDK", SdkConfig.debug ? "开启Debug模式" : "关闭Debug模式");

        i config = new i();
        config.b(true);
        config.a(true);
        RePlugin.addCertSignature("F36B33AA778E5B011AE4C451FCA1FAEB");
        RePlugin.a.a(application, config);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        RePlugin.a.a(newConfig);
    }

    public Context getContext() {
        return application;
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume events are ignored until UUGameApi.init sets the main activity.
            if (mainActivity == null) {
                return;
            }
            // The match is by class, not by identity, so a recreated instance of the main
            // activity's class also triggers the events. ReportManager still receives the stored
            // mainActivity object.
            if (activity.getClass() == mainActivity.getClass()) {
                // 通知插件主Activity已恢复
                EventManager.getInstance().sendMessage(EventType.ONRESUME);
                ReportManager.getInstance().onActivityResumed(mainActivity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (mainActivity == null) {
                return;
            }
            // Pause goes only to ReportManager; unlike resume, no plugin event is sent.
            if (activity.getClass() == mainActivity.getClass()) {
                ReportManager.getInstance().onActivityPaused(mainActivity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    /**
     * 设置主Activity
     * @param activity 主Activity
     */
    public void setMainActivity(Activity activity){
        // UUGameApi.init calls this; until then the resume and pause callbacks return early.
        this.mainActivity = activity;

    }
}
