package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class GoodsByIdBean implements Serializable {
    private int GoodsType;
    private int SpecsType;
    private int IsWeighable;
    private String Remark;
    private List<SpecsBean> AllSpecsList;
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
    private String MinDiscount;
    private String Price;
    private String XPrice;
    private String Specials;
    private String Id;
    private String SpecsList;
    private List<MemCustomFieldBean> GoodsCustomField;
    private String GoodsClass;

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

    public List<SpecsBean> getAllSpecsList() {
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

    public static class MemCustomFieldBean implements Serializable {
    }
}
