/*
 * Connects a RecordScreeningActivity to its layout. The two-argument constructor looks up each
 * required view under a root, stores it in the matching activity field, and gives six views a
 * debounced click listener. Every listener calls the activity's single onViewClicked. The six
 * listened-to views are also kept here so unbind can detach them. unbind clears the activity
 * fields and the listeners once and throws on a second call.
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

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;

public class RecordScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private RecordScreeningActivity target;

    /**
     * Kept only so unbind can remove each click listener. rl_rechargetime, rl_operator and
     * rtv_confirm have no activity field.
     */
    private View startEditView;
    private View endEditView;
    private View rlShopView;
    private View rlRechargetimeView;
    private View rlOperatorView;
    private View rtvConfirmView;

    @UiThread
    public RecordScreeningActivity_ViewBinding(RecordScreeningActivity target) {
        // Uses the window decor view as the root. The activity calls bind only after
        // setContentView, so every required view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordScreeningActivity_ViewBinding(final RecordScreeningActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException if the id is missing or the view has a
        // different class. The quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gender, "field 'gender'", TextView.class);
        View view;
        // The same View fills the activity field, receives the listener, and is remembered for
        // unbind.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.start_edit, "field 'startEdit' and method 'onViewClicked'");
        target.startEdit = Utils.castView(view, com.selsalor.shell.R.id.start_edit, "field 'startEdit'", TextView.class);
        startEditView = view;
        // The debouncing listener ignores a repeat click while one is still being handled.
        // onViewClicked then branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.end_edit, "field 'endEdit' and method 'onViewClicked'");
        target.endEdit = Utils.castView(view, com.selsalor.shell.R.id.end_edit, "field 'endEdit'", TextView.class);
        endEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        target.operator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.operator, "field 'operator'", TextView.class);
        target.shop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop, "field 'shop'", TextView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
        target.rlShop = Utils.castView(view, com.selsalor.shell.R.id.rl_shop, "field 'rlShop'", RoundRelativeLayout.class);
        rlShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast. The activity hides it together with rlShop.
        target.vShop = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_shop, "field 'vShop'");
        // Click-only binding. Its branch in onViewClicked opens the preset time-range dialog.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_rechargetime, "method 'onViewClicked'");
        rlRechargetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_operator, "method 'onViewClicked'");
        rlOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "method 'onViewClicked'");
        rtvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the member field, so the fields below can
        // still be nulled. A second call finds null and throws.
        RecordScreeningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.gender = null;
        target.startEdit = null;
        target.endEdit = null;
        target.operator = null;
        target.shop = null;
        target.rlShop = null;
        target.vShop = null;

        // Each listener captures the final target. Removing the listeners stops the views from
        // keeping the activity reachable.
        startEditView.setOnClickListener(null);
        startEditView = null;
        endEditView.setOnClickListener(null);
        endEditView = null;
        rlShopView.setOnClickListener(null);
        rlShopView = null;
        rlRechargetimeView.setOnClickListener(null);
        rlRechargetimeView = null;
        rlOperatorView.setOnClickListener(null);
        rlOperatorView = null;
        rtvConfirmView.setOnClickListener(null);
        rtvConfirmView = null;
    }
}
