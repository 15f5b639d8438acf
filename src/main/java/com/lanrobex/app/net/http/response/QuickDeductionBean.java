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
    }

    public static class QuickDeductionRecordBean implements Serializable {
    }
}
