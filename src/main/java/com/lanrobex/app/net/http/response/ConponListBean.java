/*
 * Pairs a list of coupon entries with a Total kept separately, so Total need not equal the list's
 * size.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ConponListBean implements Serializable {
    private List<ListConponBean> List;
    private int Total;

    public List<ListConponBean> getList() {
        return List;
    }

    public int getTotal() {
        return Total;
    }
}
