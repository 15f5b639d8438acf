package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListMemLeveBean implements Serializable {
    private String Id;
    private String LevelName;
    private ArrayList ClassDiscountRules;
    private int IsDefault;
    private double PointPercent;
    private double DiscountPercent;
    private double TimeCardQty;
    private String SaleMoney;
    private String StartValue;
    private String PointInfo;
    private List<StartCountBean> StartCount;
    private String FixedAmount;
    private String Remark;
    private int IsOnlineDefault;

    public String getId() {
        return Id;
    }

    public String getLevelName() {
        return LevelName;
    }

    public ArrayList getClassDiscountRules() {
        return ClassDiscountRules;
    }

    public void setClassDiscountRules(ArrayList ClassDiscountRules) {
        this.ClassDiscountRules = ClassDiscountRules;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public double getPointPercent() {
        return PointPercent;
    }

    public double getDiscountPercent() {
        return DiscountPercent;
    }

    public double getTimeCardQty() {
        return TimeCardQty;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public String getStartValue() {
        return StartValue;
    }

    public String getPointInfo() {
        return PointInfo;
    }

    public List<StartCountBean> getStartCount() {
        return StartCount;
    }

    public String getFixedAmount() {
        return FixedAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public int getIsOnlineDefault() {
        return IsOnlineDefault;
    }
}
