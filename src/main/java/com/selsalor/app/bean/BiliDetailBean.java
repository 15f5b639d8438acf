/*
 * Serializable order line item with goods name, price and count as strings, plus an id, a bill
 * code and an int verification flag. Only the flag has a setter, so a caller can mark an item in
 * place after loading it.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class BiliDetailBean implements Serializable {
    private String GoodsName;
    private String Price;
    private String Number;
    private String Id;
    /**
     * An int rather than a boolean; it is 0 when never set.
     */
    private int IsVerification;
    private String BillCode;

    public String getId() {
        return Id;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setIsVerification(int IsVerification) {
        this.IsVerification = IsVerification;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getPrice() {
        return Price;
    }

    public String getNumber() {
        return Number;
    }

    public int getIsVerification() {
        return IsVerification;
    }
}
