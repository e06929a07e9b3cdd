/*
 * Callback the game implements to carry out its own exit.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

/**
 * Description:渠道退出回调
 */
public interface IExitListener {
    void exitListener();
}
