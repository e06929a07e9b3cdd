/*
 * Static holder for the Application that the toast and preference helpers read, plus a loader that
 * parses a JSON asset into GameConfig.
 */
package com.uu.sdk.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.entity.GameConfig;

import java.io.InputStream;

/**
 * Holds the Application for the whole SDK and loads the game's configuration from the assets.
 */
public class ContextHolder {
    private static Application application;

    public static void setApplication(Application application) {
        ContextHolder.application = application;
    }

    public static Context getContext() {
        // Null until setApplication has run, so every helper that goes through here depends on
        // that call coming first.
        return application;
    }

    /**
     * 读取assets中的配置文件
     *
     * @return 配置，文件不存在或不是JSON时为null
     */
    public static GameConfig loadGameConfig(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return JSON.parseObject(in, GameConfig.class);
        } catch (Exception e) {
            LogUtils.logError("加载配置文件" + fileName + "失败：" + e.getMessage());
            return null;
        }
    }
}
