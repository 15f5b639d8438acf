/*
 * Parcelable pair of strings, ExpName and SimpleName, that can travel between Android components;
 * the parcel layout is ExpName followed by SimpleName.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LogistBean implements Parcelable {
    private String ExpName;
    private String SimpleName;

    public LogistBean() {
    }

    /**
     * This must read in the same order that writeToParcel writes, or the two names come back
     * swapped.
     */
    protected LogistBean(Parcel in) {
        ExpName = in.readString();
        SimpleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ExpName);
        dest.writeString(SimpleName);
    }

    /**
     * This returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogistBean> CREATOR = new Creator<LogistBean>() {
        @Override
        public LogistBean createFromParcel(Parcel in) {
            return new LogistBean(in);
        }

        @Override
        public LogistBean[] newArray(int size) {
            return new LogistBean[size];
        }
    };

    public String getExpName() {
        return ExpName;
    }

    public String getSimpleName() {
        return SimpleName;
    }
}
