/*
 * A plain holder for five double amounts, each with a getter and a setter, and no logic that
 * relates one amount to another.
 */
package com.lanrobex.app.net.http.response;

/**
* @desription :金额区间详情
*/

public class RechargeCountPreferentialDetailBean {

    /**
     * Fields are primitive doubles, so any amount never set reads as 0.0 rather than null.
     */
    private double ActivityAmount;
    private double CouponAmount;
    private double ZeroAmount;
    private double SingleAmount;
    private double DiscountAmount;

    public double getActivityAmount() {
        return ActivityAmount;
    }

    public void setActivityAmount(double ActivityAmount) {
        this.ActivityAmount = ActivityAmount;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public double getZeroAmount() {
        return ZeroAmount;
    }

    public void setZeroAmount(double ZeroAmount) {
        this.ZeroAmount = ZeroAmount;
    }

    public double getSingleAmount() {
        return SingleAmount;
    }

    public void setSingleAmount(double SingleAmount) {
        this.SingleAmount = SingleAmount;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }
}
