/*
 * Wraps a list of goods with total count and price text. getList returns the stored ArrayList
 * itself, so a caller that changes it changes this bean.
 */
package com.selsalor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DataBean implements Serializable {
    private ArrayList<GoodBean> List;
    private String TotalNum;
    private String TotalPrice;

    public ArrayList<GoodBean> getList() {
        return List;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }
}
