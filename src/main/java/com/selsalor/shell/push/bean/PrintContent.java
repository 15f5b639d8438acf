/*
 * Bundles one pushed print job: the order, the receipt template, and two int flags for printing a
 * logo and a QR code, all exposed only through getters.
 */
package com.selsalor.shell.push.bean;

import com.lanrobex.app.net.http.response.PrintTemplateBean;
import com.lanrobex.app.net.http.response.ResOrderBean;

/**
 * 推送下来要打印的小票: 订单, 小票模板, 是否打印 logo / 二维码
 */
public class PrintContent {

    private ResOrderBean order;
    private PrintTemplateBean template;
    private int isPrintLogo;
    private int isPrintQrcode;

    public ResOrderBean getOrder() {
        return order;
    }

    public PrintTemplateBean getTemplate() {
        return template;
    }

    public int getIsPrintLogo() {
        return isPrintLogo;
    }

    public int getIsPrintQrcode() {
        return isPrintQrcode;
    }
}
