/*
 * Mutable record of one spec's stock, id, price, specials value and number, set field by field
 * through setters.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class GoodsSpecsInfo implements Serializable {
    /**
     * An int, so whole units only; GoodDetailBean keeps StockNum as a double.
     */
    private int StockNum;
    private String SpecsID;
    /**
     * Public and without accessors, unlike the other fields; SpecsNo likewise has a setter but no
     * getter here.
     */
    public String specsName;
    private double Price;
    private double Specials;
    private String SpecsNo;

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    public String getSpecsID() {
        return SpecsID;
    }

    public void setSpecsID(String SpecsID) {
        this.SpecsID = SpecsID;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getSpecials() {
        return Specials;
    }

    public void setSpecials(double Specials) {
        this.Specials = Specials;
    }

    public void setSpecsNo(String SpecsNo) {
        this.SpecsNo = SpecsNo;
    }
}
