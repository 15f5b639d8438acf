/*
 * Holds one specification value with its key id and name, plus public state for selection,
 * enabling and positions. It can nest a list of its own type and relies on Java serialization.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class SpecsGoodsBean implements Serializable {
    private String SpecsValueName;
    private int SoftNum;
    public int selectedIndex;
    public boolean isSelected;
    public boolean isEnable;
    private String SpecsKeyID;
    public int parentIndex;
    /**
     * Serializing an instance also serializes every element of this list, recursively.
     */
    public List<SpecsGoodsBean> specsGoods;
    private String SpecsValueID;
    private String SpecsKeyName;
    public int startIndex;

    public String getSpecsValueName() {
        return SpecsValueName;
    }

    public int getSoftNum() {
        return SoftNum;
    }

    public String getSpecsKeyID() {
        return SpecsKeyID;
    }

    public String getSpecsValueID() {
        return SpecsValueID;
    }

    public String getSpecsKeyName() {
        return SpecsKeyName;
    }
}
