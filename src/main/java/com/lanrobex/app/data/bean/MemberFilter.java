/*
 * Collects member search criteria as seventeen public strings and moves them between Android
 * components as a Parcelable. Callers read and set the fields directly, with no getters or
 * validation, and any field may be null. writeToParcel and the Parcel constructor handle all
 * seventeen in the same fixed order.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员筛选实体
 */
public class MemberFilter  implements Parcelable {

        /**
         * Every criterion, including numbers and dates, is kept as a String, so the filter itself
         * does no parsing, and an unset criterion stays null.
         */
        public String level ;
        public String shop ;
        public String state;
        public String sex ;
        /**
         * Four value fields (point, money, totalBuy, totalPay) each sit beside a matching field
         * with the Opt suffix. Both halves are carried as given, and nothing here checks that one
         * is set when the other is.
         */
        public String point ;
        public String pointOpt ;
        public String money ;
        public String moneyOpt ;
        public String totalBuy ;
        public String totalBuyOpt ;
        public String  totalPay ;
        public String  totalPayOpt ;
        /**
         * The create and pass ranges are separate begin and end strings, and no check keeps the
         * begin value before the end value.
         */
        public String createBeginTime ;
        public String createEndTime ;
        public String passBeginTime ;
        public String passEndTime ;
        public String birthdayMonth;

        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * All seventeen values are strings, so a line moved on only one side would not fail. It
         * would silently shift a value into another criterion, for example putting level's value
         * into shop.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.level);
                dest.writeString(this.shop);
                dest.writeString(this.state);
                dest.writeString(this.sex);
                dest.writeString(this.point);
                dest.writeString(this.pointOpt);
                dest.writeString(this.money);
                dest.writeString(this.moneyOpt);
                dest.writeString(this.totalBuy);
                dest.writeString(this.totalBuyOpt);
                dest.writeString(this.totalPay);
                dest.writeString(this.totalPayOpt);
                dest.writeString(this.createBeginTime);
                dest.writeString(this.createEndTime);
                dest.writeString(this.passBeginTime);
                dest.writeString(this.passEndTime);
                dest.writeString(this.birthdayMonth);
        }

        public MemberFilter() {
        }

        /**
         * Reads in writeToParcel's order. Add any new field at the same position in both methods.
         */
        protected MemberFilter(Parcel in) {
                this.level = in.readString();
                this.shop = in.readString();
                this.state = in.readString();
                this.sex = in.readString();
                this.point = in.readString();
                this.pointOpt = in.readString();
                this.money = in.readString();
                this.moneyOpt = in.readString();
                this.totalBuy = in.readString();
                this.totalBuyOpt = in.readString();
                this.totalPay = in.readString();
                this.totalPayOpt = in.readString();
                this.createBeginTime = in.readString();
                this.createEndTime = in.readString();
                this.passBeginTime = in.readString();
                this.passEndTime = in.readString();
                this.birthdayMonth = in.readString();
        }

        public static final Parcelable.Creator<MemberFilter> CREATOR = new Parcelable.Creator<MemberFilter>() {
                @Override
                public MemberFilter createFromParcel(Parcel source) {
                        return new MemberFilter(source);
                }

                @Override
                public MemberFilter[] newArray(int size) {
                        return new MemberFilter[size];
                }
        };
}
