package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    private String Id;
    public double realReduceAmount;
    private String ActName;
    private double LimitUsedAmount;
    private int IsGiveMoney;
    private int IsGivePoint;
    private List<GiveConponBean> GiveConpon;
    private int ValidType;
    private long ValidStartTime;
    private long ValidEndTime;
    private String ValidDays;
    private int ActIsDouble;
    private int GiveMoney;
    private int PointIsDouble;
    private int GivePoint;
    private int IsReduceAmount;
    private int SubIsDouble;
    private int ReduceAmount;
    private long CreateTime;
    public boolean isSelected;
    private int IsGiveConpon;

    public String getId() {
        return Id;
    }

    public String getActName() {
        return ActName;
    }

    public double getLimitUsedAmount() {
        return LimitUsedAmount;
    }

    public int getIsGiveMoney() {
        return IsGiveMoney;
    }

    public int getIsGivePoint() {
        return IsGivePoint;
    }

    public List<GiveConponBean> getGiveConpon() {
        return GiveConpon;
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

    public int getActIsDouble() {
        return ActIsDouble;
    }

    public int getGiveMoney() {
        return GiveMoney;
    }

    public int getPointIsDouble() {
        return PointIsDouble;
    }

    public int getGivePoint() {
        return GivePoint;
    }

    public int getIsReduceAmount() {
        return IsReduceAmount;
    }

    public int getSubIsDouble() {
        return SubIsDouble;
    }

    public int getReduceAmount() {
        return ReduceAmount;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public int getIsGiveConpon() {
        return IsGiveConpon;
    }
}
