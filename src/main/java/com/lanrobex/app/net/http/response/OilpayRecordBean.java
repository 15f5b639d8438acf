/*
 * Read-only Serializable record of one bill. It holds the bill code, discount and point totals,
 * shop, user and a creation time kept as a long.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class OilpayRecordBean implements Serializable {
    private String BillCode;
    private double DiscountMoney;
    private double TotalPoint;
    private String ShopName;
    /**
     * A raw long; this class applies no unit or time zone to it.
     */
    private long CreateTime;
    private String UserName;

    public String getBillCode() {
        return BillCode;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public double getTotalPoint() {
        return TotalPoint;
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
