/*
 * Wires AddSubclassActivity's toolbar, name field and confirm button to their views and routes
 * confirm clicks to onViewClicked; unbind undoes this.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddSubclassActivity_ViewBinding implements Unbinder {
    private AddSubclassActivity target;

    /**
     * Kept so unbind can remove the click listener from the confirm button.
     */
    private View rtvConfirmView;

    @UiThread
    public AddSubclassActivity_ViewBinding(AddSubclassActivity target) {
        // Binding against the window's decor view lets the lookups search all content the activity
        // has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSubclassActivity_ViewBinding(final AddSubclassActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etBlanceConversionCashPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_blance_conversion_cash_percent, "field 'etBlanceConversionCashPercent'", EditText.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
        target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
        rtvConfirmView = view;
        // The debounced listener drops taps that arrive before its posted re-enable runs, so a
        // quick double tap does not call onViewClicked twice.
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
        AddSubclassActivity target = this.target;
        // Clearing target first makes a second unbind call throw rather than touch released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etBlanceConversionCashPercent = null;
        target.rtvConfirm = null;

        rtvConfirmView.setOnClickListener(null);
        rtvConfirmView = null;
    }
}
