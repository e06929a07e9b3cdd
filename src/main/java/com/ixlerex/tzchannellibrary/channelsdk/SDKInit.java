package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Application;

/**
 * Description:初始化相关
 */
public class SDKInit {
    /**
     * 渠道SDK在TZSDK.sdkStart中初始化，此处无需处理
     */
    public static void sdkInit(Application context) {
    }
}
