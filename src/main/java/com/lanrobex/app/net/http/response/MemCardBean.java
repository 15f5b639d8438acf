/*
 * Holds a member card's data, covering balances, quota, points, password switches, level and
 * discount rules, and parcels it so it can pass between Android components. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. Booleans travel as single bytes
 * and the rules list as a value list. Money, ClassDiscountRulesList and the public isSelected
 * field are the only values that can change after creation.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MemCardBean implements Parcelable {
    private String Avatar;
    private int IsDaughterCard;
    private String DauCardName;
    private String CardName;
    private String DauCardID;
    private String CardID;
    private double Money;
    private int IsLimitQuota;
    private double SurplusQuota;
    private int SingleQuota;
    private String Mobile;
    private double Point;
    private double RemainingCount;
    private int IsOpenPwd;
    private int IsExistPwd;
    private String DaughterID;
    private String Id;
    private String PassDate;
    private int State;
    private List<ClassDiscountRulesListBean> ClassDiscountRulesList;
    /**
     * The rules are kept in two forms side by side: this String and the ClassDiscountRulesList
     * above. Nothing in this class keeps the two consistent.
     */
    private String ClassDiscountRules;
    private double PointPercent;
    private double DiscountPercent;
    /**
     * Public and outside the getter pattern, yet it is still parcelled as a byte, so a selection
     * mark survives transfer.
     */
    public boolean isSelected;
    private String LevelName;
    private String ShopID;
    private String LevelID;

    public MemCardBean() {
    }

    /**
     * Each read must line up with the matching write in writeToParcel by both position and type.
     * Inserting a field in only one method shifts every later value; for example, Money would be
     * decoded from bytes that were written for something else.
     */
    protected MemCardBean(Parcel in) {
        Avatar = in.readString();
        IsDaughterCard = in.readInt();
        DauCardName = in.readString();
        CardName = in.readString();
        DauCardID = in.readString();
        CardID = in.readString();
        Money = in.readDouble();
        IsLimitQuota = in.readInt();
        SurplusQuota = in.readDouble();
        SingleQuota = in.readInt();
        Mobile = in.readString();
        Point = in.readDouble();
        RemainingCount = in.readDouble();
        IsOpenPwd = in.readInt();
        IsExistPwd = in.readInt();
        DaughterID = in.readString();
        Id = in.readString();
        PassDate = in.readString();
        State = in.readInt();
        // Element classes are resolved with ClassDiscountRulesListBean's class loader. A list
        // written as null reads back as null.
        ClassDiscountRulesList = in.readArrayList(ClassDiscountRulesListBean.class.getClassLoader());
        ClassDiscountRules = in.readString();
        PointPercent = in.readDouble();
        DiscountPercent = in.readDouble();
        // One byte is read for the boolean, and any nonzero byte means true, matching the 1 or 0
        // written in writeToParcel.
        isSelected = in.readByte() != 0;
        LevelName = in.readString();
        ShopID = in.readString();
        LevelID = in.readString();
    }

    /**
     * flags goes unused, because every write below uses a method that takes no flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Avatar);
        dest.writeInt(IsDaughterCard);
        dest.writeString(DauCardName);
        dest.writeString(CardName);
        dest.writeString(DauCardID);
        dest.writeString(CardID);
        dest.writeDouble(Money);
        dest.writeInt(IsLimitQuota);
        dest.writeDouble(SurplusQuota);
        dest.writeInt(SingleQuota);
        dest.writeString(Mobile);
        dest.writeDouble(Point);
        dest.writeDouble(RemainingCount);
        dest.writeInt(IsOpenPwd);
        dest.writeInt(IsExistPwd);
        dest.writeString(DaughterID);
        dest.writeString(Id);
        dest.writeString(PassDate);
        dest.writeInt(State);
        // writeList writes each element through writeValue, so every ClassDiscountRulesListBean
        // must be a type Parcel can write, such as Parcelable or Serializable, or writing fails.
        dest.writeList(ClassDiscountRulesList);
        dest.writeString(ClassDiscountRules);
        dest.writeDouble(PointPercent);
        dest.writeDouble(DiscountPercent);
        // Example: isSelected true writes byte 1, and the constructor's nonzero test turns it back
        // into true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(LevelName);
        dest.writeString(ShopID);
        dest.writeString(LevelID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this up by name whenever a MemCardBean is read from a Parcel. That
     * includes RestingOrderDetailBean reading its nested MemberInfo through readParcelable.
     */
    public static final Creator<MemCardBean> CREATOR = new Creator<MemCardBean>() {
        @Override
        public MemCardBean createFromParcel(Parcel in) {
            return new MemCardBean(in);
        }

        @Override
        public MemCardBean[] newArray(int size) {
            return new MemCardBean[size];
        }
    };

    public String getAvatar() {
        return Avatar;
    }

    public int getIsDaughterCard() {
        return IsDaughterCard;
    }

    public String getDauCardName() {
        return DauCardName;
    }

    public String getCardName() {
        return CardName;
    }

    public String getDauCardID() {
        return DauCardID;
    }

    public String getCardID() {
        return CardID;
    }

    public double getMoney() {
        return Money;
    }

    /**
     * Money is the only amount with a setter; SurplusQuota, Point and RemainingCount stay as they
     * were first filled.
     */
    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getIsLimitQuota() {
        return IsLimitQuota;
    }

    public double getSurplusQuota() {
        return SurplusQuota;
    }

    public int getSingleQuota() {
        return SingleQuota;
    }

    public String getMobile() {
        return Mobile;
    }

    public double getPoint() {
        return Point;
    }

    public double getRemainingCount() {
        return RemainingCount;
    }

    public int getIsOpenPwd() {
        return IsOpenPwd;
    }

    public int getIsExistPwd() {
        return IsExistPwd;
    }

    public String getDaughterID() {
        return DaughterID;
    }

    public String getId() {
        return Id;
    }

    public String getPassDate() {
        return PassDate;
    }

    public int getState() {
        return State;
    }

    public List<ClassDiscountRulesListBean> getClassDiscountRulesList() {
        return ClassDiscountRulesList;
    }

    public void setClassDiscountRulesList(List<ClassDiscountRulesListBean> ClassDiscountRulesList) {
        this.ClassDiscountRulesList = ClassDiscountRulesList;
    }

    public String getClassDiscountRules() {
        return ClassDiscountRules;
    }

    public double getPointPercent() {
        return PointPercent;
    }

    public double getDiscountPercent() {
        return DiscountPercent;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getLevelID() {
        return LevelID;
    }
}
