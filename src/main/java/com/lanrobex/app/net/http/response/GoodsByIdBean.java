/*
 * Carries one goods item, with its specs and custom fields, between Android components by
 * implementing Parcelable. writeToParcel writes every field in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR is the entry point Android calls to
 * rebuild the object. The public no-argument constructor leaves every field at its default, null
 * or 0.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrobex.app.data.bean.MemCustomFieldBean;
import java.util.ArrayList;
import java.util.List;

public class GoodsByIdBean implements Parcelable {
    private int GoodsType;
    private int SpecsType;
    private int IsWeighable;
    private String Remark;
    private ArrayList<SpecsBean> AllSpecsList;
    private String SpecsName;
    private String Images;
    private String GoodsCode;
    private String GoodsName;
    private String NameCode;
    private String MeasureUnit;
    private String Sort;
    private int IsPoint;
    private String PointType;
    private int IsDiscount;
    /**
     * MinDiscount, Price, XPrice, Specials and Sort are Strings, so callers must parse them, and
     * Double.parseDouble on a null value throws.
     */
    private String MinDiscount;
    private String Price;
    private String XPrice;
    private String Specials;
    private String Id;
    /**
     * SpecsList is a single String, while AllSpecsList holds SpecsBean entries; the class does not
     * derive one from the other.
     */
    private String SpecsList;
    private List<MemCustomFieldBean> GoodsCustomField;
    private String GoodsClass;

    public GoodsByIdBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: three ints, Remark, the spec list, seven strings,
     * then IsPoint and the rest. If a field is added, removed or moved on only one side, every
     * later field reads the wrong bytes.
     */
    protected GoodsByIdBean(Parcel in) {
        GoodsType = in.readInt();
        SpecsType = in.readInt();
        IsWeighable = in.readInt();
        Remark = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null spec
        // list comes back as null rather than empty.
        AllSpecsList = in.createTypedArrayList(SpecsBean.CREATOR);
        SpecsName = in.readString();
        Images = in.readString();
        GoodsCode = in.readString();
        GoodsName = in.readString();
        NameCode = in.readString();
        MeasureUnit = in.readString();
        Sort = in.readString();
        IsPoint = in.readInt();
        PointType = in.readString();
        IsDiscount = in.readInt();
        MinDiscount = in.readString();
        Price = in.readString();
        XPrice = in.readString();
        Specials = in.readString();
        Id = in.readString();
        SpecsList = in.readString();
        // Needs MemCustomFieldBean.CREATOR, so that type must be Parcelable and each entry is
        // rebuilt through it.
        GoodsCustomField = in.createTypedArrayList(MemCustomFieldBean.CREATOR);
        GoodsClass = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor; the typed lists pair
        // writeTypedList here with createTypedArrayList there.
        dest.writeInt(GoodsType);
        dest.writeInt(SpecsType);
        dest.writeInt(IsWeighable);
        dest.writeString(Remark);
        dest.writeTypedList(AllSpecsList);
        dest.writeString(SpecsName);
        dest.writeString(Images);
        dest.writeString(GoodsCode);
        dest.writeString(GoodsName);
        dest.writeString(NameCode);
        dest.writeString(MeasureUnit);
        dest.writeString(Sort);
        dest.writeInt(IsPoint);
        dest.writeString(PointType);
        dest.writeInt(IsDiscount);
        dest.writeString(MinDiscount);
        dest.writeString(Price);
        dest.writeString(XPrice);
        dest.writeString(Specials);
        dest.writeString(Id);
        dest.writeString(SpecsList);
        dest.writeTypedList(GoodsCustomField);
        dest.writeString(GoodsClass);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents include no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<GoodsByIdBean> CREATOR = new Creator<GoodsByIdBean>() {
        @Override
        public GoodsByIdBean createFromParcel(Parcel in) {
            return new GoodsByIdBean(in);
        }

        @Override
        public GoodsByIdBean[] newArray(int size) {
            return new GoodsByIdBean[size];
        }
    };

    public int getGoodsType() {
        return GoodsType;
    }

    public int getSpecsType() {
        return SpecsType;
    }

    public int getIsWeighable() {
        return IsWeighable;
    }

    public String getRemark() {
        return Remark;
    }

    public ArrayList<SpecsBean> getAllSpecsList() {
        return AllSpecsList;
    }

    public String getSpecsName() {
        return SpecsName;
    }

    public String getImages() {
        return Images;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getNameCode() {
        return NameCode;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public String getSort() {
        return Sort;
    }

    public int getIsPoint() {
        return IsPoint;
    }

    public String getPointType() {
        return PointType;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public String getMinDiscount() {
        return MinDiscount;
    }

    public String getPrice() {
        return Price;
    }

    public String getXPrice() {
        return XPrice;
    }

    public String getSpecials() {
        return Specials;
    }

    public String getId() {
        return Id;
    }

    public String getSpecsList() {
        return SpecsList;
    }

    public List<MemCustomFieldBean> getGoodsCustomField() {
        return GoodsCustomField;
    }

    public String getGoodsClass() {
        return GoodsClass;
    }
}
