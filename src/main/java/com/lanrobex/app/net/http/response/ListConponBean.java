package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ListConponBean implements Serializable {
    public boolean isSelected;
    private String Id;
    private String Title;
    private int Category;
    private int DiscountWay;
    private double DiscountValue;
    private double DiscountStartValue;
    private double DiscountEndValue;
    private double Quota;
    private int UseType;
    private double WithUseAmount;
    private int ValidType;
    private long ValidStartTime;
    private long ValidEndTime;
    private String ValidDays;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getCategory() {
        return Category;
    }

    public int getDiscountWay() {
        return DiscountWay;
    }

    public double getDiscountValue() {
        return DiscountValue;
    }

    public double getDiscountStartValue() {
        return DiscountStartValue;
    }

    public double getDiscountEndValue() {
        return DiscountEndValue;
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

    public int getValidType() {
        return ValidType;
    }

    public long getValidStartTime() {
        return ValidStartTime;
    }

    public long getValidEndTime() {
        return ValidEndTime;
    }

    public String getValidDays() {
        return ValidDays;
    }
}
