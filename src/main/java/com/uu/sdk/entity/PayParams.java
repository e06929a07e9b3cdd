/*
 * Mutable holder for one purchase request: the game's order id, product id, name, unit price and
 * count, the total amount in fen, an extra string and the role that buys. Fields stay null or 0
 * until set, and amount is stored on its own, with no link kept to price or count.
 */
package com.uu.sdk.entity;

/**
 * 支付参数
 */
public class PayParams {
    private String cp_order_id;
    private String product_id;
    private String product_name;
    /**
     * The class does not state a unit for this; amount is the field documented in fen.
     */
    private int product_price;
    private int product_count;
    /**
     * 金额（分）
     */
    private int amount;
    private String ext;
    /**
     * Held by reference, so later changes to the same RoleInfo object show through here.
     */
    private RoleInfo roleInfo;

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_price() {
        return product_price;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
