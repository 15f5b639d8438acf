/*
 * Binds the views of an SmsSendActivity layout into the activity's fields and routes clicks on
 * four of them to its onViewClicked(View) method, then undoes both in unbind. The two-argument
 * constructor looks up every view by id under the given root view. Each required lookup throws if
 * the id is missing, and its message names the field. The four clickable views are also kept in
 * private fields here so that unbind can later detach their listeners. A binding instance can be
 * unbound once; a second unbind throws because target has already been set to null.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.BgFrameLayout;

public class SmsSendActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null is what marks the
     * bindings as cleared.
     */
    private SmsSendActivity target;

    /**
     * The four clickable views, each assigned once in the constructor right after it is looked up,
     * and kept only so unbind can remove their click listeners.
     */
    private View view2131298282;
    private View view2131298285;
    private View view2131298297;
    private View view2131296386;

    @UiThread
    public SmsSendActivity_ViewBinding(SmsSendActivity target) {
        // With no explicit root, the search starts at the window's decor view, so any view in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsSendActivity_ViewBinding(final SmsSendActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up untyped first because the same view is
        // both cast into a field and given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the method, so an exception for a missing view
        // points at both bindings.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.select_sms, "field 'select_sms' and method 'onViewClicked'");
        target.select_sms = Utils.castView(view, com.selsalor.shell.R.id.select_sms, "field 'select_sms'", RoundRelativeLayout.class);
        view2131298282 = view;
        // Butter Knife's debouncing listener ignores a repeat click until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the activity's single handler can tell the
                // four sources apart by their ids.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are only cast and assigned; no reference to them is kept
        // in this binding.
        target.tvSettlementDecimalDigits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_settlement_decimal_digits, "field 'tvSettlementDecimalDigits'", TextView.class);
        target.genderqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
        target.tvLableGoodUnits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_good_units, "field 'tvLableGoodUnits'", TextView.class);
        target.tvGoodUnitsShow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_good_units_show, "field 'tvGoodUnitsShow'", TextView.class);
        target.ivGoodUnitsRight = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_good_units_right, "field 'ivGoodUnitsRight'", ImageView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.select_vip, "field 'selectVip' and method 'onViewClicked'");
        target.selectVip = Utils.castView(view, com.selsalor.shell.R.id.select_vip, "field 'selectVip'", RelativeLayout.class);
        view2131298285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customSendTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.custom_send_time, "field 'customSendTime'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.send_time, "field 'send_time' and method 'onViewClicked'");
        target.send_time = Utils.castView(view, com.selsalor.shell.R.id.send_time, "field 'send_time'", RelativeLayout.class);
        view2131298297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSmsContent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_sms_content, "field 'etSmsContent'", EditText.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.rlQrwindow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_qrwindow, "field 'rlQrwindow'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvWordcount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_wordcount, "field 'tvWordcount'", TextView.class);
        target.tvMessagecount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_messagecount, "field 'tvMessagecount'", TextView.class);
        // Fourth and last clickable view; it shares the same handler as the other three.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.bgf_send, "field 'bgfSend' and method 'onViewClicked'");
        target.bgfSend = Utils.castView(view, com.selsalor.shell.R.id.bgf_send, "field 'bgfSend'", BgFrameLayout.class);
        view2131296386 = view;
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
        // The target is read into a local and the field is cleared before any work, so a second
        // call fails at the null check instead of clearing the views twice.
        SmsSendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps it from reaching these views after unbinding.
        target.toolbar = null;
        target.select_sms = null;
        target.tvSettlementDecimalDigits = null;
        target.genderqj = null;
        target.tvLableGoodUnits = null;
        target.tvGoodUnitsShow = null;
        target.ivGoodUnitsRight = null;
        target.selectVip = null;
        target.customSendTime = null;
        target.img = null;
        target.send_time = null;
        target.etSmsContent = null;
        target.tvSendTime = null;
        target.tvBalance = null;
        target.tvRefresh = null;
        target.tvCharge = null;
        target.rlQrwindow = null;
        target.ivClose = null;
        target.ivQrcode = null;
        target.tvWordcount = null;
        target.tvMessagecount = null;
        target.bgfSend = null;

        // Each listener is removed before its field is cleared, so the views no longer hold
        // listeners that capture the activity.
        view2131298282.setOnClickListener(null);
        view2131298282 = null;
        view2131298285.setOnClickListener(null);
        view2131298285 = null;
        view2131298297.setOnClickListener(null);
        view2131298297 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}
