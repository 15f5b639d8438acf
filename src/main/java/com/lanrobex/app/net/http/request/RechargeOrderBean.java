/*
 * Holds one recharge order to send to the server. TotalMoney, GiveMoney and RealMoney are separate
 * values set by the caller, and no relation between them is computed or checked here. It is read
 * only by serialization; unset Strings stay null and unset numbers are 0.
 */
package com.lanrobex.app.net.http.request;

import java.io.Serializable;

public class RechargeOrderBean implements Serializable {
    private int Source;
    private double TotalMoney;
    private double GiveMoney;
    private double RealMoney;
    private String Remark;
    private String CreateTime;
    private String MemID;
    private int IsModify;

    public void setSource(int Source) {
        this.Source = Source;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setGiveMoney(double GiveMoney) {
        this.GiveMoney = GiveMoney;
    }

    public void setRealMoney(double RealMoney) {
        this.RealMoney = RealMoney;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setMemID(String MemID) {
        this.MemID = MemID;
    }

    public void setIsModify(int IsModify) {
        this.IsModify = IsModify;
    }
}
