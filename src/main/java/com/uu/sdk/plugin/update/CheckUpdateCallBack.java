/*
 * Single-method callback that signals an update check has finished, without a result.
 */
package com.uu.sdk.plugin.update;

public interface CheckUpdateCallBack
{
    void checkUpdateFinish();
}
