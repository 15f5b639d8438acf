/*
 * Pairs a PointAdjustOrderBean, which carries a bill code, with the PrintTemplateBean returned
 * alongside it; both are read-only.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PointExchangeResBean implements Serializable {
    private PointAdjustOrderBean Order;
    private PrintTemplateBean Template;

    public PointAdjustOrderBean getOrder() {
        return Order;
    }

    public PrintTemplateBean getTemplate() {
        return Template;
    }
}
