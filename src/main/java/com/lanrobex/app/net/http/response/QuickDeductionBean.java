package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class QuickDeductionBean implements Serializable {
    private TicketBean Ticket;
    private QuickDeductionRecordBean FixedOrder;

    public TicketBean getTicket() {
        return Ticket;
    }

    public QuickDeductionRecordBean getFixedOrder() {
        return FixedOrder;
    }

    public static class TicketBean implements Serializable {
        private String Template;
        private String Order;
        private String Details;

        public String getTemplate() {
            return Template;
        }

        public String getOrder() {
            return Order;
        }

        public String getDetails() {
            return Details;
        }
    }

    public static class QuickDeductionRecordBean implements Serializable {
    }
}
