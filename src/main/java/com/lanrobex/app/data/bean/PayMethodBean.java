/*
 * Serializable, fully mutable payment method entry with a Code, a Name, a ResId int and a Selected
 * flag, each with a getter and a setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class PayMethodBean implements Serializable {
    private String Code;
    /**
     * Selected starts false. Nothing here clears the other entries when one is set, so keeping a
     * single selection is up to the caller.
     */
    private boolean Selected;
    private String Name;
    private int ResId;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getResId() {
        return ResId;
    }

    public void setResId(int ResId) {
        this.ResId = ResId;
    }
}
