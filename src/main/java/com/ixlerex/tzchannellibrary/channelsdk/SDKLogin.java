package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.ixlerex.tzchannellibrary.channelsdk.listener.ILoginListener;
import com.uu.sdk.open.UUGameApi;

/**
 * Description:登录相关
 */
public class SDKLogin {

    /**
     * 登录
     */
    public static void ucSdkLogin(Activity activity, ILoginListener listener) {
        //在此调用渠道登录方法
        UUGameApi.getInstance().login();
    }
}
