/*
 * Serializable holder of one text entry and whether it is checked, both set through setters.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class AvailableTimeBean implements Serializable {
    private boolean Check;
    private String TextContent;

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String TextContent) {
        this.TextContent = TextContent;
    }
}
