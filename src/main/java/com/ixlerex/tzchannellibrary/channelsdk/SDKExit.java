/*
 * Exit for this channel: the game's listener is called at once, and the activity is left unused.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;

/**
 * Description:退出相关
 */
public class SDKExit {
    /**
     * 渠道没有退出页面，直接交给游戏退出
     */
    public static void sdkExit(Activity activity, IExitListener exitListener) {
        exitListener.exitListener();
    }
}
