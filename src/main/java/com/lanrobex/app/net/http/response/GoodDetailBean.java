/*
 * Read-only goods detail line combining item identity, spec, price and discount settings, point
 * settings, stock and a line total. No setters exist, so every field is filled from outside;
 * primitives default to 0 when absent and strings to null.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class GoodDetailBean implements Serializable {
    /**
     * Number and StockNum are doubles, so a value such as 0.5 fits, unlike GoodsSpecsInfo, where
     * StockNum is an int.
     */
    private double Number;
    private String BatchCode;
    private int GoodsType;
    private String GoodsID;
    private String GoodsCode;
    private String GoodsName;
    private double UnitPrice;
    private String Images;
    private int IsWeighable;
    /**
     * IsPoint, IsDiscount, IsWeighable and IsModify are int flags; this class gives them no named
     * values.
     */
    private int IsPoint;
    private double PointPercent;
    private double MinDiscount;
    private int IsDiscount;
    private String MeasureUnit;
    /**
     * Specials is an int here, a String in GoodsByIdBean and a double in GoodsSpecsInfo, so moving
     * values between these beans needs explicit parsing or casting.
     */
    private int Specials;
    private int IsModify;
    private String SpecsId;
    private int SpecsType;
    private String SpecsName;
    private String GoodsClass;
    private String MemberCountCardID;
    private double DiscountPrice;
    /**
     * Stored as given; no method computes it from UnitPrice, DiscountPrice or Number.
     */
    private double TotalMoney;
    private double StockNum;

    public double getNumber() {
        return Number;
    }

    public String getBatchCode() {
        return BatchCode;
    }

    public int getGoodsType() {
        return GoodsType;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getImages() {
        return Images;
    }

    public int getIsWeighable() {
        return IsWeighable;
    }

    public int getIsPoint() {
        return IsPoint;
    }

    public double getPointPercent() {
        return PointPercent;
    }

    public double getMinDiscount() {
        return MinDiscount;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public int getSpecials() {
        return Specials;
    }

    public int getIsModify() {
        return IsModify;
    }

    public String getSpecsId() {
        return SpecsId;
    }

    public int getSpecsType() {
        return SpecsType;
    }

    public String getSpecsName() {
        return SpecsName;
    }

    public String getGoodsClass() {
        return GoodsClass;
    }

    public String getMemberCountCardID() {
        return MemberCountCardID;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public double getStockNum() {
        return StockNum;
    }
}
