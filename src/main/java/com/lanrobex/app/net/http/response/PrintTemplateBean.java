package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PrintTemplateBean implements Serializable {
    private String Bottom;

    public String getBottom() {
        return Bottom;
    }
}
