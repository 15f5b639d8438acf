/*
 * Stores SelectPromotionsActivity's two views on its fields by id lookup under a root view and
 * nulls them on unbind.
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

/**
 * Binds the toolbar (com.fn.sdk id) and recy (com.selsalor.shell id) for SelectPromotionsActivity.
 * There are no click handlers, so unbind only clears fields.
 */
public class SelectPromotionsActivity_ViewBinding implements Unbinder {
    private SelectPromotionsActivity target;

    @UiThread
    public SelectPromotionsActivity_ViewBinding(SelectPromotionsActivity target) {
        // The decor view is the root, so setContentView must come before binding, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPromotionsActivity_ViewBinding(SelectPromotionsActivity target, View source) {
        this.target = target;

        // Required lookups throw if a view is missing or of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPromotionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind throw.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
