/*
 * Looks up each of SelectMemberActivity's views by id under a root view, casts it and stores it on
 * the activity's fields. It attaches debounced click listeners to coupon_box, rtv_member_selected
 * and v_selectall, each calling onViewClicked. Those three views are kept here so unbind can
 * detach their listeners. unbind nulls the target, its fields and the listeners, and throws on a
 * second call.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectMemberActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeat call is detected.
     */
    private SelectMemberActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View couponBoxView;
    private View rtvMemberSelectedView;
    private View selectAllView;

    @UiThread
    public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
        // The window's decor view is the search root, so setContentView must run first, as
        // SelectMemberActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from com.fn.sdk.R and the rest from com.selsalor.shell.R, matching the
        // activity's @BindView ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
        target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
        target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
        // The required lookup throws if the id is missing, and the description text names the
        // field and method for that error.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.coupon_box, "field 'couponBox' and method 'onViewClicked'");
        target.couponBox = Utils.castView(view, com.selsalor.shell.R.id.coupon_box, "field 'couponBox'", SmoothCheckBox.class);
        couponBoxView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // doesn't toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlSelectAll = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
        target.vLine = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_line, "field 'vLine'");
        target.tvSlectedNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_slected_num, "field 'tvSlectedNum'", TextView.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_member_selected, "field 'rtvMemberSelected' and method 'onViewClicked'");
        target.rtvMemberSelected = Utils.castView(view, com.selsalor.shell.R.id.rtv_member_selected, "field 'rtvMemberSelected'", RoundTextView.class);
        rtvMemberSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottmon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_bottmon, "field 'rlBottmon'", RelativeLayout.class);
        // v_selectall gets only a listener, as the activity has no field for it.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_selectall, "method 'onViewClicked'");
        selectAllView = view;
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
        SelectMemberActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edit = null;
        target.editLay = null;
        target.lay = null;
        target.couponBox = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlSelectAll = null;
        target.vLine = null;
        target.tvSlectedNum = null;
        target.rtvMemberSelected = null;
        target.rlBottmon = null;

        // Listeners are detached so the views no longer hold a reference to the activity.
        couponBoxView.setOnClickListener(null);
        couponBoxView = null;
        rtvMemberSelectedView.setOnClickListener(null);
        rtvMemberSelectedView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
