/*
 * Serializable wrapper whose getList returns the held QuickDeductionRecordBean list, or null if
 * unset.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class QuickDeductionRecordListBean implements Serializable {
    private List<QuickDeductionRecordBean> List;

    public List<QuickDeductionRecordBean> getList() {
        return List;
    }
}
