package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * One coupon held by a member: title, amount, minimum order and time range as text, with TimeType
 * as an int and IsUse as an int marker. IsUse is the only value that can be changed.
 */
public class VolumeBean implements Serializable {
    private String Title;
    private String Money;
    private String MinOrder;
    private String EndTime;
    private String ID;
    /**
     * IsUse reads 0 when absent, so a fresh instance looks the same as one explicitly set to 0.
     */
    private int IsUse;
    private String StartTime;
    private int TimeType;

    public String getEndTime() {
        return EndTime;
    }

    public String getID() {
        return ID;
    }

    public int getIsUse() {
        return IsUse;
    }

    public void setIsUse(int IsUse) {
        this.IsUse = IsUse;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getTimeType() {
        return TimeType;
    }

    public String getTitle() {
        return Title;
    }

    public String getMoney() {
        return Money;
    }

    public String getMinOrder() {
        return MinOrder;
    }
}
