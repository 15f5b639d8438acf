package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class StaffAndClassBean implements Serializable {
    public String remark;
    public double commissionMoney;
    private String Id;
    private String StaffName;
    public boolean isSelected;
    private String StaffClassId;
    private String ClassName;

    public String getId() {
        return Id;
    }

    public String getStaffName() {
        return StaffName;
    }

    public String getStaffClassId() {
        return StaffClassId;
    }

    public String getClassName() {
        return ClassName;
    }
}
