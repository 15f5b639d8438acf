/*
 * Holds one custom member field as an id and value pair, both strings, so that a list of them can
 * travel inside MemDetailsBean as Parcelables. Neither field has a default, so both may be null.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemCustomFieldBean implements Parcelable {
    /**
     * FieldId : 01, FieldValue:”M” //M：男  F:女
     * FieldId : 02, FieldValue: ”1”   //下拉对应的值
     */

    private String FieldId;
    private String FieldValue;

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String FieldId) {
        this.FieldId = FieldId;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String FieldValue) {
        this.FieldValue = FieldValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes FieldId and then FieldValue, and the Parcel constructor reads them back in that
     * order. Changing the order on one side only would silently exchange id and value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FieldId);
        dest.writeString(this.FieldValue);
    }

    public MemCustomFieldBean() {
    }

    protected MemCustomFieldBean(Parcel in) {
        this.FieldId = in.readString();
        this.FieldValue = in.readString();
    }

    /**
     * MemDetailsBean passes this creator to createTypedArrayList to rebuild each entry of its
     * custom-field list.
     */
    public static final Parcelable.Creator<MemCustomFieldBean> CREATOR = new Parcelable.Creator<MemCustomFieldBean>() {
        @Override
        public MemCustomFieldBean createFromParcel(Parcel source) {
            return new MemCustomFieldBean(source);
        }

        @Override
        public MemCustomFieldBean[] newArray(int size) {
            return new MemCustomFieldBean[size];
        }
    };
}
