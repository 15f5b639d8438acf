/*
 * Describes one goods line of a consumption order. It is filled through setters and read only by
 * serialization, which under Gson uses each field name as its JSON key. Identifiers such as
 * GoodsID, SpecsId and MemberCountCardID are plain strings that go out exactly as given. The int
 * fields (IsLimit, IsCombo, IsModify, GoodsType, PassDate) default to 0 when never set.
 */
package com.lanrobex.app.net.http.request;

import java.io.Serializable;

public class ProductConsumeDetail implements Serializable {
    private double TotalMoney;
    private double DiscountAmount;
    /**
     * The quantity is a double here, unlike the int Number in GiftExchangeDetail, so fractional
     * amounts such as 1.5 are kept.
     */
    private double Number;
    private String BatchCode;
    private String Staffs;
    private double CouponAmount;
    private String GoodsID;
    private String GoodsName;
    private double DiscountPrice;
    private int IsLimit;
    private int IsCombo;
    private int PassDate;
    private int GoodsType;
    private String GoodsCode;
    private String MemberCountCardID;
    private int IsModify;
    private String SpecsId;

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public void setNumber(double Number) {
        this.Number = Number;
    }

    public void setBatchCode(String BatchCode) {
        this.BatchCode = BatchCode;
    }

    public void setStaffs(String Staffs) {
        this.Staffs = Staffs;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public void setDiscountPrice(double DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public void setIsLimit(int IsLimit) {
        this.IsLimit = IsLimit;
    }

    public void setIsCombo(int IsCombo) {
        this.IsCombo = IsCombo;
    }

    public void setPassDate(int PassDate) {
        this.PassDate = PassDate;
    }

    public void setGoodsType(int GoodsType) {
        this.GoodsType = GoodsType;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public void setMemberCountCardID(String MemberCountCardID) {
        this.MemberCountCardID = MemberCountCardID;
    }

    public void setIsModify(int IsModify) {
        this.IsModify = IsModify;
    }

    public void setSpecsId(String SpecsId) {
        this.SpecsId = SpecsId;
    }
}
