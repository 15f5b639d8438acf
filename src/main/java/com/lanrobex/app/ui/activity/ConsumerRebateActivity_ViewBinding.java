/*
 * Looks up the toolbar, sliding tab strip and pager views of a ConsumerRebateActivity by resource
 * id and stores them in the activity's fields, then clears those fields again in unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws when a view is absent or of
 * another type.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fn.sdk.R;
import com.lanrobex.app.common.util.MyViewPager;

public class ConsumerRebateActivity_ViewBinding implements Unbinder {
    private ConsumerRebateActivity target;

    @UiThread
    public ConsumerRebateActivity_ViewBinding(ConsumerRebateActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumerRebateActivity_ViewBinding(ConsumerRebateActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.viewpaegr, "field 'mViewPager'", MyViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConsumerRebateActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.slidingTabLayout = null;
        target.mViewPager = null;
    }
}
