/*
 * Holds one promotional activity from the server, with getters for the server fields, and can be
 * passed between components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them. Adding, removing or reordering a field must therefore
 * change both methods together, or every later value is read from the wrong bytes. The two public
 * fields travel through the parcel as well.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ActivityBean implements Parcelable {
    private String Id;
    /**
     * Public and without a getter, unlike the server fields; it is written to the parcel right
     * after Id.
     */
    public double realReduceAmount;
    private String ActName;
    private double LimitUsedAmount;
    private int IsGiveMoney;
    private int IsGivePoint;
    private List<GiveConponBean> GiveConpon;
    private int ValidType;
    private long ValidStartTime;
    private long ValidEndTime;
    private String ValidDays;
    private int ActIsDouble;
    private double GiveMoney;
    private int PointIsDouble;
    private double GivePoint;
    private int IsReduceAmount;
    private int SubIsDouble;
    private double ReduceAmount;
    private long CreateTime;
    public boolean isSelected;
    private int IsGiveConpon;

    public ActivityBean() {
    }

    /**
     * Mirrors writeToParcel line by line; a change in order or type here shifts every value after
     * it.
     */
    protected ActivityBean(Parcel in) {
        Id = in.readString();
        realReduceAmount = in.readDouble();
        ActName = in.readString();
        LimitUsedAmount = in.readDouble();
        IsGiveMoney = in.readInt();
        IsGivePoint = in.readInt();
        // Reads back the list written by writeList, rebuilding its elements with GiveConponBean's
        // class loader; a list written as null comes back as null.
        GiveConpon = in.readArrayList(GiveConponBean.class.getClassLoader());
        ValidType = in.readInt();
        ValidStartTime = in.readLong();
        ValidEndTime = in.readLong();
        ValidDays = in.readString();
        ActIsDouble = in.readInt();
        GiveMoney = in.readDouble();
        PointIsDouble = in.readInt();
        GivePoint = in.readDouble();
        IsReduceAmount = in.readInt();
        SubIsDouble = in.readInt();
        ReduceAmount = in.readDouble();
        CreateTime = in.readLong();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeByte below.
        isSelected = in.readByte() != 0;
        IsGiveConpon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeDouble(realReduceAmount);
        dest.writeString(ActName);
        dest.writeDouble(LimitUsedAmount);
        dest.writeInt(IsGiveMoney);
        dest.writeInt(IsGivePoint);
        // writeList also accepts null, and the constructor's readArrayList turns that back into
        // null.
        dest.writeList(GiveConpon);
        dest.writeInt(ValidType);
        dest.writeLong(ValidStartTime);
        dest.writeLong(ValidEndTime);
        dest.writeString(ValidDays);
        dest.writeInt(ActIsDouble);
        dest.writeDouble(GiveMoney);
        dest.writeInt(PointIsDouble);
        dest.writeDouble(GivePoint);
        dest.writeInt(IsReduceAmount);
        dest.writeInt(SubIsDouble);
        dest.writeDouble(ReduceAmount);
        dest.writeLong(CreateTime);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(IsGiveConpon);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable: the framework finds this static field by name to rebuild instances
     * and arrays.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getActName() {
        return ActName;
    }

    public double getLimitUsedAmount() {
        return LimitUsedAmount;
    }

    public int getIsGiveMoney() {
        return IsGiveMoney;
    }

    public int getIsGivePoint() {
        return IsGivePoint;
    }

    public List<GiveConponBean> getGiveConpon() {
        return GiveConpon;
    }

    public int getValidType() {
        return ValidType;
    }

    public long getValidStartTime() {
        return ValidStartTime;
    }

    public long getValidEndTime() {
        return ValidEndTime;
    }

    public String getValidDays() {
        return ValidDays;
    }

    public int getActIsDouble() {
        return ActIsDouble;
    }

    public double getGiveMoney() {
        return GiveMoney;
    }

    public int getPointIsDouble() {
        return PointIsDouble;
    }

    public double getGivePoint() {
        return GivePoint;
    }

    public int getIsReduceAmount() {
        return IsReduceAmount;
    }

    public int getSubIsDouble() {
        return SubIsDouble;
    }

    public double getReduceAmount() {
        return ReduceAmount;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public int getIsGiveConpon() {
        return IsGiveConpon;
    }
}
