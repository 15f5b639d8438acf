/*
 * Serializable holder of one read-only IsShowAd value, kept as a String.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class SelftAdBean implements Serializable {
    private String IsShowAd;

    public String getIsShowAd() {
        return IsShowAd;
    }
}
