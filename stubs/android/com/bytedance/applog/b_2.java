// Stand-in for the TT (Pangle/applog) ad SDK's game events (no registry here serves the SDK): logs each call with its values.
package com.bytedance.applog;

import android.util.Log;

public class b_2 {
    public static void a(String method, boolean isSuccess) {
        Log.i("TT", "register method=" + method + ", success=" + isSuccess);
    }

    public static void a(String contentType, String contentName, String contentId, int contentNumber,
                         String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i("TT", "purchase name=" + contentName + ", id=" + contentId + ", number=" + contentNumber
                + ", channel=" + paymentChannel + ", amount=" + currencyAmount + " " + currency + ", success=" + isSuccess);
    }
}
