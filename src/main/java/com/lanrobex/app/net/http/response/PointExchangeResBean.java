package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PointExchangeResBean implements Serializable {
    private ResOrderBean Order;
    private PrintTemplateBean Template;

    public ResOrderBean getOrder() {
        return Order;
    }

    public PrintTemplateBean getTemplate() {
        return Template;
    }
}
