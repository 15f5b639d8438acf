/*
 * Write-only serializable set of seven strings: OrderType, OutTradeNo, OrderInfoJson, SN, Machine,
 * CompCode and MasterAccount. Only setters exist, so values leave the object only by serializing
 * it whole.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class OrderSupplement implements Serializable {
    private String OrderType;
    private String OutTradeNo;
    /**
     * This holds already-encoded JSON as plain text; nothing here checks that it parses.
     */
    private String OrderInfoJson;
    private String SN;
    private String Machine;
    private String CompCode;
    private String MasterAccount;

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public void setOrderInfoJson(String OrderInfoJson) {
        this.OrderInfoJson = OrderInfoJson;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setMachine(String Machine) {
        this.Machine = Machine;
    }

    public void setCompCode(String CompCode) {
        this.CompCode = CompCode;
    }

    public void setMasterAccount(String MasterAccount) {
        this.MasterAccount = MasterAccount;
    }
}
