/*
 * Row of a sectioned list: header rows carry header text, item rows carry their StaffAndClassBean
 * in the public staffAndClassBean field.
 */
package com.lanrobex.app.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanrobex.app.net.http.response.StaffAndClassBean;

public class CommissionEmployeeBean extends SectionEntity<StaffAndClassBean> {
    public StaffAndClassBean staffAndClassBean;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public CommissionEmployeeBean(boolean isHeader) {
        // The header is null, so this suits item rows.
        super(isHeader, null);
    }

    public CommissionEmployeeBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
