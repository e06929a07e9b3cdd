/*
 * Runs SDK start-up on the Activity side. A singleton holds the Activity and the listener. It
 * checks that the core plugin is installed, reports app activity, starts the event channel and
 * then asks for runtime permissions 300 ms later. Whatever the permission outcome,
 * collectDeviceInfo fills SdkConfig.extraConfig with device identifiers and sends them to
 * EventManager as EXTRA_CONFIG before INIT goes out. The event manager, the permission requests
 * and the user-agent lookup all read the stored Activity, which only setActivity assigns.
 */
package com.uu.sdk.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.open.UUSdkListener;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.EventType;
import com.uu.sdk.util.AppInitializer;
import com.uu.sdk.util.ContextHolder;
import com.uu.sdk.util.DeviceUtils;
import com.uu.sdk.util.LogUtils;
import com.uu.sdk.util.cache.OaidHolder;

import java.util.List;

/**
 * SDK初始化与权限管理
 */
public class SdkManager {
    /**
     * Created lazily by getInstance, where the second null check inside the lock stops a thread
     * that waited on the lock from building another instance.
     */
    private static SdkManager instance;
    /**
     * activity
     */
    private Activity activity;
    /**
     * Only isActive and setActive read or write this flag; nothing else in this class changes it.
     */
    private boolean active = false;

    /**
     * 监听
     */
    private UUSdkListener listener;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化插件
     */
    public void initPlugin() {
        // The plugin counts as present only when its info exists and its version is above zero;
        // otherwise start-up stops here and nothing further is initialised.
        PluginInfo pluginInfo = RePlugin.getPluginInfo(SdkConfig.PLUGIN_PACKAGE);
        if (pluginInfo != null && pluginInfo.getVersion() > 0) {

            Log.d(SdkConfig.SDK_NAME, "SDK-CODE：" + SdkConfig.SDK_VERSION + "，SDK-DESC：" + SdkConfig.SDK_EDITION + "，SDK-P-CODE：v" + pluginInfo.getVersion());
            LogUtils.logDebug("插件加载完成");
            //上报游戏活跃
            ReportManager.getInstance().reportAppActive();
            initEventManager();
            // A no-argument Handler binds to the calling thread's Looper, so initPlugin must run
            // on a thread that has one, and the permission request then runs 300 ms later on that
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestPermissions();
                }
            }, 300);

        } else {
            // The listener may be unset, in which case the failure is only logged.
            if (listener != null) {
                listener.onInitFailed("初始化失败，缺少核心插件");
            }
            LogUtils.logError("初始化失败，缺少核心插件");
        }
    }

    /**
     * 初始化事件管理器
     */
    private void initEventManager() {
        EventManager.getInstance().init(activity);
        EventManager.getInstance().sendMessage(EventType.OPEN,SdkConfig.debug+"");
    }


    public void requestStoragePermission() {
        // Without an Activity no prompt is shown and the failure result is sent at once, so the
        // event side always gets exactly one answer.
        if (activity != null) {
            XXPermissions.with(activity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            EventManager.getInstance().sendMessage(EventType.SAVE_ACCOUNT_PERMISSION_RESULT, "成功");
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            EventManager.getInstance().sendMessage(EventType.SAVE_ACCOUNT_PERMISSION_RESULT, "失败");
                        }
                    });
        } else {
            EventManager.getInstance().sendMessage(EventType.SAVE_ACCOUNT_PERMISSION_RESULT, "失败");
        }

    }

    /**
     * 获取权限
     */
    public void requestPermissions() {
        // Below API 23 permissions are granted at install time, so device info is collected and
        // INIT is sent with no prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // INIT without a payload is sent here only when every requested
                            // permission was granted.
                            if (isAll) {
                                collectDeviceInfo();
                                EventManager.getInstance().sendMessage(EventType.INIT);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Device info is still collected on refusal, and INIT carries the
                            // denied list instead of no payload.
                            collectDeviceInfo();
                            StringBuffer sb = new StringBuffer();
                            String s;
                            // The names are joined with "，" and the trailing separator is cut,
                            // e.g. [READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE] gives
                            // "android.permission.READ_PHONE_STATE，android.permission.WRITE_EXTERNAL_STORAGE";
                            // an empty list gives "".
                            if (denied.size() > 0) {
                                for (String permission : denied) {
                                    sb.append(permission).append("，");
                                }
                                s = sb.substring(0, sb.length() - 1);
                            } else {
                                s = "";
                            }
                            EventManager.getInstance().sendMessage(EventType.INIT, s);
                        }
                    });
        } else {
            collectDeviceInfo();
            EventManager.getInstance().sendMessage(EventType.INIT);
        }
    }


    /**
     * Shared by every permission outcome, so trackers start and identifiers are sent whether or
     * not the user granted anything.
     */
    private void collectDeviceInfo() {
        // Does nothing if ReportManager.initApplication already started the trackers, because
        // startTrackers runs only once.
        ReportManager.getInstance().startTrackersNow();
        SdkConfig.extraConfig.setAndroidId(DeviceUtils.getAndroidId(ContextHolder.getContext()));
        SdkConfig.extraConfig.setImei(DeviceUtils.getLegacyImei(ContextHolder.getContext()));
        SdkConfig.extraConfig.setUuid(DeviceUtils.getOrCreateUuid(ContextHolder.getContext()));
        SdkConfig.extraConfig.setUa(DeviceUtils.getUserAgent(activity));
        // Sent after all four fields are set so the JSON includes them; any OAID already in
        // extraConfig is included too.
        EventManager.getInstance().sendMessage(EventType.EXTRA_CONFIG, JSON.toJSONString(SdkConfig.extraConfig));
        // 记录OAID
        if (Build.VERSION.SDK_INT >= SdkConfig.oaidMinSdk && TextUtils.isEmpty(OaidHolder.getOaid()) && !TextUtils.isEmpty(SdkConfig.extraConfig.getOaid())) {
            OaidHolder.setOaid(SdkConfig.extraConfig.getOaid());
        }
    }


    public void initApp(Application application) {
        // Application-level setup is delegated to AppInitializer, which is separate from the
        // Activity-driven steps above.
        new AppInitializer().init(application);
    }


    public void setListener(UUSdkListener listener) {
        this.listener = listener;
    }

    public UUSdkListener getListener() {
        return listener;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
