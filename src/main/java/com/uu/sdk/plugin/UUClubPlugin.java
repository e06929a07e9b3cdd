/*
 * Supplies BaseConnect with a fixed plugin package name and service class name. EventManager.init
 * creates it together with its connect callback.
 */
package com.uu.sdk.plugin;

import android.content.Context;

public class UUClubPlugin extends BaseConnect {

    public UUClubPlugin(Context activity, ConnectCallBack callBack) {
        super(activity, callBack);
    }

    @Override
    String getPluginName() {
        return "com.uu.plugin";
    }

    @Override
    String getClassName() {
        return "com.uu.plugin.service.PluginService";
    }
}
