/*
 * Describes an operator account's company, shop and settings. Names and ids are text, while
 * switches such as IsManual or IsRegMemPwd and the two precision values are ints, so an absent
 * setting reads as 0. Permissions appear twice: Permission as raw text and PermissionJson as a
 * list of Permission entries. Nothing here keeps the two in step.
 */
package com.selsalor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OperatorMessage implements Serializable {
    private String AccountName;
    private String CompCode;
    private String CompID;
    private int EWSCodeFormat;
    private int EWSCodeType;
    private String HaveMicroMall;
    private int IsAllowGiveWayMoney;
    private int IsAnonymousConsumption;
    private int IsManual;
    private int IsModifyProPriceCons;
    private int IsRegMemPwd;
    private int M1Type;
    private String MShopID;
    /**
     * MoneyPrecision and PointPrecision are plain ints, and this class does no rounding with them.
     */
    private int MoneyPrecision;
    private String Permission;
    private ArrayList<Permission> PermissionJson;
    private int PointPrecision;
    private String ShopID;
    private String ShopName;

    public String getAccountName() {
        return AccountName;
    }

    public String getCompCode() {
        return CompCode;
    }

    public String getCompID() {
        return CompID;
    }

    public int getEWSCodeFormat() {
        return EWSCodeFormat;
    }

    public int getEWSCodeType() {
        return EWSCodeType;
    }

    public String getHaveMicroMall() {
        return HaveMicroMall;
    }

    public int getIsAllowGiveWayMoney() {
        return IsAllowGiveWayMoney;
    }

    public int getIsAnonymousConsumption() {
        return IsAnonymousConsumption;
    }

    public int getIsManual() {
        return IsManual;
    }

    public int getIsModifyProPriceCons() {
        return IsModifyProPriceCons;
    }

    public int getIsRegMemPwd() {
        return IsRegMemPwd;
    }

    public int getM1Type() {
        return M1Type;
    }

    public String getMShopID() {
        return MShopID;
    }

    public int getMoneyPrecision() {
        return MoneyPrecision;
    }

    public String getPermission() {
        return Permission;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every other holder
     * of this bean. It is null when no list was set.
     */
    public ArrayList<Permission> getPermissionJson() {
        return PermissionJson;
    }

    public int getPointPrecision() {
        return PointPrecision;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }
}
