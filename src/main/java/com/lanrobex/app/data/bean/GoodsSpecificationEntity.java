package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class GoodsSpecificationEntity implements Serializable {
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
}
