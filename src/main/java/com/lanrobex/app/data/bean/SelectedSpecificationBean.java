/*
 * Parcelable node holding a SpecsBean, the Id, SpecsId, SpecsName and SpecsValue strings, an
 * isSelected flag, and a list of further SelectedSpecificationBean entries. A whole tree of these
 * nodes can therefore go into one parcel. All fields are public and are read or written directly.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.lanrobex.app.net.http.response.SpecsBean;
import java.util.List;

public class SelectedSpecificationBean implements Parcelable {
    public SpecsBean specsBean;
    public List<SelectedSpecificationBean> specificationValueList;
    public boolean isSelected;
    public String Id;
    public String SpecsValue;
    public String SpecsId;
    public String SpecsName;

    public SelectedSpecificationBean() {
    }

    protected SelectedSpecificationBean(Parcel in) {
        // SpecsBean's own class loader is passed so the nested Parcelable class can be found while
        // unmarshalling.
        specsBean = in.readParcelable(SpecsBean.class.getClassLoader());
        // This reuses this class's CREATOR, so the nested list is rebuilt recursively, one level
        // per node.
        specificationValueList = in.createTypedArrayList(SelectedSpecificationBean.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isSelected = in.readByte() != 0;
        Id = in.readString();
        SpecsValue = in.readString();
        SpecsId = in.readString();
        SpecsName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(specsBean, flags);
        // The list is written in the same slot that createTypedArrayList reads, so the two must
        // keep their place in the order.
        dest.writeTypedList(specificationValueList);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(Id);
        dest.writeString(SpecsValue);
        dest.writeString(SpecsId);
        dest.writeString(SpecsName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectedSpecificationBean> CREATOR = new Creator<SelectedSpecificationBean>() {
        @Override
        public SelectedSpecificationBean createFromParcel(Parcel in) {
            return new SelectedSpecificationBean(in);
        }

        @Override
        public SelectedSpecificationBean[] newArray(int size) {
            return new SelectedSpecificationBean[size];
        }
    };
}
