/*
 * Callback for a request's outcome: a message string on success, an error string otherwise.
 */
package com.uu.sdk.plugin.update;

public interface OnRequestCallBack
{
    void onSuccess(String msg);

    void onError(String error);
}
