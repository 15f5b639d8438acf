/*
 * Vertical list layout that measures to its full content height and never scrolls itself, leaving
 * scrolling to the enclosing view.
 */
package com.selsalor.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动页面里的列表用：自身不纵向滚动，由外层页面滚动
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
