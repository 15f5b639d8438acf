/*
 * Carries one mall order between Android components: member details, bill code, money and quantity
 * values, several int codes and two timestamps. Its getters and setters only store values, with no
 * logic of their own. writeToParcel and the protected Parcel constructor flatten and rebuild all
 * sixteen fields. The two must stay in lockstep, because a parcel is read back purely by position
 * and type.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderBean implements Parcelable {

    /**
     * The seven string fields start as "", so a bean built with the no-argument constructor never
     * returns null for them. A bean rebuilt from a parcel gets back exactly what was written,
     * including null.
     */
    private String Id = "";
    private String Avatar = "";
    private String CardName = "";
    private String CardID = "";
    private String Mobile = "";
    private String BillCode = "";
    private String Remark = "";
    //优惠金额
    private double DiscountMoney;
    //商品数量
    private double TotalNum;
    /*订单状态（0-消费   1-待支付   2-挂起   3-异常    4-自动退款  5-申请退款   6-退款中   7-已退款   8-退货退款  9-退货中  10-已退货 -1-丢弃   -2-过期关闭订单）*/
    private int Status;
    /*（会员消费：0,商家消费:1,网店线上2)*/
    private int Source;
    /**
     * Stored and parcelled as a plain int like the other codes, and nothing in the bean limits it
     * to particular values.
     */
    private int IsTroupe;
    //订单类型 (堂食/自取团/外卖团/堂食团)  (0-堂食 堂食团-1-自取团 自取团-2-外卖团 外卖团-3)
    private int OrderType;
    //拼团状态 (提交/组团处理/组团成功/组团失败) (0-提交 提交-1-组团处理 组团处理-2-组团成功 组团成功-3-组团失败 组团失败-4)
    private int GroupState;
    /**
     * Both timestamps are primitive longs, so an unset value reads as 0. The bean does not convert
     * or interpret them.
     */
    private long CreateTime;
    private long RefundTime;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String CardName) {
        this.CardName = CardName;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String BillCode) {
        this.BillCode = BillCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public double getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(double TotalNum) {
        this.TotalNum = TotalNum;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    public int getIsTroupe() {
        return IsTroupe;
    }

    public void setIsTroupe(int IsTroupe) {
        this.IsTroupe = IsTroupe;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getGroupState() {
        return GroupState;
    }

    public void setGroupState(int GroupState) {
        this.GroupState = GroupState;
    }

    public long getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(long RefundTime) {
        this.RefundTime = RefundTime;
    }

    /**
     * Returns 0 because the bean writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings first, then two doubles, five ints and two longs, and the
     * constructor below has to read them in exactly this order. Swapping two lines of the same
     * type on only one side would not fail. For example, if DiscountMoney were read after
     * TotalNum, an order sent with DiscountMoney 5.0 and TotalNum 2.0 would come back with the two
     * values exchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Avatar);
        dest.writeString(this.CardName);
        dest.writeString(this.CardID);
        dest.writeString(this.Mobile);
        dest.writeString(this.BillCode);
        dest.writeString(this.Remark);
        dest.writeDouble(this.DiscountMoney);
        dest.writeDouble(this.TotalNum);
        dest.writeInt(this.Status);
        dest.writeInt(this.Source);
        dest.writeInt(this.IsTroupe);
        dest.writeInt(this.OrderType);
        dest.writeInt(this.GroupState);
        dest.writeLong(this.CreateTime);
        dest.writeLong(this.RefundTime);
    }

    public MallOrderBean() {
    }

    /**
     * Mirrors writeToParcel field by field. When adding a field, append the write and the read at
     * the same position in both methods.
     */
    protected MallOrderBean(Parcel in) {
        this.Id = in.readString();
        this.Avatar = in.readString();
        this.CardName = in.readString();
        this.CardID = in.readString();
        this.Mobile = in.readString();
        this.BillCode = in.readString();
        this.Remark = in.readString();
        this.DiscountMoney = in.readDouble();
        this.TotalNum = in.readDouble();
        this.Status = in.readInt();
        this.Source = in.readInt();
        this.IsTroupe = in.readInt();
        this.OrderType = in.readInt();
        this.GroupState = in.readInt();
        this.CreateTime = in.readLong();
        this.RefundTime = in.readLong();
    }

    /**
     * Android uses this creator to rebuild beans from a parcel and to allocate typed arrays of
     * them, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MallOrderBean> CREATOR = new Parcelable.Creator<MallOrderBean>() {
        @Override
        public MallOrderBean createFromParcel(Parcel source) {
            return new MallOrderBean(source);
        }

        @Override
        public MallOrderBean[] newArray(int size) {
            return new MallOrderBean[size];
        }
    };
}
