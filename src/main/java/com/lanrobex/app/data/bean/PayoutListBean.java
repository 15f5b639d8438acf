package com.lanrobex.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class PayoutListBean implements Serializable {
    private TotalObjBean TotalObj;
    private List<TimeObjBean> TimeObj;
    private List<ItemObjBean> ItemObj;

    public TotalObjBean getTotalObj() {
        return TotalObj;
    }

    public List<TimeObjBean> getTimeObj() {
        return TimeObj;
    }

    public List<ItemObjBean> getItemObj() {
        return ItemObj;
    }

    public static class TimeObjBean implements Serializable {
    }

    public static class ItemObjBean implements Serializable {
    }

    public static class TotalObjBean implements Serializable {
    }
}
