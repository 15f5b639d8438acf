/*
 * Describes one goods item as shown and sold, with prices, stock, spec and combo data, staff
 * picks, and discount and point settings. All of it is parcelled for transfer between Android
 * components. The Parcel constructor replays writeToParcel field by field across three Parcel
 * paths: a typed list for SelectedStaff, value lists for SpecsGoods and ComboDetail, and single
 * bytes for the booleans. createGoodsBean builds an independent copy through a Gson round trip, so
 * later setter calls on the copy leave the source item untouched.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowGoodsBean implements Parcelable {
    private double CouponAmount;
    private double CurrentQuantity;
    private String Id;
    private String GoodsName;
    private double PayPrice;
    private int IsLimit;
    private int IsCombo;
    /**
     * PassDate is an int here, while MemCardBean keeps its PassDate as a String.
     */
    private int PassDate;
    private int GoodsType;
    private String GoodsCode;
    private String MemberCountCardID;
    private String BatchCode;
    private int IsModify;
    private String SpecsID;
    /**
     * Unlike the other lists, this one is parcelled as a typed list through
     * StaffAndClassBean.CREATOR. Its elements must therefore be Parcelable, and they must be read
     * back with that same CREATOR.
     */
    private ArrayList<StaffAndClassBean> SelectedStaff;
    private String GoodsTypeName;
    private String Images;
    private double Price;
    private String MeasureUnit;
    private double StockNum;
    /**
     * Rest, ComboHasStock and ChargeTimeProduct are booleans, and each travels through the parcel
     * as one byte: 1 for true, 0 for false.
     */
    private boolean Rest;
    private double Specials;
    private int IsDiscount;
    private double MinDiscount;
    private String GoodsClass;
    private int IsPoint;
    private double PointType;
    private double TotalPrice;
    private List<SpecsGoodsBean> SpecsGoods;
    private int SelectAmount;
    private boolean ComboHasStock;
    private int IsWeighable;
    private List<ComboGoodsBean> ComboDetail;
    private int SpecsType;
    private String SpecsDetail;
    private String SpecsName;
    private String SpecsList;
    private boolean ChargeTimeProduct;
    private int EffectiveType;
    private String EffectiveValue;
    private int TotalNum;
    private double Number;

    public ShowGoodsBean() {
    }

    /**
     * Reads all 42 fields positionally, in the order writeToParcel writes them. The parcel holds
     * no names, so a field added to one method but not the other, or at a different position,
     * makes every later read take the wrong bytes. For example, a double could be read where an
     * int was written.
     */
    protected ShowGoodsBean(Parcel in) {
        CouponAmount = in.readDouble();
        CurrentQuantity = in.readDouble();
        Id = in.readString();
        GoodsName = in.readString();
        PayPrice = in.readDouble();
        IsLimit = in.readInt();
        IsCombo = in.readInt();
        PassDate = in.readInt();
        GoodsType = in.readInt();
        GoodsCode = in.readString();
        MemberCountCardID = in.readString();
        BatchCode = in.readString();
        IsModify = in.readInt();
        SpecsID = in.readString();
        // createTypedArrayList pairs with writeTypedList: it reads a count, then builds each
        // element with StaffAndClassBean.CREATOR. A list written as null comes back null.
        SelectedStaff = in.createTypedArrayList(StaffAndClassBean.CREATOR);
        GoodsTypeName = in.readString();
        Images = in.readString();
        Price = in.readDouble();
        MeasureUnit = in.readString();
        StockNum = in.readDouble();
        Rest = in.readByte() != 0;
        Specials = in.readDouble();
        IsDiscount = in.readInt();
        MinDiscount = in.readDouble();
        GoodsClass = in.readString();
        IsPoint = in.readInt();
        PointType = in.readDouble();
        TotalPrice = in.readDouble();
        // readArrayList resolves element classes with SpecsGoodsBean's class loader and returns
        // the elements in the order they were written.
        SpecsGoods = in.readArrayList(SpecsGoodsBean.class.getClassLoader());
        SelectAmount = in.readInt();
        ComboHasStock = in.readByte() != 0;
        IsWeighable = in.readInt();
        // ComboGoodsBean is nested in this class, so its class loader is the one that loaded
        // ShowGoodsBean.
        ComboDetail = in.readArrayList(ComboGoodsBean.class.getClassLoader());
        SpecsType = in.readInt();
        SpecsDetail = in.readString();
        SpecsName = in.readString();
        SpecsList = in.readString();
        ChargeTimeProduct = in.readByte() != 0;
        EffectiveType = in.readInt();
        EffectiveValue = in.readString();
        TotalNum = in.readInt();
        Number = in.readDouble();
    }

    /**
     * flags goes unused, because none of the writes below take it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(CouponAmount);
        dest.writeDouble(CurrentQuantity);
        dest.writeString(Id);
        dest.writeString(GoodsName);
        dest.writeDouble(PayPrice);
        dest.writeInt(IsLimit);
        dest.writeInt(IsCombo);
        dest.writeInt(PassDate);
        dest.writeInt(GoodsType);
        dest.writeString(GoodsCode);
        dest.writeString(MemberCountCardID);
        dest.writeString(BatchCode);
        dest.writeInt(IsModify);
        dest.writeString(SpecsID);
        // writeTypedList writes only each element's contents, not its class name. That is why the
        // reader needs the CREATOR rather than a class loader.
        dest.writeTypedList(SelectedStaff);
        dest.writeString(GoodsTypeName);
        dest.writeString(Images);
        dest.writeDouble(Price);
        dest.writeString(MeasureUnit);
        dest.writeDouble(StockNum);
        // Example: Rest true writes 1, and the constructor's nonzero test turns it back into true.
        dest.writeByte((byte) (Rest ? 1 : 0));
        dest.writeDouble(Specials);
        dest.writeInt(IsDiscount);
        dest.writeDouble(MinDiscount);
        dest.writeString(GoodsClass);
        dest.writeInt(IsPoint);
        dest.writeDouble(PointType);
        dest.writeDouble(TotalPrice);
        // writeList stores each entry through writeValue, so SpecsGoodsBean must be a type Parcel
        // can write, such as Parcelable or Serializable.
        dest.writeList(SpecsGoods);
        dest.writeInt(SelectAmount);
        dest.writeByte((byte) (ComboHasStock ? 1 : 0));
        dest.writeInt(IsWeighable);
        // ComboGoodsBean is Serializable, so writeList stores each combo entry by Java
        // serialization.
        dest.writeList(ComboDetail);
        dest.writeInt(SpecsType);
        dest.writeString(SpecsDetail);
        dest.writeString(SpecsName);
        dest.writeString(SpecsList);
        dest.writeByte((byte) (ChargeTimeProduct ? 1 : 0));
        dest.writeInt(EffectiveType);
        dest.writeString(EffectiveValue);
        dest.writeInt(TotalNum);
        dest.writeDouble(Number);
    }

    /**
     * Returning 0 declares that nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name whenever a ShowGoodsBean is read from a Parcel. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<ShowGoodsBean> CREATOR = new Creator<ShowGoodsBean>() {
        @Override
        public ShowGoodsBean createFromParcel(Parcel in) {
            return new ShowGoodsBean(in);
        }

        @Override
        public ShowGoodsBean[] newArray(int size) {
            return new ShowGoodsBean[size];
        }
    };

    /**
     * Most fields have setters, so an item can be adjusted after it arrives. GoodsTypeName,
     * IsLimit, IsCombo, ComboDetail, SpecsDetail, SpecsList, ChargeTimeProduct, EffectiveType,
     * EffectiveValue and TotalNum have getters only.
     */
    public double getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public double getCurrentQuantity() {
        return CurrentQuantity;
    }

    public void setCurrentQuantity(double CurrentQuantity) {
        this.CurrentQuantity = CurrentQuantity;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public int getIsLimit() {
        return IsLimit;
    }

    public int getIsCombo() {
        return IsCombo;
    }

    public int getPassDate() {
        return PassDate;
    }

    public void setPassDate(int PassDate) {
        this.PassDate = PassDate;
    }

    public int getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(int GoodsType) {
        this.GoodsType = GoodsType;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getMemberCountCardID() {
        return MemberCountCardID;
    }

    public void setMemberCountCardID(String MemberCountCardID) {
        this.MemberCountCardID = MemberCountCardID;
    }

    public String getBatchCode() {
        return BatchCode;
    }

    public void setBatchCode(String BatchCode) {
        this.BatchCode = BatchCode;
    }

    public int getIsModify() {
        return IsModify;
    }

    public void setIsModify(int IsModify) {
        this.IsModify = IsModify;
    }

    public String getSpecsID() {
        return SpecsID;
    }

    public void setSpecsID(String SpecsID) {
        this.SpecsID = SpecsID;
    }

    public ArrayList<StaffAndClassBean> getSelectedStaff() {
        return SelectedStaff;
    }

    /**
     * Stores the given list object itself, so later changes to the caller's list show up here too.
     */
    public void setSelectedStaff(ArrayList<StaffAndClassBean> SelectedStaff) {
        this.SelectedStaff = SelectedStaff;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public void setMeasureUnit(String MeasureUnit) {
        this.MeasureUnit = MeasureUnit;
    }

    public double getStockNum() {
        return StockNum;
    }

    public void setStockNum(double StockNum) {
        this.StockNum = StockNum;
    }

    public boolean isRest() {
        return Rest;
    }

    public void setRest(boolean Rest) {
        this.Rest = Rest;
    }

    public double getSpecials() {
        return Specials;
    }

    public void setSpecials(double Specials) {
        this.Specials = Specials;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(int IsDiscount) {
        this.IsDiscount = IsDiscount;
    }

    public double getMinDiscount() {
        return MinDiscount;
    }

    public void setMinDiscount(double MinDiscount) {
        this.MinDiscount = MinDiscount;
    }

    public String getGoodsClass() {
        return GoodsClass;
    }

    public void setGoodsClass(String GoodsClass) {
        this.GoodsClass = GoodsClass;
    }

    public int getIsPoint() {
        return IsPoint;
    }

    public void setIsPoint(int IsPoint) {
        this.IsPoint = IsPoint;
    }

    public double getPointType() {
        return PointType;
    }

    public void setPointType(double PointType) {
        this.PointType = PointType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public List<SpecsGoodsBean> getSpecsGoods() {
        return SpecsGoods;
    }

    /**
     * Like setSelectedStaff, this keeps the caller's list object rather than a copy of it.
     */
    public void setSpecsGoods(List<SpecsGoodsBean> SpecsGoods) {
        this.SpecsGoods = SpecsGoods;
    }

    public int getSelectAmount() {
        return SelectAmount;
    }

    public void setSelectAmount(int SelectAmount) {
        this.SelectAmount = SelectAmount;
    }

    public boolean isComboHasStock() {
        return ComboHasStock;
    }

    public void setComboHasStock(boolean ComboHasStock) {
        this.ComboHasStock = ComboHasStock;
    }

    public int getIsWeighable() {
        return IsWeighable;
    }

    public void setIsWeighable(int IsWeighable) {
        this.IsWeighable = IsWeighable;
    }

    public List<ComboGoodsBean> getComboDetail() {
        return ComboDetail;
    }

    public int getSpecsType() {
        return SpecsType;
    }

    public void setSpecsType(int SpecsType) {
        this.SpecsType = SpecsType;
    }

    public String getSpecsDetail() {
        return SpecsDetail;
    }

    public String getSpecsName() {
        return SpecsName;
    }

    public void setSpecsName(String SpecsName) {
        this.SpecsName = SpecsName;
    }

    public String getSpecsList() {
        return SpecsList;
    }

    public boolean isChargeTimeProduct() {
        return ChargeTimeProduct;
    }

    public int getEffectiveType() {
        return EffectiveType;
    }

    public String getEffectiveValue() {
        return EffectiveValue;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    /**
     * Number has a setter but no getter. It is still parcelled and copied by createGoodsBean, so
     * the value set here is carried along.
     */
    public void setNumber(double Number) {
        this.Number = Number;
    }

    /** 一份独立的副本（加入购物车的规格商品用，改数量不影响原商品） */
    public ShowGoodsBean createGoodsBean() {
        // Gson writes every non-transient field, nested lists included, to JSON and parses the
        // result into a fresh ShowGoodsBean. The copy therefore shares no list or element objects
        // with this one; for example, copy.setSelectAmount(3) leaves this item's SelectAmount
        // unchanged. Fields that are null are left out of the JSON and so stay null in the copy.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), ShowGoodsBean.class);
    }

    /**
     * A nested Serializable type that holds only a GoodsType int. It is the element type of
     * ComboDetail, and being Serializable is what lets writeList parcel that list.
     */
    public static class ComboGoodsBean implements Serializable {
        private int GoodsType;

        public int getGoodsType() {
            return GoodsType;
        }
    }
}
