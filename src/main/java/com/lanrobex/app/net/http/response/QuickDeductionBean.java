/*
 * Combines a TicketBean with a QuickDeductionRecordBean order from the data.bean package; both are
 * read-only.
 */
package com.lanrobex.app.net.http.response;

import com.lanrobex.app.data.bean.QuickDeductionRecordBean;

import java.io.Serializable;
import java.util.List;

public class QuickDeductionBean implements Serializable {
    private TicketBean Ticket;
    private QuickDeductionRecordBean FixedOrder;

    public TicketBean getTicket() {
        return Ticket;
    }

    public QuickDeductionRecordBean getFixedOrder() {
        return FixedOrder;
    }

    /**
     * In this nested ticket, Template and Order are plain Strings, not the PrintTemplateBean and
     * ResOrderBean types that other results use. This class therefore does not interpret their
     * contents.
     */
    public static class TicketBean implements Serializable {
        private String Template;
        private String Order;
        private List<ResGoodDetail> Details;

        public String getTemplate() {
            return Template;
        }

        public String getOrder() {
            return Order;
        }

        public List<ResGoodDetail> getDetails() {
            return Details;
        }
    }
}
