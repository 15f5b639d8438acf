/*
 * Binds the views of an AddActivityActivity's layout into that activity's fields, sends clicks on
 * eleven of them to one handler, and later undoes all of it. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. For each clickable view it
 * attaches a debouncing listener that calls target.onViewClicked with the clicked view, and keeps
 * that view in a private field of this class. unbind nulls every bound field on the activity, then
 * uses the saved views to detach each listener; it works once per instance.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.suke.widget.SwitchButton;

/**
 * The instance is the Unbinder handle the activity holds so it can call unbind when its views are
 * no longer needed.
 */
public class AddActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here means the bindings are
   * already gone.
   */
  private AddActivityActivity target;

  /**
   * The eleven click views are kept here rather than read back from the activity because unbind
   * nulls the activity's fields before it removes listeners, and it still needs these references
   * to do that.
   */
  private View tvDeductionAmountClickView;
  private View tvDeliveryCouponClickView;
  private View tvActivityTimeClickView;
  private View rtvSaveClickView;
  private View tvSelectTimeClickView;
  private View tvGiveAmountClickView;
  private View tvGivePointClickView;
  private View tvGiveCouponClickView;
  private View rrlActivityTimeClickView;
  private View tvStartTimeClickView;
  private View tvEndTimeClickView;

  @UiThread
  public AddActivityActivity_ViewBinding(AddActivityActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivityActivity_ViewBinding(final AddActivityActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view, so it is both cast into the activity field
    // and stored for listener removal.
    View view;
    // The toolbar id comes from a different R class than every other id here, so it must stay
    // defined in that resource set for the lookup to find it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPreferentialActivities = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_preferential_activities, "field 'etPreferentialActivities'", EditText.class);
    target.etConsumeAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_consume_amount, "field 'etConsumeAmount'", EditText.class);
    target.dw = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dw, "field 'dw'", TextView.class);
    target.couponamount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.couponamount, "field 'couponamount'", TextView.class);
    target.scbDeductionAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_deduction_amount, "field 'scbDeductionAmount'", SmoothCheckBox.class);
    // The description names both the field and onViewClicked, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_deduction_amount, "field 'tvDeductionAmount' and method 'onViewClicked'");
    target.tvDeductionAmount = Utils.castView(view, com.selsalor.shell.R.id.tv_deduction_amount, "field 'tvDeductionAmount'", TextView.class);
    // Saved before the listener is attached; unbind relies on this field being non-null to detach
    // it.
    tvDeductionAmountClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap triggers
    // onViewClicked once. The anonymous class captures target, so this view keeps the activity
    // reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call this same method, so onViewClicked must tell the sources
        // apart, such as by the id of v.
        target.onViewClicked(v);
      }
    });
    target.decreaseEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.decrease_edit, "field 'decreaseEdit'", EditText.class);
    target.dwText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dw_text, "field 'dwText'", TextView.class);
    target.rlDeductionAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_deduction_amount, "field 'rlDeductionAmount'", RelativeLayout.class);
    target.viewyi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.viewyi, "field 'viewyi'", TextView.class);
    target.scbGiveAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_give_amount, "field 'scbGiveAmount'", SmoothCheckBox.class);
    target.etGiveAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_give_amount, "field 'etGiveAmount'", EditText.class);
    target.moneyText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.money_text, "field 'moneyText'", TextView.class);
    // Bound with no cast, so any view type carrying this id is accepted; the same holds for
    // viewsi, menkanView and vPriorityLevel.
    target.viewer = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewer, "field 'viewer'");
    target.scbGivePoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_give_point, "field 'scbGivePoint'", SmoothCheckBox.class);
    target.etGivePoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_give_point, "field 'etGivePoint'", EditText.class);
    target.viewsi = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewsi, "field 'viewsi'");
    target.scbDeliveryCoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_delivery_coupon, "field 'scbDeliveryCoupon'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_delivery_coupon, "field 'tvDeliveryCoupon' and method 'onViewClicked'");
    target.tvDeliveryCoupon = Utils.castView(view, com.selsalor.shell.R.id.tv_delivery_coupon, "field 'tvDeliveryCoupon'", TextView.class);
    tvDeliveryCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDeliveryCoupon = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_delivery_coupon, "field 'ivDeliveryCoupon'", ImageView.class);
    target.menkanView = Utils.findRequiredView(source, com.selsalor.shell.R.id.menkan_view, "field 'menkanView'");
    // tvActivityTime and rrlActivityTime further down both forward to onViewClicked, each under
    // its own id.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_activity_time, "field 'tvActivityTime' and method 'onViewClicked'");
    target.tvActivityTime = Utils.castView(view, com.selsalor.shell.R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    tvActivityTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivActivityTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_activity_time, "field 'ivActivityTime'", ImageView.class);
    target.scbIfEnableActivity = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_if_enable_activity, "field 'scbIfEnableActivity'", SwitchButton.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    // Cast to RoundTextView, so changing that element's type in the layout makes castView throw at
    // bind time.
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    rtvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain layouts such as this one get no listener and need no entry among the saved click
    // views.
    target.llTimeRang = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_time_rang, "field 'llTimeRang'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, com.selsalor.shell.R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivEveryTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_every_time, "field 'ivEveryTime'", ImageView.class);
    target.rlSelectTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
    target.vPriorityLevel = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_priority_level, "field 'vPriorityLevel'");
    target.tvPriorityLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_priority_level, "field 'tvPriorityLevel'", TextView.class);
    target.tvConsumeAmountTitle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consumeamount_title, "field 'tvConsumeAmountTitle'", TextView.class);
    target.rlMemberBirthday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_member_birthday, "field 'rlMemberBirthday'", RelativeLayout.class);
    target.llSelectEvery = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_select_every, "field 'llSelectEvery'", LinearLayout.class);
    // The three give-type text views each get their own listener and saved view, even though they
    // all call the same handler.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_give_amount, "field 'tvGiveAmount' and method 'onViewClicked'");
    target.tvGiveAmount = Utils.castView(view, com.selsalor.shell.R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    tvGiveAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_give_point, "field 'tvGivePoint' and method 'onViewClicked'");
    target.tvGivePoint = Utils.castView(view, com.selsalor.shell.R.id.tv_give_point, "field 'tvGivePoint'", TextView.class);
    tvGivePointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_give_coupon, "field 'tvGiveCoupon' and method 'onViewClicked'");
    target.tvGiveCoupon = Utils.castView(view, com.selsalor.shell.R.id.tv_give_coupon, "field 'tvGiveCoupon'", TextView.class);
    tvGiveCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_activity_time, "field 'rrlActivityTime' and method 'onViewClicked'");
    target.rrlActivityTime = Utils.castView(view, com.selsalor.shell.R.id.rrl_activity_time, "field 'rrlActivityTime'", RoundRelativeLayout.class);
    rrlActivityTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end time views are wired identically; onViewClicked receives whichever was
    // tapped.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.selsalor.shell.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.selsalor.shell.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three priority radio buttons and their group are only bound, with no listener here; any
    // reaction to their checked state must be set up by the activity itself.
    target.rbBirthdayFirst = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rb_birthday_first, "field 'rbBirthdayFirst'", RadioButton.class);
    target.rbSysActivityFirst = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rb_sys_activity_first, "field 'rbSysActivityFirst'", RadioButton.class);
    target.rbActivitySuperposite = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rb_activity_superposite, "field 'rbActivitySuperposite'", RadioButton.class);
    target.rgPriorityLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rg_priority_level, "field 'rgPriorityLevel'", RadioGroup.class);
    // Here the field names do not follow the ids (scb_mj to scbMjMoney, scb_ms to scbMsMoney,
    // scb_jf to scbPonit), so when renaming, search by id as well as by field.
    target.scbMjMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_mj, "field 'scbMjMoney'", SmoothCheckBox.class);
    target.scbMsMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_ms, "field 'scbMsMoney'", SmoothCheckBox.class);
    target.scbPonit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.scb_jf, "field 'scbPonit'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivityActivity target = this.target;
    // A second call throws instead of silently repeating the work, which also keeps the click
    // views below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer reaches the activity even if a later
    // step fails.
    this.target = null;

    // After this block, any use of a bound field in the activity throws NullPointerException, so
    // it must not touch its views once unbind has run.
    target.toolbar = null;
    target.etPreferentialActivities = null;
    target.etConsumeAmount = null;
    target.dw = null;
    target.couponamount = null;
    target.scbDeductionAmount = null;
    target.tvDeductionAmount = null;
    target.decreaseEdit = null;
    target.dwText = null;
    target.rlDeductionAmount = null;
    target.viewyi = null;
    target.scbGiveAmount = null;
    target.etGiveAmount = null;
    target.moneyText = null;
    target.viewer = null;
    target.scbGivePoint = null;
    target.etGivePoint = null;
    target.viewsi = null;
    target.scbDeliveryCoupon = null;
    target.tvDeliveryCoupon = null;
    target.ivDeliveryCoupon = null;
    target.menkanView = null;
    target.tvActivityTime = null;
    target.ivActivityTime = null;
    target.scbIfEnableActivity = null;
    target.rtvSave = null;
    target.llTimeRang = null;
    target.tvSelectTime = null;
    target.ivEveryTime = null;
    target.rlSelectTime = null;
    target.vPriorityLevel = null;
    target.tvPriorityLevel = null;
    target.tvConsumeAmountTitle = null;
    target.rlMemberBirthday = null;
    target.llSelectEvery = null;
    target.tvGiveAmount = null;
    target.tvGivePoint = null;
    target.tvGiveCoupon = null;
    target.rrlActivityTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbBirthdayFirst = null;
    target.rbSysActivityFirst = null;
    target.rbActivitySuperposite = null;
    target.rgPriorityLevel = null;
    target.scbMjMoney = null;
    target.scbMsMoney = null;
    target.scbPonit = null;

    // Removing the listener drops the view's reference to the anonymous class and the activity it
    // captured. Only then is the saved view reference released.
    tvDeductionAmountClickView.setOnClickListener(null);
    tvDeductionAmountClickView = null;
    tvDeliveryCouponClickView.setOnClickListener(null);
    tvDeliveryCouponClickView = null;
    tvActivityTimeClickView.setOnClickListener(null);
    tvActivityTimeClickView = null;
    rtvSaveClickView.setOnClickListener(null);
    rtvSaveClickView = null;
    tvSelectTimeClickView.setOnClickListener(null);
    tvSelectTimeClickView = null;
    tvGiveAmountClickView.setOnClickListener(null);
    tvGiveAmountClickView = null;
    tvGivePointClickView.setOnClickListener(null);
    tvGivePointClickView = null;
    tvGiveCouponClickView.setOnClickListener(null);
    tvGiveCouponClickView = null;
    rrlActivityTimeClickView.setOnClickListener(null);
    rrlActivityTimeClickView = null;
    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    // The last pair. Adding a new clickable binding needs a saved field, a listener in the
    // constructor, and a matching pair here; otherwise this step throws or its listener is never
    // removed.
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
  }
}
