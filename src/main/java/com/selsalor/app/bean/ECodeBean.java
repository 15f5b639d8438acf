/*
 * Holds a code, a price and a weight as text through setters only. Nothing in this class reads
 * them back, so they leave the object only through reflection or serialization.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class ECodeBean implements Serializable {
    private String Code;
    private String Price;
    private String Weight;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }
}
