/*
 * Serializable mutable pair linking an int Value to a DescKey string, each with a getter and a
 * setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class PointChangeTypeBean implements Serializable {
    private int Value;
    private String DescKey;

    public int getValue() {
        return Value;
    }

    public void setValue(int Value) {
        this.Value = Value;
    }

    public String getDescKey() {
        return DescKey;
    }

    public void setDescKey(String DescKey) {
        this.DescKey = DescKey;
    }
}
