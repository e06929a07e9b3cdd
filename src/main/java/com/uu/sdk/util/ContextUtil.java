/*
 * Static holder for one Activity, returned as a Context. It is null until setContext runs, and
 * later calls replace it.
 */
package com.uu.sdk.util;

import android.app.Activity;
import android.content.Context;

public class ContextUtil
{
    private static Context mContext;
    public static void setContext(Activity context){
        mContext= context;
    }

    public static Context getContext(){
        return mContext;
    }
}
