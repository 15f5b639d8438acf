/*
 * Read-only serializable entry of nine fields: Avatar, CardName, CardID, Mobile, BillCode,
 * ShopName, UserName, a CreateTime long and ChangePoint as a double. Each has a getter and none
 * has a setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class PointLogBean implements Serializable {
    private String Avatar;
    private String CardName;
    /**
     * ChangePoint is a double, so it can hold fractional and negative values.
     */
    private double ChangePoint;
    private String CardID;
    private String Mobile;
    private String BillCode;
    private String ShopName;
    private long CreateTime;
    private String UserName;

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public double getChangePoint() {
        return ChangePoint;
    }

    public String getCardID() {
        return CardID;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public String getUserName() {
        return UserName;
    }
}
