package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.ActivityBean;
import java.io.Serializable;

public class ChooseOfferBean implements Serializable {
    /** 是否为分组标题行 */
    public boolean isHeader;
    public ActivityBean activityBean;
    private String Remarks;
    public String header;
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
        this.isHeader = isHeader;
    }

    public ChooseOfferBean(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
