/*
 * Models the full detail of one consumption order as a tree of Serializable beans. The tree holds
 * an order header, goods lines, venue time lines, oil lines, payments and activity notes, plus
 * top-level copies of several header values. Every nested type shown also implements Serializable,
 * so the tree can go through Java serialization as long as the lists it holds are serializable.
 * Nothing has setters, and every getter returns the stored reference, so a list handed out is the
 * bean's own and edits through it change the bean.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class ConsumeOrderDetailBean implements Serializable {
    /**
     * The header repeats several top-level fields, such as Id, RevokeState, CardName, BillCode,
     * CreateTime and the revoke fields. Nothing here keeps the two copies in step, so callers
     * should read each value from one source consistently.
     */
    private OrderBean Order;
    private String Id;
    private int RevokeState;
    /**
     * Any of these lists may be null when no such section was filled; check for null before
     * iterating, since the getters return the field as is.
     */
    private List<VenueBean> VenueDetails;
    private List<DetailsBean> Details;
    private List<PaymentsBean> Payments;
    private List<ActInfoBean> ActInfo;
    private String DelayTime;
    /**
     * CardMoney, TotalMoney and RealMoney are independent stored values; nothing here derives one
     * from another or checks that they agree.
     */
    private double CardMoney;
    private double TotalMoney;
    private double RealMoney;
    private List<OilBean> OilDetails;
    private String Avatar;
    private String CardName;
    private String CardID;
    private String Mobile;
    private String BillCode;
    private long CreateTime;
    private String ShopName;
    private String UserName;
    private String Remark;
    private String RevokeUserName;
    /**
     * RevokeTime and CreateTime are longs that default to 0 when absent, while DelayTime is kept
     * as a String; the class applies no time unit or format.
     */
    private long RevokeTime;
    private String RevokeRemark;

    public OrderBean getOrder() {
        return Order;
    }

    public String getId() {
        return Id;
    }

    public int getRevokeState() {
        return RevokeState;
    }

    public List<VenueBean> getVenueDetails() {
        return VenueDetails;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public List<PaymentsBean> getPayments() {
        return Payments;
    }

    public List<ActInfoBean> getActInfo() {
        return ActInfo;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    public double getCardMoney() {
        return CardMoney;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public double getRealMoney() {
        return RealMoney;
    }

    public List<OilBean> getOilDetails() {
        return OilDetails;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public String getCardID() {
        return CardID;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBillCode() {
        return BillCode;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRevokeUserName() {
        return RevokeUserName;
    }

    public long getRevokeTime() {
        return RevokeTime;
    }

    public String getRevokeRemark() {
        return RevokeRemark;
    }

    /**
     * One venue line with start and end times as longs and TimeLength as text; nothing checks that
     * EndTime follows StartTime or that TimeLength matches their gap.
     */
    public static class VenueBean implements Serializable {
        /**
         * A whole-number count here, unlike DetailsBean, where RefundableQty is a double.
         */
        private int RefundableQty;
        private String VenueName;
        private String VenueID;
        private String Id;
        /**
         * ChargesType is an int, while ChargeType below is a separate String field; neither is
         * mapped to named values in this class.
         */
        private int ChargesType;
        private long StartTime;
        private long EndTime;
        private String TimeLength;
        private double TotalMoney;
        private int NoCharge;
        private String ChargeType;

        public int getRefundableQty() {
            return RefundableQty;
        }

        public String getVenueName() {
            return VenueName;
        }

        public String getVenueID() {
            return VenueID;
        }

        public String getId() {
            return Id;
        }

        public int getChargesType() {
            return ChargesType;
        }

        public long getStartTime() {
            return StartTime;
        }

        public long getEndTime() {
            return EndTime;
        }

        public String getTimeLength() {
            return TimeLength;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public int getNoCharge() {
            return NoCharge;
        }

        public String getChargeType() {
            return ChargeType;
        }
    }

    /**
     * One goods line; Number and RefundableQty are doubles, so fractional quantities fit, and
     * nothing here caps RefundableQty at Number.
     */
    public static class DetailsBean implements Serializable {
        private String Images;
        private String GoodsName;
        private double DiscountPrice;
        private double RefundableQty;
        private String SpecsName;
        /**
         * GoodsType, IsWeighable and IsLimit are int codes with no mapping to meanings inside this
         * class.
         */
        private int GoodsType;
        private String Id;
        private String GoodsID;
        private int IsWeighable;
        /**
         * Stored, not computed: with DiscountPrice 2.5 and Number 4, TotalMoney is whatever was
         * received, since no method multiplies them.
         */
        private double TotalMoney;
        private double Number;
        private int IsLimit;

        public String getImages() {
            return Images;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public double getRefundableQty() {
            return RefundableQty;
        }

        public String getSpecsName() {
            return SpecsName;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public String getId() {
            return Id;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public int getIsWeighable() {
            return IsWeighable;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public double getNumber() {
            return Number;
        }

        public int getIsLimit() {
            return IsLimit;
        }
    }

    /**
     * Order header whose money parts (discount, single, zero, activity and coupon amounts) are
     * kept as received. No method combines them into ActualPayAmount or checks them against
     * TotalMoney.
     */
    public static class OrderBean implements Serializable {
        private String Id;
        private int RevokeState;
        /**
         * An int flag stored next to DauCardID and DauCardName; no code here ties those two values
         * to the flag.
         */
        private int IsDaughterCard;
        private String DauCardID;
        private String DauCardName;
        private String TypeName;
        private double TotalMoney;
        private double ActualPayAmount;
        private double TotalPoint;
        private double DiscountMoney;
        private double SingleAmount;
        private double ZeroAmount;
        private double ActivityAmount;
        private double CouponAmount;
        private String Avatar;
        private String CardName;
        private String CardID;
        private String Mobile;
        private String PlateNumber;
        private String BillCode;
        private long CreateTime;
        private String ShopName;
        private String UserName;
        private String Remark;
        private String RevokeUserName;
        private long RevokeTime;
        private String RevokeRemark;

        public String getId() {
            return Id;
        }

        public int getRevokeState() {
            return RevokeState;
        }

        public int getIsDaughterCard() {
            return IsDaughterCard;
        }

        public String getDauCardID() {
            return DauCardID;
        }

        public String getDauCardName() {
            return DauCardName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public double getActualPayAmount() {
            return ActualPayAmount;
        }

        public double getTotalPoint() {
            return TotalPoint;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public double getSingleAmount() {
            return SingleAmount;
        }

        public double getZeroAmount() {
            return ZeroAmount;
        }

        public double getActivityAmount() {
            return ActivityAmount;
        }

        public double getCouponAmount() {
            return CouponAmount;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getCardName() {
            return CardName;
        }

        public String getCardID() {
            return CardID;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public String getBillCode() {
            return BillCode;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getUserName() {
            return UserName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRevokeUserName() {
            return RevokeUserName;
        }

        public long getRevokeTime() {
            return RevokeTime;
        }

        public String getRevokeRemark() {
            return RevokeRemark;
        }
    }

    /**
     * One oil line: gun number, quantity with its Unit text, and a line total; Number is a double
     * and no unit conversion happens here.
     */
    public static class OilBean implements Serializable {
        private String OilGunNum;
        private String GoodsName;
        private double Number;
        private String Unit;
        private double TotalMoney;

        public String getOilGunNum() {
            return OilGunNum;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public double getNumber() {
            return Number;
        }

        public String getUnit() {
            return Unit;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }
    }

    /**
     * A pair of display strings, an activity type name and its message, with no further structure.
     */
    public static class ActInfoBean implements Serializable {
        private String ActTypeName;
        private String ActMsg;

        public String getActTypeName() {
            return ActTypeName;
        }

        public String getActMsg() {
            return ActMsg;
        }
    }
}
