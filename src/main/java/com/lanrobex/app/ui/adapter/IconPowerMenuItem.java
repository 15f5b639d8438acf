/*
 * Holds one title and writes it to, and reads it back from, a Parcel, so the item can sit inside
 * parcelable containers.
 */
package com.lanrobex.app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One remembered account in the login screen's drop-down menu. Kept in LoginRecordBean, so it
 * travels as a Parcelable.
 */
public class IconPowerMenuItem implements Parcelable {

    private String title;

    public IconPowerMenuItem(String title) {
        this.title = title;
    }

    /**
     * Used by CREATOR; fields must be read in the order writeToParcel writes them, so a new field
     * goes in both at the same position.
     */
    protected IconPowerMenuItem(Parcel in) {
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so no content flags.
        return 0;
    }

    public static final Creator<IconPowerMenuItem> CREATOR = new Creator<IconPowerMenuItem>() {
        @Override
        public IconPowerMenuItem createFromParcel(Parcel in) {
            return new IconPowerMenuItem(in);
        }

        @Override
        public IconPowerMenuItem[] newArray(int size) {
            return new IconPowerMenuItem[size];
        }
    };
}
