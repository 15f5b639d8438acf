/*
 * Describes one fuel gun with its oil product, unit price and unit, plus the amounts used when a
 * coupon is applied and a selected flag for the screen. It moves between Android components as a
 * Parcelable: writeToParcel and the protected Parcel constructor share one field order, and
 * CREATOR, also returned by getCREATOR, links the framework to that constructor. toString gives a
 * readable dump of the fields for logging.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GunBean implements Parcelable {

    /**
     * Selection state for the screen; it is parcelled first, as a single byte.
     */
    private boolean isSelected;
    private String Id;
    private String OilsGunNumber;
    private String OilGoodID;
    private String OilGoodName;
    private double UnitPrice;
    //券抵扣后金额
    private double couponAmount;
    private String Unit;
    private String LevelID;
    //券优惠价格
    private double discountPrice;
    //下的样式数量
    private double number;
    //券积分
    private double pointNumber;

    public double getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(double pointNumber) {
        this.pointNumber = pointNumber;
    }



    /**
     * Reads fields in the same sequence writeToParcel writes them, starting with the selection
     * byte and ending with number.
     */
    protected GunBean(Parcel in) {
        // Any non-zero byte restores true; the writer only ever emits 1 or 0.
        isSelected = in.readByte() != 0;
        Id = in.readString();
        OilsGunNumber = in.readString();
        OilGoodID = in.readString();
        OilGoodName = in.readString();
        UnitPrice = in.readDouble();
        couponAmount = in.readDouble();
        Unit = in.readString();
        LevelID = in.readString();
        discountPrice = in.readDouble();
        number = in.readDouble();
    }


    /**
     * A static accessor for the same CREATOR instance declared below, for callers that prefer a
     * method to the field.
     */
    public static Creator<GunBean> getCREATOR() {
        return CREATOR;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public String getOilsGunNumber() {
        return OilsGunNumber;
    }

    public void setOilsGunNumber(String oilsGunNumber) {
        OilsGunNumber = oilsGunNumber;
    }

    public String getOilGoodID() {
        return OilGoodID;
    }

    public void setOilGoodID(String oilGoodID) {
        OilGoodID = oilGoodID;
    }

    public String getOilGoodName() {
        return OilGoodName;
    }

    public void setOilGoodName(String oilGoodName) {
        OilGoodName = oilGoodName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getLevelID() {
        return LevelID;
    }

    public void setLevelID(String levelID) {
        LevelID = levelID;
    }

    /**
     * The framework looks up this static field to rebuild guns from a Parcel and to size typed
     * arrays.
     */
    public static final Creator<GunBean> CREATOR = new Creator<GunBean>() {
        @Override
        public GunBean createFromParcel(Parcel in) {
            return new GunBean(in);
        }

        @Override
        public GunBean[] newArray(int size) {
            return new GunBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the selected byte, four strings, UnitPrice and couponAmount, two more
     * strings, then discountPrice and number. Reordering any field here requires the same change
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(Id);
        dest.writeString(OilsGunNumber);
        dest.writeString(OilGoodID);
        dest.writeString(OilGoodName);
        dest.writeDouble(UnitPrice);
        dest.writeDouble(couponAmount);
        dest.writeString(Unit);
        dest.writeString(LevelID);
        dest.writeDouble(discountPrice);
        dest.writeDouble(number);
    }

    /**
     * Builds a single-line description with string fields in single quotes and numbers bare. For
     * example, a gun with Id "7" and UnitPrice 7.5 shows Id='7' and UnitPrice=7.5; a null string
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "GunBean{" +
                "isSelected=" + isSelected +
                ", Id='" + Id + '\'' +
                ", OilsGunNumber='" + OilsGunNumber + '\'' +
                ", OilGoodID='" + OilGoodID + '\'' +
                ", OilGoodName='" + OilGoodName + '\'' +
                ", UnitPrice=" + UnitPrice +
                ", couponAmount=" + couponAmount +
                ", Unit='" + Unit + '\'' +
                ", LevelID='" + LevelID + '\'' +
                ", discountPrice=" + discountPrice +
                ", number=" + number +
                ", pointNumber=" + pointNumber +
                '}';
    }
}
