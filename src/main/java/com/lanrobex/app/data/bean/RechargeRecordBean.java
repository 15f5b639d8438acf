/*
 * Plain holder for one recharge record: identifiers, time, card and contact fields, amounts before
 * and after reductions, and staff and shop names. It is not Parcelable and relies on the implicit
 * no-argument constructor. Unlike the other beans here, none of its String fields has a ""
 * default, so each getter returns null until its setter is called.
 */
package com.lanrobex.app.data.bean;

public class RechargeRecordBean {
    /*
     *Id,BillCode,CreateTime,CardID,CardName,Mobile,Avatar
     * TotalMoney, RealMoney,UserName,ShopName,Remark*/
    private String Id;//string 主键
    private String BillCode;//string	订单编号
    /**
     * CreateTime is a raw long; nothing here formats it or checks its unit.
     */
    private long CreateTime;//long  日期时间（开卡订单时间）
    private String CardID;//string 会员卡表唯一标识
    private String CardName;//string 会员卡名称（排序）
    private String Mobile;//string 手机号
    private String Avatar;//string 头像
    /**
     * TotalMoney and RealMoney are set independently. The reduction, for example 100 minus 90
     * giving 10, is not computed or checked here, so callers derive it themselves.
     */
    private double TotalMoney;//decimal	优惠前实收金额
    private double RealMoney;//decimal 优惠后实收金额
    private String UserName;//string 员工
    private String ShopName;//string 门店
    /**
     * Remark has no default, so it is null when it was never set.
     */
    private String Remark;//string 备注

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(double realMoney) {
        RealMoney = realMoney;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
