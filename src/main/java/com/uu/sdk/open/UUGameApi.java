/*
 * Implements the public game API as a singleton. init stores the main activity in SdkManager,
 * ContextUtil and AppNoExtend, then asks SdkManager to start plugins. Every other call becomes an
 * EventManager message, with any payload serialized to JSON by fastjson. Role reports are checked
 * first and show a toast instead of sending when required fields are missing. Role-level updates
 * also go to ReportManager.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.EventType;
import com.uu.sdk.util.ContextUtil;
import com.uu.sdk.util.ToastUtils;

public class UUGameApi implements GameSDK{

    private Activity activity;

    private static GameSDK instance;

    /**
     * 获取单例
     */

    public static GameSDK getInstance() {

        if (instance == null) {
            synchronized (UUGameApi.class) {
                if (instance == null) {
                    instance = new UUGameApi();
                }
            }
        }
        return instance;

    }

    private UUGameApi() {
    }


    @Override
    public void init(Activity activity) {
        // The same activity goes to three holders; AppNoExtend needs it for its resume and pause
        // forwarding.
        this.activity = activity;
        SdkManager.getInstance().setActivity(activity);
        ContextUtil.setContext(activity);
        AppNoExtend.getInstance().setMainActivity(activity);
        SdkManager.getInstance().initPlugin();
    }

    @Override
    public void login() {
        EventManager.getInstance().sendMessage(EventType.LOGIN);
    }

    @Override
    public void logout() {
        EventManager.getInstance().sendMessage(EventType.LOGOUT);
    }

    @Override
    public void switchAccount(){
        EventManager.getInstance().sendMessage(EventType.SWITCHACCOUNT);
    }

    @Override
    public void pay(PayParams payParams) {
        // Unlike the role calls, pay sends payParams without any check.
        EventManager.getInstance().sendMessage(EventType.RECHARGE, JSON.toJSONString(payParams));
    }

    @Override
    public void addListener(UUSdkListener listener) {
        SdkManager.getInstance().setListener(listener);
    }

    /**
     * 创角上报接口
     * @param roleInfo 角色信息
     */
    @Override
    public void createRole(RoleInfo roleInfo) {
        if (roleInfo == null) {
            ToastUtils.showToast("创角上报，参数不能为空");
            return;
        }
        EventManager.getInstance().sendMessage(EventType.CREATE_ROLE, JSON.toJSONString(roleInfo));
    }

    /**
     * 角色升级上报接口
     * @param roleInfo 角色信息
     */
    @Override
    public void updateRole(RoleInfo roleInfo) {
        // Both role_level and role_id must be non-empty. The update is then sent as a plugin event
        // and also reported through ReportManager.
        if (roleInfo != null &&
                !TextUtils.isEmpty(roleInfo.getRole_level()) &&
                !TextUtils.isEmpty(roleInfo.getRole_id())) {
            EventManager.getInstance().sendMessage(EventType.UPGRADE_ROLE, JSON.toJSONString(roleInfo));
            ReportManager.getInstance().reportRoleLevel(roleInfo);
        } else {
            ToastUtils.showToast("角色升级上报，参数不能为空");
        }
    }

    /**
     * VIP升级上报
     * @param roleInfo 角色信息
     */
    @Override
    public void updateVIP(RoleInfo roleInfo) {
        // Needs a VIP level of 0 or more and a non-empty role id; a negative level, such as -1, is
        // refused with a toast.
        if (roleInfo != null && roleInfo.getVip_level() >= 0 && !TextUtils.isEmpty(roleInfo.getRole_id())) {
            EventManager.getInstance().sendMessage(EventType.UPGRADE_VIP, JSON.toJSONString(roleInfo));
        } else {
            ToastUtils.showToast("VIP升级上报，参数不能为空");
        }
    }

    /**
     * 展示通行证方法
     */
    @Override
    public void passKeyGameCard() {
        EventManager.getInstance().sendMessage(EventType.PASS_GAME_CARD);
    }
}
