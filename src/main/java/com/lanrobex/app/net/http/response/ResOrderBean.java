package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ResOrderBean implements Serializable {
    private String BillCode;
    private String TotalMoney;
    private List<PaymentsBean> Payments;

    public String getBillCode() {
        return BillCode;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public List<PaymentsBean> getPayments() {
        return Payments;
    }
}
