/*
 * Carries a full member record between Android components: card and contact data, level and shop,
 * birthday parts, referrer and staff links, balances and running totals, creator details and a
 * list of custom fields. Getters and setters only store values. writeToParcel and the protected
 * Parcel constructor flatten and rebuild all forty-two fields by position. The custom fields are
 * nested MemCustomFieldBean objects, written last and rebuilt with that bean's own CREATOR. No
 * field has a default, so every string and the list start as null and every number as 0.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会员详情bean
 */
public class MemDetailsBean implements Parcelable {

    /**
     * Unlike MallOrderBean, the strings here have no "" default, so any string getter may return
     * null on a fresh bean or after a parcel round trip that carried null.
     */
    private String Id;
    private String CardID;
    private String CardName;
    private String Mobile;
    private String LevelID;
    private String ShopID;
    private String PassWord;
    /**
     * Sex is an int here, while MemberFilter keeps its sex criterion as a String, and this bean
     * does no conversion between the two.
     */
    private int Sex;
    private String IdentityCode;
    /**
     * The birthday is kept as a type code plus separate year, month and day ints rather than one
     * date. Nothing checks that the parts form a valid date, and unset parts read as 0.
     */
    private int BirthdayType;
    private int BirthdayYear;
    private int BirthdayMonth;
    private int BirthdayDay;
    private int State;
    /**
     * Kept as a primitive long, so an unset value reads as 0 rather than null.
     */
    private long PassDate;
    private String Referer;
    private String RefererCardID;
    private String RefererName;
    /**
     * Stored and parcelled as an opaque string, and the bean never parses it.
     */
    private String ExtTree;
    private String Staff;
    private String StaffName;
    private String Address;
    private String Avatar;
    private String Remark;
    /**
     * CardMoney, Money and Point are independent doubles, and the bean never derives one from
     * another.
     */
    private double CardMoney;
    private String PlateNumber;
    private int RegSource;
    private String OutCardID;
    private String LevelName;
    private String ShopName;
    /**
     * A plain int stored as given, and the bean does not restrict it to 0 or 1.
     */
    private int IsBindWeChat;
    /**
     * The balances and totals are stored exactly as set. For example, RemainingCount is not
     * computed from TotalCount, so setting TotalCount from 10 to 12 leaves RemainingCount
     * unchanged. Being doubles, the counts can also hold fractional values, and nothing here
     * rounds them.
     */
    private double Money;
    private double Point;
    private double TotalPay;
    private double TotalPoint;
    private double TotalBuy;
    private double TotalCount;
    private double RemainingCount;
    private String CreateUid;
    private String CreateUserName;
    private long CreateTime;
    /**
     * Null until set or rebuilt from a parcel. A null list is written and read back as null, not
     * as an empty list.
     */
    private List<MemCustomFieldBean> MemCustomField;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String CardName) {
        this.CardName = CardName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getLevelID() {
        return LevelID;
    }

    public void setLevelID(String LevelID) {
        this.LevelID = LevelID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getIdentityCode() {
        return IdentityCode;
    }

    public void setIdentityCode(String IdentityCode) {
        this.IdentityCode = IdentityCode;
    }

    public int getBirthdayType() {
        return BirthdayType;
    }

    public void setBirthdayType(int BirthdayType) {
        this.BirthdayType = BirthdayType;
    }

    public int getBirthdayYear() {
        return BirthdayYear;
    }

    public void setBirthdayYear(int BirthdayYear) {
        this.BirthdayYear = BirthdayYear;
    }

    public int getBirthdayMonth() {
        return BirthdayMonth;
    }

    public void setBirthdayMonth(int BirthdayMonth) {
        this.BirthdayMonth = BirthdayMonth;
    }

    public int getBirthdayDay() {
        return BirthdayDay;
    }

    public void setBirthdayDay(int BirthdayDay) {
        this.BirthdayDay = BirthdayDay;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public long getPassDate() {
        return PassDate;
    }

    /**
     * Takes a boxed Long but stores a primitive long, so the argument must not be null. Unboxing
     * null here throws a NullPointerException.
     */
    public void setPassDate(Long PassDate) {
        this.PassDate = PassDate;
    }

    public String getReferer() {
        return Referer;
    }

    public void setReferer(String Referer) {
        this.Referer = Referer;
    }

    public String getRefererCardID() {
        return RefererCardID;
    }

    public void setRefererCardID(String RefererCardID) {
        this.RefererCardID = RefererCardID;
    }

    public String getRefererName() {
        return RefererName;
    }

    public void setRefererName(String RefererName) {
        this.RefererName = RefererName;
    }

    public String getExtTree() {
        return ExtTree;
    }

    public void setExtTree(String ExtTree) {
        this.ExtTree = ExtTree;
    }

    public String getStaff() {
        return Staff;
    }

    public void setStaff(String Staff) {
        this.Staff = Staff;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getCardMoney() {
        return CardMoney;
    }

    public void setCardMoney(double CardMoney) {
        this.CardMoney = CardMoney;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public int getRegSource() {
        return RegSource;
    }

    public void setRegSource(int RegSource) {
        this.RegSource = RegSource;
    }

    public String getOutCardID() {
        return OutCardID;
    }

    public void setOutCardID(String OutCardID) {
        this.OutCardID = OutCardID;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public int getIsBindWeChat() {
        return IsBindWeChat;
    }

    public void setIsBindWeChat(int IsBindWeChat) {
        this.IsBindWeChat = IsBindWeChat;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double Point) {
        this.Point = Point;
    }

    public double getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(double TotalPay) {
        this.TotalPay = TotalPay;
    }

    public double getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(double TotalPoint) {
        this.TotalPoint = TotalPoint;
    }

    public double getTotalBuy() {
        return TotalBuy;
    }

    public void setTotalBuy(double TotalBuy) {
        this.TotalBuy = TotalBuy;
    }

    public double getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(double TotalCount) {
        this.TotalCount = TotalCount;
    }

    public double getRemainingCount() {
        return RemainingCount;
    }

    public void setRemainingCount(double RemainingCount) {
        this.RemainingCount = RemainingCount;
    }

    public String getCreateUid() {
        return CreateUid;
    }

    public void setCreateUid(String CreateUid) {
        this.CreateUid = CreateUid;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public List<MemCustomFieldBean> getMemCustomField() {
        return MemCustomField;
    }

    public void setMemCustomField(List<MemCustomFieldBean> MemCustomField) {
        this.MemCustomField = MemCustomField;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, each with the call that matches its type, and the
     * Parcel constructor must use the same sequence. Reading one value with the wrong width shifts
     * every later read. For example, a readDouble in place of the readInt for BirthdayDay would
     * consume State as well, and State, PassDate and everything after would then be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.CardID);
        dest.writeString(this.CardName);
        dest.writeString(this.Mobile);
        dest.writeString(this.LevelID);
        dest.writeString(this.ShopID);
        dest.writeString(this.PassWord);
        dest.writeInt(this.Sex);
        dest.writeString(this.IdentityCode);
        dest.writeInt(this.BirthdayType);
        dest.writeInt(this.BirthdayYear);
        dest.writeInt(this.BirthdayMonth);
        dest.writeInt(this.BirthdayDay);
        dest.writeInt(this.State);
        dest.writeLong(this.PassDate);
        dest.writeString(this.Referer);
        dest.writeString(this.RefererCardID);
        dest.writeString(this.RefererName);
        dest.writeString(this.ExtTree);
        dest.writeString(this.Staff);
        dest.writeString(this.StaffName);
        dest.writeString(this.Address);
        dest.writeString(this.Avatar);
        dest.writeString(this.Remark);
        dest.writeDouble(this.CardMoney);
        dest.writeString(this.PlateNumber);
        dest.writeInt(this.RegSource);
        dest.writeString(this.OutCardID);
        dest.writeString(this.LevelName);
        dest.writeString(this.ShopName);
        dest.writeInt(this.IsBindWeChat);
        dest.writeDouble(this.Money);
        dest.writeDouble(this.Point);
        dest.writeDouble(this.TotalPay);
        dest.writeDouble(this.TotalPoint);
        dest.writeDouble(this.TotalBuy);
        dest.writeDouble(this.TotalCount);
        dest.writeDouble(this.RemainingCount);
        dest.writeString(this.CreateUid);
        dest.writeString(this.CreateUserName);
        dest.writeLong(this.CreateTime);
        // Written last, so the list's length prefix and items follow every scalar value. The
        // constructor reads it last with MemCustomFieldBean.CREATOR, which rebuilds each item
        // through that bean's own Parcel constructor.
        dest.writeTypedList(this.MemCustomField);
    }

    public MemDetailsBean() {
    }

    /**
     * Reads back in writeToParcel's order. When adding a field, put its write and read at the same
     * position in both methods, or every later field is misread.
     */
    protected MemDetailsBean(Parcel in) {
        this.Id = in.readString();
        this.CardID = in.readString();
        this.CardName = in.readString();
        this.Mobile = in.readString();
        this.LevelID = in.readString();
        this.ShopID = in.readString();
        this.PassWord = in.readString();
        this.Sex = in.readInt();
        this.IdentityCode = in.readString();
        this.BirthdayType = in.readInt();
        this.BirthdayYear = in.readInt();
        this.BirthdayMonth = in.readInt();
        this.BirthdayDay = in.readInt();
        this.State = in.readInt();
        // Assigns the primitive field directly, so the null restriction of setPassDate does not
        // arise here.
        this.PassDate = in.readLong();
        this.Referer = in.readString();
        this.RefererCardID = in.readString();
        this.RefererName = in.readString();
        this.ExtTree = in.readString();
        this.Staff = in.readString();
        this.StaffName = in.readString();
        this.Address = in.readString();
        this.Avatar = in.readString();
        this.Remark = in.readString();
        this.CardMoney = in.readDouble();
        this.PlateNumber = in.readString();
        this.RegSource = in.readInt();
        this.OutCardID = in.readString();
        this.LevelName = in.readString();
        this.ShopName = in.readString();
        this.IsBindWeChat = in.readInt();
        this.Money = in.readDouble();
        this.Point = in.readDouble();
        this.TotalPay = in.readDouble();
        this.TotalPoint = in.readDouble();
        this.TotalBuy = in.readDouble();
        this.TotalCount = in.readDouble();
        this.RemainingCount = in.readDouble();
        this.CreateUid = in.readString();
        this.CreateUserName = in.readString();
        this.CreateTime = in.readLong();
        // Returns null if null was written, so getMemCustomField needs a null check even on a
        // rebuilt bean.
        this.MemCustomField = in.createTypedArrayList(MemCustomFieldBean.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild a bean and newArray to allocate arrays of it, so
     * the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MemDetailsBean> CREATOR = new Parcelable.Creator<MemDetailsBean>() {
        @Override
        public MemDetailsBean createFromParcel(Parcel source) {
            return new MemDetailsBean(source);
        }

        @Override
        public MemDetailsBean[] newArray(int size) {
            return new MemDetailsBean[size];
        }
    };
}
