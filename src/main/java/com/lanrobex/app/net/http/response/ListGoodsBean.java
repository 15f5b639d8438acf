/*
 * Holds one goods record and passes it between Android components as a Parcelable. The Parcel
 * constructor reads the twelve fields in exactly the order writeToParcel writes them. The platform
 * rebuilds an instance through CREATOR. Qty is the only field with a setter, so it is the one
 * value callers can change after the object exists.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ListGoodsBean implements Parcelable {
    private String ShopID;
    private String Id;
    private int SpecsType;
    private int IsWeighable;
    private String GoodsName;
    private double StockNum;
    private double Price;
    private String MeasureUnit;
    private String Images;
    private int GoodsType;
    private String GoodsTypeName;
    private int Qty;

    public String getShopID() {
        return ShopID;
    }

    public String getId() {
        return Id;
    }

    public int getSpecsType() {
        return SpecsType;
    }

    public int getIsWeighable() {
        return IsWeighable;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public double getStockNum() {
        return StockNum;
    }

    public double getPrice() {
        return Price;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public String getImages() {
        return Images;
    }

    public int getGoodsType() {
        return GoodsType;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public ListGoodsBean() {
    }

    /**
     * A Parcel stores no field names, so each read must match the type and position of the write
     * with the same index in writeToParcel. A field added to only one method, or at a different
     * position, shifts every later value onto the wrong bytes; for example, a double would be read
     * where an int was written.
     */
    protected ListGoodsBean(Parcel in) {
        ShopID = in.readString();
        Id = in.readString();
        SpecsType = in.readInt();
        IsWeighable = in.readInt();
        GoodsName = in.readString();
        StockNum = in.readDouble();
        Price = in.readDouble();
        MeasureUnit = in.readString();
        Images = in.readString();
        GoodsType = in.readInt();
        GoodsTypeName = in.readString();
        Qty = in.readInt();
    }

    /**
     * flags goes unused, because every field is a string or primitive written by a method that
     * takes no flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShopID);
        dest.writeString(Id);
        dest.writeInt(SpecsType);
        dest.writeInt(IsWeighable);
        dest.writeString(GoodsName);
        dest.writeDouble(StockNum);
        dest.writeDouble(Price);
        dest.writeString(MeasureUnit);
        dest.writeString(Images);
        dest.writeInt(GoodsType);
        dest.writeString(GoodsTypeName);
        dest.writeInt(Qty);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this object by the name CREATOR. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ListGoodsBean> CREATOR = new Creator<ListGoodsBean>() {
        @Override
        public ListGoodsBean createFromParcel(Parcel in) {
            return new ListGoodsBean(in);
        }

        @Override
        public ListGoodsBean[] newArray(int size) {
            return new ListGoodsBean[size];
        }
    };
}
