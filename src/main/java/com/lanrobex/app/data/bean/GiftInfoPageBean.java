/*
 * Serializable page wrapper whose getList returns the held list of GiftInfoBean items, or null if
 * unset.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class GiftInfoPageBean implements Serializable {
    private List<GiftInfoBean> List;

    public List<GiftInfoBean> getList() {
        return List;
    }
}
