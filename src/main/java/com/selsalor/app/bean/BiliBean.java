package com.selsalor.app.bean;

import java.io.Serializable;

public class BiliBean implements Serializable {
    private String Avatar;
    private String BillCode;
    private String CardID;
    private String CardName;
    private String CreateTime;
    private String DiscountMoney;
    private String ExpressID;
    private String ExpressName;
    private String ExpressType;
    private String Id;
    private String LevelName;
    private String Mobile;
    private String Money;
    private double PayMoney;
    private double PayOther;
    private double PayPointNum;
    private String Point;
    private int Status;
    private String TotalMoney;
    private double VolumeMoney;

    public String getAvatar() {
        return Avatar;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }

    public String getExpressID() {
        return ExpressID;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressType() {
        return ExpressType;
    }

    public String getId() {
        return Id;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMoney() {
        return Money;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public double getPayOther() {
        return PayOther;
    }

    public double getPayPointNum() {
        return PayPointNum;
    }

    public String getPoint() {
        return Point;
    }

    public int getStatus() {
        return Status;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public double getVolumeMoney() {
        return VolumeMoney;
    }
}
