/*
 * Carries the header of a points exchange order. It is filled through setters only and read back
 * only by serialization, where each field name is used as its key; unset Strings stay null and
 * unset ints are 0.
 */
package com.lanrobex.app.net.http.request;

import java.io.Serializable;

public class PointExchangeOrder implements Serializable {
    private int OrderType;
    private String MemberPwd;
    private double TotalMoney;
    private String Remark;
    private int Source;
    private int Status;
    private String MemID;

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public void setMemberPwd(String MemberPwd) {
        this.MemberPwd = MemberPwd;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMemID(String MemID) {
        this.MemID = MemID;
    }
}
