/*
 * Read-only entry of a payment log with bill code, card id and name, total and time, all as text.
 * It has the same fields as OrderMessage apart from operator and shop name.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class PayLogMessage implements Serializable {
    private String BillCode;
    private String CardID;
    private String CardName;
    private String TotalMoney;
    private String CreateTime;

    public String getBillCode() {
        return BillCode;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
