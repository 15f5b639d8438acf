/*
 * One line of an order: goods name, discount price as text, and quantity as a double so that
 * fractional quantities are kept.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class OrderDetailMessage implements Serializable {
    private String GoodsName;
    private String DiscountPrice;
    private double Number;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public double getNumber() {
        return Number;
    }

    public String getGoodsName() {
        return GoodsName;
    }
}
