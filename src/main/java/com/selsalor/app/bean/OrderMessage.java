package com.selsalor.app.bean;

import java.io.Serializable;

public class OrderMessage implements Serializable {
    private String BillCode;
    private String MasterName;
    private String ShopName;

    public String getBillCode() {
        return BillCode;
    }

    public String getMasterName() {
        return MasterName;
    }

    public String getShopName() {
        return ShopName;
    }
}
