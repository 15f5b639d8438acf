/*
 * Read-only contact details of one operator account: address, account, name and mobile, all as
 * text.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class OperatorBean implements Serializable {
    private String Address;
    private String MasterAccount;
    private String MasterName;
    private String Mobile;

    public String getAddress() {
        return Address;
    }

    public String getMasterAccount() {
        return MasterAccount;
    }

    public String getMasterName() {
        return MasterName;
    }

    public String getMobile() {
        return Mobile;
    }
}
