package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class BillPrintBean implements Serializable {
    private ResOrderBean Order;
    private List<GoodDetailBean> Details;
    private PrintTemplateBean Template;

    public ResOrderBean getOrder() {
        return Order;
    }

    public List<GoodDetailBean> getDetails() {
        return Details;
    }

    public PrintTemplateBean getTemplate() {
        return Template;
    }

    public static class OrderBean implements Serializable {
    }

    public static class DetailsBean implements Serializable {
    }
}
