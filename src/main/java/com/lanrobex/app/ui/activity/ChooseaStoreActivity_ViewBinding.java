/*
 * Copies a ChooseaStoreActivity's toolbar and recyclerView from its layout into the matching
 * fields, and nulls them on unbind. The one-argument constructor searches the window's decor view.
 * Each required lookup throws if the id is absent or the view has the wrong type.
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

public class ChooseaStoreActivity_ViewBinding implements Unbinder {

    private ChooseaStoreActivity target;

    @UiThread
    public ChooseaStoreActivity_ViewBinding(ChooseaStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseaStoreActivity_ViewBinding(ChooseaStoreActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseaStoreActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
