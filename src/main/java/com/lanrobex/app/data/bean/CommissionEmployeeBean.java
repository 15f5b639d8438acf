package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.StaffAndClassBean;
import java.io.Serializable;

public class CommissionEmployeeBean implements Serializable {
    /** 是否为分组标题行 */
    public boolean isHeader;
    public StaffAndClassBean staffAndClassBean;
    public String header;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public CommissionEmployeeBean(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public CommissionEmployeeBean(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
