/*
 * Callback run after the channel logout call has been made.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

/**
 * Description:渠道登出回调
 */
public interface ILogOutListener {
    void LogOutListener();
}
