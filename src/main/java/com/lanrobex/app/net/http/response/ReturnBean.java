package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ReturnBean implements Serializable {
    private List<PaymentsBean> Payments;
    private List<PaymentsBean> RefundPayments;

    public List<PaymentsBean> getPayments() {
        return Payments;
    }

    public List<PaymentsBean> getRefundPayments() {
        return RefundPayments;
    }
}
