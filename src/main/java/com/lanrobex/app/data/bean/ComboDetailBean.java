/*
 * Holds one combo record, its pricing, point and discount settings, and the list of goods that
 * make it up, so that the whole combo can move between Android components through a Parcel.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order, and
 * CREATOR is how the framework reaches that constructor. The goods list is parcelled element by
 * element through ListGoodsBean's own writer and CREATOR, so that type has to stay Parcelable for
 * this class to work.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrobex.app.net.http.response.ListGoodsBean;

import java.util.List;

public class ComboDetailBean implements Parcelable{

    /**
     * None of these fields has a default, so the strings and ComboDetail stay null until a setter
     * or the parcel constructor fills them.
     */
    private String Id;
    private String ComboCode;
    private String ComboName;
    /**
     * Price, Number, PointType and MinDiscount are doubles and cross the parcel with writeDouble
     * and readDouble, so fractional values such as 12.5 keep their exact bits.
     */
    private double Price;
    private double Number;
    private int ComboType;
    private String Images;
    private String ShopID;

    private String Remark;
    /**
     * IsPoint and IsDiscount are held as ints and are passed through unchanged; this class gives
     * their values no meaning of its own.
     */
    private int IsPoint;
    private double PointType;
    private int IsDiscount;
    private double MinDiscount;
    private List<ListGoodsBean> ComboDetail;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public String getComboName() {
        return ComboName;
    }

    public void setComboName(String comboName) {
        ComboName = comboName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getNumber() {
        return Number;
    }

    public void setNumber(double number) {
        Number = number;
    }

    public int getComboType() {
        return ComboType;
    }

    public void setComboType(int comboType) {
        ComboType = comboType;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsPoint() {
        return IsPoint;
    }

    public void setIsPoint(int isPoint) {
        IsPoint = isPoint;
    }

    public double getPointType() {
        return PointType;
    }

    public void setPointType(double pointType) {
        PointType = pointType;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        IsDiscount = isDiscount;
    }

    public double getMinDiscount() {
        return MinDiscount;
    }

    public void setMinDiscount(double minDiscount) {
        MinDiscount = minDiscount;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller show up in this bean
     * and in anything parcelled from it later.
     */
    public List<ListGoodsBean> getComboDetail() {
        return ComboDetail;
    }

    /**
     * Stores the given reference as is; null is allowed and is parcelled as a null list.
     */
    public void setComboDetail(List<ListGoodsBean> comboDetail) {
        ComboDetail = comboDetail;
    }

    public ComboDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor below. For example, if one
     * extra double were written after Price only on this side, Number would be read from those
     * bytes, and every later field would shift as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.ComboCode);
        dest.writeString(this.ComboName);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.Number);
        dest.writeInt(this.ComboType);
        dest.writeString(this.Images);
        dest.writeString(this.ShopID);
        dest.writeString(this.Remark);
        dest.writeInt(this.IsPoint);
        dest.writeDouble(this.PointType);
        dest.writeInt(this.IsDiscount);
        dest.writeDouble(this.MinDiscount);
        dest.writeTypedList(this.ComboDetail);
    }

    /**
     * Reads back in the same order writeToParcel uses, ending with the goods list.
     */
    protected ComboDetailBean(Parcel in) {
        this.Id = in.readString();
        this.ComboCode = in.readString();
        this.ComboName = in.readString();
        this.Price = in.readDouble();
        this.Number = in.readDouble();
        this.ComboType = in.readInt();
        this.Images = in.readString();
        this.ShopID = in.readString();
        this.Remark = in.readString();
        this.IsPoint = in.readInt();
        this.PointType = in.readDouble();
        this.IsDiscount = in.readInt();
        this.MinDiscount = in.readDouble();
        // Each goods entry is rebuilt by ListGoodsBean.CREATOR; a list written as null comes back
        // as null, not as an empty list.
        this.ComboDetail = in.createTypedArrayList(ListGoodsBean.CREATOR);
    }

    /**
     * The framework uses this static field to rebuild combos from a Parcel and to size typed
     * arrays of them.
     */
    public static final Creator<ComboDetailBean> CREATOR = new Creator<ComboDetailBean>() {
        @Override
        public ComboDetailBean createFromParcel(Parcel source) {
            return new ComboDetailBean(source);
        }

        @Override
        public ComboDetailBean[] newArray(int size) {
            return new ComboDetailBean[size];
        }
    };
}
