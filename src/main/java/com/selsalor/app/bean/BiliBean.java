/*
 * Read-only order record whose field names match the JSON keys, passed between screens as a
 * Parcelable. writeToParcel turns the whole object into one JSON string with Gson, and CREATOR
 * reads that string back and has Gson build a new instance, so the parcel holds just that JSON
 * text. Amounts are of mixed types: Money, TotalMoney and DiscountMoney are strings, while
 * PayMoney, PayOther, PayPointNum and VolumeMoney are doubles.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 商城订单；页面之间以 Parcelable 传递（JSON 写入 Parcel，字段与接口返回的一致）
 */
public class BiliBean implements Parcelable {
    private String Avatar;
    private String BillCode;
    private String CardID;
    private String CardName;
    private String CreateTime;
    private String DiscountMoney;
    private String ExpressID;
    private String ExpressName;
    private String ExpressType;
    private String Id;
    private String LevelName;
    private String Mobile;
    private String Money;
    /**
     * When the JSON lacks one of these keys the double stays 0.0, while a missing string field
     * stays null.
     */
    private double PayMoney;
    private double PayOther;
    private double PayPointNum;
    private String Point;
    /**
     * An int, so a missing status reads as 0.
     */
    private int Status;
    private String TotalMoney;
    private double VolumeMoney;

    public String getAvatar() {
        return Avatar;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }

    public String getExpressID() {
        return ExpressID;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressType() {
        return ExpressType;
    }

    public String getId() {
        return Id;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMoney() {
        return Money;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public double getPayOther() {
        return PayOther;
    }

    public double getPayPointNum() {
        return PayPointNum;
    }

    public String getPoint() {
        return Point;
    }

    public int getStatus() {
        return Status;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public double getVolumeMoney() {
        return VolumeMoney;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field under its declared name; flags is ignored.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BiliBean> CREATOR = new Creator<BiliBean>() {
        @Override
        public BiliBean createFromParcel(Parcel in) {
            // Must read exactly the one string that writeToParcel wrote, so the two methods change
            // together; a null string makes Gson return null.
            return new Gson().fromJson(in.readString(), BiliBean.class);
        }

        @Override
        public BiliBean[] newArray(int size) {
            return new BiliBean[size];
        }
    };
}
