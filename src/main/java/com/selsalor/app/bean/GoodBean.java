/*
 * Describes one goods item as it moves between screens: identity, prices, point settings and stock
 * as text, quantities as doubles, a nested List of GoodBean and the staff chosen for it. It
 * crosses a Parcel as a single JSON string. writeToParcel encodes the whole object with Gson and
 * CREATOR decodes it back, so every field, nested ones included, travels together. Only the
 * discount price, point percent, selected number and staff list can be changed after creation.
 */
package com.selsalor.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

public class GoodBean implements Parcelable {
    private String DiscountPrice;
    private String GoodsClass;
    private String GoodsID;
    private String GoodsName;
    private String GoodsType;
    private String Id;
    private String Images;
    private String IsDiscount;
    private String IsPoint;
    /**
     * Holds child items of the same type; they are encoded and decoded together with the parent
     * inside the same JSON string.
     */
    private ArrayList<GoodBean> List;
    private String MeasureUnit;
    private String MinDiscount;
    private String NameCode;
    private String PointPercent;
    private String PointType;
    private String Price;
    private double Qty;
    /**
     * SelectNumber is a double, so fractional amounts such as 1.5 are kept. It reads 0 when absent
     * from the JSON.
     */
    private double SelectNumber;
    private ArrayList<SelectStaffBean> Selectlist;
    private String Specials;
    private String StockNum;
    private String XPrice;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getGoodsClass() {
        return GoodsClass;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public String getId() {
        return Id;
    }

    public String getImages() {
        return Images;
    }

    public String getIsDiscount() {
        return IsDiscount;
    }

    public String getIsPoint() {
        return IsPoint;
    }

    public ArrayList<GoodBean> getList() {
        return List;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public String getMinDiscount() {
        return MinDiscount;
    }

    public String getNameCode() {
        return NameCode;
    }

    public String getPointPercent() {
        return PointPercent;
    }

    public void setPointPercent(String PointPercent) {
        this.PointPercent = PointPercent;
    }

    public String getPointType() {
        return PointType;
    }

    public String getPrice() {
        return Price;
    }

    public double getQty() {
        return Qty;
    }

    public double getSelectNumber() {
        return SelectNumber;
    }

    public void setSelectNumber(double SelectNumber) {
        this.SelectNumber = SelectNumber;
    }

    public ArrayList<SelectStaffBean> getSelectlist() {
        return Selectlist;
    }

    public void setSelectlist(ArrayList<SelectStaffBean> Selectlist) {
        this.Selectlist = Selectlist;
    }

    public String getSpecials() {
        return Specials;
    }

    public String getStockNum() {
        return StockNum;
    }

    public String getXPrice() {
        return XPrice;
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
        // Only one value is written, so the reading side must read exactly one string. Any further
        // write here would need a matching read in createFromParcel, in the same order.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
        @Override
        public GoodBean createFromParcel(Parcel in) {
            // Field names serve as the JSON keys, so fields missing from the string come back
            // null, or 0 for the doubles.
            return new Gson().fromJson(in.readString(), GoodBean.class);
        }

        @Override
        public GoodBean[] newArray(int size) {
            return new GoodBean[size];
        }
    };
}
