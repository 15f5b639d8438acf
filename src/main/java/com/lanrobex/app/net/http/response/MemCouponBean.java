package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class MemCouponBean implements Serializable {
    private String Title;
    private int Category;
    private double Quota;
    private int UseType;
    private double WithUseAmount;
    private String ValidType;
    private String ValidStartTime;
    private String ValidEndTime;

    public String getTitle() {
        return Title;
    }

    public int getCategory() {
        return Category;
    }

    public double getQuota() {
        return Quota;
    }

    public int getUseType() {
        return UseType;
    }

    public double getWithUseAmount() {
        return WithUseAmount;
    }

    public String getValidType() {
        return ValidType;
    }

    public String getValidStartTime() {
        return ValidStartTime;
    }

    public String getValidEndTime() {
        return ValidEndTime;
    }
}
