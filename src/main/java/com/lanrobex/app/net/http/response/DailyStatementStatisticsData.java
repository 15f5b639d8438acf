/*
 * Read-only daily totals: consume amount and count, top-up amount and number of opened cards.
 * Counts are ints and amounts are doubles, and all default to 0 when a value is absent.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class DailyStatementStatisticsData implements Serializable {
    private double ConsumeTotalAmount;
    private int ConsumeCount;
    private double TopUpTotalAmount;
    private int OpenCardNum;

    public double getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }

    public int getConsumeCount() {
        return ConsumeCount;
    }

    public double getTopUpTotalAmount() {
        return TopUpTotalAmount;
    }

    public int getOpenCardNum() {
        return OpenCardNum;
    }
}
