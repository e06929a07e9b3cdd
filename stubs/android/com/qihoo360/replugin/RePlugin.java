// Stand-in for the RePlugin plugin framework (no registry serves it): knows the plugins that ship
// with the app and runs their components in the app's own process.
package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RePlugin {
    private static final String TAG = "RePlugin";

    /**
     * The plugins that ship inside the app: the SDK's core plugin.
     */
    private static final PluginInfo[] BUILTIN = {new PluginInfo("com.uu.plugin", 1)};

    private static final Map<String, PluginInfo> installed = new ConcurrentHashMap<>();
    private static final Set<String> certSignatures = new LinkedHashSet<>();

    public static PluginInfo getPluginInfo(String pluginName) {
        return installed.get(pluginName);
    }

    public static boolean uninstall(String pluginName) {
        Log.i(TAG, "uninstall " + pluginName);
        return installed.remove(pluginName) != null;
    }

    public static void addCertSignature(String signature) {
        // Unlike RePlugin, the signatures are only logged here; no plugin is checked against them.
        certSignatures.add(signature);
    }

    /**
     * An intent for a component of the plugin: the plugin's name stands as the package.
     */
    public static Intent createIntent(String pluginName, String className) {
        return new Intent().setComponent(new ComponentName(pluginName, className));
    }

    /**
     * The framework's hooks into the host Application's life.
     */
    public static class a {
        /**
         * attachBaseContext: a new process, so the shipped plugins are installed and none runs yet.
         */
        public static void a(Application application, i config) {
            installed.clear();
            for (PluginInfo plugin : BUILTIN) {
                installed.put(plugin.getName(), plugin);
            }
            com.qihoo360.replugin.component.service.PluginServiceClient.stopAll();
            Log.i(TAG, "attach: " + config + ", cert signatures " + certSignatures + ", plugins " + installed.keySet());
        }

        /**
         * onCreate
         */
        public static void a() {
            Log.i(TAG, "onCreate");
        }

        public static void a(Configuration newConfig) {
            Log.i(TAG, "onConfigurationChanged " + newConfig);
        }
    }
}
