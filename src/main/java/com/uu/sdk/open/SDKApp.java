/*
 * Base Application for host apps. Each lifecycle override calls the RePluginApplication superclass
 * first and then passes the call to the AppNoExtend singleton. Subclasses only supply the
 * debug-log flag.
 */
package com.uu.sdk.open;

import android.content.Context;
import android.content.res.Configuration;

import com.qihoo360.replugin.RePluginApplication;

/**
 * Sdk的Application
 */
public abstract class SDKApp extends RePluginApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppNoExtend.getInstance().onCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // AppNoExtend rejects applications that are not SDKApp, and this check always passes when
        // the call comes from here.
        AppNoExtend.getInstance().attachBaseContext(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppNoExtend.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppNoExtend.getInstance().onTerminate(this);
    }

    /**
     * 是否打开调试显示
     */
    public abstract boolean isOpenDebugLog();

}
