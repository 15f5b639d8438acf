/*
 * One membership level: its ids, name and StartValue as text, plus IsDefault and IsValueCard as
 * int flags.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class MemLevelInfo implements Serializable {
    private String ID;
    /**
     * These flags are ints, not booleans, and an absent value reads as 0.
     */
    private int IsDefault;
    private int IsValueCard;
    private String LevelID;
    private String LevelName;
    private String StartValue;

    public String getID() {
        return ID;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public int getIsValueCard() {
        return IsValueCard;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getStartValue() {
        return StartValue;
    }
}
