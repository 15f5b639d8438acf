/*
 * Read-only row of a recent purchase: goods name, quantity, unit and discount money. Every field
 * is a String, so any arithmetic needs parsing first.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class LatestConsumeBean implements Serializable {
    private String GoodsName;
    private String TotalNum;
    private String Unit;
    private String DiscountMoney;

    public String getGoodsName() {
        return GoodsName;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public String getUnit() {
        return Unit;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }
}
