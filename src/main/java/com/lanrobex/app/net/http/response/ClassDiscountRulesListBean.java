/*
 * Read-only pair of a goods class id and its discount; with no setters, it is filled only by
 * deserialization or reflection.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ClassDiscountRulesListBean implements Serializable {
    private String GoodsClassId;
    private double Discount;

    public String getGoodsClassId() {
        return GoodsClassId;
    }

    public double getDiscount() {
        return Discount;
    }
}
