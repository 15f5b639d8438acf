/*
 * One member level as read from the server. SaleMoney arrives as a string, StartValue as an int,
 * and IsDefault as an int rather than a boolean.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class BindMemLeveBean implements Serializable {
    private String LevelName;
    private int IsDefault;
    private String SaleMoney;
    private int StartValue;
    private String Id;

    public String getLevelName() {
        return LevelName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public int getStartValue() {
        return StartValue;
    }

    public String getId() {
        return Id;
    }
}
