package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PointExchangeResBean implements Serializable {
    private String Order;
    private String Template;

    public String getOrder() {
        return Order;
    }

    public String getTemplate() {
        return Template;
    }
}
