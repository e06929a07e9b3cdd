/*
 * Holds the two bounds, in fen, of the pay amounts that may be reported.
 */
package com.uu.sdk.entity;

/**
 * 付费上报金额区间（分），起始金额为负数时不启用
 */
public class ReportConfig {
    /**
     * Starts at -1 so the range is off until a start price is set; endPrice then defaults to 0.
     */
    private int startPrice = -1;
    private int endPrice;

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }
}
