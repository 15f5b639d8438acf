/*
 * Carries the data returned for a login as one Serializable object. That covers company, shop and
 * terminal identifiers, feature switches and a nested SysArgumentsBean. Nearly every field is
 * private with only a getter. SysArguments is the one field with a setter, and accountType is a
 * public field with no accessor, so any code can read or change it directly.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class LoginBean implements Serializable {
    /**
     * Fields named Is… are ints rather than booleans, and nothing in this class limits their
     * values.
     */
    private int IsShangMiCashier;
    private String SoftModuleJson;
    /**
     * Java serialization of a login also serializes this nested object, so a non-null
     * SysArgumentsBean must itself be serializable for that to succeed.
     */
    private SysArgumentsBean SysArguments;
    private String CompCode;
    private String MasterAccount;
    private String MerchantCode;
    private String TerminalID;
    private String MShopID;
    private String ShopID;
    private String ShopName;
    private int M1Type;
    private String CompName;
    private String LinkName;
    private String LinkMobile;
    private int IsShowNextTimeBtn;
    private int IsOpenCustomerRemind;
    private int CompID;
    /**
     * Public, unlike every other field here, and it has no getter or setter.
     */
    public int accountType;
    private String SmsSign;
    private int IsEnableOnlineRechargeSms;
    private String OnlineRechargeSmsUrl;
    /**
     * A plain int with no range check in this class, so 0 and negative values pass through
     * unchanged.
     */
    private int BillSearchMonthLimit;
    private String PermissionJson;
    private int HavePwd;
    private int IsQuickPay;
    private String ImageServerPath;
    private String AgentTag;
    private String Token;
    private String MasterID;

    public int getIsShangMiCashier() {
        return IsShangMiCashier;
    }

    public String getSoftModuleJson() {
        return SoftModuleJson;
    }

    public SysArgumentsBean getSysArguments() {
        return SysArguments;
    }

    public void setSysArguments(SysArgumentsBean SysArguments) {
        this.SysArguments = SysArguments;
    }

    public String getCompCode() {
        return CompCode;
    }

    public String getMasterAccount() {
        return MasterAccount;
    }

    public String getMerchantCode() {
        return MerchantCode;
    }

    public String getTerminalID() {
        return TerminalID;
    }

    public String getMShopID() {
        return MShopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public int getM1Type() {
        return M1Type;
    }

    public String getCompName() {
        return CompName;
    }

    public String getLinkName() {
        return LinkName;
    }

    public String getLinkMobile() {
        return LinkMobile;
    }

    public int getIsShowNextTimeBtn() {
        return IsShowNextTimeBtn;
    }

    public int getIsOpenCustomerRemind() {
        return IsOpenCustomerRemind;
    }

    public int getCompID() {
        return CompID;
    }

    public String getSmsSign() {
        return SmsSign;
    }

    public int getIsEnableOnlineRechargeSms() {
        return IsEnableOnlineRechargeSms;
    }

    public String getOnlineRechargeSmsUrl() {
        return OnlineRechargeSmsUrl;
    }

    public int getBillSearchMonthLimit() {
        return BillSearchMonthLimit;
    }

    public String getPermissionJson() {
        return PermissionJson;
    }

    public int getHavePwd() {
        return HavePwd;
    }

    public int getIsQuickPay() {
        return IsQuickPay;
    }

    public String getImageServerPath() {
        return ImageServerPath;
    }

    public String getAgentTag() {
        return AgentTag;
    }

    public String getToken() {
        return Token;
    }

    public String getMasterID() {
        return MasterID;
    }
}
