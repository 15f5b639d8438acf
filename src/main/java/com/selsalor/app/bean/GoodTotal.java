/*
 * One id and quantity pair, both set by the constructor and with no accessors.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * 套餐里的一个商品：商品 Id 和数量，随 ComboDetail 提交
 */
public class GoodTotal implements Serializable {
    private String Id;
    private String Qty;

    public GoodTotal(String Id, String Qty) {
        this.Id = Id;
        this.Qty = Qty;
    }
}
