/*
 * Holds one read-only unit name, null when absent.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class GoodsUnitBean implements Serializable {
    private String UnitName;

    public String getUnitName() {
        return UnitName;
    }
}
