/*
 * Serializable holder for a single BillCode string, readable only.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PointAdjustOrderBean implements Serializable {
    private String BillCode;

    public String getBillCode() {
        return BillCode;
    }
}
