/*
 * Holds one coupon's rules, amounts and validity window plus a public isSelected flag, and can be
 * passed through an Android Parcel. Getters and setters store values unchanged. writeToParcel
 * writes every field, including isSelected, in a fixed sequence that the Parcel constructor reads
 * back in the same sequence, and CREATOR is what Android calls to rebuild instances. Because
 * isSelected is parcelled too, a selection made before the transfer is still set after the object
 * is recreated.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseCouponBean implements Parcelable {

    private String Id;
    private String Title;
    private int Category;
    private int UseType;
    private double WithUseAmount;
    private int LimitGoodsWay;
    private String LimitGoods;
    private String ConponCode;
    private String ConponID;
    private int State;
    private double Quota;
    private double CouponAmount;
    private int AllowShop;
    private int ValidType;
    private long ValidStartTime;
    private long ValidEndTime;
    /**
     * The only public field and the only one without a getter or setter; it starts false and is
     * read and written directly.
     */
    public boolean isSelected = false;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int UseType) {
        this.UseType = UseType;
    }

    public double getWithUseAmount() {
        return WithUseAmount;
    }

    public void setWithUseAmount(double BaseMoney) {
        this.WithUseAmount = BaseMoney;
    }

    public int getLimitGoodsWay() {
        return LimitGoodsWay;
    }

    public void setLimitGoodsWay(int GoodsWay) {
        this.LimitGoodsWay = GoodsWay;
    }

    public String getLimitGoods() {
        return LimitGoods;
    }

    public void setLimitGoods(String LimitGoods) {
        this.LimitGoods = LimitGoods;
    }

    public String getConponCode() {
        return ConponCode;
    }

    public void setConponCode(String ConponCode) {
        this.ConponCode = ConponCode;
    }

    public String getConponID() {
        return ConponID;
    }

    public void setConponID(String conponID) {
        this.ConponID = conponID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public double getQuota() {
        return Quota;
    }

    public void setQuota(double Quota) {
        this.Quota = Quota;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public int getAllowShop() {
        return AllowShop;
    }

    public void setAllowShop(int AllowShop) {
        this.AllowShop = AllowShop;
    }

    public int getValidType() {
        return ValidType;
    }

    public void setValidType(int ValidType) {
        this.ValidType = ValidType;
    }

    public long getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(long ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    public long getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(long ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, matching the primitive and string
        // writes below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence must match the reads in the Parcel constructor one for one. Moving a
        // write, for example putting the ValidEndTime long ahead of ValidStartTime, would swap the
        // two values after recreation.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeInt(this.Category);
        dest.writeInt(this.UseType);
        dest.writeDouble(this.WithUseAmount);
        dest.writeInt(this.LimitGoodsWay);
        dest.writeString(this.LimitGoods);
        dest.writeString(this.ConponCode);
        dest.writeString(this.ConponID);
        dest.writeInt(this.State);
        dest.writeDouble(this.Quota);
        dest.writeDouble(this.CouponAmount);
        dest.writeInt(this.AllowShop);
        dest.writeInt(this.ValidType);
        dest.writeLong(this.ValidStartTime);
        dest.writeLong(this.ValidEndTime);
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building a coupon through setters; numbers start at zero,
     * strings at null and isSelected at false.
     */
    public ChooseCouponBean() {
    }

    protected ChooseCouponBean(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Category = in.readInt();
        this.UseType = in.readInt();
        this.WithUseAmount = in.readDouble();
        this.LimitGoodsWay = in.readInt();
        this.LimitGoods = in.readString();
        this.ConponCode = in.readString();
        this.ConponID = in.readString();
        this.State = in.readInt();
        this.Quota = in.readDouble();
        this.CouponAmount = in.readDouble();
        this.AllowShop = in.readInt();
        this.ValidType = in.readInt();
        this.ValidStartTime = in.readLong();
        this.ValidEndTime = in.readLong();
        // Any non-zero byte reads as true, so the 1 written for a selected coupon restores
        // isSelected to true and the 0 restores false.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to recreate ChooseCouponBean from a
     * Parcel, so its name and public static final form must stay.
     */
    public static final Parcelable.Creator<ChooseCouponBean> CREATOR = new Parcelable.Creator<ChooseCouponBean>() {
        @Override
        public ChooseCouponBean createFromParcel(Parcel source) {
            return new ChooseCouponBean(source);
        }

        @Override
        public ChooseCouponBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Android to fill when it reads
            // arrays of this type.
            return new ChooseCouponBean[size];
        }
    };
}
