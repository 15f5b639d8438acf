/*
 * Read-only totals for one report, covering cash, CUP, payment, coupon, gift, recharge and
 * deduction amounts, with their counts and a creation time. The fields mix two types: many amounts
 * are doubles, but others such as CUPAmount, CouponAmount and Membership are text. A caller
 * combining them must parse the text ones first, and must handle null there where a double would
 * read as 0.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class WorkBean implements Serializable {
    private double AccumulatedRedeem;
    /**
     * CUPAmount is text while its count, CUPAmount_Count, is a double. CashAmount and
     * PaymentAmount are doubles, as are their _Count fields.
     */
    private String CUPAmount;
    private double CUPAmount_Count;
    private String CUPRecharge;
    private double CashAmount;
    private double CashAmount_Count;
    private double CashTop;
    private String CouponAmount;
    private String CreateTime;
    private double Deducting;
    private String GiftRedemptionAmount;
    private double InitialRecharge;
    private String Membership;
    private String NumberDeduction;
    private double PaymentAmount;
    private double PaymentAmount_Count;
    private String PrepaidGift;
    private double PriceAmount;
    private String QuantityConsumption;
    private double TotalCUP;
    private double TotalCash;
    /**
     * Totalrevenue and Totalsales are stored values, and this class computes nothing from the
     * other fields, so they are not checked against any sum of them.
     */
    private double Totalrevenue;
    private double Totalsales;

    public double getAccumulatedRedeem() {
        return AccumulatedRedeem;
    }

    public String getCUPAmount() {
        return CUPAmount;
    }

    public double getCUPAmount_Count() {
        return CUPAmount_Count;
    }

    public String getCUPRecharge() {
        return CUPRecharge;
    }

    public double getCashAmount() {
        return CashAmount;
    }

    public double getCashAmount_Count() {
        return CashAmount_Count;
    }

    public double getCashTop() {
        return CashTop;
    }

    public String getCouponAmount() {
        return CouponAmount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public double getDeducting() {
        return Deducting;
    }

    public String getGiftRedemptionAmount() {
        return GiftRedemptionAmount;
    }

    public double getInitialRecharge() {
        return InitialRecharge;
    }

    public String getMembership() {
        return Membership;
    }

    public String getNumberDeduction() {
        return NumberDeduction;
    }

    public double getPaymentAmount() {
        return PaymentAmount;
    }

    public double getPaymentAmount_Count() {
        return PaymentAmount_Count;
    }

    public String getPrepaidGift() {
        return PrepaidGift;
    }

    public double getPriceAmount() {
        return PriceAmount;
    }

    public String getQuantityConsumption() {
        return QuantityConsumption;
    }

    public double getTotalCUP() {
        return TotalCUP;
    }

    public double getTotalCash() {
        return TotalCash;
    }

    public double getTotalrevenue() {
        return Totalrevenue;
    }

    public double getTotalsales() {
        return Totalsales;
    }
}
