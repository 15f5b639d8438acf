/*
 * Read-only line item: a goods name plus Qty and TotalMoney as doubles, so fractional quantities
 * can be held.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ResGoodDetail implements Serializable {
    private String GoodsName;
    private double Qty;
    private double TotalMoney;

    public String getGoodsName() {
        return GoodsName;
    }

    public double getQty() {
        return Qty;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }
}
