package com.uu.sdk.entity;

/**
 * Plain field holder. No field has a default, so each stays null until assigned.
 */
public class GameActiveBody {
    /**
     * 设备型号
     */
    public String device;
    /**
     * 设备编号
     */
    public String device_no;
    /**
     * 系统版本
     */
    public String device_system;
    /**
     * 设备类型
     */
    public String device_type;
    /**
     * 安卓手机上报 imei
     */
    public String imei;
    /**
     * 设备 ip 地址
     */
    public String ip;
    /**
     * 安卓手机上报 mac 地址
     */
    public String mac;
    /**
     * 浏览器头
     */
    public String ua;

    /**
     * 唯一标识
     */
    public String unique_id;
}
