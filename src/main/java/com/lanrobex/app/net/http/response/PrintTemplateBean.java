package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PrintTemplateBean implements Serializable {
    private String Bottom;
    private int IsPrintLogo;
    private int IsPrintQrcode;

    public String getBottom() {
        return Bottom;
    }

    public void setIsPrintLogo(int isPrintLogo) {
        IsPrintLogo = isPrintLogo;
    }

    public void setIsPrintQrcode(int isPrintQrcode) {
        IsPrintQrcode = isPrintQrcode;
    }
}
