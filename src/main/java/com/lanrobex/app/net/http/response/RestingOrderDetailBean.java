/*
 * Holds a held order and parcels it for transfer between components. The order carries its goods
 * lines, an attached member card, point and discount totals, bill and hand codes, and a remark.
 * The goods list goes through writeList. The member card is written as a nested Parcelable, using
 * MemCardBean's own writeToParcel on the way out and its CREATOR on the way back. DiscountMoney is
 * the only field with a setter.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RestingOrderDetailBean implements Parcelable {
    private List<GoodDetailBean> Details;
    private MemCardBean MemberInfo;
    private double TotalPoint;
    private double DiscountMoney;
    private String BillCode;
    private String HandCode;
    private String Remark;

    public RestingOrderDetailBean() {
    }

    protected RestingOrderDetailBean(Parcel in) {
        Details = in.readArrayList(GoodDetailBean.class.getClassLoader());
        // readParcelable first reads the class name that writeParcelable stored, then hands off to
        // MemCardBean's CREATOR. A null MemberInfo is written as a null marker and comes back
        // null.
        MemberInfo = in.readParcelable(MemCardBean.class.getClassLoader());
        TotalPoint = in.readDouble();
        DiscountMoney = in.readDouble();
        BillCode = in.readString();
        HandCode = in.readString();
        Remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each GoodDetailBean goes through writeValue, so it must be Parcelable or Serializable
        // for the list to be written. The constructor's readArrayList then relies on
        // GoodDetailBean's class loader.
        dest.writeList(Details);
        // flags is passed on to MemCardBean's writeToParcel, which does not use it.
        dest.writeParcelable(MemberInfo, flags);
        dest.writeDouble(TotalPoint);
        dest.writeDouble(DiscountMoney);
        dest.writeString(BillCode);
        dest.writeString(HandCode);
        dest.writeString(Remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestingOrderDetailBean> CREATOR = new Creator<RestingOrderDetailBean>() {
        @Override
        public RestingOrderDetailBean createFromParcel(Parcel in) {
            return new RestingOrderDetailBean(in);
        }

        @Override
        public RestingOrderDetailBean[] newArray(int size) {
            return new RestingOrderDetailBean[size];
        }
    };

    public List<GoodDetailBean> getDetails() {
        return Details;
    }

    public MemCardBean getMemberInfo() {
        return MemberInfo;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getHandCode() {
        return HandCode;
    }

    public String getRemark() {
        return Remark;
    }
}
