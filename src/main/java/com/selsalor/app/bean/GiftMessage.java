/*
 * Mutable record of one gift: name, type, photo address and id as text, with ExchangeNum and
 * Number as ints. The six-argument constructor is the only constructor, so every instance starts
 * with all six values given. Each value can be replaced later through its setter.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class GiftMessage implements Serializable {
    private int ExchangeNum;
    private String GiftName;
    private String GoodsType;
    private String ID;
    private int Number;
    private String PhotoUrl;

    public int getExchangeNum() {
        return ExchangeNum;
    }

    public void setExchangeNum(int ExchangeNum) {
        this.ExchangeNum = ExchangeNum;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String GiftName) {
        this.GiftName = GiftName;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String GoodsType) {
        this.GoodsType = GoodsType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    /**
     * Arguments come in the order name, exchange number, type, photo, id, number, which differs
     * from the field order. ExchangeNum and Number are both ints, so swapping them still compiles.
     */
    public GiftMessage(String GiftName, int ExchangeNum, String GoodsType, String PhotoUrl, String ID, int Number) {
        this.GiftName = GiftName;
        this.ExchangeNum = ExchangeNum;
        this.GoodsType = GoodsType;
        this.PhotoUrl = PhotoUrl;
        this.ID = ID;
        this.Number = Number;
    }
}
