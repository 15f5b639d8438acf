/*
 * Connects RegistSuccessActivity's annotated fields and its continue-button handler to views found
 * in a layout, and undoes that on unbind. Binding must come after the content view is set. Each
 * lookup is required and fails at once if a view is missing or has another type. unbind clears
 * every field it set and the click listener, and it may run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class RegistSuccessActivity_ViewBinding implements Unbinder {
    private RegistSuccessActivity target;

    /**
     * Kept so unbind can detach the listener from the continue button, which has no field on the
     * activity.
     */
    private View viewRtvContinue;

    @UiThread
    public RegistSuccessActivity_ViewBinding(RegistSuccessActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistSuccessActivity_ViewBinding(final RegistSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from com.fn.sdk.R and the others from com.selsalor.shell.R,
        // matching the ids in the activity's annotations.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCompanynameValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_companyname_value, "field 'tvCompanynameValue'", TextView.class);
        target.tvCompanycodeValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_companycode_value, "field 'tvCompanycodeValue'", TextView.class);
        target.tvLoginaccountValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_loginaccount_value, "field 'tvLoginaccountValue'", TextView.class);
        target.tvLoginpasswordValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_loginpassword_value, "field 'tvLoginpasswordValue'", TextView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_continue, "method 'onViewClicked'");
        viewRtvContinue = view;
        // The debouncing listener drops clicks that arrive before the next frame, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistSuccessActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCompanynameValue = null;
        target.tvCompanycodeValue = null;
        target.tvLoginaccountValue = null;
        target.tvLoginpasswordValue = null;

        viewRtvContinue.setOnClickListener(null);
        viewRtvContinue = null;
    }
}
