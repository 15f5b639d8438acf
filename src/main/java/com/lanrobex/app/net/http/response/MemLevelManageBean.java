package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class MemLevelManageBean implements Serializable {
    private Collection<? extends ListMemLeveBean> List;

    public Collection<? extends ListMemLeveBean> getList() {
        return List;
    }

    public static class Collection implements Serializable {
    }
}
