/*
 * Serializable wrapper whose getList returns the held RechargeRecordBean list, or null if unset.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordList implements Serializable {
    private List<RechargeRecordBean> List;

    public List<RechargeRecordBean> getList() {
        return List;
    }
}
