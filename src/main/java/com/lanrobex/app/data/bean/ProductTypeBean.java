/*
 * Serializable, mutable option with a Selected flag, an int Type, a TypeName and two int fields,
 * SrcsResource and SrcunResource. Type has a setter but no getter, so within the class it is only
 * written and leaves through serialization.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class ProductTypeBean implements Serializable {
    private boolean Selected;
    private int Type;
    private String TypeName;
    /**
     * These two are separate ints with their own setters; nothing links them or checks either one.
     */
    private int SrcsResource;
    private int SrcunResource;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getSrcsResource() {
        return SrcsResource;
    }

    public int getSrcunResource() {
        return SrcunResource;
    }

    public void setSrcsResource(int SrcsResource) {
        this.SrcsResource = SrcsResource;
    }

    public void setSrcunResource(int SrcunResource) {
        this.SrcunResource = SrcunResource;
    }
}
