package com.lanrobex.app.net.http.response;

import com.lanrobex.app.net.http.request.ConsumeOrderBean;
import java.io.Serializable;

public class ConsumeOrderListBean implements Serializable {
    private Collection<? extends ConsumeOrderBean> List;

    public Collection<? extends ConsumeOrderBean> getList() {
        return List;
    }

    public static class Collection implements Serializable {
    }
}
