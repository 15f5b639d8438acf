/*
 * Read-only Serializable breakdown of six separate amounts: discount, single, zero, activity,
 * coupon and postage. No total is computed here, so callers who need one must add the getters
 * themselves. Each value is 0.0 until filled.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PreferentialDetailBean implements Serializable {
    private double DiscountAmount;
    private double SingleAmount;
    private double ZeroAmount;
    private double ActivityAmount;
    private double CouponAmount;
    private double PostageTotalAmount;

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public double getSingleAmount() {
        return SingleAmount;
    }

    public double getZeroAmount() {
        return ZeroAmount;
    }

    public double getActivityAmount() {
        return ActivityAmount;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public double getPostageTotalAmount() {
        return PostageTotalAmount;
    }
}
