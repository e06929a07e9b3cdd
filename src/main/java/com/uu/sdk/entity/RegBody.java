/*
 * Registration request body with public fields; user_id, game_server_user_id and errorMessage
 * default to empty strings and the other fields to null.
 */
package com.uu.sdk.entity;

public class RegBody {
    public String type;
    public String user_id = "";

    /**
     * 游戏服务器用户 user_id
     */
    public String game_server_user_id = "";

    public String channel_type;
    public String device;

    //注册名称类型
    public String name_type;
    public String device_no;
    public String device_system;
    public String errorMessage = "";
}
