package com.selsalor.app.bean;

import java.io.Serializable;

public class JPushReceiverBean implements Serializable {
    private String OrderID;

    public String getOrderID() {
        return OrderID;
    }
}
