/*
 * Holds one product line of an order, with its type, price, quantity, total, write-off state and
 * text fields. It parcels these values so the order bean can carry a list of them through
 * writeTypedList and createTypedArrayList. The read side and write side handle the ints and
 * doubles first and then the strings, in the same order.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProduct implements Parcelable {
    /*
     * GoodsName,WriteOffCode,Id,GoodsType,DiscountPrice,Number,TotalMoney,SpecsName,IsWriteOff
     */
    private int GoodsType;//int 类型 1实体卡 2虚拟卡 3实体券
    /**
     * DiscountPrice, Number and TotalMoney are stored separately and are never combined here. A
     * DiscountPrice of 2.5 with a Number of 4 does not set TotalMoney to 10; TotalMoney holds only
     * what was set or parcelled.
     */
    private double DiscountPrice;//double
    private double Number;//double 数量
    private double TotalMoney;//double 总额
    /**
     * A 1/0 flag kept as an int; a bean that was never filled reads 0.
     */
    private int IsWriteOff;//int 是否已经核销 虚拟卡有此标记 1是 0否
    private String GoodsCode = "";//string 礼品编号
    private String GoodsName = "";//string 卡名称
    private String GoodsTypeName = "";//string 分类
    private String Images = "";//string 卡封面图片
    private String WriteOffCode = "";//string	解密后验证码（整张订单只显示第一个数字卡密）
    private String Id = "";//string 主键
    private String SpecsName = "";//string 规格

    public OrderProduct() {
    }

    /**
     * Reads follow writeToParcel value for value. Because the order bean reads its lists of these
     * back to back, a mismatch here also corrupts the lists that follow, such as Payments.
     */
    protected OrderProduct(Parcel in) {
        GoodsType = in.readInt();
        DiscountPrice = in.readDouble();
        Number = in.readDouble();
        TotalMoney = in.readDouble();
        IsWriteOff = in.readInt();
        GoodsCode = in.readString();
        GoodsName = in.readString();
        GoodsTypeName = in.readString();
        Images = in.readString();
        WriteOffCode = in.readString();
        Id = in.readString();
        SpecsName = in.readString();
    }

    public int getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(int goodsType) {
        GoodsType = goodsType;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public double getNumber() {
        return Number;
    }

    public void setNumber(double number) {
        Number = number;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public int getIsWriteOff() {
        return IsWriteOff;
    }

    public void setIsWriteOff(int isWriteOff) {
        IsWriteOff = isWriteOff;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        GoodsTypeName = goodsTypeName;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getWriteOffCode() {
        return WriteOffCode;
    }

    public void setWriteOffCode(String writeOffCode) {
        WriteOffCode = writeOffCode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSpecsName() {
        return SpecsName;
    }

    public void setSpecsName(String specsName) {
        SpecsName = specsName;
    }

    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout must stay in step with the Parcel constructor: two ints and three doubles
        // interleaved as shown, then seven strings.
        dest.writeInt(GoodsType);
        dest.writeDouble(DiscountPrice);
        dest.writeDouble(Number);
        dest.writeDouble(TotalMoney);
        dest.writeInt(IsWriteOff);
        dest.writeString(GoodsCode);
        dest.writeString(GoodsName);
        dest.writeString(GoodsTypeName);
        dest.writeString(Images);
        dest.writeString(WriteOffCode);
        dest.writeString(Id);
        dest.writeString(SpecsName);
    }
}
