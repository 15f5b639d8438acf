/*
 * Serializable menu entry holding an Icon and a Content text, each with a getter and a setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class HomeMenuBean implements Serializable {
    /**
     * This is a boxed Integer, so it may be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer Icon;
    private String Content;

    public Integer getIcon() {
        return Icon;
    }

    public void setIcon(Integer Icon) {
        this.Icon = Icon;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
