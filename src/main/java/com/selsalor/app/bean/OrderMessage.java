/*
 * Read-only summary of one order: bill code, card id and name, total, time, operator name and shop
 * name, all as text.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class OrderMessage implements Serializable {
    private String CardID;
    private String CardName;
    /**
     * TotalMoney and CreateTime are strings, so sorting or summing them needs parsing first.
     */
    private String TotalMoney;
    private String CreateTime;
    private String BillCode;
    private String MasterName;
    private String ShopName;

    public String getBillCode() {
        return BillCode;
    }

    public String getMasterName() {
        return MasterName;
    }

    public String getShopName() {
        return ShopName;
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
