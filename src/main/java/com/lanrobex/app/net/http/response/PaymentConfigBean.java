/*
 * Serializable Code, Name and Icon triple with full getters and setters. Callers can therefore
 * build or edit an entry field by field, rather than only receive a filled one.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PaymentConfigBean implements Serializable {
    private String Code;
    private String Name;
    private String Icon;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }
}
