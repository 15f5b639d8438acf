package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class MemCardBean implements Serializable {
    private String Avatar;
    private int IsDaughterCard;
    private String DauCardName;
    private String CardName;
    private String DauCardID;
    private String CardID;
    private double Money;
    private int IsLimitQuota;
    private double SurplusQuota;
    private int SingleQuota;
    private String Mobile;
    private double Point;
    private double RemainingCount;
    private int IsOpenPwd;
    private int IsExistPwd;
    private String DaughterID;
    private String Id;
    private String PassDate;
    private int State;
    private List<ClassDiscountRulesListBean> ClassDiscountRulesList;
    private String ClassDiscountRules;
    private double PointPercent;
    private double DiscountPercent;
    public boolean isSelected;
    private String LevelName;
    private String ShopID;
    private String LevelID;

    public String getAvatar() {
        return Avatar;
    }

    public int getIsDaughterCard() {
        return IsDaughterCard;
    }

    public String getDauCardName() {
        return DauCardName;
    }

    public String getCardName() {
        return CardName;
    }

    public String getDauCardID() {
        return DauCardID;
    }

    public String getCardID() {
        return CardID;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getIsLimitQuota() {
        return IsLimitQuota;
    }

    public double getSurplusQuota() {
        return SurplusQuota;
    }

    public int getSingleQuota() {
        return SingleQuota;
    }

    public String getMobile() {
        return Mobile;
    }

    public double getPoint() {
        return Point;
    }

    public double getRemainingCount() {
        return RemainingCount;
    }

    public int getIsOpenPwd() {
        return IsOpenPwd;
    }

    public int getIsExistPwd() {
        return IsExistPwd;
    }

    public String getDaughterID() {
        return DaughterID;
    }

    public String getId() {
        return Id;
    }

    public String getPassDate() {
        return PassDate;
    }

    public int getState() {
        return State;
    }

    public List<ClassDiscountRulesListBean> getClassDiscountRulesList() {
        return ClassDiscountRulesList;
    }

    public void setClassDiscountRulesList(List<ClassDiscountRulesListBean> ClassDiscountRulesList) {
        this.ClassDiscountRulesList = ClassDiscountRulesList;
    }

    public String getClassDiscountRules() {
        return ClassDiscountRules;
    }

    public double getPointPercent() {
        return PointPercent;
    }

    public double getDiscountPercent() {
        return DiscountPercent;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getLevelID() {
        return LevelID;
    }
}
