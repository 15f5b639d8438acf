/*
 * Holds a single stock count as an int, 0 when absent.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class GoodsSpecsStock implements Serializable {
    private int StockNum;

    public int getStockNum() {
        return StockNum;
    }
}
