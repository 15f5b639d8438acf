/*
 * Serializable holder of one list of T, exposed only through getList.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class CommonListBean<T> implements Serializable {
    private List<T> List;

    public List<T> getList() {
        return List;
    }
}
