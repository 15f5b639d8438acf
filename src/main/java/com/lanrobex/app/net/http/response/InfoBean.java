/*
 * Mutable title and content pair with an int content color, each set and read through plain
 * accessors.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class InfoBean implements Serializable {
    /**
     * An int with no meaning assigned in this class; it stays 0 until set.
     */
    private int ContentColor;
    private String Title;
    private String Content;

    public int getContentColor() {
        return ContentColor;
    }

    public void setContentColor(int ContentColor) {
        this.ContentColor = ContentColor;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
