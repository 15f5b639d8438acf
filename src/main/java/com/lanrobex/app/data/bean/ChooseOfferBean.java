/*
 * Row of a sectioned list: header rows carry header text, item rows carry their ActivityBean in
 * the public activityBean field.
 */
package com.lanrobex.app.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanrobex.app.net.http.response.ActivityBean;

public class ChooseOfferBean extends SectionEntity<ActivityBean> {
    public ActivityBean activityBean;
    private String Remarks;
    private String Name;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public ChooseOfferBean(boolean isHeader) {
        // The header is null, so this suits item rows.
        super(isHeader, null);
    }

    public ChooseOfferBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
