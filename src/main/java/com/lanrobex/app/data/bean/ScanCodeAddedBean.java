/*
 * Serializable holder of one read-only Shopname string.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class ScanCodeAddedBean implements Serializable {
    private String Shopname;

    public String getShopname() {
        return Shopname;
    }
}
