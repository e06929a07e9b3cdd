/*
 * Holds the game's static settings as returned by ContextHolder.loadGameConfig: keys for the TT,
 * GDT and KS channels, four UU identifiers and a paid-amount range string. The UU fields and
 * money_report start as empty strings, while the channel fields start as null.
 * AppNoExtend.initConfig stops startup when any of UUGameID, UUAppID, UUServerID or UUSign is
 * empty.
 */
package com.uu.sdk.entity;

public class GameConfig {

    /**
     * 穿山甲账号信息配置
     */
    private String TTAppId;
    private String TTChannel;

    /**
     * 广点通账号信息配置
     */
    private String GDTAppKey;
    private String GDTChannelID;
    private String GDTUserActionSetId;

    /**
     * 快手账号信息配置
     */
    private String KSAppID;
    private String KSAppName;
    private String KSAppChannel;

    /**
     * 账号游戏信息配置
     */
    private String UUGameID = "";
    private String UUAppID = "";
    private String UUServerID = "";

    /**
     * [必填]签名
     */
    private String UUSign = "";

    public String getTTAppId() {
        return TTAppId;
    }

    public void setTTAppId(String value) {
        this.TTAppId = value;
    }

    public String getTTChannel() {
        return TTChannel;
    }

    public void setTTChannel(String value) {
        this.TTChannel = value;
    }

    public String getGDTAppKey() {
        return GDTAppKey;
    }

    public void setGDTAppKey(String value) {
        this.GDTAppKey = value;
    }

    public String getGDTChannelID() {
        return GDTChannelID;
    }

    public void setGDTChannelID(String value) {
        this.GDTChannelID = value;
    }

    public String getGDTUserActionSetId() {
        return GDTUserActionSetId;
    }

    public void setGDTUserActionSetId(String value) {
        this.GDTUserActionSetId = value;
    }

    public String getKSAppID() {
        return KSAppID;
    }

    public void setKSAppID(String value) {
        this.KSAppID = value;
    }

    public String getKSAppName() {
        return KSAppName;
    }

    public void setKSAppName(String value) {
        this.KSAppName = value;
    }

    public String getKSAppChannel() {
        return KSAppChannel;
    }

    public void setKSAppChannel(String value) {
        this.KSAppChannel = value;
    }

    public String getUUGameID() {
        return UUGameID;
    }

    public void setUUGameID(String value) {
        this.UUGameID = value;
    }

    public String getUUAppID() {
        return UUAppID;
    }

    public void setUUAppID(String value) {
        this.UUAppID = value;
    }

    public String getUUServerID() {
        return UUServerID;
    }

    public void setUUServerID(String value) {
        this.UUServerID = value;
    }

    public String getUUSign() {
        return UUSign;
    }

    /**
     * An empty sign fails initialization in the same way as an empty UU identifier.
     */
    public void setUUSign(String value) {
        this.UUSign = value;
    }

    /**
     * 付费上报金额区间，格式为 "起始金额,结束金额"
     */
    private String money_report = "";

    /**
     * AppNoExtend.initConfig splits this value on a comma and multiplies each part by 100, so
     * "6,648" becomes a start of 600 and an end of 64800. A value with no comma, or parts that are
     * not integers, set the start price to -1.
     */
    public String getMoney_report() {
        return money_report;
    }

    public void setMoney_report(String money_report) {
        this.money_report = money_report;
    }
}
