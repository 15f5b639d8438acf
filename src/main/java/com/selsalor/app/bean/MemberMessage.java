/*
 * Holds one member's profile and balances and carries it between Android components as a
 * Parcelable. writeToParcel encodes the whole object as one Gson JSON string, and CREATOR decodes
 * it back into a fresh instance, so the Parcel content is keyed by field names. Most values,
 * money, points and dates included, are text, while the birthday day and month and State are ints.
 * Only the card id, level name and state can be changed after creation.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class MemberMessage implements Parcelable {
    /**
     * BirthdayDay and BirthdayMonth are ints but BirthdayYear is text. A missing day or month
     * therefore reads as 0, while a missing year reads as null.
     */
    private int BirthdayDay;
    private int BirthdayMonth;
    private String BirthdayYear;
    private String CardID;
    private String CardName;
    private String CreateTime;
    private String DiscountPercent;
    private String IsCard;
    private String LevelName;
    private String Mobile;
    private String Money;
    private String OverCount;
    private String PassDate;
    private String Photo;
    private String Point;
    private String PointPercent;
    private String RefererID;
    private String RefererName;
    private String Sex;
    private String ShopID;
    private String ShopName;
    /**
     * State is an int, so it reads 0 when absent from the JSON.
     */
    private int State;

    public int getBirthdayDay() {
        return BirthdayDay;
    }

    public int getBirthdayMonth() {
        return BirthdayMonth;
    }

    public String getBirthdayYear() {
        return BirthdayYear;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDiscountPercent() {
        return DiscountPercent;
    }

    public String getIsCard() {
        return IsCard;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMoney() {
        return Money;
    }

    public String getOverCount() {
        return OverCount;
    }

    public String getPassDate() {
        return PassDate;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getPoint() {
        return Point;
    }

    public String getPointPercent() {
        return PointPercent;
    }

    public String getRefererID() {
        return RefererID;
    }

    public String getRefererName() {
        return RefererName;
    }

    public String getSex() {
        return Sex;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 以 JSON 写入 Parcel，字段与接口返回的一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is written, so createFromParcel must read exactly one string. Any extra
        // write must be paired with a read in the same order.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MemberMessage> CREATOR = new Creator<MemberMessage>() {
        @Override
        public MemberMessage createFromParcel(Parcel in) {
            // The result is a new instance, so setters called on it after unparcelling do not
            // affect the object that was written.
            return new Gson().fromJson(in.readString(), MemberMessage.class);
        }

        @Override
        public MemberMessage[] newArray(int size) {
            return new MemberMessage[size];
        }
    };
}
