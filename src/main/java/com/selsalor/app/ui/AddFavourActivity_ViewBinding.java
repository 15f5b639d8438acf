/*
 * Binds the views of AddFavourActivity's layout into the activity's fields and sends taps on five
 * of them to its onClick method. The constructor looks up each id under a root view and writes the
 * view into the matching field. For each clickable view it installs a debouncing listener and
 * keeps that view in a field of its own. unbind clears the activity fields, detaches the five
 * listeners and drops every reference, and it can run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AddFavourActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddFavourActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners. tv_start_time and
   * tv_end_time also go into activity fields; the other three do not.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View relChooseTimeView;
  private View relChooseTypeView;
  private View btnAddActivityView;

  /**
   * Searches from the window's decor view, so setContentView must already have run, or the first
   * required lookup throws.
   */
  @UiThread
  public AddFavourActivity_ViewBinding(AddFavourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up. An id missing from it, or a view of a
   * different class than its field, makes the lookup throw IllegalStateException and stops binding
   * at that point.
   */
  @UiThread
  public AddFavourActivity_ViewBinding(final AddFavourActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved from com.fn.sdk.R.id, while the other ids here come from
    // com.selsalor.shell.R.id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etActName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_act_name, "field 'etActName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv5, "field 'tv5'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv4, "field 'tv4'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv6, "field 'tv6'", TextView.class);
    target.relSendPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_send_point, "field 'relSendPoint'", RelativeLayout.class);
    target.relType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_type, "field 'relType'", RelativeLayout.class);
    target.tvStartMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_start_money, "field 'tvStartMoney'", EditText.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_end_money, "field 'tvEndMoney'", EditText.class);
    // A view that is both a field and a click target is fetched untyped first, so the same View
    // can be cast into the field and also kept for listener removal.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Each listener captures the final target, so it keeps the activity reachable until unbind
    // removes it. The debouncing base ignores taps that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share one handler, which gets the tapped view and must tell the
        // views apart itself, for example by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point, "field 'etPoint'", EditText.class);
    target.relDate = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_date, "field 'relDate'", RelativeLayout.class);
    target.relTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_date, "field 'tvDate'", EditText.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.swDouble = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_double, "field 'swDouble'", Switch.class);
    target.swGongxiang = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_gongxiang, "field 'swGongxiang'", Switch.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.relDouble = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_double, "field 'relDouble'", RelativeLayout.class);
    // rel_choose_time, rel_choose_type and btn_add_activity are click-only; no activity field
    // receives them.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_time, "method 'onClick'");
    relChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_type, "method 'onClick'");
    relChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_activity, "method 'onClick'");
    btnAddActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An override must call super, since only this method releases the activity and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddFavourActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code reading these fields sees null rather than views of a torn-down layout.
    target.tvTitle = null;
    target.etActName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tv5 = null;
    target.tv4 = null;
    target.tv6 = null;
    target.relSendPoint = null;
    target.relType = null;
    target.tvStartMoney = null;
    target.tvEndMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPoint = null;
    target.relDate = null;
    target.relTime = null;
    target.tvDate = null;
    target.tvText = null;
    target.swDouble = null;
    target.swGongxiang = null;
    target.etRemark = null;
    target.relDouble = null;

    // Removing each listener cuts the link from the view to the activity; then the stored view
    // itself is released.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    relChooseTimeView.setOnClickListener(null);
    relChooseTimeView = null;
    relChooseTypeView.setOnClickListener(null);
    relChooseTypeView = null;
    btnAddActivityView.setOnClickListener(null);
    btnAddActivityView = null;
  }
}
