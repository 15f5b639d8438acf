/*
 * Plain holder for one quick-deduction record, with card, goods, contact, amounts and time. It has
 * no Parcelable support and no explicit constructor, so it is built with the implicit no-argument
 * constructor and filled through setters. Its String fields default to "", and its numbers default
 * to 0.
 */
package com.lanrobex.app.data.bean;

//快速抵扣
public class QuickDeductionRecordBean {
    /*
     * CardID,CardName,Avatar,GoodsName,TotalMoney,DiscountMoney,CreateTime
     */
    private String Id = "";//string 主键
    private String CardID = "";//string 会员卡编号
    private String CardName = "";//string 会员卡名称
    private double TotalMoney;//decimal 总金额
    /**
     * DiscountMoney is not checked against TotalMoney here; a deducted amount larger than the
     * total is stored as given.
     */
    private double DiscountMoney;//decimal 已抵扣金额
    private String Avatar = "";//string 头像
    private String GoodsName = "";//string 商品名称
    private String Mobile = "";//string 手机号
    /**
     * CreateTime is a raw long; this class does no formatting or conversion of it.
     */
    private long CreateTime;//long 时间

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
