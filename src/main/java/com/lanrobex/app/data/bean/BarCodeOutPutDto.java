/*
 * Goods name, price and spec, all text; with no setters or constructor they are filled only
 * through reflection or deserialization.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class BarCodeOutPutDto implements Serializable {
    private String GoodsName;
    private String Price;
    private String Spec;

    public String getGoodsName() {
        return GoodsName;
    }

    public String getPrice() {
        return Price;
    }

    public String getSpec() {
        return Spec;
    }
}
