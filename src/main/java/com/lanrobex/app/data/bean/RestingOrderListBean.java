/*
 * Serializable wrapper whose getList returns the held RestingOrderBean list, or null if unset.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class RestingOrderListBean implements Serializable {
    private List<RestingOrderBean> List;

    public List<RestingOrderBean> getList() {
        return List;
    }
}
