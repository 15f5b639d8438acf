package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.ActivityBean;
import java.io.Serializable;

public class ChooseOfferBean implements Serializable {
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
}
