/*
 * One chosen staff member with name, remark and id. It passes between components as a Parcelable:
 * the whole object is written as one Gson JSON string and decoded again in CREATOR. Only the name
 * has a getter; remark and id come back only through that JSON.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class SelectStaffBean implements Parcelable {
    private String StaffName;
    private String Remark;
    private String Id;

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setId(String Id) {
        this.Id = Id;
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
        // One string is written, and createFromParcel reads exactly that one string back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<SelectStaffBean> CREATOR = new Creator<SelectStaffBean>() {
        @Override
        public SelectStaffBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SelectStaffBean.class);
        }

        @Override
        public SelectStaffBean[] newArray(int size) {
            return new SelectStaffBean[size];
        }
    };
}
