/*
 * Wraps one list of goods entries; getList returns the stored list itself, or null if it was never
 * set.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ComboGoodProductBean implements Serializable {
    private List<ListGoodsBean> List;

    public List<ListGoodsBean> getList() {
        return List;
    }
}
