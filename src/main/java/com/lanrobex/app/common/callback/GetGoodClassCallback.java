package com.lanrobex.app.common.callback;

import com.lanrobex.app.net.http.response.GoodsClassBean;

import java.util.List;

/**
 * The goods list page hands the goods classes it loaded to the cash register.
 */
public interface GetGoodClassCallback {
    void refreshData(List<GoodsClassBean> list);
}
