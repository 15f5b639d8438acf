/*
 * One staff entry with an id and a name as text, plus IsSel as an int marker. IsSel is the only
 * value that can be changed.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class StaffListBean implements Serializable {
    private String ID;
    private int IsSel;
    private String StaffName;

    public String getID() {
        return ID;
    }

    public int getIsSel() {
        return IsSel;
    }

    public void setIsSel(int IsSel) {
        this.IsSel = IsSel;
    }

    public String getStaffName() {
        return StaffName;
    }
}
