/*
 * Read-only holder for one coupon template. Every field, including amounts, counts and times, is
 * kept as a String and exposed only through a getter. There is no setter and no constructor with
 * arguments, so values reach the fields only through reflection or deserialization. Callers must
 * parse numeric text such as Money or MinOrder themselves, and must handle null for any field that
 * was never filled.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class CouponTemplateBean implements Serializable {
    /**
     * Day, StartTime, EndTime and TimeType are all plain text, and nothing here ties them
     * together. Any rule about which of them applies must live in the caller.
     */
    private String Day;
    private String EndTime;
    private String GiftID;
    private String GiftName;
    private String GoodsClassID;
    private String GoodsClassName;
    private String GoodsID;
    private String GoodsName;
    private String Id;
    private String LimitCollar;
    private String LimitUse;
    private String Message;
    private String MinOrder;
    /**
     * Money and MinOrder are text, so comparing them needs parsing first; a string comparison
     * would order "100" before "20".
     */
    private String Money;
    private String Number;
    private String ReceiveCost;
    private String ReceiveMode;
    private String SendNum;
    private String StartTime;
    private String TimeType;
    private String Title;
    private String Type;
    private String VolumeType;

    public String getDay() {
        return Day;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getGiftID() {
        return GiftID;
    }

    public String getGiftName() {
        return GiftName;
    }

    public String getGoodsClassID() {
        return GoodsClassID;
    }

    public String getGoodsClassName() {
        return GoodsClassName;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getId() {
        return Id;
    }

    public String getLimitCollar() {
        return LimitCollar;
    }

    public String getLimitUse() {
        return LimitUse;
    }

    public String getMessage() {
        return Message;
    }

    public String getMinOrder() {
        return MinOrder;
    }

    public String getMoney() {
        return Money;
    }

    public String getNumber() {
        return Number;
    }

    public String getReceiveCost() {
        return ReceiveCost;
    }

    public String getReceiveMode() {
        return ReceiveMode;
    }

    public String getSendNum() {
        return SendNum;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTimeType() {
        return TimeType;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getVolumeType() {
        return VolumeType;
    }
}
