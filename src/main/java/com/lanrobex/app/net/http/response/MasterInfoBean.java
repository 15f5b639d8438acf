/*
 * Read-only Serializable record of an account's details plus three daily counters. No field has a
 * setter, so nothing in this class assigns them, and a new instance holds nulls and zeros.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class MasterInfoBean implements Serializable {
    private String MasterAccount;
    private String MasterName;
    private String Mobile;
    private String RoleName;
    /**
     * NewMembersToday is an int count, while the two other Today values are doubles.
     */
    private int NewMembersToday;
    private double SalesToday;
    private double RechargeCountToday;
    private String Address;

    public String getMasterAccount() {
        return MasterAccount;
    }

    public String getMasterName() {
        return MasterName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getRoleName() {
        return RoleName;
    }

    public int getNewMembersToday() {
        return NewMembersToday;
    }

    public double getSalesToday() {
        return SalesToday;
    }

    public double getRechargeCountToday() {
        return RechargeCountToday;
    }

    public String getAddress() {
        return Address;
    }
}
