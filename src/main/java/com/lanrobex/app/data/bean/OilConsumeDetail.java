/*
 * Write-only serializable line of a consumption: GoodsType, OilGunID, OilGunNum, GoodsID,
 * GoodsName, and the TotalMoney, DiscountPrice, Number, DiscountAmount and CouponAmount figures.
 * The class has setters and no getters, so once filled its values leave only through serializing
 * the whole object.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class OilConsumeDetail implements Serializable {
    /**
     * This is held as an int, unlike the String GoodsType in GiftInfoBean.
     */
    private int GoodsType;
    private String OilGunID;
    private String OilGunNum;
    private String GoodsID;
    private String GoodsName;
    private double TotalMoney;
    private double DiscountPrice;
    /**
     * Number is a double, so it can hold a fractional quantity.
     */
    private double Number;
    private double DiscountAmount;
    private double CouponAmount;

    public void setGoodsType(int GoodsType) {
        this.GoodsType = GoodsType;
    }

    public void setOilGunID(String OilGunID) {
        this.OilGunID = OilGunID;
    }

    public void setOilGunNum(String OilGunNum) {
        this.OilGunNum = OilGunNum;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setDiscountPrice(double DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public void setNumber(double Number) {
        this.Number = Number;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }
}
