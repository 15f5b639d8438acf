/*
 * Read-only serializable record with Avatar, CardName, CardID, a CreateTime held as a long and
 * DiscountMoney held as a double; it has getters but no setters.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class FixedAmountBean implements Serializable {
    private String Avatar;
    private String CardName;
    private String CardID;
    private long CreateTime;
    private double DiscountMoney;

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCardID() {
        return CardID;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }
}
