/*
 * Read-only serializable result of a payment request: return and result codes, a return message,
 * Out_trade_no, Pay_type and TempOrderTableId. All six fields are strings with getters and no
 * setters, so the codes are kept as text rather than numbers.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class HttpPayRes implements Serializable {
    private String Return_code;
    private String Result_code;
    private String Return_msg;
    private String Out_trade_no;
    private String Pay_type;
    private String TempOrderTableId;

    public String getReturn_code() {
        return Return_code;
    }

    public String getResult_code() {
        return Result_code;
    }

    public String getReturn_msg() {
        return Return_msg;
    }

    public String getOut_trade_no() {
        return Out_trade_no;
    }

    public String getPay_type() {
        return Pay_type;
    }

    public String getTempOrderTableId() {
        return TempOrderTableId;
    }
}
