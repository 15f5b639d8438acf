package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsClassBean implements Serializable {
    /** 子分类（分类列表展开时用） */
    private List<GoodsClassBean> subItems;
    private String Id;
    private String ParentID;
    public List<GoodsClassBean> childGoodsClass;
    private String ClassName;
    public boolean isCombo;
    private String ParentList;
    public int itemType;
    private List<GoodsClassBean> SubItems;
    private boolean Expanded;
    private String IsCombo;

    public String getId() {
        return Id;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getParentList() {
        return ParentList;
    }

    public List<GoodsClassBean> getSubItems() {
        return SubItems;
    }

    public boolean isExpanded() {
        return Expanded;
    }

    public String getIsCombo() {
        return IsCombo;
    }

    public void addSubItem(GoodsClassBean subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
