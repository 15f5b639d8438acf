/*
 * Connects a member filter screen's layout to its activity: the constructor looks up each required
 * view, stores 17 of them in the activity's fields, and gives 14 clickable views a listener that
 * forwards every click to the activity's single onClick method. The view references kept here
 * exist only so unbind can detach those listeners later. Binding must happen on the UI thread once
 * the layout is in place. Calling unbind clears both the activity's view fields and the listeners,
 * and a second call fails.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class MemberShaiXuanActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that as its already-cleared
     * marker.
     */
    private MemberShaiXuanActivity target;

    /**
     * Views that are both stored in an activity field and given a click listener; they are kept so
     * unbind can remove those listeners.
     */
    private View view7f090047;
    private View view7f090048;
    private View view7f090049;
    private View view7f09004a;
    private View view7f090075;

    /**
     * Like the fields above, these hold clickable views for listener removal; the last six of them
     * are click targets only and are never copied into the activity.
     */
    private View view7f090038;
    private View view7f09003a;
    private View view7f0900b1;
    private View view7f0900b3;
    private View view7f0900af;
    private View view7f0900a7;
    private View view7f0900a5;
    private View view7f0900cf;
    private View view7f0900cd;

    @UiThread
    public MemberShaiXuanActivity_ViewBinding(MemberShaiXuanActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws at once if its id is missing from source or the view has the wrong
     * type, so a layout mismatch fails here rather than later as a null field.
     */
    @UiThread
    public MemberShaiXuanActivity_ViewBinding(final MemberShaiXuanActivity target, View source) {
        this.target = target;

        // This id comes from the imported R class, while every other lookup names the shell
        // package's R explicitly.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvChooseMemLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_choose_mem_level, "field 'tvChooseMemLevel'", TextView.class);
        target.tvChooseComp = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_choose_comp, "field 'tvChooseComp'", TextView.class);
        target.tvChooseMemStatus = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_choose_mem_status, "field 'tvChooseMemStatus'", TextView.class);
        target.tvChooseMemSex = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_choose_mem_sex, "field 'tvChooseMemSex'", TextView.class);
        // The description string is used only in the error raised when the view is absent, which
        // is why it names both the field and the method.
        view7f090047 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_account_point, "field 'tvAccountPoint' and method 'onClick'");
        // castView checks the already-found view against TextView instead of searching again, so
        // the same instance both fills the field and gets the listener.
        target.tvAccountPoint = Utils.castView(view7f090047, com.selsalor.shell.R.id.tv_account_point, "field 'tvAccountPoint'", TextView.class);
        // The debouncing listener drops rapid repeated clicks before doClick runs, so a double tap
        // on this view reaches the activity once.
        view7f090047.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to this one method, so onClick can
                // only tell the sources apart through the View it receives.
                target.onClick(v);
            }
        });
        view7f090048 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_account_yue, "field 'tvAccountYue' and method 'onClick'");
        target.tvAccountYue = Utils.castView(view7f090048, com.selsalor.shell.R.id.tv_account_yue, "field 'tvAccountYue'", TextView.class);
        view7f090048.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090049 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_couseme_money, "field 'tvCousemeMoney' and method 'onClick'");
        target.tvCousemeMoney = Utils.castView(view7f090049, com.selsalor.shell.R.id.tv_couseme_money, "field 'tvCousemeMoney'", TextView.class);
        view7f090049.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09004a = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_recharge_money, "field 'tvRechargeMoney' and method 'onClick'");
        target.tvRechargeMoney = Utils.castView(view7f09004a, com.selsalor.shell.R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
        view7f09004a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four input fields are bound without listeners; any reaction to their text has to
        // be wired up in the activity.
        target.etAccountPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_point, "field 'etAccountPoint'", EditText.class);
        target.etAccountMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_money, "field 'etAccountMoney'", EditText.class);
        target.etAccountCosumeMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_cosume_money, "field 'etAccountCosumeMoney'", EditText.class);
        target.etAccountRechargeMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_recharge_money, "field 'etAccountRechargeMoney'", EditText.class);
        // The four date views from here to the close-card end time follow the same pattern as the
        // account views above: stored in a field and wired to onClick.
        view7f090075 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_open_card_start_time, "field 'tvOpenCardStartTime' and method 'onClick'");
        target.tvOpenCardStartTime = Utils.castView(view7f090075, com.selsalor.shell.R.id.tv_open_card_start_time, "field 'tvOpenCardStartTime'", TextView.class);
        view7f090075.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090038 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_open_card_end_time, "field 'tvOpenCardEndTime' and method 'onClick'");
        target.tvOpenCardEndTime = Utils.castView(view7f090038, com.selsalor.shell.R.id.tv_open_card_end_time, "field 'tvOpenCardEndTime'", TextView.class);
        view7f090038.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09003a = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_close_card_start_time, "field 'tvCloseCardStartTime' and method 'onClick'");
        target.tvCloseCardStartTime = Utils.castView(view7f09003a, com.selsalor.shell.R.id.tv_close_card_start_time, "field 'tvCloseCardStartTime'", TextView.class);
        view7f09003a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900b1 = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_close_card_end_time, "field 'tvCloseCardEndTime' and method 'onClick'");
        target.tvCloseCardEndTime = Utils.castView(view7f0900b1, com.selsalor.shell.R.id.tv_close_card_end_time, "field 'tvCloseCardEndTime'", TextView.class);
        view7f0900b1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views from here on get a listener but no activity field, so the activity reaches them
        // only through the View passed to onClick.
        view7f0900b3 = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_mem_level, "method 'onClick'");
        view7f0900b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900af = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_comp, "method 'onClick'");
        view7f0900af.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900a7 = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_mem_status, "method 'onClick'");
        view7f0900a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900a5 = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_mem_sex, "method 'onClick'");
        view7f0900a5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm and clear buttons share onClick with every other view; adding a new
        // clickable view means adding a branch there as well as a lookup and listener here.
        view7f0900cf = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_sure, "method 'onClick'");
        view7f0900cf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900cd = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_clear, "method 'onClick'");
        view7f0900cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberShaiXuanActivity target = this.target;
        // A second unbind on the same binding throws here instead of hitting null view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so even a partly failed unbind still makes
        // later calls throw.
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind; all 17
        // fields set in the constructor are cleared here.
        target.tvTitle = null;
        target.tvChooseMemLevel = null;
        target.tvChooseComp = null;
        target.tvChooseMemStatus = null;
        target.tvChooseMemSex = null;
        target.tvAccountPoint = null;
        target.tvAccountYue = null;
        target.tvCousemeMoney = null;
        target.tvRechargeMoney = null;
        target.etAccountPoint = null;
        target.etAccountMoney = null;
        target.etAccountCosumeMoney = null;
        target.etAccountRechargeMoney = null;
        target.tvOpenCardStartTime = null;
        target.tvOpenCardEndTime = null;
        target.tvCloseCardStartTime = null;
        target.tvCloseCardEndTime = null;

        // Each anonymous listener captures the activity, so removing it breaks the
        // view-to-activity reference; the field is then nulled so this binding drops the view too.
        view7f090047.setOnClickListener(null);
        view7f090047 = null;
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f090049.setOnClickListener(null);
        view7f090049 = null;
        view7f09004a.setOnClickListener(null);
        view7f09004a = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090038.setOnClickListener(null);
        view7f090038 = null;
        view7f09003a.setOnClickListener(null);
        view7f09003a = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        // The last of 14 listener removals; it must match the 14 listeners set in the constructor,
        // or a removed view is left still calling onClick.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
