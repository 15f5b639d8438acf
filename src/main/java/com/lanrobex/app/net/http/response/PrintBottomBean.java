/*
 * Read-only Serializable pair of Key and Value strings; PrintTemplateBean holds a list of these.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PrintBottomBean implements Serializable {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
