/*
 * Wires AddMemLevelActivity's fields to views in its layout and sends clicks back to it, as a
 * ButterKnife Unbinder. The constructor finds each view by resource id, casts it to the field's
 * type and stores it on the activity. Three of these views also get a debouncing click listener:
 * the init-times row, the count text and the save button. Each listener forwards to the activity's
 * onViewClicked(View), which tells them apart by view id. unbind() undoes all of this and may run
 * only once: it nulls every field it set and detaches the three listeners.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class AddMemLevelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() clears it first, so null marks
   * a binding that has already been released.
   */
  private AddMemLevelActivity target;

  /**
   * Keeps the clickable row so unbind() can remove its listener after the activity's own field is
   * cleared; the two fields below do the same.
   */
  private View rrlInitTimesItemView;

  private View tvCountItemView;

  private View rtvSaveView;

  /**
   * Searches from the window's decor view, so it works only after the activity has called
   * setContentView; before that the required lookups find nothing and throw.
   */
  @UiThread
  public AddMemLevelActivity_ViewBinding(AddMemLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because each click listener captures target. Lookups run in order, and
   * the first missing or wrongly typed view stops the constructor with an IllegalStateException
   * that quotes the field description.
   */
  @UiThread
  public AddMemLevelActivity_ViewBinding(final AddMemLevelActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the com.fn.sdk resource class and the others from
    // com.selsalor.shell; every one of them must resolve to a view inside source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Lookup and cast are split here, rather than done in one typed lookup, because the untyped
    // view is also needed to attach the listener and to keep for unbind().
    View view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_init_times_item, "field 'rrl_init_times_item' and method 'onViewClicked'");
    target.rrl_init_times_item = Utils.castView(view, com.selsalor.shell.R.id.rrl_init_times_item, "field 'rrl_init_times_item'", RoundRelativeLayout.class);
    rrlInitTimesItemView = view;
    // Filters rapid repeat clicks before forwarding; passing the clicked view through lets the
    // activity switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_count_item, "field 'tv_count_item' and method 'onViewClicked'");
    target.tv_count_item = Utils.castView(view, com.selsalor.shell.R.id.tv_count_item, "field 'tv_count_item'", TextView.class);
    tvCountItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button shares the same handler as the two views above, so the activity must
    // recognise a save by its id.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtv_save' and method 'onViewClicked'");
    target.rtv_save = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtv_save'", RoundTextView.class);
    rtvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only assigned to fields with no listeners, so unbind() only has to
    // null them.
    target.tvLableLevelName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_level_name, "field 'tvLableLevelName'", TextView.class);
    target.etLevelNameInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_name_input, "field 'etLevelNameInput'", EditText.class);
    target.tvLableCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_card_amount, "field 'tvLableCardAmount'", TextView.class);
    target.etLevelCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_card_amount, "field 'etLevelCardAmount'", EditText.class);
    target.tvLableInitBlance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_init_blance, "field 'tvLableInitBlance'", TextView.class);
    target.etLevelInitBlance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_init_blance, "field 'etLevelInitBlance'", EditText.class);
    target.tvLablePointPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_point_percent, "field 'tvLablePointPercent'", TextView.class);
    target.tvLableConsume = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_consume, "field 'tvLableConsume'", TextView.class);
    target.etConsumeMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_consume_money, "field 'etConsumeMoney'", EditText.class);
    target.tvLableLeft = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_left, "field 'tvLableLeft'", TextView.class);
    target.tvLableGet = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_get, "field 'tvLableGet'", TextView.class);
    target.etGetPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_get_point, "field 'etGetPoint'", EditText.class);
    target.tvLableRight = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_right, "field 'tvLableRight'", TextView.class);
    target.tvLableDiscountPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_discount_percent, "field 'tvLableDiscountPercent'", TextView.class);
    target.etLevelDiscountPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_discount_percent, "field 'etLevelDiscountPercent'", EditText.class);
    target.iv_times_item_right = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_times_item_right, "field 'iv_times_item_right'", ImageView.class);
    target.tvLableCardDelineTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_card_deline_time, "field 'tvLableCardDelineTime'", TextView.class);
    target.etLevelExpirateTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_expirate_time, "field 'etLevelExpirateTime'", EditText.class);
    target.tvLableDay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_day, "field 'tvLableDay'", TextView.class);
    target.tvLableLevelFixAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_level_fix_amount, "field 'tvLableLevelFixAmount'", TextView.class);
    target.etLevelFixAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_fix_amount, "field 'etLevelFixAmount'", EditText.class);
    target.sbLevelIsDefalut = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_level_is_defalut, "field 'sbLevelIsDefalut'", SwitchButton.class);
    target.sbLevelOnlineDefalut = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_level_online_defalut, "field 'sbLevelOnlineDefalut'", SwitchButton.class);
    target.tvLableRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_remark, "field 'tvLableRemark'", TextView.class);
    target.etLevelRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_level_remark, "field 'etLevelRemark'", EditText.class);
    target.tvLevelPointPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level_point_percent, "field 'tvLevelPointPercent'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_fix = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_fix, "field 'll_fix'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemLevelActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.rrl_init_times_item = null;
    target.tv_count_item = null;
    target.rtv_save = null;
    target.tvLableLevelName = null;
    target.etLevelNameInput = null;
    target.tvLableCardAmount = null;
    target.etLevelCardAmount = null;
    target.tvLableInitBlance = null;
    target.etLevelInitBlance = null;
    target.tvLablePointPercent = null;
    target.tvLableConsume = null;
    target.etConsumeMoney = null;
    target.tvLableLeft = null;
    target.tvLableGet = null;
    target.etGetPoint = null;
    target.tvLableRight = null;
    target.tvLableDiscountPercent = null;
    target.etLevelDiscountPercent = null;
    target.iv_times_item_right = null;
    target.tvLableCardDelineTime = null;
    target.etLevelExpirateTime = null;
    target.tvLableDay = null;
    target.tvLableLevelFixAmount = null;
    target.etLevelFixAmount = null;
    target.sbLevelIsDefalut = null;
    target.sbLevelOnlineDefalut = null;
    target.tvLableRemark = null;
    target.etLevelRemark = null;
    target.tvLevelPointPercent = null;
    target.ll_remark = null;
    target.ll_fix = null;

    // The listeners capture the activity, so they are removed before the stored view references
    // are dropped; a view kept alive elsewhere would otherwise keep the activity alive too.
    rrlInitTimesItemView.setOnClickListener(null);
    rrlInitTimesItemView = null;
    tvCountItemView.setOnClickListener(null);
    tvCountItemView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
