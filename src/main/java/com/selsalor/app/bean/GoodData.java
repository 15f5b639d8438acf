/*
 * Holds one item submitted at checkout. Its values are fixed by the constructor and it has no
 * getters, so they are read only through serialization or reflection.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * 收银时提交的一个商品
 */
public class GoodData implements Serializable {
    private String GoodsType;
    private String Id;
    private String GoodsID;
    private String GoodsName;
    private String CurrentPrice;
    private String Number;
    private String TotalPrice;
    /**
     * NeedPoint is the only int; every other value, prices and quantity included, is text, so
     * numbers must be formatted before they are passed in.
     */
    private int NeedPoint;
    private String GivePoint;
    private String PartnerList;
    private String CostPrice;

    public GoodData(String GoodsType, String Id, String GoodsID, String GoodsName, String CurrentPrice, String Number, String TotalPrice, int NeedPoint, String GivePoint, String PartnerList, String CostPrice) {
        this.GoodsType = GoodsType;
        this.Id = Id;
        this.GoodsID = GoodsID;
        this.GoodsName = GoodsName;
        this.CurrentPrice = CurrentPrice;
        this.Number = Number;
        this.TotalPrice = TotalPrice;
        this.NeedPoint = NeedPoint;
        this.GivePoint = GivePoint;
        this.PartnerList = PartnerList;
        this.CostPrice = CostPrice;
    }
}
