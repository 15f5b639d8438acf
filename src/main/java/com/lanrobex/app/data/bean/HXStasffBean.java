/*
 * Plain holder for one staff entry in a write-off order submission, where every field is text that
 * starts empty, so a fresh instance returns "" rather than null.
 */
package com.lanrobex.app.data.bean;

/**
 * 核销 员工提交订单 参数类型
 */
public class HXStasffBean {
    private String StaffId = "";
    /**
     * The commission is kept as a String, so any parsing or number formatting is left to the
     * caller.
     */
    private String CommissionMoney = "";
    private String Remark = "";

    public String getStaffId() {
        return StaffId;
    }

    public void setStaffId(String staffId) {
        StaffId = staffId;
    }

    public String getCommissionMoney() {
        return CommissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        CommissionMoney = commissionMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
