/*
 * Serializable totals for one payment type: Amount, Sales and Refund as doubles, plus a Name. Only
 * Name has a setter; the three amounts stay as they were first filled.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private double Amount;
    private String Name;
    private double Sales;
    private double Refund;

    public double getAmount() {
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

    public double getRefund() {
        return Refund;
    }
}
