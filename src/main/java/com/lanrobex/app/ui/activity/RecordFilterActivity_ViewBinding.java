/*
 * Connects a RecordFilterActivity to its layout. The two-argument constructor looks up each
 * required view under a root view and stores it in a field of the activity. Seven views also get a
 * debounced click listener, and every listener calls the activity's single onViewClicked method.
 * Three of those seven views also fill fields. The other four are kept only in this object's own
 * View fields, so unbind can detach them later. unbind undoes the work once: it nulls the activity
 * fields, then removes the listeners. A second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class RecordFilterActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null only until unbind runs. unbind uses a null value to detect that bindings were
     * already cleared.
     */
    private RecordFilterActivity target;

    /**
     * Kept so unbind can remove each click listener. startEdit, endEdit and rlShop are also stored
     * on the activity; the gender, operator and changetype rows and the confirm view exist only
     * here.
     */
    private View startEditView;
    private View endEditView;
    private View rlShopView;
    private View rlGenderView;
    private View rlOperatorView;
    private View rlChangetypeView;
    private View rtvConfirmView;

    @UiThread
    public RecordFilterActivity_ViewBinding(RecordFilterActivity target) {
        // Searches the activity's whole window decor view. The content view must already be set,
        // because every required lookup runs at once in the other constructor and fails if its
        // view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordFilterActivity_ViewBinding(final RecordFilterActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is not found, or if the view
        // is not of the stated class. The quoted description names the field or method in that
        // error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTimetype = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_timetype, "field 'tvTimetype'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gender, "field 'gender'", TextView.class);
        View view;
        // findRequiredView and castView work on the same View object. That object fills the
        // activity field, gets the click listener, and is remembered in startEditView for unbind.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.start_edit, "field 'startEdit' and method 'onViewClicked'");
        target.startEdit = Utils.castView(view, com.selsalor.shell.R.id.start_edit, "field 'startEdit'", TextView.class);
        startEditView = view;
        // The debouncing listener ignores a repeat click that arrives while one is still being
        // handled. All seven listeners call the same onViewClicked, which must tell the views
        // apart from the View it receives.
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
        // Field names here do not follow the ids. tvUser comes from the operator id, tvShop from
        // the shop id, and later pointChangetype from the changetype id.
        target.tvUser = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.operator, "field 'tvUser'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop, "field 'tvShop'", TextView.class);
        target.ll_vipinfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_vipinfo, "field 'll_vipinfo'", LinearLayout.class);
        target.ll_order_number = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_order_number, "field 'll_order_number'", LinearLayout.class);
        target.ll_bottmon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bottmon, "field 'll_bottmon'", LinearLayout.class);
        target.etCardcode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_cardcode, "field 'etCardcode'", EditText.class);
        target.etBillcode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_billcode, "field 'etBillcode'", EditText.class);
        target.sbRevokeState = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_revoke_state, "field 'sbRevokeState'", SwitchButton.class);
        target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
        target.rlShop = Utils.castView(view, com.selsalor.shell.R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        rlShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        target.rlRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        target.llChangetype = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_changetype, "field 'llChangetype'", LinearLayout.class);
        target.pointChangetype = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.changetype, "field 'pointChangetype'", TextView.class);
        // This row gets only a click listener and no activity field. So unbind clears it through
        // rlGenderView only.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_gender, "method 'onViewClicked'");
        rlGenderView = view;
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
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_changetype, "method 'onViewClicked'");
        rlChangetypeView = view;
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
        // Copies the target to a local before clearing the member field, so the activity's fields
        // can still be nulled below. A second call finds null here and throws.
        RecordFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity stop holding references into the view tree.
        target.toolbar = null;
        target.tvTimetype = null;
        target.gender = null;
        target.startEdit = null;
        target.endEdit = null;
        target.tvUser = null;
        target.tvShop = null;
        target.ll_vipinfo = null;
        target.ll_order_number = null;
        target.ll_bottmon = null;
        target.etCardcode = null;
        target.etBillcode = null;
        target.sbRevokeState = null;
        target.etRemark = null;
        target.rlShop = null;
        target.rlRemark = null;
        target.llChangetype = null;
        target.pointChangetype = null;

        // Each anonymous listener captures the final target. Removing the listeners breaks the
        // link from each view back to the activity.
        startEditView.setOnClickListener(null);
        startEditView = null;
        endEditView.setOnClickListener(null);
        endEditView = null;
        rlShopView.setOnClickListener(null);
        rlShopView = null;
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
        rlOperatorView.setOnClickListener(null);
        rlOperatorView = null;
        rlChangetypeView.setOnClickListener(null);
        rlChangetypeView = null;
        rtvConfirmView.setOnClickListener(null);
        rtvConfirmView = null;
    }
}
