package com.ixlerex.tzchannellibrary.channelsdk.listener;

/**
 * Description:渠道登录回调，登录结果经 UUSdkListener 返回
 */
public interface ILoginListener {
}
