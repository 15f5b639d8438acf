/*
 * Holds two string fields that Gson fills from JSON and exposes them through getters. It also
 * makes the object Parcelable by writing it out as a single JSON string and parsing that string
 * back.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class WuLiuBean implements Parcelable {
    private String ExpName;
    private String SimpleName;

    public String getExpName() {
        return ExpName;
    }

    public String getSimpleName() {
        return SimpleName;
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
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Reads the one string that writeToParcel wrote and parses it with Gson, so both sides depend
     * on the same field names; a null string gives a null bean.
     */
    public static final Creator<WuLiuBean> CREATOR = new Creator<WuLiuBean>() {
        @Override
        public WuLiuBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), WuLiuBean.class);
        }

        @Override
        public WuLiuBean[] newArray(int size) {
            return new WuLiuBean[size];
        }
    };
}
