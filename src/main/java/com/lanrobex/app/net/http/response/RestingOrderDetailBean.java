package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class RestingOrderDetailBean implements Serializable {
    private List<GoodDetailBean> Details;
    private MemCardBean MemberInfo;
    private double TotalPoint;
    private double DiscountMoney;
    private String BillCode;
    private String HandCode;
    private String Remark;

    public List<GoodDetailBean> getDetails() {
        return Details;
    }

    public MemCardBean getMemberInfo() {
        return MemberInfo;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getHandCode() {
        return HandCode;
    }

    public String getRemark() {
        return Remark;
    }
}
