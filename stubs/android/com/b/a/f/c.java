// Stand-in for the KS (Kuaishou) ad SDK's entry (no registry here serves the SDK): logs each call with its values.
package com.b.a.f;

import android.app.Activity;
import android.util.Log;

public class c {
    private static final String TAG = "KS";

    public static void a(com.b.a.f.d.a config) {
        Log.i(TAG, "init " + config);
    }

    public static void b() {
        Log.i(TAG, "app active");
    }

    public static void a(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void b(Activity activity) {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public static void e() {
        Log.i(TAG, "register");
    }

    public static void d(double amount) {
        Log.i(TAG, "order " + amount + " yuan");
    }

    public static void e(double amount) {
        Log.i(TAG, "pay " + amount + " yuan");
    }

    public static void a(double amount) {
        Log.i(TAG, "purchase " + amount + " yuan");
    }

    public static void a(int level) {
        Log.i(TAG, "role level " + level);
    }

    public static void b(int vipLevel) {
        Log.i(TAG, "vip level " + vipLevel);
    }

    public static void m() {
        Log.i(TAG, "pass card");
    }
}
