/*
 * One node of a goods or gift category tree, linked to its parent by ParentID, with the company
 * and shop ids as text. All fields are read-only once set.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * 商品或礼品分类
 */
public class GoodAndGiftClass implements Serializable {
    private String ClassName;
    private String CompID;
    private String Id;
    private String ParentID;
    private String ParentList;
    private String ShopID;

    public String getClassName() {
        return ClassName;
    }

    public String getCompID() {
        return CompID;
    }

    public String getId() {
        return Id;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentList() {
        return ParentList;
    }

    public String getShopID() {
        return ShopID;
    }

    public GoodAndGiftClass() {
    }

    /**
     * Sets only the name and leaves Id, ParentID and the other fields null, so any code reading
     * them from such an instance gets null.
     */
    public GoodAndGiftClass(String ClassName) {
        this.ClassName = ClassName;
    }
}
