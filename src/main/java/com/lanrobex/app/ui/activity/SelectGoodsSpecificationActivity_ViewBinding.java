/*
 * Finds the activity's toolbar, refresh layout and list by id and stores them in its fields;
 * unbind later clears those fields again.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires the activity's three views. The toolbar id comes from com.fn.sdk.R and the others from
 * com.selsalor.shell.R, as in the activity's annotations.
 */
public class SelectGoodsSpecificationActivity_ViewBinding implements Unbinder {
    private SelectGoodsSpecificationActivity target;

    @UiThread
    public SelectGoodsSpecificationActivity_ViewBinding(SelectGoodsSpecificationActivity target) {
        // Uses the window's decor view as the search root, so it only finds views once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGoodsSpecificationActivity_ViewBinding(SelectGoodsSpecificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGoodsSpecificationActivity target = this.target;
        // The target is nulled on the first call, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views after unbinding.
        target.toolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
