/*
 * Finds the five views FirstEntryActivity binds and assigns them to its fields, then clears them
 * in unbind. The one-argument constructor uses the activity's decor view as the search root. Each
 * findRequiredViewAsType call throws if the id is missing or the view has another type. unbind can
 * run once; after that it throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class FirstEntryActivity_ViewBinding implements Unbinder {
    private FirstEntryActivity target;

    @UiThread
    public FirstEntryActivity_ViewBinding(FirstEntryActivity target) {
        // The decor view holds the layout set by setContentView, so it must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstEntryActivity_ViewBinding(FirstEntryActivity target, View source) {
        this.target = target;

        // Each id must match the one in the activity's BindView annotation; viewpager uses the
        // imported R, and the others use the fully qualified one.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.lltPageIndicator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.llt_page_indicator, "field 'lltPageIndicator'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.img, "field 'img'", ImageView.class);
        target.ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ray, "field 'ray'", RelativeLayout.class);
        target.bext_page = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bext_page, "field 'bext_page'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FirstEntryActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewpager = null;
        target.lltPageIndicator = null;
        target.img = null;
        target.ray = null;
        target.bext_page=null;
    }
}
