/*
 * Looks up each view by id under a root view and assigns it to the matching activity field. Unbind
 * nulls those fields again and may be called only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four views of ChooseCouponActivity. The toolbar id comes from com.fn.sdk.R and the
 * rest from com.selsalor.shell.R, matching the activity's annotations.
 */
public class ChooseCouponActivity_ViewBinding implements Unbinder {
    private ChooseCouponActivity target;

    @UiThread
    public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
        // Uses the window's decor view as the root, so it only finds views after setContentView
        // has run, as ChooseCouponActivity.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target, View source) {
        this.target = target;

        // Throws if the id is absent under the root or the view has the wrong type, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy,
                "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sure,
                "field 'tv_sure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseCouponActivity target = this.target;
        // The target is nulled on the first call, so a second unbind fails here instead of
        // silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_sure = null;
    }
}
