/*
 * Application base from the channel SDK, adding no startup work and switching debug logging off.
 */
package com.ixlerex.tzchannellibrary.main;

import com.uu.sdk.open.SDKApp;

public class SDKApplication extends SDKApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean isOpenDebugLog() {
        return false;
    }
}
