/*
 * Pairs an icon path with a list of strings. IconPath defaults to "" while IconItem stays null
 * until set, and the bean is not Parcelable.
 */
package com.lanrobex.app.data.bean;

import java.util.List;

public class MarkBean {
    private String IconPath="";
    private List<String> IconItem;

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public List<String> getIconItem() {
        return IconItem;
    }

    public void setIconItem(List<String> iconItem) {
        IconItem = iconItem;
    }
}
