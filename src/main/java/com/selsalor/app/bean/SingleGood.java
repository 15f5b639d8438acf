package com.selsalor.app.bean;

import java.io.Serializable;

public class SingleGood implements Serializable {
    private String Number;

    public void setNumber(String Number) {
        this.Number = Number;
    }
}
