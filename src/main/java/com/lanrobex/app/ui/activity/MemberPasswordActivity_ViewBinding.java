/*
 * Connects MemberPasswordActivity's fields to its layout's views and routes the confirm button's
 * taps to the activity's no-argument onViewClicked. The constructor must run after the content
 * view is set. unbind, called once, clears the eight fields and detaches the one listener; a
 * second unbind throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class MemberPasswordActivity_ViewBinding implements Unbinder {
    private MemberPasswordActivity target;

    /**
     * Kept only so unbind can remove the listener from the confirm button.
     */
    private View rtvConfirmView;

    @UiThread
    public MemberPasswordActivity_ViewBinding(MemberPasswordActivity target) {
        // Searches the whole window from its decor view, so the content view has to be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPasswordActivity_ViewBinding(final MemberPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another class. The
        // toolbar id comes from com.fn.sdk.R, the others from com.selsalor.shell.R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvLableCanDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_can_discount, "field 'tvLableCanDiscount'", TextView.class);
        target.sbCanDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_can_discount, "field 'sbCanDiscount'", SwitchButton.class);
        target.etOrgPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_org_pwd, "field 'etOrgPwd'", EditText.class);
        target.rlOrgPasswd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_org_passwd, "field 'rlOrgPasswd'", RelativeLayout.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        // The confirm button is found once, cast to RoundTextView for the field, and reused for
        // the listener. castView throws if the layout gives it another class.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
        target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
        rtvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument because confirm is the only clickable view
                // bound here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.toolbar = null;
        target.tvLableCanDiscount = null;
        target.sbCanDiscount = null;
        target.etOrgPwd = null;
        target.rlOrgPasswd = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.rtvConfirm = null;

        // The listener captured the activity, so it is removed from the button as well as nulling
        // the field.
        rtvConfirmView.setOnClickListener(null);
        rtvConfirmView = null;
    }
}
