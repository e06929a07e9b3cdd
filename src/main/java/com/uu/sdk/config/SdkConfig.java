package com.uu.sdk.config;

import com.uu.sdk.entity.ExtraConfig;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.entity.ReportConfig;

/**
 * SDK配置
 */
public class SdkConfig {
    /**
     * SDK名称
     */
    public static final String SDK_NAME = "UUSDK";
    /**
     * 插件包名
     */
    public static final String PLUGIN_PACKAGE = "com.uu.plugin";
    /**
     * 接口域名
     */
    public static final String API_BASE_URL = "https://api.report.example/";
    /**
     * SDK版本号
     */
    public static final String SDK_VERSION = "v1.1.5";

    /**
     * SDK版本
     */
    public static final String SDK_EDITION = "基础版";

    /**
     * 上报配置
     */
    public static ReportConfig reportConfig = new ReportConfig();

    /**
     * 游戏配置
     */
    public static GameConfig gameConfig = new GameConfig();

    /**
     * 配置文件名
     */
    public static String CONFIG_FILE_NAME = "UUConfig.json";

    /**
     * 调试模式
     */
    public static boolean debug = false;

    /**
     * 上报ID
     */
    public static ExtraConfig extraConfig = new ExtraConfig();

    /**
     * OAID最小兼容版本
     */
    public static int oaidMinSdk = 29;
}
