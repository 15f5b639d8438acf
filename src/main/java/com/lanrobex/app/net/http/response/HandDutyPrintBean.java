/*
 * One line of a printout: its text plus a flag marking it as a title.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class HandDutyPrintBean implements Serializable {
    /** 打印行的文字；title 为 true 时按标题（居中）打印 */
    public boolean title;
    public String text;

    /**
     * Leaves title at false, the boolean default.
     */
    public HandDutyPrintBean(String text) {
        this.text = text;
    }

    public HandDutyPrintBean(boolean title, String text) {
        this.title = title;
        this.text = text;
    }
}
