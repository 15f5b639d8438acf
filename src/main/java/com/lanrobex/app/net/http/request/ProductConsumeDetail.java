package com.lanrobex.app.net.http.request;

import java.io.Serializable;

public class ProductConsumeDetail implements Serializable {
    private double TotalMoney;
    private double DiscountAmount;
    private int Number;
    private String BatchCode;
    private String Staffs;
    private int CouponAmount;
    private String GoodsID;
    private String GoodsName;
    private double DiscountPrice;
    private String IsLimit;
    private String IsCombo;
    private int PassDate;
    private String GoodsType;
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

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public void setBatchCode(String BatchCode) {
        this.BatchCode = BatchCode;
    }

    public void setStaffs(String Staffs) {
        this.Staffs = Staffs;
    }

    public void setCouponAmount(int CouponAmount) {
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

    public void setIsLimit(String IsLimit) {
        this.IsLimit = IsLimit;
    }

    public void setIsCombo(String IsCombo) {
        this.IsCombo = IsCombo;
    }

    public void setPassDate(int PassDate) {
        this.PassDate = PassDate;
    }

    public void setGoodsType(String GoodsType) {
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
