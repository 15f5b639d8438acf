/*
 * Holds one member-level record, including a list of discount rules and a list of StartCountBean
 * entries, and parcels it for transfer between Android components. The fields are written in a
 * fixed sequence that the Parcel constructor replays. The two lists take different Parcel paths:
 * ClassDiscountRules goes as one serialized object, while StartCount goes as a value list.
 * ClassDiscountRules is the only field with a setter.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListMemLeveBean implements Parcelable {
    private String Id;
    private String LevelName;
    private ArrayList<ClassDiscountRulesBean> ClassDiscountRules;
    private int IsDefault;
    private double PointPercent;
    private double DiscountPercent;
    private double TimeCardQty;
    private String SaleMoney;
    private String StartValue;
    private String PointInfo;
    private List<StartCountBean> StartCount;
    private String FixedAmount;
    private String Remark;
    private int IsOnlineDefault;

    public ListMemLeveBean() {
    }

    /**
     * Field order here must mirror writeToParcel, and each list must be read with the same
     * mechanism that wrote it. Changing one side alone corrupts every field after it.
     */
    protected ListMemLeveBean(Parcel in) {
        Id = in.readString();
        LevelName = in.readString();
        // readSerializable returns the whole ArrayList in one piece, and the cast is unchecked, so
        // element types are not verified here. A list written as null reads back as null.
        ClassDiscountRules = (ArrayList) in.readSerializable();
        IsDefault = in.readInt();
        PointPercent = in.readDouble();
        DiscountPercent = in.readDouble();
        TimeCardQty = in.readDouble();
        SaleMoney = in.readString();
        StartValue = in.readString();
        PointInfo = in.readString();
        // readArrayList resolves element classes with StartCountBean's class loader. A list
        // written as null comes back null.
        StartCount = in.readArrayList(StartCountBean.class.getClassLoader());
        FixedAmount = in.readString();
        Remark = in.readString();
        IsOnlineDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(LevelName);
        // writeSerializable runs Java serialization over the list and every element in it, so each
        // element must be serializable or writing fails.
        dest.writeSerializable(ClassDiscountRules);
        dest.writeInt(IsDefault);
        dest.writeDouble(PointPercent);
        dest.writeDouble(DiscountPercent);
        dest.writeDouble(TimeCardQty);
        dest.writeString(SaleMoney);
        dest.writeString(StartValue);
        dest.writeString(PointInfo);
        dest.writeList(StartCount);
        dest.writeString(FixedAmount);
        dest.writeString(Remark);
        dest.writeInt(IsOnlineDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListMemLeveBean> CREATOR = new Creator<ListMemLeveBean>() {
        @Override
        public ListMemLeveBean createFromParcel(Parcel in) {
            return new ListMemLeveBean(in);
        }

        @Override
        public ListMemLeveBean[] newArray(int size) {
            return new ListMemLeveBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getLevelName() {
        return LevelName;
    }

    /**
     * The getter and setter use a raw ArrayList, so callers see no element type. The setter can
     * store a list of any element type, and writeSerializable then serializes it as it is.
     */
    public ArrayList getClassDiscountRules() {
        return ClassDiscountRules;
    }

    public void setClassDiscountRules(ArrayList ClassDiscountRules) {
        this.ClassDiscountRules = ClassDiscountRules;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public double getPointPercent() {
        return PointPercent;
    }

    public double getDiscountPercent() {
        return DiscountPercent;
    }

    public double getTimeCardQty() {
        return TimeCardQty;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public String getStartValue() {
        return StartValue;
    }

    public String getPointInfo() {
        return PointInfo;
    }

    public List<StartCountBean> getStartCount() {
        return StartCount;
    }

    public String getFixedAmount() {
        return FixedAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public int getIsOnlineDefault() {
        return IsOnlineDefault;
    }
}
