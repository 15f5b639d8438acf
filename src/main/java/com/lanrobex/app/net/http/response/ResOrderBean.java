/*
 * Holds an order's bill code, total and list of payments, and parcels them in that fixed order.
 * The Parcel constructor must read BillCode, TotalMoney and Payments in the same sequence that
 * writeToParcel writes them.
 */
package com.lanrobex.app.net.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ResOrderBean implements Parcelable {
    private String BillCode;
    private double TotalMoney;
    private List<PaymentsBean> Payments;

    public ResOrderBean() {
    }

    protected ResOrderBean(Parcel in) {
        BillCode = in.readString();
        TotalMoney = in.readDouble();
        // PaymentsBean is Serializable, so writeList stores each payment by Java serialization and
        // this call rebuilds them in order. A null list reads back as null.
        Payments = in.readArrayList(PaymentsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BillCode);
        dest.writeDouble(TotalMoney);
        dest.writeList(Payments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResOrderBean> CREATOR = new Creator<ResOrderBean>() {
        @Override
        public ResOrderBean createFromParcel(Parcel in) {
            return new ResOrderBean(in);
        }

        @Override
        public ResOrderBean[] newArray(int size) {
            return new ResOrderBean[size];
        }
    };

    public String getBillCode() {
        return BillCode;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public List<PaymentsBean> getPayments() {
        return Payments;
    }
}
