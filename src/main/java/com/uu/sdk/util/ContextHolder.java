package com.uu.sdk.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.entity.GameConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the Application for the whole SDK and loads the game's configuration from the assets.
 */
public class ContextHolder {
    private static Application application;

    public static void setApplication(Application application) {
        ContextHolder.application = application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 读取assets中的配置文件
     *
     * @return 配置，文件不存在或不是JSON时为null
     */
    public static GameConfig loadGameConfig(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), GameConfig.class);
        } catch (Exception e) {
            LogUtils.logError("加载配置文件" + fileName + "失败：" + e.getMessage());
            return null;
        }
    }
}
