/*
 * Read-only serializable record with Id, CateId, CateName, an Icon, Money as a double, OutlayTime
 * as a String and a Remark, each with a getter and none with a setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

/**
 * One expense record (GetOutlayLogDetail): its sub-category, amount, day (yyyyMMdd) and remark.
 */
public class PayoutDetailBean implements Serializable {
    private String Id;
    private String CateId;
    private String CateName;
    private String Icon;
    private double Money;
    /**
     * OutlayTime is a String, not a long, so any date arithmetic needs parsing first.
     */
    private String OutlayTime;
    private String Remark;

    public String getId() {
        return Id;
    }

    public String getCateId() {
        return CateId;
    }

    public String getCateName() {
        return CateName;
    }

    public String getIcon() {
        return Icon;
    }

    public double getMoney() {
        return Money;
    }

    public String getOutlayTime() {
        return OutlayTime;
    }

    public String getRemark() {
        return Remark;
    }
}
