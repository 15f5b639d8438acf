/*
 * Read-only Serializable coupon record. It holds an identity, a category and use rules, an amount
 * threshold, and a validity window kept as two long values. There are only getters, so a fresh
 * instance holds nulls and zeros.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class MemCouponBean implements Serializable {
    private String Id;
    private String Title;
    private int Category;
    private double Quota;
    private int UseType;
    private double WithUseAmount;
    private int ValidType;
    /**
     * The start and end values are raw longs, and no ordering between them is checked here.
     */
    private long ValidStartTime;
    private long ValidEndTime;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getCategory() {
        return Category;
    }

    public double getQuota() {
        return Quota;
    }

    public int getUseType() {
        return UseType;
    }

    public double getWithUseAmount() {
        return WithUseAmount;
    }

    public int getValidType() {
        return ValidType;
    }

    public long getValidStartTime() {
        return ValidStartTime;
    }

    public long getValidEndTime() {
        return ValidEndTime;
    }
}
