/*
 * Read-only serializable entry with Id, MemID, HandCode, CardName and CardID, a second pair
 * DauCardName and DauCardID, and an IsDaughterCard int. It has getters only.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class RestingOrderBean implements Serializable {
    private String Id;
    /**
     * IsDaughterCard is an int rather than a boolean, and its values are not checked here.
     */
    private int IsDaughterCard;
    private String DauCardName;
    private String CardName;
    private String MemID;
    private String HandCode;
    private String DauCardID;
    private String CardID;

    public String getId() {
        return Id;
    }

    public int getIsDaughterCard() {
        return IsDaughterCard;
    }

    public String getDauCardName() {
        return DauCardName;
    }

    public String getCardName() {
        return CardName;
    }

    public String getMemID() {
        return MemID;
    }

    public String getHandCode() {
        return HandCode;
    }

    public String getDauCardID() {
        return DauCardID;
    }

    public String getCardID() {
        return CardID;
    }
}
