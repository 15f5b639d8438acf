/*
 * Wraps a list of order summaries; getList returns the stored list itself, or null if it was never
 * set.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ConsumeOrderListBean implements Serializable {
    private List<ConsumeOrderBean> List;

    public List<ConsumeOrderBean> getList() {
        return List;
    }
}
