/*
 * Coupon record passed between screens as a Parcelable, using the same Gson JSON round trip as
 * BiliBean. ActInfo and ActTime are held as raw strings, and nothing in this class turns them into
 * the ActInfo or ActTime types. IsDisable and IsSel have setters, so screens can change them on
 * the bean, and because every field is serialized those changes survive being passed on.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class CouponBean implements Parcelable {
    private String ActInfo;
    private String ActName;
    private String ActTime;
    private int ActType;
    private String Id;
    /**
     * Both booleans default to false when the JSON lacks them.
     */
    private boolean IsDisable;
    private boolean IsSel;
    /**
     * A string, unlike the two boolean flags above.
     */
    private String IsShared;
    private String Remark;

    public String getActInfo() {
        return ActInfo;
    }

    public String getActName() {
        return ActName;
    }

    public String getActTime() {
        return ActTime;
    }

    public int getActType() {
        return ActType;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsDisable() {
        return IsDisable;
    }

    public void setIsDisable(boolean IsDisable) {
        this.IsDisable = IsDisable;
    }

    public boolean getIsSel() {
        return IsSel;
    }

    public void setIsSel(boolean IsSel) {
        this.IsSel = IsSel;
    }

    public String getIsShared() {
        return IsShared;
    }

    public String getRemark() {
        return Remark;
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
        // Because all fields go into the JSON, the current IsSel and IsDisable values are carried
        // over too; flags is ignored.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            // Reads back the single string written above; a null string makes Gson return null.
            return new Gson().fromJson(in.readString(), CouponBean.class);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
