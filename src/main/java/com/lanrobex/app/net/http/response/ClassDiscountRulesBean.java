/*
 * Holds one discount rule for a goods class: class id, class name and discount value. The rule can
 * be read, set and sent through a Parcel. writeToParcel writes the three fields in the same order
 * the Parcel constructor reads them, string, string, double, so both methods must change together.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Serializable too: a level (ListMemLeveBean) writes its rules with writeSerializable. */
public class ClassDiscountRulesBean implements Parcelable, Serializable {
    private String GoodsClassId;
    private String GoodsClassName;
    /**
     * Stored exactly as set or parcelled; this class applies no range or scale to it.
     */
    private double Discount;

    public ClassDiscountRulesBean() {
    }

    /**
     * Any change in this read order puts the class name into the id, or reads the double from the
     * wrong bytes.
     */
    protected ClassDiscountRulesBean(Parcel in) {
        GoodsClassId = in.readString();
        GoodsClassName = in.readString();
        Discount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GoodsClassId);
        dest.writeString(GoodsClassName);
        dest.writeDouble(Discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this field up by name when a rule is read back from a parcel.
     */
    public static final Creator<ClassDiscountRulesBean> CREATOR = new Creator<ClassDiscountRulesBean>() {
        @Override
        public ClassDiscountRulesBean createFromParcel(Parcel in) {
            return new ClassDiscountRulesBean(in);
        }

        @Override
        public ClassDiscountRulesBean[] newArray(int size) {
            return new ClassDiscountRulesBean[size];
        }
    };

    public String getGoodsClassId() {
        return GoodsClassId;
    }

    public void setGoodsClassId(String GoodsClassId) {
        this.GoodsClassId = GoodsClassId;
    }

    public String getGoodsClassName() {
        return GoodsClassName;
    }

    public void setGoodsClassName(String GoodsClassName) {
        this.GoodsClassName = GoodsClassName;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }
}
