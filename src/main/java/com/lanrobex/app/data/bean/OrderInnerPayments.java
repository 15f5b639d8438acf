/*
 * Holds one payment line, a payment-method name and an amount, for the order bean's Payments and
 * RefundPayments lists, and parcels those two values in a fixed order that its Parcel constructor
 * reads back.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInnerPayments implements Parcelable {
    /*
     *PaymentName,PayAmount
     */
    private String PaymentName = "";//string    支付方式
    private double PayAmount;//double	支付金额

    public OrderInnerPayments() {
    }

    /**
     * The string comes before the double here and in writeToParcel; swapping either side alone
     * would break unparcelling.
     */
    protected OrderInnerPayments(Parcel in) {
        PaymentName = in.readString();
        PayAmount = in.readDouble();
    }

    public String getPaymentName() {
        return PaymentName;
    }

    public void setPaymentName(String paymentName) {
        PaymentName = paymentName;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public static final Creator<OrderInnerPayments> CREATOR = new Creator<OrderInnerPayments>() {
        @Override
        public OrderInnerPayments createFromParcel(Parcel in) {
            return new OrderInnerPayments(in);
        }

        @Override
        public OrderInnerPayments[] newArray(int size) {
            return new OrderInnerPayments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentName);
        dest.writeDouble(PayAmount);
    }
}
