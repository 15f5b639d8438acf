/*
 * Holds one order's details, including its nested lists of products, payments, refund payments and
 * group members, and lets the whole tree travel through an Android Parcel. Getters and setters
 * only read and write fields; they do no checks or conversions. writeToParcel and the Parcel
 * constructor are a matched pair. Both handle the same values in the same order: the int, double
 * and long fields first, then the strings, then the four typed lists. Each list element is packed
 * by its own class's Parcelable code, so those classes must keep their own read and write order in
 * step.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailsBean implements Parcelable {
    /**
     * Most String fields start as "", so a bean made with the no-argument constructor returns
     * empty text from their getters rather than null; ConsignorTime and RefundReason have no such
     * default and start as null.
     */
    private String ExpressNo = "";//string 物流单号
    private String ExpressName = "";//string 物流公司名称
    private String ExpressCode = "";//string 物流公司编码
    /*
     *OrderType,ConsignorTime,MemMobile,Id,BillCode,GroupNumber,GroupState,
     TotalNum,TotalMoney,DiscountMoney,TotalPoint,Source,LogisticsWay,DeliveryTime,CreateTime
     * DeliveryTime 备货时间
     */
    private String MemMobile = "";//string
    /**
     * An unset OrderType reads as 0, which the listed codes treat as an ordinary order, so a
     * missing value cannot be told apart from a real one.
     */
    private int OrderType;//int 订单类型 0普通订单 1团购发起的单 2参团单
    private String Id = "";//string 唯一标识
    private String BillCode = "";//string 订单号
    /**
     * IsTroupe and GroupState are 1/0 flags kept as int rather than boolean, and they are
     * parcelled with writeInt/readInt like the other int fields.
     */
    private int IsTroupe;//int 是否参团标记 1是 0否
    private int GroupState;//int 团长标识 1是 0否
    private int GroupNumber;//int 参团组号
    /**
     * TotalNum is a double, so fractional quantities are kept, and writeDouble/readDouble carry
     * the exact bits through a parcel round trip.
     */
    private double TotalNum;//decimal 总数
    private double TotalMoney;//decimal 总金额
    private double DiscountMoney;//decimal 优惠金额
    private double TotalPoint;//decimal 积分
    /**
     * An unset Status is 0, which is one of the listed codes rather than an "unknown" value, so
     * code reading it cannot detect that the field was never filled.
     */
    private int Status;//int 8待付款 0待配货 1待成团 2待审核 3待发货 4待提货 5退货销毁 6取消订单 7已完成
    private int Source;//int 2线上订单 1快速开单 3商业化开单,4服务订单
    /**
     * The default 0 is not among the listed codes 1 to 4, so an unset LogisticsWay matches none of
     * the listed ways.
     */
    private int LogisticsWay;//int    订单提货方式：1配送上门 2到店自提  3同城配送  4到店核销
    private long DeliveryTime;//long 备货时间
    /**
     * The start/end time pairs are stored independently; nothing in this class checks that a start
     * is before its end.
     */
    private long CityExpressStartTime;//long 同城配送开始时间
    private long CityExpressEndTime;//long 同城配送截止时间
    private long WriteOffStartTime;//long 数字卡密有效期开始时间
    private long WriteOffEndTime;//long 数字卡密有效期截止时间
    private double Postage;//decimal 邮费
    private long CreateTime;//long 开单时间
    private String Remark = "";//string 备注
    private String Name = "";//string 提货人
    private String Mobile = "";//string 提货人手机号
    private String Address = "";//string 详细地址
    /**
     * The four reduced-amount fields are stored separately; this class neither sums them into
     * DiscountMoney nor checks them against it.
     */
    private double ActivityAmount;//decimal 满减活动已减金额
    private double CouponAmount;//decimal	优惠券已减金额
    private double ZeroAmount;//decimal 零元购已减金额
    private double SingleAmount;//decimal 特价已减金额
    /**
     * Unlike the other times, which are longs, ConsignorTime is a String, and with no "" default
     * it stays null until it is set or read from a parcel.
     */
    private String ConsignorTime;//string 发货时间
    private String DeliveryName = "";//string 配送员
    private String ShopName = "";//string 门店名称
    private String CardID = "";//string 会员卡号
    private String CardName = "";//string 会员卡名称
    private String Avatar = "";//string 头像
    private String LevelName = "";//string 会员等级

    /**
     * With no "" default, RefundReason is null on a freshly constructed bean.
     */
    private String RefundReason;//string 退货原因
    private String RefundRemark = "";//string 退货备注或者理由
    private String RefundVoucher = "";//string 退货证明
    private String RefundTime = "";//string 退货订单时间

    //订单商品
    private List<OrderProduct> Details;

    //支付信息
    private List<OrderInnerPayments> Payments;
    //退货支付信息
    private List<OrderInnerPayments> RefundPayments;
    //参团成员信息
    private List<GroupMemberBean> GroupMember;

    /**
     * currentProductPosition is not in the field list above, yet it is parcelled, so it survives
     * transfer along with the order; nothing here keeps it within the size of Details.
     */
    private int currentProductPosition;

    /**
     * The no-argument constructor leaves all four lists null, so callers of getDetails,
     * getPayments, getRefundPayments and getGroupMember must handle null.
     */
    public OrderDetailsBean() {
    }

    /**
     * Reads must follow writeToParcel exactly in order and type. If one side gains or loses a
     * value, every later read picks up the wrong bytes, and the lists at the end can then fail to
     * rebuild.
     */
    protected OrderDetailsBean(Parcel in) {
        // IsTroupe is read first even though it is declared after other fields, because the order
        // follows the write side, not the declarations.
        IsTroupe = in.readInt();
        OrderType = in.readInt();
        GroupState = in.readInt();
        GroupNumber = in.readInt();
        TotalNum = in.readDouble();
        TotalMoney = in.readDouble();
        DiscountMoney = in.readDouble();
        TotalPoint = in.readDouble();
        Status = in.readInt();
        Source = in.readInt();
        LogisticsWay = in.readInt();
        DeliveryTime = in.readLong();
        CityExpressStartTime = in.readLong();
        CityExpressEndTime = in.readLong();
        WriteOffStartTime = in.readLong();
        WriteOffEndTime = in.readLong();
        Postage = in.readDouble();
        CreateTime = in.readLong();
        ActivityAmount = in.readDouble();
        CouponAmount = in.readDouble();
        ZeroAmount = in.readDouble();
        SingleAmount = in.readDouble();
        // currentProductPosition is read last among the primitives, right before the strings, to
        // match its slot in writeToParcel.
        currentProductPosition = in.readInt();
        // readString replaces the "" field defaults with whatever was written, so a field that was
        // null when written comes back as null.
        ExpressNo = in.readString();
        ExpressName = in.readString();
        ExpressCode = in.readString();
        MemMobile = in.readString();
        Id = in.readString();
        BillCode = in.readString();
        Remark = in.readString();
        Name = in.readString();
        Mobile = in.readString();
        Address = in.readString();
        ConsignorTime = in.readString();
        DeliveryName = in.readString();
        ShopName = in.readString();
        CardID = in.readString();
        CardName = in.readString();
        Avatar = in.readString();
        LevelName = in.readString();
        RefundReason = in.readString();
        RefundRemark = in.readString();
        RefundVoucher = in.readString();
        RefundTime = in.readString();
        // Each list is rebuilt through its element class's CREATOR, in the same order the lists
        // are written. A list that was null when written comes back as null, not as an empty list.
        Details = in.createTypedArrayList(OrderProduct.CREATOR);
        Payments = in.createTypedArrayList(OrderInnerPayments.CREATOR);
        RefundPayments = in.createTypedArrayList(OrderInnerPayments.CREATOR);
        GroupMember = in.createTypedArrayList(GroupMemberBean.CREATOR);
    }

    public int getIsTroupe() {
        return IsTroupe;
    }

    public void setIsTroupe(int isTroupe) {
        IsTroupe = isTroupe;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getGroupState() {
        return GroupState;
    }

    public void setGroupState(int groupState) {
        GroupState = groupState;
    }

    public int getGroupNumber() {
        return GroupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        GroupNumber = groupNumber;
    }

    public double getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(double totalNum) {
        TotalNum = totalNum;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(double totalPoint) {
        TotalPoint = totalPoint;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getLogisticsWay() {
        return LogisticsWay;
    }

    public void setLogisticsWay(int logisticsWay) {
        LogisticsWay = logisticsWay;
    }

    public long getDeliveryTime() {
        return DeliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        DeliveryTime = deliveryTime;
    }

    public long getCityExpressStartTime() {
        return CityExpressStartTime;
    }

    public void setCityExpressStartTime(long cityExpressStartTime) {
        CityExpressStartTime = cityExpressStartTime;
    }

    public long getCityExpressEndTime() {
        return CityExpressEndTime;
    }

    public void setCityExpressEndTime(long cityExpressEndTime) {
        CityExpressEndTime = cityExpressEndTime;
    }

    public long getWriteOffStartTime() {
        return WriteOffStartTime;
    }

    public void setWriteOffStartTime(long writeOffStartTime) {
        WriteOffStartTime = writeOffStartTime;
    }

    public long getWriteOffEndTime() {
        return WriteOffEndTime;
    }

    public void setWriteOffEndTime(long writeOffEndTime) {
        WriteOffEndTime = writeOffEndTime;
    }

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double postage) {
        Postage = postage;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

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

    public int getCurrentProductPosition() {
        return currentProductPosition;
    }

    public void setCurrentProductPosition(int currentProductPosition) {
        this.currentProductPosition = currentProductPosition;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public String getMemMobile() {
        return MemMobile;
    }

    public void setMemMobile(String memMobile) {
        MemMobile = memMobile;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getConsignorTime() {
        return ConsignorTime;
    }

    public void setConsignorTime(String consignorTime) {
        ConsignorTime = consignorTime;
    }

    public String getDeliveryName() {
        return DeliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        DeliveryName = deliveryName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getRefundRemark() {
        return RefundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        RefundRemark = refundRemark;
    }

    public String getRefundVoucher() {
        return RefundVoucher;
    }

    public void setRefundVoucher(String refundVoucher) {
        RefundVoucher = refundVoucher;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(String refundTime) {
        RefundTime = refundTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean; it
     * can be null.
     */
    public List<OrderProduct> getDetails() {
        return Details;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up in
     * this bean and in what writeToParcel writes.
     */
    public void setDetails(List<OrderProduct> details) {
        Details = details;
    }

    public List<OrderInnerPayments> getPayments() {
        return Payments;
    }

    public void setPayments(List<OrderInnerPayments> payments) {
        Payments = payments;
    }

    public List<OrderInnerPayments> getRefundPayments() {
        return RefundPayments;
    }

    public void setRefundPayments(List<OrderInnerPayments> refundPayments) {
        RefundPayments = refundPayments;
    }

    public List<GroupMemberBean> getGroupMember() {
        return GroupMember;
    }

    public void setGroupMember(List<GroupMemberBean> groupMember) {
        GroupMember = groupMember;
    }

    /**
     * The Android Parcelable mechanism looks up this static CREATOR to rebuild beans;
     * createFromParcel hands all the reading to the protected Parcel constructor.
     */
    public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
        @Override
        public OrderDetailsBean createFromParcel(Parcel in) {
            return new OrderDetailsBean(in);
        }

        @Override
        public OrderDetailsBean[] newArray(int size) {
            return new OrderDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IsTroupe);
        dest.writeInt(OrderType);
        dest.writeInt(GroupState);
        dest.writeInt(GroupNumber);
        dest.writeDouble(TotalNum);
        dest.writeDouble(TotalMoney);
        dest.writeDouble(DiscountMoney);
        dest.writeDouble(TotalPoint);
        dest.writeInt(Status);
        dest.writeInt(Source);
        dest.writeInt(LogisticsWay);
        dest.writeLong(DeliveryTime);
        dest.writeLong(CityExpressStartTime);
        dest.writeLong(CityExpressEndTime);
        dest.writeLong(WriteOffStartTime);
        dest.writeLong(WriteOffEndTime);
        dest.writeDouble(Postage);
        dest.writeLong(CreateTime);
        dest.writeDouble(ActivityAmount);
        dest.writeDouble(CouponAmount);
        dest.writeDouble(ZeroAmount);
        dest.writeDouble(SingleAmount);
        dest.writeInt(currentProductPosition);
        dest.writeString(ExpressNo);
        dest.writeString(ExpressName);
        dest.writeString(ExpressCode);
        dest.writeString(MemMobile);
        dest.writeString(Id);
        dest.writeString(BillCode);
        dest.writeString(Remark);
        dest.writeString(Name);
        dest.writeString(Mobile);
        dest.writeString(Address);
        dest.writeString(ConsignorTime);
        dest.writeString(DeliveryName);
        dest.writeString(ShopName);
        dest.writeString(CardID);
        dest.writeString(CardName);
        dest.writeString(Avatar);
        dest.writeString(LevelName);
        dest.writeString(RefundReason);
        dest.writeString(RefundRemark);
        dest.writeString(RefundVoucher);
        dest.writeString(RefundTime);
        // writeTypedList writes each list's size followed by every element through that element's
        // own writeToParcel, so element classes control their own layout.
        dest.writeTypedList(Details);
        dest.writeTypedList(Payments);
        dest.writeTypedList(RefundPayments);
        dest.writeTypedList(GroupMember);
    }
}
