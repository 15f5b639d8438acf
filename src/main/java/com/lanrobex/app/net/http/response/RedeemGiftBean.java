package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class RedeemGiftBean implements Serializable {
    private String Order;
    private String Details;
    private PrintTemplateBean Template;

    public String getOrder() {
        return Order;
    }

    public String getDetails() {
        return Details;
    }

    public PrintTemplateBean getTemplate() {
        return Template;
    }
}
