/*
 * Holds the local printing options, namely whether to print locally and how many copies, and
 * passes them between components through a Parcel. A new instance defaults to local printing with
 * one copy.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalPrintParams implements Parcelable {
    private boolean isLocalPrint = true;// 是否本地打印
    private int printNum = 1;// 打印份数

    /**
     * Keeps the field defaults, so a bare instance means local printing of one copy.
     */
    public LocalPrintParams() {
    }

    public boolean isLocalPrint() {
        return isLocalPrint;
    }

    public void setLocalPrint(boolean localPrint) {
        isLocalPrint = localPrint;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag as one byte and then the copy count as an int; the Parcel constructor reads
     * them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isLocalPrint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.printNum);
    }

    /**
     * Restores the values that were written; for example, a printNum of 3 written as an int reads
     * back as 3.
     */
    protected LocalPrintParams(Parcel in) {
        this.isLocalPrint = in.readByte() != 0;
        this.printNum = in.readInt();
    }

    public static final Parcelable.Creator<LocalPrintParams> CREATOR = new Parcelable.Creator<LocalPrintParams>() {
        @Override
        public LocalPrintParams createFromParcel(Parcel source) {
            return new LocalPrintParams(source);
        }

        @Override
        public LocalPrintParams[] newArray(int size) {
            return new LocalPrintParams[size];
        }
    };
}
