/*
 * Serializable record of one gift list entry: Id, GoodsType, GoodsCode, GoodsName, Images, an
 * ExchangePoint and two values that can be changed, CurrentQuantity and CurrentPoints. Only those
 * two have setters; every other field is read-only once the object exists.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class GiftInfoBean implements Serializable {
    private int CurrentQuantity;
    private String Id;
    private double ExchangePoint;
    private String GoodsType;
    private String GoodsCode;
    private String GoodsName;
    private double CurrentPoints;
    private String Images;

    public int getCurrentQuantity() {
        return CurrentQuantity;
    }

    /**
     * Changes this object in place, so anything holding the same reference sees the new quantity.
     */
    public void setCurrentQuantity(int CurrentQuantity) {
        this.CurrentQuantity = CurrentQuantity;
    }

    public String getId() {
        return Id;
    }

    public double getExchangePoint() {
        return ExchangePoint;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public double getCurrentPoints() {
        return CurrentPoints;
    }

    /**
     * Like the quantity setter, this changes the shared object in place rather than making a copy.
     */
    public void setCurrentPoints(double CurrentPoints) {
        this.CurrentPoints = CurrentPoints;
    }

    public String getImages() {
        return Images;
    }
}
