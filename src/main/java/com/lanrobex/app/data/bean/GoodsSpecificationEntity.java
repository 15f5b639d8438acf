package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class GoodsSpecificationEntity implements Serializable {
    /** 是否为分组标题行 */
    public boolean isHeader;
    public SelectedSpecificationBean goodsSpecificationBean;
    public int dataIndex;
    public boolean isModify;
    public String header;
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

    public GoodsSpecificationEntity(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public GoodsSpecificationEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
