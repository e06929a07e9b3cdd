// Stand-in for the TT (Pangle/applog) ad SDK's entry (no registry here serves the SDK): logs each call with its values.
package com.bytedance.applog;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class a_2 {
    public static void a(Application application, m config) {
        Log.i("TT", "init " + config);
    }

    public static void b(Activity activity) {
        Log.i("TT", "onResume " + activity.getClass().getSimpleName());
    }

    public static void c(Activity activity) {
        Log.i("TT", "onPause " + activity.getClass().getSimpleName());
    }
}
