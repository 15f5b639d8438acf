package com.lanrobex.app.net.http.response;

import com.lanrobex.app.net.http.request.ConsumeOrderBean;
import java.io.Serializable;
import java.util.List;

public class ConsumeOrderListBean implements Serializable {
    private List<ConsumeOrderBean> List;

    public List<ConsumeOrderBean> getList() {
        return List;
    }
}
