package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class AuthorizeBean implements Serializable {
    private ModelBean Model;
    private List<ListBean> List;

    public ModelBean getModel() {
        return Model;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {
    }

    public static class ModelBean implements Serializable {
    }

    public static class Collection implements Serializable {
    }
}
