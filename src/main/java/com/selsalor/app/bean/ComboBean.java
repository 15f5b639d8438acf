/*
 * Serializable read-only package record: code, detail text, name, id, price, remark, minimum
 * discount and point type as strings, plus int flags for discount and points. It has no setters or
 * constructor, so values arrive only through reflection or deserialization, and a missing flag
 * reads as 0.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class ComboBean implements Serializable {
    private String ComboCode;
    private String ComboDetail;
    private String ComboName;
    private String Id;
    private int IsDiscount;
    private int IsPoint;
    private String MinDiscount;
    private String PointType;
    private String Price;
    private String Remark;

    public String getComboCode() {
        return ComboCode;
    }

    public String getComboDetail() {
        return ComboDetail;
    }

    public String getComboName() {
        return ComboName;
    }

    public String getId() {
        return Id;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public int getIsPoint() {
        return IsPoint;
    }

    public String getMinDiscount() {
        return MinDiscount;
    }

    public String getPointType() {
        return PointType;
    }

    public String getPrice() {
        return Price;
    }

    public String getRemark() {
        return Remark;
    }
}
