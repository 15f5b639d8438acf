/*
 * Result of a fixed-amount consumption, pairing the order itself with a ticket made of two
 * strings.
 */
package com.lanrobex.app.net.http.response;

import com.lanrobex.app.data.bean.FixedAmountBean;
import java.io.Serializable;

public class FixedConsumeBean implements Serializable {
    private TicketBean Ticket;
    private FixedAmountBean FixedOrder;

    public TicketBean getTicket() {
        return Ticket;
    }

    public FixedAmountBean getFixedOrder() {
        return FixedOrder;
    }

    /**
     * Order and Template are plain strings; this class neither parses nor merges them.
     */
    public static class TicketBean implements Serializable {
        private String Order;
        private String Template;

        public String getOrder() {
            return Order;
        }

        public String getTemplate() {
            return Template;
        }
    }
}
