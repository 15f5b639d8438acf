/*
 * Holds a set of system options: default payment names, percentages, precisions, a payment
 * configuration list and many int switches. It relies on Java serialization. Most switches are
 * ints rather than booleans, and this class does not define which numbers count as on. Only some
 * fields have setters, such as the precisions, the two percentages and the sharing and
 * modify-price switches, so callers can override just those.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class SysArgumentsBean implements Serializable {
    private String MemberDefaultPayment;
    /**
     * A double percentage. The class does not clamp it, so any value, including a negative one or
     * one over 100, is kept as given.
     */
    private double PointOffsetCashPrecent;
    private int IsEnableSecurityPwd;
    private String SankeDefaultPayment;
    private int IsAllowUseManyConpon;
    private int IsAllowUseManyOilConpon;
    /**
     * For Java serialization to succeed, each non-null element must be of a serializable type.
     * Otherwise writing this object throws NotSerializableException.
     */
    private List<PaymentConfigBean> PaymentConfig;
    private int IsAllowModifyOrderTotal;
    /**
     * A plain int. Whatever rounding it drives happens outside this class.
     */
    private int ZeroErasingUnit;
    private String MemberRegDefaultPayment;
    private int RegisterIsAllowModifyAccount;
    private int IsEnableRevokePwd;
    private int IsForbidInputCardID;
    private int IsReservedMember;
    /**
     * MoneyPrecision and PointPrecision are ints with setters, so callers can replace the loaded
     * values. No range is enforced here.
     */
    private int MoneyPrecision;
    private int PointPrecision;
    private int BirthdayActivityRule;
    private int DisableSankeConsume;
    private int IsAllowModifyGoodsPrice;
    private int IsAllowGiveWayMoney;
    private int MemberIsSharedBetweenShop;
    private int GoodsIsSharedBetweenShop;
    private double MoneyWithdrawCashPrecent;
    /**
     * The name is spelled with a double "a"; use the accessor exactly as written.
     */
    private int IsAallowNegativeInventory;
    private int IsAllowModifyCommission;
    private int OilsNumComputeWay;

    public String getMemberDefaultPayment() {
        return MemberDefaultPayment;
    }

    public double getPointOffsetCashPrecent() {
        return PointOffsetCashPrecent;
    }

    public void setPointOffsetCashPrecent(double PointOffsetCashPrecent) {
        this.PointOffsetCashPrecent = PointOffsetCashPrecent;
    }

    public int getIsEnableSecurityPwd() {
        return IsEnableSecurityPwd;
    }

    public void setIsEnableSecurityPwd(int IsEnableSecurityPwd) {
        this.IsEnableSecurityPwd = IsEnableSecurityPwd;
    }

    public String getSankeDefaultPayment() {
        return SankeDefaultPayment;
    }

    public int getIsAllowUseManyConpon() {
        return IsAllowUseManyConpon;
    }

    public int getIsAllowUseManyOilConpon() {
        return IsAllowUseManyOilConpon;
    }

    public List<PaymentConfigBean> getPaymentConfig() {
        // Returns the field itself, not a copy, so changes to the returned list change this
        // object. It is null when the list was never set.
        return PaymentConfig;
    }

    public int getIsAllowModifyOrderTotal() {
        return IsAllowModifyOrderTotal;
    }

    public void setIsAllowModifyOrderTotal(int IsAllowModifyOrderTotal) {
        this.IsAllowModifyOrderTotal = IsAllowModifyOrderTotal;
    }

    public int getZeroErasingUnit() {
        return ZeroErasingUnit;
    }

    public String getMemberRegDefaultPayment() {
        return MemberRegDefaultPayment;
    }

    public int getRegisterIsAllowModifyAccount() {
        return RegisterIsAllowModifyAccount;
    }

    public int getIsEnableRevokePwd() {
        return IsEnableRevokePwd;
    }

    public int getIsForbidInputCardID() {
        return IsForbidInputCardID;
    }

    public int getIsReservedMember() {
        return IsReservedMember;
    }

    public int getMoneyPrecision() {
        return MoneyPrecision;
    }

    public void setMoneyPrecision(int MoneyPrecision) {
        this.MoneyPrecision = MoneyPrecision;
    }

    public int getPointPrecision() {
        return PointPrecision;
    }

    public void setPointPrecision(int PointPrecision) {
        this.PointPrecision = PointPrecision;
    }

    public int getBirthdayActivityRule() {
        return BirthdayActivityRule;
    }

    public int getDisableSankeConsume() {
        return DisableSankeConsume;
    }

    public int getIsAllowModifyGoodsPrice() {
        return IsAllowModifyGoodsPrice;
    }

    public void setIsAllowModifyGoodsPrice(int IsAllowModifyGoodsPrice) {
        this.IsAllowModifyGoodsPrice = IsAllowModifyGoodsPrice;
    }

    public int getIsAllowGiveWayMoney() {
        return IsAllowGiveWayMoney;
    }

    public int getMemberIsSharedBetweenShop() {
        return MemberIsSharedBetweenShop;
    }

    public void setMemberIsSharedBetweenShop(int MemberIsSharedBetweenShop) {
        this.MemberIsSharedBetweenShop = MemberIsSharedBetweenShop;
    }

    public int getGoodsIsSharedBetweenShop() {
        return GoodsIsSharedBetweenShop;
    }

    public void setGoodsIsSharedBetweenShop(int GoodsIsSharedBetweenShop) {
        this.GoodsIsSharedBetweenShop = GoodsIsSharedBetweenShop;
    }

    public double getMoneyWithdrawCashPrecent() {
        return MoneyWithdrawCashPrecent;
    }

    public void setMoneyWithdrawCashPrecent(double MoneyWithdrawCashPrecent) {
        this.MoneyWithdrawCashPrecent = MoneyWithdrawCashPrecent;
    }

    public int getIsAallowNegativeInventory() {
        return IsAallowNegativeInventory;
    }

    public int getIsAllowModifyCommission() {
        return IsAllowModifyCommission;
    }

    public int getOilsNumComputeWay() {
        return OilsNumComputeWay;
    }
}
