/*
 * Shows a short toast using the Application held by ContextHolder.
 */
package com.uu.sdk.util;

import android.widget.Toast;

public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
