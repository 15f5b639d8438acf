package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class DailyStatementStatisticsData implements Serializable {
    private double ConsumeTotalAmount;
    private String ConsumeCount;
    private double TopUpTotalAmount;
    private String OpenCardNum;

    public double getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }

    public String getConsumeCount() {
        return ConsumeCount;
    }

    public double getTopUpTotalAmount() {
        return TopUpTotalAmount;
    }

    public String getOpenCardNum() {
        return OpenCardNum;
    }
}
