/*
 * Wraps one ListBean rather than a list, unlike its sibling wrappers, so callers reach the goods
 * through getList().getGoods().
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    private ListBean List;

    public ListBean getList() {
        return List;
    }

    /**
     * TotalNum and TotalPrice are stored beside the goods and are not recomputed from them.
     */
    public static class ListBean implements Serializable {
        private List<ListGoodsBean> Goods;
        private int TotalNum;
        private double TotalPrice;

        public List<ListGoodsBean> getGoods() {
            return Goods;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }
    }
}
