/*
 * Holds device and channel values gathered at runtime, apart from the static game configuration;
 * setters fill them in and getters hand them back. Each String field starts as an empty string
 * instead of null, so a read before any set returns "" (channelType returns "1"). Only channelInfo
 * has no initializer, and its getter covers that case.
 */
package com.uu.sdk.entity;

import java.util.HashMap;

/**
 * 客户端额外的配置信息，比如oaid、imei、android_id等这些需要额外获取的配置信息，记录到这里。
 */
public class ExtraConfig {
    private String oaid = "";
    private String imei = "";
    private String android_id = "";
    private String uuid = "";

    //客户端配置的 user-agent
    private String UA = "";
    //channelInfo，渠道上报的，已经转成了对象
    private ChannelInfo channelInfo;
    //ChannelInfo的json文本
    private String channelInfoJson = "";

    //穿山甲 Channel ID
    private String ttChannelId = "";
    //穿山甲版本
    private String ttVersion = "";

    //渠道商类型，默认为1
    private String channelType = "1";
    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return android_id;
    }

    public void setAndroidId(String android_id) {
        this.android_id = android_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUa() {
        return UA;
    }

    public void setUa(String UA) {
        this.UA = UA;
    }

    public ChannelInfo getChannelInfo() {
        // When no channel info was ever stored, each call builds a new ChannelInfo from an empty
        // string and an empty HashMap, so callers never get null. Changes made to that new object
        // are lost, because it is not stored back.
        if(channelInfo == null){
            return new ChannelInfo("", new HashMap<>());
        }
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getChannelInfoJson() {
        return channelInfoJson;
    }

    /**
     * AppNoExtend.initConfig fills this only when the channel info has extra entries; otherwise it
     * stays empty.
     */
    public void setChannelInfoJson(String channelInfoJson) {
        this.channelInfoJson = channelInfoJson;
    }

    public String getTtChannelId() {
        return ttChannelId;
    }

    public void setTtChannelId(String ttChannelId) {
        this.ttChannelId = ttChannelId;
    }

    public String getTtVersion() {
        return ttVersion;
    }

    public void setTtVersion(String ttVersion) {
        this.ttVersion = ttVersion;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
