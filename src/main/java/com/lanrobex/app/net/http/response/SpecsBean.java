/*
 * Holds one variant row with up to three key/value pairs, each with its own ids, plus prices,
 * stock, supplier and status fields. The object can travel between Android components through a
 * Parcel. The Parcel constructor and writeToParcel must handle the same fields in the same order.
 * The public isModify and hasInitStock flags have no accessors, but they still go through the
 * parcel with the rest.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable by hand, so every new field has to be added to both the constructor and
 * writeToParcel, or the fields after it come out wrong.
 */
public class SpecsBean implements Parcelable {
    private String SpecsValueID1;
    private String SpecsValueID2;
    private String SpecsValueID3;
    /**
     * An int rather than a boolean, so it can hold any number; this class does not limit it to 0
     * or 1.
     */
    private int IsEnable;
    /**
     * Public and mutable with no accessors, yet written to the parcel, so a copy made through the
     * parcel keeps its value.
     */
    public boolean isModify;
    public boolean hasInitStock;
    private String Id;
    private String SpecsNo;
    /**
     * Price, XPrice and Specials are doubles, so amounts like 0.1 are not stored exactly.
     */
    private double Price;
    private double XPrice;
    private double Specials;
    private int StockNum;
    private String SupplierId;
    private String SupplierName;
    private String SpecsKey1;
    private String SpecsKey2;
    private String SpecsKey3;
    private String SpecsValue1;
    private String SpecsValue2;
    private String SpecsValue3;
    /**
     * Kept as a String even though it sits beside flag-like fields; callers compare it as text.
     */
    private String IsDelete;
    private String SpecsKeyID1;
    private String SpecsKeyID2;
    private String SpecsKeyID3;

    /**
     * Leaves every field at its default: null strings, 0 for numbers and false for both public
     * flags.
     */
    public SpecsBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so swapping two reads would put, for example, the Price bytes into XPrice.
     */
    protected SpecsBean(Parcel in) {
        SpecsValueID1 = in.readString();
        SpecsValueID2 = in.readString();
        SpecsValueID3 = in.readString();
        IsEnable = in.readInt();
        // Any non-zero byte reads back as true, matching the 1 or 0 written by writeToParcel.
        isModify = in.readByte() != 0;
        hasInitStock = in.readByte() != 0;
        Id = in.readString();
        SpecsNo = in.readString();
        Price = in.readDouble();
        XPrice = in.readDouble();
        Specials = in.readDouble();
        StockNum = in.readInt();
        SupplierId = in.readString();
        SupplierName = in.readString();
        SpecsKey1 = in.readString();
        SpecsKey2 = in.readString();
        SpecsKey3 = in.readString();
        SpecsValue1 = in.readString();
        SpecsValue2 = in.readString();
        SpecsValue3 = in.readString();
        IsDelete = in.readString();
        SpecsKeyID1 = in.readString();
        SpecsKeyID2 = in.readString();
        SpecsKeyID3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SpecsValueID1);
        dest.writeString(SpecsValueID2);
        dest.writeString(SpecsValueID3);
        dest.writeInt(IsEnable);
        // true is stored as 1 and false as 0, one byte per boolean.
        dest.writeByte((byte) (isModify ? 1 : 0));
        dest.writeByte((byte) (hasInitStock ? 1 : 0));
        dest.writeString(Id);
        dest.writeString(SpecsNo);
        dest.writeDouble(Price);
        dest.writeDouble(XPrice);
        dest.writeDouble(Specials);
        dest.writeInt(StockNum);
        dest.writeString(SupplierId);
        dest.writeString(SupplierName);
        dest.writeString(SpecsKey1);
        dest.writeString(SpecsKey2);
        dest.writeString(SpecsKey3);
        dest.writeString(SpecsValue1);
        dest.writeString(SpecsValue2);
        dest.writeString(SpecsValue3);
        dest.writeString(IsDelete);
        dest.writeString(SpecsKeyID1);
        dest.writeString(SpecsKeyID2);
        dest.writeString(SpecsKeyID3);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel hands
     * the parcel to the protected constructor, and newArray only allocates a null-filled array.
     */
    public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
        @Override
        public SpecsBean createFromParcel(Parcel in) {
            return new SpecsBean(in);
        }

        @Override
        public SpecsBean[] newArray(int size) {
            return new SpecsBean[size];
        }
    };

    public String getSpecsValueID1() {
        return SpecsValueID1;
    }

    public void setSpecsValueID1(String SpecsValueID1) {
        this.SpecsValueID1 = SpecsValueID1;
    }

    public String getSpecsValueID2() {
        return SpecsValueID2;
    }

    public void setSpecsValueID2(String SpecsValueID2) {
        this.SpecsValueID2 = SpecsValueID2;
    }

    public String getSpecsValueID3() {
        return SpecsValueID3;
    }

    public void setSpecsValueID3(String SpecsValueID3) {
        this.SpecsValueID3 = SpecsValueID3;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSpecsNo() {
        return SpecsNo;
    }

    public void setSpecsNo(String SpecsNo) {
        this.SpecsNo = SpecsNo;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getXPrice() {
        return XPrice;
    }

    public void setXPrice(double XPrice) {
        this.XPrice = XPrice;
    }

    public double getSpecials() {
        return Specials;
    }

    public void setSpecials(double Specials) {
        this.Specials = Specials;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String SupplierId) {
        this.SupplierId = SupplierId;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    /**
     * SpecsKey1-3, SpecsValue1-3 and IsDelete have getters but no setters. In this class they are
     * set only by the Parcel constructor.
     */
    public String getSpecsKey1() {
        return SpecsKey1;
    }

    public String getSpecsKey2() {
        return SpecsKey2;
    }

    public String getSpecsKey3() {
        return SpecsKey3;
    }

    public String getSpecsValue1() {
        return SpecsValue1;
    }

    public String getSpecsValue2() {
        return SpecsValue2;
    }

    public String getSpecsValue3() {
        return SpecsValue3;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public String getSpecsKeyID1() {
        return SpecsKeyID1;
    }

    public void setSpecsKeyID1(String SpecsKeyID1) {
        this.SpecsKeyID1 = SpecsKeyID1;
    }

    public String getSpecsKeyID2() {
        return SpecsKeyID2;
    }

    public void setSpecsKeyID2(String SpecsKeyID2) {
        this.SpecsKeyID2 = SpecsKeyID2;
    }

    public String getSpecsKeyID3() {
        return SpecsKeyID3;
    }

    public void setSpecsKeyID3(String SpecsKeyID3) {
        this.SpecsKeyID3 = SpecsKeyID3;
    }
}
