// Stand-in for the TT ad SDK's channel reader (no registry here serves the SDK): this build's APK
// holds no TT channel, so it answers none.
package com.bytedance.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static String a(Context context) {
        Log.i("TT", "channel: none in this APK");
        return null;
    }

    public static String a() {
        return "stand-in";
    }
}
