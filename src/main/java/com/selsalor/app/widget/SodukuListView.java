/*
 * List view that takes all its behaviour from WrapListView; the two constructors serve creation in
 * code and from layout XML.
 */
package com.selsalor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrobex.app.ui.view.WrapListView;

/**
 * 放在滚动页面里的 ListView：高度撑开到全部条目
 */
public class SodukuListView extends WrapListView {

    public SodukuListView(Context context) {
        super(context);
    }

    public SodukuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
