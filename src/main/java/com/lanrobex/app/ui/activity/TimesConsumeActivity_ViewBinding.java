/*
 * Binds the views of a TimesConsumeActivity screen into the activity's fields by id and fails at
 * construction if any required view is absent or of the wrong type. Unlike the other bindings here
 * it sets no click listeners. It therefore keeps only the target reference, and unbind just nulls
 * the fields it assigned. unbind can be called only once and needs a constructor that completed.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

public class TimesConsumeActivity_ViewBinding implements Unbinder {
  /**
   * The only state this binding keeps; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TimesConsumeActivity target;

  @UiThread
  public TimesConsumeActivity_ViewBinding(TimesConsumeActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesConsumeActivity_ViewBinding(TimesConsumeActivity target, View source) {
    this.target = target;

    // toolbar, text and tvMoney are looked up through com.fn.sdk.R, while the other ids use
    // com.selsalor.shell.R. Each id must still be present in the hierarchy being searched or the
    // lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_product, "field 'lvProduct'", ListView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.flBack = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    // Here text must be a RoundTextView; if the view under this id is a plain TextView, the type
    // check throws and binding stops.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    target.tvSelectcount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_selectcount, "field 'tvSelectcount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesConsumeActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were installed, so clearing the fields is all that releasing the views
    // requires.
    target.toolbar = null;
    target.lvProduct = null;
    target.ivNull = null;
    target.flBack = null;
    target.tv_sure = null;
    target.editRounlay = null;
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
    target.edit = null;
    target.del = null;
    target.tvSelectcount = null;
    target.llBottom = null;
  }
}
