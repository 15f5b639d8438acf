/*
 * Carries one goods specification line in a stock-in flow: purchase and card prices, current
 * stock, average cost, weighing flag, identifying codes and display text. It also holds per-screen
 * state, namely a pay price, a selected quantity and a selected flag. The bean crosses component
 * boundaries as a Parcelable. writeToParcel writes the numeric fields first, then ten strings,
 * then the screen state, and the Parcel constructor reads them back in that same order. CREATOR is
 * the framework's entry point to that constructor. Nothing here computes values; callers set and
 * read each field directly.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsStockInBean implements Parcelable {

    private double GXPrice;//进货价
    private double PXPrice;//普卡价格
    private double StockNum;//库存数量
    private double AveragePrice;//规格平均成本价
    private int IsWeighable;//是否称重(0:否 1:是)

    private String Id;//主键id
    private String GoodsID;
    private String SpecsId;
    private String GoodsCode;
    private String SpecsNo;//系统码(如5C8KMCML310K601)
    private String SpecsDetail;
    private String GoodsName;//商品名称
    private String Images;//商品缩略图
    private String MeasureUnit;//计量单位
    private String specsName;//规格属性(PC32G+400G)
    /**
     * Parcelled as a double right after the string fields; this class never derives it from
     * GXPrice or PXPrice.
     */
    private double payPrice;
    /**
     * Public as well as reachable through getSelectedCount and setSelectedCount, so writes from
     * either path land in the same field. As a double it can hold a fractional quantity such as
     * 1.5.
     */
    public double selectedCount;
    /**
     * Selection state for the list screen; it is parcelled as the last byte.
     */
    private boolean isSelected;

    public double getGXPrice() {
        return GXPrice;
    }

    public void setGXPrice(double GXPrice) {
        this.GXPrice = GXPrice;
    }

    public double getPXPrice() {
        return PXPrice;
    }

    public void setPXPrice(double PXPrice) {
        this.PXPrice = PXPrice;
    }

    public double getStockNum() {
        return StockNum;
    }

    public void setStockNum(double stockNum) {
        StockNum = stockNum;
    }

    public double getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(double averagePrice) {
        AveragePrice = averagePrice;
    }

    public int getIsWeighable() {
        return IsWeighable;
    }

    public void setIsWeighable(int isWeighable) {
        IsWeighable = isWeighable;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getSpecsId() {
        return SpecsId;
    }

    public void setSpecsId(String specsId) {
        SpecsId = specsId;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getSpecsNo() {
        return SpecsNo;
    }

    public void setSpecsNo(String specsNo) {
        SpecsNo = specsNo;
    }

    public String getSpecsDetail() {
        return SpecsDetail;
    }

    public void setSpecsDetail(String specsDetail) {
        SpecsDetail = specsDetail;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(double selectedCount) {
        this.selectedCount = selectedCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is five leading numbers (four doubles then the IsWeighable int), ten strings, then
     * payPrice, selectedCount and isSelected. The constructor below must keep exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.GXPrice);
        dest.writeDouble(this.PXPrice);
        dest.writeDouble(this.StockNum);
        dest.writeDouble(this.AveragePrice);
        dest.writeInt(this.IsWeighable);
        dest.writeString(this.Id);
        dest.writeString(this.GoodsID);
        dest.writeString(this.SpecsId);
        dest.writeString(this.GoodsCode);
        dest.writeString(this.SpecsNo);
        dest.writeString(this.SpecsDetail);
        dest.writeString(this.GoodsName);
        dest.writeString(this.Images);
        dest.writeString(this.MeasureUnit);
        dest.writeString(this.specsName);
        dest.writeDouble(this.payPrice);
        dest.writeDouble(this.selectedCount);
        // Written as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every number at 0 and every string null until set.
     */
    public GoodsStockInBean() {
    }

    /**
     * Mirrors writeToParcel field for field. Swapping two doubles here would not fail; it would
     * silently exchange their values, for example the purchase price and the card price.
     */
    protected GoodsStockInBean(Parcel in) {
        this.GXPrice = in.readDouble();
        this.PXPrice = in.readDouble();
        this.StockNum = in.readDouble();
        this.AveragePrice = in.readDouble();
        this.IsWeighable = in.readInt();
        this.Id = in.readString();
        this.GoodsID = in.readString();
        this.SpecsId = in.readString();
        this.GoodsCode = in.readString();
        this.SpecsNo = in.readString();
        this.SpecsDetail = in.readString();
        this.GoodsName = in.readString();
        this.Images = in.readString();
        this.MeasureUnit = in.readString();
        this.specsName = in.readString();
        this.payPrice = in.readDouble();
        this.selectedCount = in.readDouble();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The framework uses this static field to rebuild instances and to create typed arrays of
     * them.
     */
    public static final Parcelable.Creator<GoodsStockInBean> CREATOR = new Parcelable.Creator<GoodsStockInBean>() {
        @Override
        public GoodsStockInBean createFromParcel(Parcel source) {
            return new GoodsStockInBean(source);
        }

        @Override
        public GoodsStockInBean[] newArray(int size) {
            return new GoodsStockInBean[size];
        }
    };
}
