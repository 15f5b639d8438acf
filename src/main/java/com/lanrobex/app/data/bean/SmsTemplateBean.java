/*
 * Parcelable template with TempName, TempContent and Id, all strings, that can be passed between
 * Android components; it has getters but no setters.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsTemplateBean implements Parcelable {
    private String TempName;
    private String TempContent;
    private String Id;

    public SmsTemplateBean() {
    }

    /**
     * The order is TempName, TempContent, Id, matching writeToParcel. A mismatch would swap the
     * strings silently, since all three have the same type.
     */
    protected SmsTemplateBean(Parcel in) {
        TempName = in.readString();
        TempContent = in.readString();
        Id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TempName);
        dest.writeString(TempContent);
        dest.writeString(Id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances.
     */
    public static final Creator<SmsTemplateBean> CREATOR = new Creator<SmsTemplateBean>() {
        @Override
        public SmsTemplateBean createFromParcel(Parcel in) {
            return new SmsTemplateBean(in);
        }

        @Override
        public SmsTemplateBean[] newArray(int size) {
            return new SmsTemplateBean[size];
        }
    };

    public String getTempName() {
        return TempName;
    }

    public String getTempContent() {
        return TempContent;
    }

    public String getId() {
        return Id;
    }
}
