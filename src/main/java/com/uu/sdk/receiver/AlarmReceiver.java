/*
 * Receiver that, on any broadcast it gets, logs a message and ends the whole process with
 * System.exit(0).
 */
package com.uu.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("ssssssssssss","时间到，退出游戏");
        System.exit(0);
    }
}
