/*
 * Page of combos; getList returns null until the field is filled.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class ComboListPageBean implements Serializable {
    private List<ComboListBean> List;

    public List<ComboListBean> getList() {
        return List;
    }
}
