/*
 * Logs out of the channel SDK, then tells the game through the listener on the same thread, as
 * soon as logout() returns.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;
import com.uu.sdk.open.UUGameApi;

/**
 * Description:登出相关
 */
public class SDKLogOut {

    /**
     * 登出，完成后通知监听
     */
    public static void ucSdkLogout(Activity activity, ILogOutListener listener) {
        //在此调用渠道登出方法
        UUGameApi.getInstance().logout();
        listener.LogOutListener();
    }
}
