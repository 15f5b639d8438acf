/*
 * Groups a ResOrderBean order, its list of ResGoodDetail lines and a PrintTemplateBean into one
 * read-only result. The Details list stays null until it is assigned from outside this class.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class RedeemGiftBean implements Serializable {
    private ResOrderBean Order;
    private List<ResGoodDetail> Details;
    private PrintTemplateBean Template;

    public ResOrderBean getOrder() {
        return Order;
    }

    public List<ResGoodDetail> getDetails() {
        return Details;
    }

    public PrintTemplateBean getTemplate() {
        return Template;
    }
}
