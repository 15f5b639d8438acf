package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.StaffAndClassBean;
import java.io.Serializable;

public class CommissionEmployeeBean implements Serializable {
    public StaffAndClassBean staffAndClassBean;
    public String header;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
