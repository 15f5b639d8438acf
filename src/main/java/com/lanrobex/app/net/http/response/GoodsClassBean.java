package com.lanrobex.app.net.http.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods class; in the class list a top-level class holds its subclasses as expandable sub rows
 * (itemType 0 for a class, 1 for a subclass).
 */
public class GoodsClassBean extends AbstractExpandableItem<GoodsClassBean> implements MultiItemEntity, Serializable {
    private String Id;
    private String ParentID;
    public List<GoodsClassBean> childGoodsClass;
    private String ClassName;
    public boolean isCombo;
    private String ParentList;
    public int itemType;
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

    public String getIsCombo() {
        return IsCombo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
