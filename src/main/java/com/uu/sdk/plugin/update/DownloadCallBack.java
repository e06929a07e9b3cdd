/*
 * Callback for a download's outcome: an error text on failure, a URL on success.
 */
package com.uu.sdk.plugin.update;

public interface DownloadCallBack
{
    void onFailed(String error);

    void onSuccess(String url);
}
