/*
 * Holds a set of daily statement figures as mutable fields, each reached through a plain getter
 * and setter that does no computation, validation or cross-checking between fields. Counts are
 * ints and money amounts are doubles. Breakdowns are lists of PayTypeBean, or of
 * OpenCardDetailBean for card openings, and discount breakdowns are single PreferentialDetailBean
 * objects. Until a setter runs, numbers read as zero and lists or detail objects read as null, so
 * readers must treat null as no breakdown. Calls can come in any order because each method touches
 * only its own field.
 */
package com.lanrobex.app.data.bean;

import com.lanrobex.app.net.http.response.OpenCardDetailBean;
import com.lanrobex.app.net.http.response.PayTypeBean;
import com.lanrobex.app.net.http.response.PreferentialDetailBean;

import java.util.List;

/**
 * Totals are stored, not derived: setting the oil or non-oil amounts never updates TotalInCome, so
 * whoever fills the bean must set each total itself.
 */
public class AppDailyStatementStatisticsBean {

    // 开卡
    private int OpenCardNum;

    // 售卡
    private double SaleCardAmount;

    /**
     * Card-opening breakdown, the only detail list here typed with OpenCardDetailBean instead of
     * PayTypeBean.
     */
    private List<OpenCardDetailBean> OpenCardDetail;

    // 售卡明细
    private List<PayTypeBean> SaleCardDetail;

    // 会员欠款
    private double MemberDelayTotalAmount;

    // 会员欠款明细
    private List<PayTypeBean> MemberDelayDetail;

    // 非油品 消费总额
    private double ConsumeTotalAmount;

    // 非油品 消费笔数
    private int ConsumeCount;
    // 会员消费笔数
    private int MemberConsumeNum;
    // 散客消费笔数
    private int SankeConsumeNum;

    // 非油品 消费明细
    private List<PayTypeBean> ConsumeDetail;

    // 活动优惠明细
    private PreferentialDetailBean PreferentialDetail;

    // 邮费总额
    private double PostageTotalAmount;

    // 油品消费金额
    private double OilConsumeTotalAmount;

    // 油品消费笔数
    private int OilConsumeCount;
    // 会员消费笔数
    private int OilMemberConsumeNum;
    // 散客消费笔数
    private int OilSankeConsumeNum;

    // 油品 消费明细
    private List<PayTypeBean> OilConsumeDetail;

    // 活动优惠明细
    private PreferentialDetailBean OilPreferentialDetail;

    // 会员充值总额
    private double TopUpTotalAmount;

    // 充值会员数
    private int MemberTopUpCount;

    // 赠送金额
    private double TopUpGiveAmount;

    // 会员充值明细
    private List<PayTypeBean> TopUpDetail;

    // 退款金额
    private double WithdrawalCashTotalAmount;

    // 备用金充值金额
    private double RechargeCountTotalAmount;

    // 充值会员数
    private int MemberRechargeCount;

    // 备用金充值明细
    private List<PayTypeBean> RechargeCountDetail;

    // 活动优惠明细
    private PreferentialDetailBean RechargeCountPreferentialDetail;

    // 退货总金额
    private double ReturnGoodsTotalAmount;

    // 总计收入
    private double TotalInCome;

    /**
     * Returns zero on a fresh instance, which cannot be told apart from a day with no cards
     * opened.
     */
    public int getOpenCardNum() {
        return OpenCardNum;
    }

    public void setOpenCardNum(int openCardNum) {
        OpenCardNum = openCardNum;
    }

    public double getSaleCardAmount() {
        return SaleCardAmount;
    }

    public void setSaleCardAmount(double saleCardAmount) {
        SaleCardAmount = saleCardAmount;
    }

    public double getMemberDelayTotalAmount() {
        return MemberDelayTotalAmount;
    }

    public void setMemberDelayTotalAmount(double memberDelayTotalAmount) {
        MemberDelayTotalAmount = memberDelayTotalAmount;
    }

    /**
     * The total count is stored apart from the member and SankeConsumeNum counts, and nothing
     * checks that they agree; with 7 member and 3 SankeConsumeNum transactions, ConsumeCount still
     * reads whatever was set, not 10.
     */
    public int getConsumeCount() {
        return ConsumeCount;
    }

    public void setConsumeCount(int consumeCount) {
        ConsumeCount = consumeCount;
    }

    public int getMemberConsumeNum() {
        return MemberConsumeNum;
    }

    public void setMemberConsumeNum(int memberConsumeNum) {
        MemberConsumeNum = memberConsumeNum;
    }

    public int getSankeConsumeNum() {
        return SankeConsumeNum;
    }

    public void setSankeConsumeNum(int sankeConsumeNum) {
        SankeConsumeNum = sankeConsumeNum;
    }

    /**
     * Amounts are binary doubles, so a value built as 0.1 + 0.2 reads back as 0.30000000000000004;
     * format to the needed decimals before showing it.
     */
    public double getConsumeTotalAmount() {
        return ConsumeTotalAmount;
    }

    public void setConsumeTotalAmount(double consumeTotalAmount) {
        ConsumeTotalAmount = consumeTotalAmount;
    }

    /**
     * Returns the stored object itself, or null if never set, so changes made through this
     * reference change what the bean holds.
     */
    public PreferentialDetailBean getPreferentialDetail() {
        return PreferentialDetail;
    }

    public void setPreferentialDetail(PreferentialDetailBean preferentialDetail) {
        PreferentialDetail = preferentialDetail;
    }

    public double getPostageTotalAmount() {
        return PostageTotalAmount;
    }

    public void setPostageTotalAmount(double postageTotalAmount) {
        PostageTotalAmount = postageTotalAmount;
    }

    /**
     * The oil count follows the same rule as the non-oil one: OilMemberConsumeNum and
     * OilSankeConsumeNum are kept separately and are not summed into it.
     */
    public int getOilConsumeCount() {
        return OilConsumeCount;
    }

    public void setOilConsumeCount(int oilConsumeCount) {
        OilConsumeCount = oilConsumeCount;
    }

    public int getOilMemberConsumeNum() {
        return OilMemberConsumeNum;
    }

    public void setOilMemberConsumeNum(int oilMemberConsumeNum) {
        OilMemberConsumeNum = oilMemberConsumeNum;
    }

    public int getOilSankeConsumeNum() {
        return OilSankeConsumeNum;
    }

    public void setOilSankeConsumeNum(int oilSankeConsumeNum) {
        OilSankeConsumeNum = oilSankeConsumeNum;
    }

    public double getOilConsumeTotalAmount() {
        return OilConsumeTotalAmount;
    }

    public void setOilConsumeTotalAmount(double oilConsumeTotalAmount) {
        OilConsumeTotalAmount = oilConsumeTotalAmount;
    }

    /**
     * Each of the three discount breakdowns (non-oil, oil and RechargeCount) is an independent
     * object, and setting one leaves the others null.
     */
    public PreferentialDetailBean getOilPreferentialDetail() {
        return OilPreferentialDetail;
    }

    public void setOilPreferentialDetail(PreferentialDetailBean oilPreferentialDetail) {
        OilPreferentialDetail = oilPreferentialDetail;
    }

    public double getTopUpTotalAmount() {
        return TopUpTotalAmount;
    }

    public void setTopUpTotalAmount(double topUpTotalAmount) {
        TopUpTotalAmount = topUpTotalAmount;
    }

    /**
     * Kept apart from MemberRechargeCount even though both fields carry the same comment, so
     * top-up and RechargeCount member counts must be set separately.
     */
    public int getMemberTopUpCount() {
        return MemberTopUpCount;
    }

    public void setMemberTopUpCount(int memberTopUpCount) {
        MemberTopUpCount = memberTopUpCount;
    }

    /**
     * TopUpGiveAmount is its own figure, and TopUpTotalAmount is not adjusted by it here.
     */
    public double getTopUpGiveAmount() {
        return TopUpGiveAmount;
    }

    public void setTopUpGiveAmount(double topUpGiveAmount) {
        TopUpGiveAmount = topUpGiveAmount;
    }

    public double getWithdrawalCashTotalAmount() {
        return WithdrawalCashTotalAmount;
    }

    public void setWithdrawalCashTotalAmount(double withdrawalCashTotalAmount) {
        WithdrawalCashTotalAmount = withdrawalCashTotalAmount;
    }

    public double getRechargeCountTotalAmount() {
        return RechargeCountTotalAmount;
    }

    public void setRechargeCountTotalAmount(double rechargeCountTotalAmount) {
        RechargeCountTotalAmount = rechargeCountTotalAmount;
    }

    public int getMemberRechargeCount() {
        return MemberRechargeCount;
    }

    public void setMemberRechargeCount(int memberRechargeCount) {
        MemberRechargeCount = memberRechargeCount;
    }

    public PreferentialDetailBean getRechargeCountPreferentialDetail() {
        return RechargeCountPreferentialDetail;
    }

    public void setRechargeCountPreferentialDetail(PreferentialDetailBean rechargeCountPreferentialDetail) {
        RechargeCountPreferentialDetail = rechargeCountPreferentialDetail;
    }

    public double getReturnGoodsTotalAmount() {
        return ReturnGoodsTotalAmount;
    }

    public void setReturnGoodsTotalAmount(double returnGoodsTotalAmount) {
        ReturnGoodsTotalAmount = returnGoodsTotalAmount;
    }

    /**
     * Returned exactly as stored, with no sum taken over the section amounts above.
     */
    public double getTotalInCome() {
        return TotalInCome;
    }

    public void setTotalInCome(double totalInCome) {
        TotalInCome = totalInCome;
    }

    /**
     * Returns the list instance held by the bean, not a copy, so adding to the returned list
     * changes this bean; it is null until setOpenCardDetail is called.
     */
    public List<OpenCardDetailBean> getOpenCardDetail() {
        return OpenCardDetail;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getOpenCardDetail.
     */
    public void setOpenCardDetail(List<OpenCardDetailBean> openCardDetail) {
        OpenCardDetail = openCardDetail;
    }

    public List<PayTypeBean> getSaleCardDetail() {
        return SaleCardDetail;
    }

    public void setSaleCardDetail(List<PayTypeBean> saleCardDetail) {
        SaleCardDetail = saleCardDetail;
    }

    public List<PayTypeBean> getMemberDelayDetail() {
        return MemberDelayDetail;
    }

    public void setMemberDelayDetail(List<PayTypeBean> memberDelayDetail) {
        MemberDelayDetail = memberDelayDetail;
    }

    public List<PayTypeBean> getConsumeDetail() {
        return ConsumeDetail;
    }

    public void setConsumeDetail(List<PayTypeBean> consumeDetail) {
        ConsumeDetail = consumeDetail;
    }

    public List<PayTypeBean> getOilConsumeDetail() {
        return OilConsumeDetail;
    }

    public void setOilConsumeDetail(List<PayTypeBean> oilConsumeDetail) {
        OilConsumeDetail = oilConsumeDetail;
    }

    public List<PayTypeBean> getTopUpDetail() {
        return TopUpDetail;
    }

    public void setTopUpDetail(List<PayTypeBean> topUpDetail) {
        TopUpDetail = topUpDetail;
    }

    public List<PayTypeBean> getRechargeCountDetail() {
        return RechargeCountDetail;
    }

    public void setRechargeCountDetail(List<PayTypeBean> rechargeCountDetail) {
        RechargeCountDetail = rechargeCountDetail;
    }
}
