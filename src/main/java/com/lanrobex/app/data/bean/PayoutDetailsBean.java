/*
 * Holds one payout record, with its amount, time, category and parent category, display text and
 * shop identifiers, and can be passed through an Android Parcel. writeToParcel writes the double,
 * then the long, then ten strings, and the Parcel constructor reads them back in that same order.
 * The class holds only values; it does no calculation.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayoutDetailsBean implements Parcelable {
    //实付金额
    private double Money;
    //支付款时间
    private long Date;
    //唯一标识
    private String Id = "";
    //支出分类ID
    private String CateId = "";
    //支出分类名称
    private String CateName = "";
    //上级分类ID
    private String ParentCateId = "";
    //上级分类名称
    private String ParentCateName = "";
    //图标
    private String Icon = "";
    //支付款时间对应中文
    private String DateCh = "";
    //备注
    private String Remark = "";
    //商户ID
    private String ShopID = "";
    //商户编码
    private String MasterAccount = "";

    /**
     * String fields start as "" and Money and Date start as 0 until they are set.
     */
    public PayoutDetailsBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly; Money and Date come first because they are written
     * first, ahead of all the strings.
     */
    protected PayoutDetailsBean(Parcel in) {
        Money = in.readDouble();
        Date = in.readLong();
        Id = in.readString();
        CateId = in.readString();
        CateName = in.readString();
        ParentCateId = in.readString();
        ParentCateName = in.readString();
        Icon = in.readString();
        DateCh = in.readString();
        Remark = in.readString();
        ShopID = in.readString();
        MasterAccount = in.readString();
    }

    /**
     * The framework finds CREATOR as a static field, so its position among the members does not
     * matter.
     */
    public static final Creator<PayoutDetailsBean> CREATOR = new Creator<PayoutDetailsBean>() {
        @Override
        public PayoutDetailsBean createFromParcel(Parcel in) {
            return new PayoutDetailsBean(in);
        }

        @Override
        public PayoutDetailsBean[] newArray(int size) {
            return new PayoutDetailsBean[size];
        }
    };

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public long getDate() {
        return Date;
    }

    /**
     * Date and DateCh are stored independently; setting Date does not change DateCh, so a caller
     * changing one must update the other itself.
     */
    public void setDate(long date) {
        Date = date;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCateId() {
        return CateId;
    }

    public void setCateId(String cateId) {
        CateId = cateId;
    }

    public String getCateName() {
        return CateName;
    }

    public void setCateName(String cateName) {
        CateName = cateName;
    }

    public String getParentCateId() {
        return ParentCateId;
    }

    public void setParentCateId(String parentCateId) {
        ParentCateId = parentCateId;
    }

    public String getParentCateName() {
        return ParentCateName;
    }

    public void setParentCateName(String parentCateName) {
        ParentCateName = parentCateName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getDateCh() {
        return DateCh;
    }

    public void setDateCh(String dateCh) {
        DateCh = dateCh;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getMasterAccount() {
        return MasterAccount;
    }

    public void setMasterAccount(String masterAccount) {
        MasterAccount = masterAccount;
    }

    /**
     * 0 means the parcelled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added or reordered here needs the same change in the Parcel constructor, or
        // every later value is read from the wrong place.
        dest.writeDouble(Money);
        dest.writeLong(Date);
        dest.writeString(Id);
        dest.writeString(CateId);
        dest.writeString(CateName);
        dest.writeString(ParentCateId);
        dest.writeString(ParentCateName);
        dest.writeString(Icon);
        dest.writeString(DateCh);
        dest.writeString(Remark);
        dest.writeString(ShopID);
        dest.writeString(MasterAccount);
    }
}
