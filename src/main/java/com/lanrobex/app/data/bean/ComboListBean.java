/*
 * One combo: name, id, code, price, number and images text, all read-only through getters.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class ComboListBean implements Serializable {
    private String ComboName;
    private String Id;
    private String ComboCode;
    private double Price;
    /**
     * A double, so fractional numbers pass through.
     */
    private double Number;
    private String Images;

    public String getComboName() {
        return ComboName;
    }

    public String getId() {
        return Id;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public double getPrice() {
        return Price;
    }

    public double getNumber() {
        return Number;
    }

    public String getImages() {
        return Images;
    }
}
