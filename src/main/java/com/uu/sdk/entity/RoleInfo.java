/*
 * Mutable description of the player's role and server, attached to a purchase through PayParams.
 * The role level is kept as a string while the VIP level is an int, so callers pass the level as
 * text and the VIP level as a number; unset fields are null or 0.
 */
package com.uu.sdk.entity;

/**
 * 角色信息
 */
public class RoleInfo {
    private String role_id;
    private String role_name;
    private String role_level;
    private String server_id;
    private String server_name;
    /**
     * Defaults to 0, which cannot be told apart from a real VIP level of 0.
     */
    private int vip_level;

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
