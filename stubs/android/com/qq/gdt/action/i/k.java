// Stand-in for the GDT (Tencent ads) action SDK's logger (no registry here serves the SDK).
package com.qq.gdt.action.i;

import android.util.Log;

public class k {
    public static void a(String format, Object... args) {
        Log.d("GDT", String.format(format, args));
    }
}
