// Stand-in for the GDT (Tencent ads) action SDK's helpers (no registry here serves the SDK): logs each call with its values.
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {
    public static void onAddPaymentChannel(String channel, boolean isSuccess) {
        Log.i("GDT", "payment channel " + channel + ", success=" + isSuccess);
    }

    public static void onLogin(String method, boolean isSuccess) {
        Log.i("GDT", "login method=" + method + ", success=" + isSuccess);
    }
}
