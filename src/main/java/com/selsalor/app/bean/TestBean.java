/*
 * A category together with its child categories in List. Every value is set in the constructor,
 * and only the name, id and list can be read back.
 */
package com.selsalor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一级分类和它的子分类
 */
public class TestBean implements Serializable {
    private String ClassName;
    private String Id;
    private ArrayList<GoodAndGiftClass> List;
    private String ParentID;
    private String ParentList;
    private String CompID;
    private String ShopID;

    public String getClassName() {
        return ClassName;
    }

    public String getId() {
        return Id;
    }

    public ArrayList<GoodAndGiftClass> getList() {
        return List;
    }

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up here.
     * The argument order puts List first and Id last.
     */
    public TestBean(ArrayList<GoodAndGiftClass> List, String ClassName, String ParentID, String ParentList, String CompID, String ShopID, String Id) {
        this.List = List;
        this.ClassName = ClassName;
        this.ParentID = ParentID;
        this.ParentList = ParentList;
        this.CompID = CompID;
        this.ShopID = ShopID;
        this.Id = Id;
    }
}
