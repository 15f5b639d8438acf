/*
 * Serializable print settings: a Title, a list of PrintBottomBean key-value entries, and two int
 * switches for logo and QR code printing. Only the two switches can be changed after creation.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class PrintTemplateBean implements Serializable {
    private String Title;
    private List<PrintBottomBean> Bottom;
    private int IsPrintLogo;
    private int IsPrintQrcode;

    public String getTitle() {
        return Title;
    }

    public List<PrintBottomBean> getBottom() {
        return Bottom;
    }

    public void setIsPrintLogo(int isPrintLogo) {
        IsPrintLogo = isPrintLogo;
    }

    public void setIsPrintQrcode(int isPrintQrcode) {
        IsPrintQrcode = isPrintQrcode;
    }
}
