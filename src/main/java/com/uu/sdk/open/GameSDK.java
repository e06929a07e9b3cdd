package com.uu.sdk.open;

import android.app.Activity;

import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;

/**
 * SDK操作类，接入方反调方法的类
 */
public interface GameSDK {

    /**
     * In UUGameApi, init records the main activity used for resume and pause reporting and starts
     * the plugin. Most other calls only post events.
     */
    void init(Activity activity);

    void login();

    void switchAccount();

    void logout();

    void pay(PayParams payParams);

    /**
     * 设置监听
     * @param listener 监听
     */
    void addListener(UUSdkListener listener);

    /**
     * 创角上报接口
     * @param roleInfo 角色信息
     */
    void createRole(RoleInfo roleInfo);

    /**
     * 角色升级上报接口
     * @param roleInfo 角色信息
     */
    void updateRole(RoleInfo roleInfo);

    /**
     * VIP升级上报
     * @param roleInfo 角色信息
     */
    void updateVIP(RoleInfo roleInfo);

    /**
     * 展示通行证方法
     */
    void passKeyGameCard();


}
