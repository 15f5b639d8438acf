/*
 * One day's consumption total: Day as a String and the amount as a float rather than a double.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class SevenDaysConsumeStatisticsData implements Serializable {
    private String Day;
    private float ConsumeTotalAmount;

    public String getDay() {
        return Day;
    }

    public float getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }
}
