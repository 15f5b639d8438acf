/*
 * Holds the totals of a daily statement, such as card openings and sales, top-ups, withdrawals,
 * delays, count recharges, consumption, returns and overall income. Most totals have a matching
 * list of per-payment-type entries. It has getters only and relies on Java serialization.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class TodayStatementStatisticsData implements Serializable {
    /**
     * The only count here; the other totals are doubles.
     */
    private int OpenCardNum;
    private double SaleCardAmount;
    /**
     * Each detail list pairs with the total just before it. The class does not check that the
     * entries add up to that total.
     */
    private List<PayTypeBean> SaleCardDetail;
    private double TopUpTotalAmount;
    private double TopUpGiveAmount;
    private double WithdrawalCashTotalAmount;
    private List<PayTypeBean> TopUpDetail;
    private double MemberDelayTotalMoney;
    private List<PayTypeBean> MemberDelayDetail;
    private double RechargeCountTotalAmount;
    /**
     * This nested object and PreferentialDetailBean must be serializable types when not null.
     * Otherwise Java serialization of this class fails.
     */
    private RechargeCountPreferentialDetailBean RechargeCountPreferentialDetail;
    private List<PayTypeBean> RechargeCountDetail;
    private double ConsumeTotalAmount;
    private double RedeemTotalPoint;
    private PreferentialDetailBean PreferentialDetail;
    private List<PayTypeBean> ConsumeDetail;
    private double ReturnGoodsTotalAmount;
    private List<PayTypeBean> ReturnGoodsDetail;
    private double TotalInCome;
    private List<PayTypeBean> TotalInComeDetail;

    public int getOpenCardNum() {
        return OpenCardNum;
    }

    public double getSaleCardAmount() {
        return SaleCardAmount;
    }

    public List<PayTypeBean> getSaleCardDetail() {
        // Returns the stored list itself, which may be null when it was never set.
        return SaleCardDetail;
    }

    public double getTopUpTotalAmount() {
        return TopUpTotalAmount;
    }

    public double getTopUpGiveAmount() {
        return TopUpGiveAmount;
    }

    public double getWithdrawalCashTotalAmount() {
        return WithdrawalCashTotalAmount;
    }

    public List<PayTypeBean> getTopUpDetail() {
        return TopUpDetail;
    }

    public double getMemberDelayTotalMoney() {
        return MemberDelayTotalMoney;
    }

    public List<PayTypeBean> getMemberDelayDetail() {
        return MemberDelayDetail;
    }

    public double getRechargeCountTotalAmount() {
        return RechargeCountTotalAmount;
    }

    public RechargeCountPreferentialDetailBean getRechargeCountPreferentialDetail() {
        return RechargeCountPreferentialDetail;
    }

    public List<PayTypeBean> getRechargeCountDetail() {
        return RechargeCountDetail;
    }

    public double getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }

    public double getRedeemTotalPoint() {
        return RedeemTotalPoint;
    }

    public PreferentialDetailBean getPreferentialDetail() {
        return PreferentialDetail;
    }

    public List<PayTypeBean> getConsumeDetail() {
        return ConsumeDetail;
    }

    public double getReturnGoodsTotalAmount() {
        return ReturnGoodsTotalAmount;
    }

    public List<PayTypeBean> getReturnGoodsDetail() {
        return ReturnGoodsDetail;
    }

    public double getTotalInCome() {
        return TotalInCome;
    }

    public List<PayTypeBean> getTotalInComeDetail() {
        return TotalInComeDetail;
    }
}
