/*
 * Holds one consumption order to send to the server. It has setters but no getters, so its content
 * is read only by serialization. When it is written with Gson, as NetClient does for request
 * bodies, each field name is used as its JSON key exactly as spelled, capital letters included, so
 * renaming a field changes the key sent. Unset String fields stay null and Gson leaves them out by
 * default, while unset numbers go out as 0.
 */
package com.lanrobex.app.net.http.request;

import java.io.Serializable;

/**
 * Being Serializable, an instance can also be put into an Intent or Bundle extra.
 */
public class ConsumeOrderBean implements Serializable {
    private int OrderType;
    private int TotalNum;
    private int IsResting;
    private int Source;
    private String BillCode;
    /**
     * All money and point values are doubles and are sent exactly as set; this class does no
     * rounding or summing.
     */
    private double TotalMoney;
    private double DiscountMoney;
    private double TotalPoint;
    private double ActivityAmount;
    private double ZeroAmount;
    private double SingleAmount;
    private double CouponAmount;
    private String Remark;
    private String CreateTime;
    private String HandCode;
    private String ShopID;
    private String MemID;

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public void setIsResting(int IsResting) {
        this.IsResting = IsResting;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    public void setBillCode(String BillCode) {
        this.BillCode = BillCode;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public void setTotalPoint(double TotalPoint) {
        this.TotalPoint = TotalPoint;
    }

    public void setActivityAmount(double ActivityAmount) {
        this.ActivityAmount = ActivityAmount;
    }

    public void setZeroAmount(double ZeroAmount) {
        this.ZeroAmount = ZeroAmount;
    }

    public void setSingleAmount(double SingleAmount) {
        this.SingleAmount = SingleAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setHandCode(String HandCode) {
        this.HandCode = HandCode;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public void setMemID(String MemID) {
        this.MemID = MemID;
    }
}
