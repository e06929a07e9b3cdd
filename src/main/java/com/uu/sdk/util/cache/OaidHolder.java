/*
 * Reads and writes two values in a private preference file reached through ContextHolder's
 * Application, so every method works only after setApplication. Writes use apply(), which updates
 * memory at once and saves to disk in the background.
 */
package com.uu.sdk.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.uu.sdk.util.ContextHolder;

/**
 * The OAID and whether the activation report went through, kept across launches.
 */
public class OaidHolder {
    private static final String PREFS = "uu_sdk_oaid";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_READY = "ready";

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getOaid() {
        // Gives "" until an OAID has been saved, which AppInitializer treats as none.
        return prefs().getString(KEY_OAID, "");
    }

    public static void setOaid(String oaid) {
        prefs().edit().putString(KEY_OAID, oaid).apply();
    }

    public static boolean isReady() {
        // False until setReady(true) has been called.
        return prefs().getBoolean(KEY_READY, false);
    }

    public static void setReady(boolean ready) {
        prefs().edit().putBoolean(KEY_READY, ready).apply();
    }
}
