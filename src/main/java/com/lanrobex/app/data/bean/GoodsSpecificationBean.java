/*
 * Holds one goods specification entry with its name, sort position, id and value, and an optional
 * nested list of entries of the same type. It is a Parcelable: the write method and the Parcel
 * constructor share a fixed field order, and the nested list is handled recursively through this
 * class's own CREATOR.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品 规格属性类Bean
 */
public class GoodsSpecificationBean implements Parcelable {
    private String Id;
    private String SpecsName;
    private int SpecsSort;
    //规格id
    private String SpecsId;
    //规格值
    private String SpecsValue;
    private int  IsDelete;
    private int  CompID;

    /**
     * Public and null by default, unlike the other fields; callers must null-check it before
     * iterating, both after the no-argument constructor and after unparcelling a null list.
     */
    public ArrayList<GoodsSpecificationBean> specsValueList = null;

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

    public int getSpecsSort() {
        return SpecsSort;
    }

    public void setSpecsSort(int specsSort) {
        SpecsSort = specsSort;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public int getCompID() {
        return CompID;
    }

    public void setCompID(int compID) {
        CompID = compID;
    }

    public String getSpecsId() {
        return SpecsId;
    }

    public void setSpecsId(String specsId) {
        SpecsId = specsId;
    }

    public String getSpecsValue() {
        return SpecsValue;
    }

    public void setSpecsValue(String specsValue) {
        SpecsValue = specsValue;
    }

    public GoodsSpecificationBean() {

    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The read order differs from the field declaration order (SpecsId and SpecsValue come after
     * CompID); only the match with writeToParcel matters, so keep both methods in step.
     */
    protected GoodsSpecificationBean(Parcel in) {
        this.Id = in.readString();
        this.SpecsName = in.readString();
        this.SpecsSort = in.readInt();
        this.IsDelete = in.readInt();
        this.CompID = in.readInt();
        this.SpecsId = in.readString();
        this.SpecsValue = in.readString();
        // Rebuilds nested entries recursively, so a value list inside a value list is also
        // restored.
        this.specsValueList = in.createTypedArrayList(GoodsSpecificationBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.SpecsName);
        dest.writeInt(this.SpecsSort);
        dest.writeInt(this.IsDelete);
        dest.writeInt(this.CompID);
        dest.writeString(this.SpecsId);
        dest.writeString(this.SpecsValue);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.specsValueList);
    }

    public static final Creator<GoodsSpecificationBean> CREATOR = new Creator<GoodsSpecificationBean>() {
        @Override
        public GoodsSpecificationBean createFromParcel(Parcel in) {
            return new GoodsSpecificationBean(in);
        }

        @Override
        public GoodsSpecificationBean[] newArray(int size) {
            return new GoodsSpecificationBean[size];
        }
    };

}
