// Stand-in for the GDT (Tencent ads) action SDK (no registry here serves the SDK): logs each call with its values.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    public static void init(Context context, String userActionSetId, String appSecretKey, String channelId) {
        Log.i("GDT", "init actionSetId=" + userActionSetId + ", appKey=" + appSecretKey + ", channel=" + channelId);
    }

    public static void logAction(String actionType) {
        Log.i("GDT", "action " + actionType);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.i("GDT", "action " + actionType + " " + actionParam);
    }
}
