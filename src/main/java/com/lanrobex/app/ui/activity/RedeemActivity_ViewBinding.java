/*
 * Wires the views of RedeemActivity's layout into the activity's fields and sends clicks on the
 * edit, del and exchange_btn views to its single onViewClicked handler. The constructor looks up
 * every view under the source view, which is the window's decor view by default. It keeps the
 * three clickable views in its own fields so unbind can later detach their listeners. unbind nulls
 * every field it set and releases the activity. Build the binding once on the UI thread after the
 * content view is set, and call unbind at most once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedeemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks a binding that has already
   * been cleared.
   */
  private RedeemActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners, because unbind
   * nulls the matching target fields before it reaches that step.
   */
  private View editView;
  private View delView;
  private View exchangeBtnView;

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // Using the decor view as the root means every lookup searches the whole window, so this must
    // run after setContentView or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    this.target = target;

    // Ids come from two R classes, com.fn.sdk and com.selsalor.shell. A missing id or a view of the
    // wrong type throws IllegalStateException, and the message is built from the description
    // string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched untyped first so the same instance can be cast into target.edit and also
    // receive the listener; the description names both uses so an error for a missing id reports
    // them.
    View view =
            Utils.findRequiredView(source, com.selsalor.shell.R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    // ButterKnife's debouncing listener drops a second click that comes before its re-enable step
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked has to branch on its id to tell
        // edit, del and exchange_btn apart.
        target.onViewClicked(p0);
      }
    });
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.slideItemView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
    View view1 =
            Utils.findRequiredView(source, com.selsalor.shell.R.id.del, "field 'del' and method 'onViewClicked'");
    // Same pattern as edit: one lookup serves both the del field and the click listener.
    target.del = Utils.castView(view1, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    delView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);

    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.cay, "field 'cay'", ConstraintLayout.class);
    target.count = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.count, "field 'count'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.number, "field 'number'", TextView.class);

    View view2 =
            Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchange_btn' and method 'onViewClicked'");
    // exchange_btn is cast to RoundTextView, so a layout that declares it as another view type
    // throws here rather than at first use.
    target.exchange_btn = Utils.castView(view2, R.id.exchange_btn, "field 'exchange_btn'", RoundTextView.class);
    exchangeBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemActivity target = this.target;
    // A second call finds the target already null and throws, so unbind must be called exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the view tree be collected even if the activity object stays
    // reachable; any activity code that reads these fields after unbind will see null.
    target.toolbar = null;
    target.recyclerView = null;
    target.edit = null;
    target.editLay = null;
    target.editRounlay = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.text = null;
    target.tvCardNumber = null;
    target.tvTimes = null;
    target.tvPoint = null;
    target.slideItemView = null;
    target.del = null;
    target.swipeItem = null;
    target.refreshLayout = null;
    target.cay = null;
    target.count = null;
    target.number = null;
    target.exchange_btn = null;
    // Each anonymous listener captures the activity, so the listeners are detached through the
    // saved views so the views stop holding it.
    editView.setOnClickListener(null);editView = null;
    delView.setOnClickListener(null);delView = null;
    exchangeBtnView.setOnClickListener(null);exchangeBtnView = null;
  }
}
