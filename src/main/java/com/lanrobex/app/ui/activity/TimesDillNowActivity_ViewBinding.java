/*
 * Looks up each widget of TimesDillNowActivity in a view tree and stores it in the matching field
 * of that activity, then sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as the tree and hands off to the two-argument one, which does every
 * lookup. unbind may be called only once per binding, because a second call throws.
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
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.WrapListView;
import com.suke.widget.SwitchButton;

public class TimesDillNowActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks this binding as
   * already cleared.
   */
  private TimesDillNowActivity target;

  @UiThread
  public TimesDillNowActivity_ViewBinding(TimesDillNowActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesDillNowActivity_ViewBinding(TimesDillNowActivity target, View source) {
    // Each lookup below throws if the id is not found under source or the view is not of the given
    // class; the quoted field name is what that error message reports.
    this.target = target;

    // Ids come from two R classes, com.fn.sdk and com.selsalor.shell. Each one must still resolve to a
    // view under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.llDillstaffclick = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_dillstaffclick, "field 'llDillstaffclick'", LinearLayout.class);
    target.llDillstaffs = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_dillstaffs, "field 'llDillstaffs'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_product, "field 'lvProduct'", WrapListView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlPrintset = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_printset, "field 'rlPrintset'", RelativeLayout.class);
    target.smallTicket = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.small_ticket, "field 'smallTicket'", SwitchButton.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume, "field 'tvConsume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesDillNowActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding drops its own reference to the
    // activity in every case that gets past the check.
    this.target = null;

    // Nulls each bound field so the activity no longer holds views from its layout; any code
    // reading these fields after unbind sees null.
    target.toolbar = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.text = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.tvCardNumber = null;
    target.tvPoint = null;
    target.tvTimes = null;
    target.llDillstaffclick = null;
    target.llDillstaffs = null;
    target.lvProduct = null;
    target.etRemark = null;
    target.rlPrintset = null;
    target.smallTicket = null;
    target.tvConsume = null;
  }
}
