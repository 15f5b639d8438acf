/*
 * Wraps a list of goods specifications; getList returns the stored list itself, or null if it was
 * never set.
 */
package com.lanrobex.app.net.http.response;

import com.lanrobex.app.data.bean.GoodsSpecificationBean;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecificationManageBean implements Serializable {
    private List<GoodsSpecificationBean> List;

    public List<GoodsSpecificationBean> getList() {
        return List;
    }
}
