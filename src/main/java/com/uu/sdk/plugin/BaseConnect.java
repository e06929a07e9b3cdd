/*
 * Base for links to a plugin's service: the constructor starts the bind with the plugin and class
 * names each subclass supplies. When the framework reports the service connected, the callback
 * gets a messenger to the plugin and a reply messenger whose handler takes the plugin's answers; a
 * disconnect is only logged.
 */
package com.uu.sdk.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.service.PluginServiceClient;
import com.uu.sdk.util.LogUtils;

/**
 * Binds a plugin's service through the plugin framework and hands over the messengers once it is
 * connected.
 */
public abstract class BaseConnect {

    public interface ConnectCallBack {
        /**
         * @param messenger     发往插件的信使
         * @param hostMessenger 接收插件应答的信使
         */
        void connectSuccess(Messenger messenger, Messenger hostMessenger);
    }

    private final ConnectCallBack callBack;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A new HostHandler and reply messenger are made on each connection, a reconnection
            // included.
            callBack.connectSuccess(new Messenger(service), new Messenger(new HostHandler()));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.logError("插件服务断开：" + name);
        }
    };

    public BaseConnect(Context context, ConnectCallBack callBack) {
        this.callBack = callBack;
        // Both abstract getters run inside this constructor, before a subclass's own fields are
        // set, so they must not depend on those fields.
        Intent intent = RePlugin.createIntent(getPluginName(), getClassName());
        if (!PluginServiceClient.bindService(context, intent, connection, Context.BIND_AUTO_CREATE)) {
            LogUtils.logError("绑定插件服务失败：" + getPluginName());
        }
    }

    abstract String getPluginName();

    abstract String getClassName();
}
