/*
 * Read-only record of one point entry for a member card: card id and name, point amount, remark
 * and time, all as text. The point amount must be parsed before any arithmetic.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class PointBean implements Serializable {
    private String CardID;
    private String CardName;
    private String Point;
    private String Remark;
    private String CreateTime;

    public String getCardID() {
        return CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public String getPoint() {
        return Point;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
