package com.selsalor.app.bean;

import java.io.Serializable;

public class BiliDetailBean implements Serializable {
    private String GoodsName;
    private String Price;
    private String Number;
    private String Id;
    private int IsVerification;

    public String getId() {
        return Id;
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
