/*
 * Holds a class ID and class name as strings and lets Android pass them in a Parcel; writeToParcel
 * and the Parcel constructor must handle the two fields in the same order.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 油种bean
 */
public class OilTypeBean implements Parcelable {

    private String ClassID;
    private String ClassName;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ClassID goes in first and ClassName second, so reordering these writes would swap the
        // fields when the object is rebuilt.
        dest.writeString(this.ClassID);
        dest.writeString(this.ClassName);
    }

    public OilTypeBean() {
    }

    /**
     * Reads the strings in the order they were written; CREATOR calls this to rebuild instances.
     */
    protected OilTypeBean(Parcel in) {
        this.ClassID = in.readString();
        this.ClassName = in.readString();
    }

    public static final Creator<OilTypeBean> CREATOR = new Creator<OilTypeBean>() {
        @Override
        public OilTypeBean createFromParcel(Parcel source) {
            return new OilTypeBean(source);
        }

        @Override
        public OilTypeBean[] newArray(int size) {
            return new OilTypeBean[size];
        }
    };
}
