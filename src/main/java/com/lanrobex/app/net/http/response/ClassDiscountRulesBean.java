package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ClassDiscountRulesBean implements Serializable {
    private String GoodsClassId;
    private String GoodsClassName;
    private double Discount;

    public String getGoodsClassId() {
        return GoodsClassId;
    }

    public void setGoodsClassId(String GoodsClassId) {
        this.GoodsClassId = GoodsClassId;
    }

    public String getGoodsClassName() {
        return GoodsClassName;
    }

    public void setGoodsClassName(String GoodsClassName) {
        this.GoodsClassName = GoodsClassName;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }
}
