/*
 * Coupon data that can pass between Android components as a Parcelable, carrying discount terms,
 * use conditions and validity settings plus a public isSelected flag. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and CREATOR lets Android rebuild the
 * object from a Parcel.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ListConponBean implements Parcelable {
    /**
     * Public and settable by callers; it travels through the parcel with the coupon data, so
     * selection state survives being passed to another component.
     */
    public boolean isSelected;
    private String Id;
    private String Title;
    private int Category;
    private int DiscountWay;
    private double DiscountValue;
    private double DiscountStartValue;
    private double DiscountEndValue;
    private double Quota;
    private int UseType;
    private double WithUseAmount;
    private int ValidType;
    /**
     * ValidStartTime and ValidEndTime are longs while ValidDays is a String; no check ties any of
     * them to ValidType.
     */
    private long ValidStartTime;
    private long ValidEndTime;
    private String ValidDays;

    public ListConponBean() {
    }

    /**
     * Reads must follow writeToParcel exactly; swapping the reads of two doubles such as
     * DiscountValue and Quota would silently swap their values, since both take the same space.
     */
    protected ListConponBean(Parcel in) {
        // The boolean goes through the parcel as a byte: true is written as 1 and read back as
        // true because 1 != 0, and false as 0.
        isSelected = in.readByte() != 0;
        Id = in.readString();
        Title = in.readString();
        Category = in.readInt();
        DiscountWay = in.readInt();
        DiscountValue = in.readDouble();
        DiscountStartValue = in.readDouble();
        DiscountEndValue = in.readDouble();
        Quota = in.readDouble();
        UseType = in.readInt();
        WithUseAmount = in.readDouble();
        ValidType = in.readInt();
        ValidStartTime = in.readLong();
        ValidEndTime = in.readLong();
        ValidDays = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(Id);
        dest.writeString(Title);
        dest.writeInt(Category);
        dest.writeInt(DiscountWay);
        dest.writeDouble(DiscountValue);
        dest.writeDouble(DiscountStartValue);
        dest.writeDouble(DiscountEndValue);
        dest.writeDouble(Quota);
        dest.writeInt(UseType);
        dest.writeDouble(WithUseAmount);
        dest.writeInt(ValidType);
        dest.writeLong(ValidStartTime);
        dest.writeLong(ValidEndTime);
        dest.writeString(ValidDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling; newArray only allocates an array of the
     * given size.
     */
    public static final Creator<ListConponBean> CREATOR = new Creator<ListConponBean>() {
        @Override
        public ListConponBean createFromParcel(Parcel in) {
            return new ListConponBean(in);
        }

        @Override
        public ListConponBean[] newArray(int size) {
            return new ListConponBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getCategory() {
        return Category;
    }

    public int getDiscountWay() {
        return DiscountWay;
    }

    public double getDiscountValue() {
        return DiscountValue;
    }

    public double getDiscountStartValue() {
        return DiscountStartValue;
    }

    public double getDiscountEndValue() {
        return DiscountEndValue;
    }

    public double getQuota() {
        return Quota;
    }

    public int getUseType() {
        return UseType;
    }

    public double getWithUseAmount() {
        return WithUseAmount;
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
}
