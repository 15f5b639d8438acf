/*
 * Read-only serializable summary with two long times and, for several kinds of business, a total
 * amount paired with a list of PayTypeBean entries. It also holds one PreferentialDetailBean and
 * one nested RechargeCountPreferentialDetailBean. Every getter returns the held value as it is:
 * lists and beans are null when unset, and numbers are 0.
 */
package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.PayTypeBean;
import com.lanrobex.app.net.http.response.PreferentialDetailBean;
import java.io.Serializable;
import java.util.List;

public class ShiftTurnOverDataBean implements Serializable {
    private long StatisticalTime;
    private long TurnOverTime;
    /**
     * OpenCardNum is an int count; every other figure in this class is a double.
     */
    private int OpenCardNum;
    private double SaleCardAmount;
    private List<PayTypeBean> SaleCardDetail;
    private double MemberDelayTotalMoney;
    private List<PayTypeBean> MemberDelayDetail;
    /**
     * TopUp has two totals, TopUpTotalAmount and TopUpGiveAmount, but only one TopUpDetail list,
     * so nothing here says which total the list adds up to. WithdrawalCashTotalAmount sits between
     * them and has no list of its own.
     */
    private double TopUpTotalAmount;
    private double TopUpGiveAmount;
    private double WithdrawalCashTotalAmount;
    private List<PayTypeBean> TopUpDetail;
    private double RechargeCountTotalAmount;
    private List<PayTypeBean> RechargeCountDetail;
    private RechargeCountPreferentialDetailBean RechargeCountPreferentialDetail;
    private double ConsumeTotalAmount;
    private List<PayTypeBean> ConsumeDetail;
    private PreferentialDetailBean PreferentialDetail;
    /**
     * RedeemTotalPoint is a bare figure with no breakdown list.
     */
    private double RedeemTotalPoint;
    private double ReturnGoodsTotalAmount;
    private List<PayTypeBean> ReturnGoodsDetail;
    /**
     * Totals and their detail lists are stored separately, so this class never checks that a list
     * sums to its total.
     */
    private double TotalInCome;
    private List<PayTypeBean> TotalInComeDetail;

    public long getStatisticalTime() {
        return StatisticalTime;
    }

    public long getTurnOverTime() {
        return TurnOverTime;
    }

    public int getOpenCardNum() {
        return OpenCardNum;
    }

    public double getSaleCardAmount() {
        return SaleCardAmount;
    }

    public List<PayTypeBean> getSaleCardDetail() {
        return SaleCardDetail;
    }

    public double getMemberDelayTotalMoney() {
        return MemberDelayTotalMoney;
    }

    public List<PayTypeBean> getMemberDelayDetail() {
        return MemberDelayDetail;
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

    public double getRechargeCountTotalAmount() {
        return RechargeCountTotalAmount;
    }

    public List<PayTypeBean> getRechargeCountDetail() {
        return RechargeCountDetail;
    }

    public RechargeCountPreferentialDetailBean getRechargeCountPreferentialDetail() {
        return RechargeCountPreferentialDetail;
    }

    public double getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }

    public List<PayTypeBean> getConsumeDetail() {
        return ConsumeDetail;
    }

    public PreferentialDetailBean getPreferentialDetail() {
        return PreferentialDetail;
    }

    public double getRedeemTotalPoint() {
        return RedeemTotalPoint;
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

    /**
     * Holds four double amounts, DiscountAmount, SingleAmount, ZeroAmount and CouponAmount. They
     * are read-only like the outer class and independent of each other, with no total kept.
     */
    public static class RechargeCountPreferentialDetailBean implements Serializable {
        private double DiscountAmount;
        private double SingleAmount;
        private double ZeroAmount;
        private double CouponAmount;

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public double getSingleAmount() {
            return SingleAmount;
        }

        public double getZeroAmount() {
            return ZeroAmount;
        }

        public double getCouponAmount() {
            return CouponAmount;
        }
    }
}
