/*
 * Mutable summary of one member for selection: card id, mobile, name, level and photo, all as
 * text.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class SelectVipBean implements Serializable {
    private String CardID;
    private String Mobile;
    private String CardName;
    private String LevelName;
    private String Photo;

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setCardName(String CardName) {
        this.CardName = CardName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    /**
     * Photo can be set but has no getter, so it is read back only by reflection or serialization.
     */
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getCardName() {
        return CardName;
    }

    public String getLevelName() {
        return LevelName;
    }
}
