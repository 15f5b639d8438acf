/*
 * Holds an id, a goods code, a goods name and a quantity, with a getter and setter for each. It
 * relies on Java serialization.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class StartCountBean implements Serializable {
    private String Id;
    private String GoodsCode;
    private String GoodsName;
    /**
     * A double, so fractional quantities such as 2.5 pass through unchanged.
     */
    private double Qty;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }
}
