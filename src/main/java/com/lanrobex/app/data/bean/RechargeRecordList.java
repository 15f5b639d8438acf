package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class RechargeRecordList implements Serializable {
    private Collection<? extends RechargeRecordBean> List;

    public Collection<? extends RechargeRecordBean> getList() {
        return List;
    }

    public static class Collection implements Serializable {
    }
}
