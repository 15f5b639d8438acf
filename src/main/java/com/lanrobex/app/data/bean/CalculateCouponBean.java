/*
 * Groups an order header, a list of coupon entries and a list of goods lines into one object,
 * using three static nested classes with plain getters and setters. OrderBean carries order-level
 * money and identifiers, ConponsBean carries one coupon's send id, code and amount, and
 * DetailsBean carries one goods line with its price, quantity and per-line discount amounts.
 * String fields in the nested classes start as empty strings rather than null, while the outer
 * class's three references start as null until set. No method computes or reconciles any amount,
 * so totals at each level stay exactly as the caller sets them.
 */
package com.lanrobex.app.data.bean;

import java.util.List;

public class CalculateCouponBean {

    /**
     * Order, Conpons and Details are null on a fresh instance, and the getters return whatever was
     * stored without creating defaults, so set them before reading.
     */
    private OrderBean Order;
    private List<ConponsBean> Conpons;
    private List<DetailsBean> Details;

    public OrderBean getOrder() {
        return Order;
    }

    public void setOrder(OrderBean Order) {
        this.Order = Order;
    }

    public List<ConponsBean> getConpons() {
        return Conpons;
    }

    public void setConpons(List<ConponsBean> Conpons) {
        this.Conpons = Conpons;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    /**
     * Order-level amounts are independent doubles. TotalMoney is not reduced by DiscountMoney,
     * ActivityAmount, CouponAmount, ZeroAmount or SingleAmount here, so any payable figure must be
     * worked out by the caller.
     */
    public static class OrderBean {

        private int Source;//订单来源
        /**
         * Starts as an empty string so an order built without setBillCode still has a non-null
         * value; passing null to the setter removes that guarantee.
         */
        private String BillCode="";//订单号 可用于标识一次交易
        private int OrderType;//订单类型
        private String MemID="";//会员ID
        private double TotalMoney;//合计总金额
        private double DiscountMoney;//折扣金额
        private double TotalPoint;//使用积分
        private String Remark="";//备注
        private double ActivityAmount;//活动金额
        private double CouponAmount;//营销金额
        private double ZeroAmount;//抹零金额
        private double SingleAmount;//单品优惠金额

        public double getActivityAmount() {
            return ActivityAmount;
        }

        public void setActivityAmount(double activityAmount) {
            ActivityAmount = activityAmount;
        }

        public double getCouponAmount() {
            return CouponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            CouponAmount = couponAmount;
        }

        public double getZeroAmount() {
            return ZeroAmount;
        }

        public void setZeroAmount(double zeroAmount) {
            ZeroAmount = zeroAmount;
        }

        public double getSingleAmount() {
            return SingleAmount;
        }

        public void setSingleAmount(double singleAmount) {
            SingleAmount = singleAmount;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public String getBillCode() {
            return BillCode;
        }

        public void setBillCode(String BillCode) {
            this.BillCode = BillCode;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public String getMemID() {
            return MemID;
        }

        /**
         * The setter stores any value as given, including null, which replaces the empty-string
         * default.
         */
        public void setMemID(String MemID) {
            this.MemID = MemID;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public double getTotalPoint() {
            return TotalPoint;
        }

        public void setTotalPoint(double TotalPoint) {
            this.TotalPoint = TotalPoint;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * One coupon entry. Both strings default to empty and CouponAmount to zero, so an entry added
     * without its setters still has non-null strings.
     */
    public static class ConponsBean {

        private String ConponSendId="";
        private String ConponCode="";
        private double CouponAmount;//营销金额

        public String getConponSendId() {
            return ConponSendId;
        }

        public void setConponSendId(String ConponSendId) {
            this.ConponSendId = ConponSendId;
        }

        public String getConponCode() {
            return ConponCode;
        }

        public void setConponCode(String ConponCode) {
            this.ConponCode = ConponCode;
        }

        public double getCouponAmount() {
            return CouponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            CouponAmount = couponAmount;
        }
    }

    /**
     * One goods line. TotalMoney is stored separately from DiscountPrice and Number: with
     * DiscountPrice 2.5 and Number 4, TotalMoney stays 0 until the caller sets it, for example
     * with setTotalMoney(10).
     */
    public static class DetailsBean {
        /**
         * Line-level discount and coupon amounts sit alongside the order-level ones in OrderBean,
         * and nothing here checks that the lines add up to the order totals.
         */
        private double DiscountAmount;//订单折扣金额
        private double CouponAmount;//订单优惠金额
        private String BatchCode="";//商品批次号
        private String GoodsID="";//商品编号
        private String GoodsType="";//商品类型
        private String GoodsCode="";//商品编码
        private String GoodsName="";//商品名称
        private double DiscountPrice;//折扣单价
        /**
         * The quantity is a double, so fractional amounts such as 1.5 can be held.
         */
        private double Number;//数量
        private double TotalMoney;//合计总金额
        private String SpecsId="";//规格ID

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            DiscountAmount = discountAmount;
        }

        public double getCouponAmount() {
            return CouponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            CouponAmount = couponAmount;
        }

        public String getBatchCode() {
            return BatchCode;
        }

        public void setBatchCode(String BatchCode) {
            this.BatchCode = BatchCode;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(String GoodsType) {
            this.GoodsType = GoodsType;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public double getNumber() {
            return Number;
        }

        public void setNumber(double Number) {
            this.Number = Number;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getSpecsId() {
            return SpecsId;
        }

        public void setSpecsId(String SpecsId) {
            this.SpecsId = SpecsId;
        }
    }
}
