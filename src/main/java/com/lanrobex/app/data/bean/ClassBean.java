/*
 * Holds one goods category for the category add and edit pages, with its child categories kept in
 * sonList so a parent and its sub-categories form one tree. The bean crosses Android component
 * boundaries as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both sides recurse
 * into sonList with this class's own CREATOR, so nested children travel along. The two boolean
 * flags are screen state for edit and select modes, and the parcel carries them too.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品大类/小类 添加页面参数
 */
public class ClassBean implements Parcelable{
    private int Sort;
    private int Default;
    private int IsDelete;
    private long CreateTime;
    private int CompID;
    // 编辑模式下使用
    private boolean isEditNow;
    // 选择模式下使用
    private boolean isSelected;

    /**
     * String fields start as empty text, so a freshly built bean returns "" rather than null from
     * its getters; a parcel round trip can still restore null if null was written.
     */
    private String Name = "";
    private String Icon = "";
    private String ParentId = "";
    private String MasterAccount = "";
    private String ShopID = "";
    private String CreateUid = "";
    private String Id = "";
    /**
     * Created eagerly so callers can add children through getSonList() straight away; setSonList
     * replaces it by reference rather than copying.
     */
    private List<ClassBean> sonList = new ArrayList<>();

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getDefault() {
        return Default;
    }

    public void setDefault(int aDefault) {
        Default = aDefault;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public int getCompID() {
        return CompID;
    }

    public void setCompID(int compID) {
        CompID = compID;
    }

    public boolean isEditNow() {
        return isEditNow;
    }

    public void setEditNow(boolean editNow) {
        isEditNow = editNow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getMasterAccount() {
        return MasterAccount;
    }

    public void setMasterAccount(String masterAccount) {
        MasterAccount = masterAccount;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getCreateUid() {
        return CreateUid;
    }

    public void setCreateUid(String createUid) {
        CreateUid = createUid;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public ClassBean() {
    }

    public List<ClassBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<ClassBean> sonList) {
        this.sonList = sonList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Both sides must change
     * together, or every later field is read from the wrong bytes.
     */
    protected ClassBean(Parcel in) {
        Sort = in.readInt();
        Default = in.readInt();
        IsDelete = in.readInt();
        CreateTime = in.readLong();
        CompID = in.readInt();
        // Booleans travel as one byte each, written as 1 or 0, so any non-zero byte reads back as
        // true.
        isEditNow = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        Name = in.readString();
        Icon = in.readString();
        ParentId = in.readString();
        MasterAccount = in.readString();
        ShopID = in.readString();
        CreateUid = in.readString();
        Id = in.readString();
        // Rebuilds the child list recursively with this class's own CREATOR, so a tree of any
        // depth is restored; a list written as null comes back as null rather than empty.
        sonList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Sort);
        dest.writeInt(Default);
        dest.writeInt(IsDelete);
        dest.writeLong(CreateTime);
        dest.writeInt(CompID);
        dest.writeByte((byte) (isEditNow ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(Name);
        dest.writeString(Icon);
        dest.writeString(ParentId);
        dest.writeString(MasterAccount);
        dest.writeString(ShopID);
        dest.writeString(CreateUid);
        dest.writeString(Id);
        // Each child is written through its own writeToParcel, so grandchildren and deeper levels
        // are included automatically.
        dest.writeTypedList(sonList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no special content flags are reported.
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<ClassBean> CREATOR = new Creator<ClassBean>() {
        @Override
        public ClassBean createFromParcel(Parcel in) {
            return new ClassBean(in);
        }

        @Override
        public ClassBean[] newArray(int size) {
            return new ClassBean[size];
        }
    };
}
