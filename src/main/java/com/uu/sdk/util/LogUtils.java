/*
 * Android logging under SdkConfig's SDK_NAME tag; errors are written whatever the debug flag says.
 */
package com.uu.sdk.util;

import android.util.Log;

import com.uu.sdk.config.SdkConfig;

public class LogUtils {
    /**
     * Logged only in debug mode.
     */
    public static void logDebug(String msg) {
        if (SdkConfig.debug) {
            Log.d(SdkConfig.SDK_NAME, msg);
        }
    }

    public static void logError(String msg) {
        Log.e(SdkConfig.SDK_NAME, msg);
    }
}
