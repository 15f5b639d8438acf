/*
 * Serializable holder of four strings and an int customType in public fields, read and written
 * directly.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class RecordFilterBean implements Serializable {
    public String startTime;
    public String endTime;
    public String masterID;
    public String shopID;
    public int customType;
}
