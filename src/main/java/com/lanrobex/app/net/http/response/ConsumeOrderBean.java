/*
 * Read-only summary of one consumption order: card holder details, bill code, money and point
 * totals, shop and operator names. There are no setters, so values arrive only through
 * deserialization or reflection. Primitive fields default to 0 when a value is absent.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ConsumeOrderBean implements Serializable {
    private String Id;
    private String OrderType;
    private String Avatar;
    private String CardName;
    private String CardID;
    private String Mobile;
    private String BillCode;
    /**
     * Money and points are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004; round before
     * comparing or printing.
     */
    private double TotalMoney;
    private double TotalPoint;
    private String TypeName;
    private String ShopName;
    /**
     * Kept as a long, unlike the string fields; this class defines no unit or format for it.
     */
    private long CreateTime;
    private String UserName;
    private double DiscountMoney;

    public String getId() {
        return Id;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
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

    public double getTotalMoney() {
        return TotalMoney;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public String getTypeName() {
        return TypeName;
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

    public double getDiscountMoney() {
        return DiscountMoney;
    }
}
