// Stand-in for the RePlugin plugin framework's service client (no registry serves the framework):
// creates an installed plugin's service in the app's process and connects it to the caller.
package com.qihoo360.replugin.component.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.qihoo360.replugin.RePlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginServiceClient {
    private static final Map<ComponentName, Service> running = new ConcurrentHashMap<>();

    /**
     * Binds the plugin service named by the intent's component. The connection is told on the main
     * thread, as a host does once the service is up.
     *
     * @return false when the plugin is not installed or its service can't be created
     */
    public static boolean bindService(Context context, final Intent intent, final ServiceConnection connection, int flags) {
        final ComponentName component = intent.getComponent();
        if (component == null || RePlugin.getPluginInfo(component.getPackageName()) == null) {
            Log.e("RePlugin", "bindService: no plugin for " + component);
            return false;
        }
        try {
            Service service = running.get(component);
            if (service == null) {
                // No base Context is attached before onCreate, as Android does.
                service = (Service) Class.forName(component.getClassName()).getDeclaredConstructor().newInstance();
                service.onCreate();
                running.put(component, service);
            }
            // Android skips onServiceConnected for a null binder; this still calls it.
            final IBinder binder = service.onBind(intent);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    connection.onServiceConnected(component, binder);
                }
            });
            return true;
        } catch (ReflectiveOperationException e) {
            Log.e("RePlugin", "bindService: can't create " + component, e);
            return false;
        }
    }

    /**
     * Ends every running plugin service, as when the process ends.
     */
    public static void stopAll() {
        for (Service service : running.values()) {
            service.onDestroy();
        }
        running.clear();
    }
}
