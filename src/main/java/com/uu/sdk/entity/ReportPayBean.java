/*
 * Mutable record of a finished payment: the order number, product id, name and count, the amount
 * in fen and a numeric pay channel code. Unlike PayParams it has no unit price, ext string or
 * role. Every field stays null or 0 until its setter runs.
 */
package com.uu.sdk.entity;

/**
 * 插件返回的订单与支付信息
 */
public class ReportPayBean {
    private String sdk_order;
    private String product_id;
    private String product_name;
    /**
     * An int defaulting to 0, so an unset count reads the same as a count of zero.
     */
    private int product_count;
    /**
     * 金额（分）
     */
    private int amount;
    /**
     * 支付渠道，见 PayChannel
     */
    private int payChannel;

    public String getSdk_order() {
        return sdk_order;
    }

    public void setSdk_order(String sdk_order) {
        this.sdk_order = sdk_order;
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

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
