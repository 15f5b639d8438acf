/*
 * Only Number can be changed; GoodsID, GoodsName and Count stay as first set.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * 会员的一个计次项目：商品、剩余次数，Number 是本次要消费的次数
 */
public class SingleGood implements Serializable {
    private String GoodsID;
    private String GoodsName;
    private String Count;
    private String Number;

    public String getGoodsID() {
        return GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getCount() {
        return Count;
    }

    public String getNumber() {
        return Number;
    }

    /**
     * Number is text, and nothing here checks it against Count, so a caller must compare the two
     * after parsing.
     */
    public void setNumber(String Number) {
        this.Number = Number;
    }
}
