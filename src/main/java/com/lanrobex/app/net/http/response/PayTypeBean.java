package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private int Amount;
    private String Name;
    private double Sales;
    private int Refund;

    public int getAmount() {
        return Amount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getSales() {
        return Sales;
    }

    public int getRefund() {
        return Refund;
    }
}
