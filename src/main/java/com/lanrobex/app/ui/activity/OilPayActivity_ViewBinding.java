/*
 * Looks up the views of an OilPayActivity by id and stores them in its fields, then clears those
 * fields again when unbind is called. The one-argument constructor uses the window's decor view as
 * the root and passes it to the two-argument constructor, which assigns each field in turn. The
 * stored target is the only state this class keeps: it is set at construction and cleared by the
 * first unbind, so a second unbind throws. Construct the binding only after the activity's layout
 * is set, because every lookup runs at once and fails if a view is missing.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapGridView;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

public class OilPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until unbind, and
   * null afterwards means the bindings are already cleared.
   */
  private OilPayActivity target;

  /**
   * The decor view is the root of the whole window, so lookups reach both the content layout and
   * the toolbar. It needs setContentView to have run first.
   */
  @UiThread
  public OilPayActivity_ViewBinding(OilPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPayActivity_ViewBinding(OilPayActivity target, View source) {
    // The target is stored before any lookup, so unbind can reach the same activity later.
    this.target = target;

    // The unqualified R here is com.fn.sdk.R, used for toolbar, text and tv_money. Every other id
    // comes from com.selsalor.shell.R. Each id must exist in the inflated layout with a compatible
    // view type, or the lookup throws instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The edit field is typed as TextView, so the view with this id may be any TextView subclass.
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    target.wgv_guns = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wgv_guns, "field 'wgv_guns'", WrapGridView.class);
    target.wgv_prices = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wgv_prices, "field 'wgv_prices'", WrapGridView.class);
    target.et_money = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_money, "field 'et_money'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_unitprice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_unitprice, "field 'tv_unitprice'", TextView.class);
    target.tv_unitname = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_unitname, "field 'tv_unitname'", TextView.class);
    // RoundLinearLayout and BgFrameLayout are custom view classes, and the layout must declare
    // these exact classes or subclasses of them.
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.hdRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.hd_ray, "field 'hdRay'", BgFrameLayout.class);
    // The field name tvAction differs from its id action_name. Renaming either one means updating
    // this line by hand.
    target.tvAction = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.action_name, "field 'tvAction'", TextView.class);
    target.tv_calculate = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_calculate, "field 'tv_calculate'", TextView.class);
    target.tv_gunnull = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_gunnull, "field 'tv_gunnull'", TextView.class);
    target.ll_yh = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
    target.tv_yhdes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yhdes, "field 'tv_yhdes'", TextView.class);
    target.tv_yhcount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yhcount, "field 'tv_yhcount'", TextView.class);
    // SwipeLinearLayout comes from the app's widget package and must be the class used for
    // swipe_item in the layout.
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    // The member header must be an AvatarImageView, because a plain ImageView would fail the type
    // check.
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    // The text view must be a RoundTextView, not just a TextView, because findRequiredViewAsType
    // checks against this class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    target.tv_should_pay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_should_pay, "field 'tv_should_pay'", TextView.class);
    target.tv_get_point = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_get_point, "field 'tv_get_point'", TextView.class);
    target.rlCarnull = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_carnull, "field 'rlCarnull'", RelativeLayout.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvCarnullclose = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_carnullclose, "field 'tvCarnullclose'", TextView.class);
    target.ivOilrecord = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_oilrecord, "field 'ivOilrecord'", ImageView.class);
    target.llOilrecord = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_oilrecord, "field 'llOilrecord'", LinearLayout.class);
    target.tvOilrecord = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_oilrecord, "field 'tvOilrecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is nulled before the views are
    // cleared. Any later call then hits the guard instead of clearing things twice.
    OilPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set back to null here in the same order. Code that runs
    // on the activity after unbind will therefore see null, not stale views.
    target.toolbar = null;
    target.edit = null;
    target.wgv_guns = null;
    target.wgv_prices = null;
    target.et_money = null;
    target.et_count = null;
    target.tv_unitprice = null;
    target.tv_unitname = null;
    target.editRounlay = null;
    target.hdRay = null;
    target.tvAction = null;
    target.tv_calculate = null;
    target.tv_gunnull = null;
    target.ll_yh = null;
    target.tv_yhdes = null;
    target.tv_yhcount = null;
    target.swipeItem = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.text = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.tvCardNumber = null;
    target.tvPoint = null;
    target.tvTimes = null;
    target.del = null;
    target.tv_should_pay = null;
    target.tv_get_point = null;
    target.rlCarnull = null;
    target.tvCarnumber = null;
    target.tvCarnullclose = null;
    target.ivOilrecord = null;
    target.llOilrecord = null;
    target.tvOilrecord = null;
  }
}
