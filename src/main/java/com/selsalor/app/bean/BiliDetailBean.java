package com.selsalor.app.bean;

import java.io.Serializable;

public class BiliDetailBean implements Serializable {
    private String Id;
    private int IsVerification;

    public String getId() {
        return Id;
    }

    public void setIsVerification(int IsVerification) {
        this.IsVerification = IsVerification;
    }
}
