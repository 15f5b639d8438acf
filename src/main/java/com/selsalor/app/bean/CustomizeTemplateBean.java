/*
 * Holds one saved template as an id, a name and content text, each read through a getter with no
 * way to change it afterwards.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class CustomizeTemplateBean implements Serializable {
    private String Id;
    private String TempContent;
    private String TempName;

    public String getId() {
        return Id;
    }

    public String getTempContent() {
        return TempContent;
    }

    public String getTempName() {
        return TempName;
    }
}
