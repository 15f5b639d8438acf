/*
 * One payment line with a code, amount, content and name. Being Serializable lets it travel inside
 * ResOrderBean's parcelled Payments list.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PaymentsBean implements Serializable {
    private String PaymentCode;
    private double PayAmount;
    private String PayContent;
    private String PaymentName;

    /**
     * PaymentCode and PayContent are set-only in this class; no getter exposes them.
     */
    public void setPaymentCode(String PaymentCode) {
        this.PaymentCode = PaymentCode;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double PayAmount) {
        this.PayAmount = PayAmount;
    }

    public void setPayContent(String PayContent) {
        this.PayContent = PayContent;
    }

    public String getPaymentName() {
        return PaymentName;
    }
}
