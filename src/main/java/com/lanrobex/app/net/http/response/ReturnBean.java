/*
 * Pairs the available payment configurations with the refund payment lines. Both are read-only
 * lists that stay null until filled from outside this class.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ReturnBean implements Serializable {
    private List<PaymentConfigBean> Payments;
    private List<PaymentsBean> RefundPayments;

    public List<PaymentConfigBean> getPayments() {
        return Payments;
    }

    public List<PaymentsBean> getRefundPayments() {
        return RefundPayments;
    }
}
