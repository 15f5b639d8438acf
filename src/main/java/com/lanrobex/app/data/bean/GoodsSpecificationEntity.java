/*
 * Section entity for a grouped list built on SectionEntity. It pairs a header flag and title with
 * a SelectedSpecificationBean, and adds public index and modification fields that callers read and
 * write directly.
 */
package com.lanrobex.app.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GoodsSpecificationEntity extends SectionEntity<SelectedSpecificationBean> {
    public SelectedSpecificationBean goodsSpecificationBean;
    public int dataIndex;
    public boolean isModify;
    private int IsEnable;
    public int startIndex;
    private String Name;

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * The header title is null here; use the two-argument constructor to give one.
     */
    public GoodsSpecificationEntity(boolean isHeader) {
        super(isHeader, null);
    }

    public GoodsSpecificationEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
