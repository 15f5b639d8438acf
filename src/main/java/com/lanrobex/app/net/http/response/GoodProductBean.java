/*
 * Wraps a list of goods to show; getList returns the stored list itself, or null if it was never
 * set.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class GoodProductBean implements Serializable {
    private List<ShowGoodsBean> List;

    public List<ShowGoodsBean> getList() {
        return List;
    }
}
