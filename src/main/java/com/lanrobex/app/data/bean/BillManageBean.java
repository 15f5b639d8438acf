/*
 * Holds one bill's amounts, identifiers and display strings, and lets Android pass the bill
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, the
 * Parcel constructor reads them back in exactly that sequence, and CREATOR is the entry point
 * Android calls to rebuild single instances and arrays. The getters and setters store and return
 * values without computation, so discount figures such as ActivityAmount, CouponAmount and
 * ZeroAmount are never combined into ActualPayAmount here.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillManageBean implements Parcelable {

    /**
     * Declaration order differs from parcel order: Id is declared before Avatar but written after
     * ShopName. The sequence in writeToParcel and the Parcel constructor, not this list, is what
     * must be kept in step.
     */
    private double ActualPayAmount;
    private double ActivityAmount;
    private double CouponAmount;
    private double ZeroAmount;
    private double SingleAmount;
    private long CreateTime;
    private int OrderType;
    private double TotalMoney;
    private double DiscountMoney;
    private double TotalPoint;
    private String BillCode;
    private String MemID;
    private String Id;
    private String Remark;
    private String Avatar;
    private String TypeName;
    private String UserName;

    private String ShopName;

    private String CardID;

    private String CardName;

    private double RealMoney;

    private double GiveMoney;

    private double CardMoney;

    public double getActualPayAmount() {
        return ActualPayAmount;
    }

    public void setActualPayAmount(double ActualPayAmount) {
        this.ActualPayAmount = ActualPayAmount;
    }

    public double getActivityAmount() {
        return ActivityAmount;
    }

    public void setActivityAmount(double ActivityAmount) {
        this.ActivityAmount = ActivityAmount;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public double getZeroAmount() {
        return ZeroAmount;
    }

    public void setZeroAmount(double ZeroAmount) {
        this.ZeroAmount = ZeroAmount;
    }

    public double getSingleAmount() {
        return SingleAmount;
    }

    public void setSingleAmount(double SingleAmount) {
        this.SingleAmount = SingleAmount;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(double TotalPoint) {
        this.TotalPoint = TotalPoint;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String bavatar) {
        this.Avatar = bavatar;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String mtypename) {
        this.TypeName = mtypename;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String uname) {
        this.UserName = uname;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopname) {
        this.ShopName = shopname;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        this.CardName = cardName;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String BillCode) {
        this.BillCode = BillCode;
    }

    public String getMemID() {
        return MemID;
    }

    public void setMemID(String MemID) {
        this.MemID = MemID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(double Real) {
        this.RealMoney = Real;
    }
    public double getGiveMoney() {
        return GiveMoney;
    }

    public void setGiveMoney(double Give) {
        this.GiveMoney = Give;
    }

    public double getCardMoney() {
        return CardMoney;
    }

    public void setCardMoney(double Card) {
        this.CardMoney = Card;
    }


    /**
     * No-argument constructor for building a bill through setters; all numbers start at zero and
     * all strings at null.
     */
    public BillManageBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors, which matches the writes
        // below, since they only use primitives and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a write without the matching read shifts every later
        // value into the wrong field.
        dest.writeDouble(this.ActualPayAmount);
        dest.writeDouble(this.ActivityAmount);
        dest.writeDouble(this.CouponAmount);
        dest.writeDouble(this.ZeroAmount);
        dest.writeDouble(this.SingleAmount);
        dest.writeLong(this.CreateTime);
        dest.writeInt(this.OrderType);
        dest.writeDouble(this.TotalMoney);
        dest.writeDouble(this.DiscountMoney);
        dest.writeDouble(this.TotalPoint);
        // writeString accepts null, so strings that were never set come back as null after the
        // round trip.
        dest.writeString(this.Avatar);
        dest.writeString(this.TypeName);
        dest.writeString(this.UserName);
        dest.writeString(this.ShopName);
        dest.writeString(this.Id);
        dest.writeString(this.CardID);
        dest.writeString(this.CardName);
        dest.writeString(this.BillCode);
        dest.writeString(this.MemID);
        dest.writeString(this.Remark);
        // RealMoney, GiveMoney and CardMoney are written last and read last, after the ten
        // strings.
        dest.writeDouble(this.RealMoney);
        dest.writeDouble(this.GiveMoney);
        dest.writeDouble(this.CardMoney);
    }

    /**
     * Rebuilds a bill by reading values in the exact order writeToParcel wrote them; within this
     * class only CREATOR calls it.
     */
    protected BillManageBean(Parcel in) {
        this.ActualPayAmount = in.readDouble();
        this.ActivityAmount = in.readDouble();
        this.CouponAmount = in.readDouble();
        this.ZeroAmount = in.readDouble();
        this.SingleAmount = in.readDouble();
        this.CreateTime = in.readLong();
        this.OrderType = in.readInt();
        this.TotalMoney = in.readDouble();
        this.DiscountMoney = in.readDouble();
        this.TotalPoint = in.readDouble();
        this.Avatar = in.readString();
        this.TypeName = in.readString();
        this.UserName = in.readString();
        this.ShopName = in.readString();
        this.Id = in.readString();
        this.CardID = in.readString();
        this.CardName = in.readString();
        this.BillCode = in.readString();
        this.MemID = in.readString();
        this.Remark = in.readString();
        this.RealMoney = in.readDouble();
        this.GiveMoney = in.readDouble();
        this.CardMoney = in.readDouble();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class, so its name
     * and public static final form must stay as they are.
     */
    public static final Creator<BillManageBean> CREATOR = new Creator<BillManageBean>() {
        @Override
        public BillManageBean createFromParcel(Parcel source) {
            return new BillManageBean(source);
        }

        @Override
        public BillManageBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android then fills when it
            // reads arrays of this type.
            return new BillManageBean[size];
        }
    };
}
