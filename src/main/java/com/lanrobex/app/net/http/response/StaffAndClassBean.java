/*
 * Pairs a staff entry with its class, plus a public remark, commission amount and selection flag,
 * and passes it between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffAndClassBean implements Parcelable {
    /**
     * remark, commissionMoney and isSelected are public and directly writable. The server-style
     * fields have only getters.
     */
    public String remark;
    public double commissionMoney;
    private String Id;
    private String StaffName;
    public boolean isSelected;
    private String StaffClassId;
    private String ClassName;

    public StaffAndClassBean() {
    }

    /**
     * The read order must match writeToParcel exactly, or every later value shifts into the wrong
     * field.
     */
    protected StaffAndClassBean(Parcel in) {
        remark = in.readString();
        commissionMoney = in.readDouble();
        Id = in.readString();
        StaffName = in.readString();
        // Any non-zero byte reads back as true; writeToParcel writes 1 or 0.
        isSelected = in.readByte() != 0;
        StaffClassId = in.readString();
        ClassName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
        dest.writeDouble(commissionMoney);
        dest.writeString(Id);
        dest.writeString(StaffName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(StaffClassId);
        dest.writeString(ClassName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android reads this public static field to rebuild instances. newArray returns an array of
     * nulls.
     */
    public static final Creator<StaffAndClassBean> CREATOR = new Creator<StaffAndClassBean>() {
        @Override
        public StaffAndClassBean createFromParcel(Parcel in) {
            return new StaffAndClassBean(in);
        }

        @Override
        public StaffAndClassBean[] newArray(int size) {
            return new StaffAndClassBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getStaffName() {
        return StaffName;
    }

    public String getStaffClassId() {
        return StaffClassId;
    }

    public String getClassName() {
        return ClassName;
    }
}
