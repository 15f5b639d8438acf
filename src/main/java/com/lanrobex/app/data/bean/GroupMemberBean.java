/*
 * Parcelable record with Avatar, CardName, BillCode, an IsTroupe int and a CreateTime long, so it
 * can be put in an Android Intent or Bundle. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same types. CREATOR rebuilds instances through that
 * constructor.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberBean implements Parcelable {
    private String Avatar;
    private String CardName;
    private String BillCode;
    private int IsTroupe;
    private long CreateTime;

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public String getBillCode() {
        return BillCode;
    }

    public int getIsTroupe() {
        return IsTroupe;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public GroupMemberBean() {
    }

    /**
     * Reads String, String, String, int, long in exactly the order writeToParcel wrote them; a new
     * field has to go at the same position in both methods.
     */
    protected GroupMemberBean(Parcel in) {
        Avatar = in.readString();
        CardName = in.readString();
        BillCode = in.readString();
        IsTroupe = in.readInt();
        CreateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Avatar);
        dest.writeString(CardName);
        dest.writeString(BillCode);
        dest.writeInt(IsTroupe);
        dest.writeLong(CreateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unmarshals the class.
     */
    public static final Creator<GroupMemberBean> CREATOR = new Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel in) {
            return new GroupMemberBean(in);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };
}
