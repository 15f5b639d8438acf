/*
 * Holds what the login screen keeps between sessions: a remember flag, an auto-login flag, a
 * company code, the last account, a password and a list of menu items. It travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same six
 * values in the same order, because a parcel carries no field names and is read back purely by
 * position.
 */
package com.lanrobex.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrobex.app.ui.adapter.IconPowerMenuItem;

import java.util.List;

/**
 * 记录登录信息
 */
public class LoginRecordBean implements Parcelable {
    /**
     * Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
     * back as true.
     */
    private boolean isRember = false;
    private boolean isAutoLogon = false;
    private String componyCode = "";
    private String lastAccount = "";
    private String passwd = "";
    private List<IconPowerMenuItem> account;

    public LoginRecordBean() {
    }

    /**
     * Reads in the order writeToParcel writes: two flag bytes, three strings, then the typed list.
     * The "" defaults only apply to beans made with the no-argument constructor, because here
     * every field takes whatever was written, null included.
     */
    protected LoginRecordBean(Parcel in) {
        isRember = in.readByte() != 0;
        isAutoLogon = in.readByte() != 0;
        componyCode = in.readString();
        lastAccount = in.readString();
        passwd = in.readString();
        // A list written as null comes back as null rather than empty, so callers of getAccount
        // must still check for null after a parcel round trip.
        account = in.createTypedArrayList(IconPowerMenuItem.CREATOR);
    }

    public boolean isRember() {
        return isRember;
    }

    public void setRember(boolean rember) {
        isRember = rember;
    }

    public boolean isAutoLogon() {
        return isAutoLogon;
    }

    public void setAutoLogon(boolean autoLogon) {
        isAutoLogon = autoLogon;
    }

    public String getComponyCode() {
        return componyCode;
    }

    public void setComponyCode(String componyCode) {
        this.componyCode = componyCode;
    }

    public String getLastAccount() {
        return lastAccount;
    }

    public void setLastAccount(String lastAccount) {
        this.lastAccount = lastAccount;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public List<IconPowerMenuItem> getAccount() {
        return account;
    }

    public void setAccount(List<IconPowerMenuItem> account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isRember ? 1 : 0));
        dest.writeByte((byte) (isAutoLogon ? 1 : 0));
        dest.writeString(componyCode);
        dest.writeString(lastAccount);
        dest.writeString(passwd);
        dest.writeTypedList(account);
    }

    public static final Creator<LoginRecordBean> CREATOR = new Creator<LoginRecordBean>() {
        @Override
        public LoginRecordBean createFromParcel(Parcel in) {
            return new LoginRecordBean(in);
        }

        @Override
        public LoginRecordBean[] newArray(int size) {
            return new LoginRecordBean[size];
        }
    };
}
