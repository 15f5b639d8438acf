/*
 * Describes one goods line in a gift exchange request. Its fields are only set, never read here,
 * so their content leaves through serialization. With Gson, each field name, capital first letter
 * included, is the JSON key, and unset numbers are sent as 0.
 */
package com.lanrobex.app.net.http.request;

import java.io.Serializable;

public class GiftExchangeDetail implements Serializable {
    private double TotalMoney;
    private String GoodsID;
    private String GoodsType;
    private String GoodsCode;
    private String GoodsName;
    private double DiscountPrice;
    private int Number;

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public void setGoodsType(String GoodsType) {
        this.GoodsType = GoodsType;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public void setDiscountPrice(double DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }
}
