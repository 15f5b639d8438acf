package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class ComboListPageBean implements Serializable {
    private Collection<? extends ComboListBean> List;

    public Collection<? extends ComboListBean> getList() {
        return List;
    }

    public static class Collection implements Serializable {
    }
}
