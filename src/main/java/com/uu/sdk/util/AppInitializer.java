/*
 * Lazily made singleton whose init copies the OAID saved by an earlier launch into SdkConfig's
 * extra config; the static flag makes every later call return at once.
 */
package com.uu.sdk.util;

import android.app.Application;
import android.text.TextUtils;

import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.util.cache.OaidHolder;

/**
 * Restores what an earlier launch kept, once per process however many instances call init.
 */
public class AppInitializer {
    private static AppInitializer instance;
    private static boolean initialized = false;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // Set before the work, so even if a step below throws, init is not retried.
        initialized = true;
        // 上次启动记录的OAID
        String oaid = OaidHolder.getOaid();
        // An empty or absent saved OAID leaves the value already in the config untouched.
        if (!TextUtils.isEmpty(oaid)) {
            SdkConfig.extraConfig.setOaid(oaid);
        }
    }
}
