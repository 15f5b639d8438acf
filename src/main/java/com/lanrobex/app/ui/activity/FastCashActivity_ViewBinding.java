/*
 * Binds the views of a FastCashActivity layout to the activity's fields and routes clicks on
 * seventeen views to its onViewClicked. The constructor looks up each view by id in source and
 * assigns the typed fields on the target. It also keeps each clickable view in a private field
 * here, so that unbind can later detach its listener. unbind must run once, after binding and
 * while the views still exist; it nulls the target's fields and the listener references, and a
 * second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

/**
 * ButterKnife.bind finds this class by the activity's name plus _ViewBinding and returns the
 * instance as an Unbinder, which is how the activity later releases its views.
 */
public class FastCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here marks the bindings as already
   * released.
   */
  private FastCashActivity target;

  /**
   * Each of these views has a listener set in the constructor. They are held only so unbind can
   * remove that listener; of them, only edit also has a field on the target.
   */
  private View editClickView;
  private View yiTextView;
  private View erTextView;
  private View sanTextView;
  private View returntozeroTextView;
  private View siTextView;
  private View wuTextView;
  private View liuTextView;
  private View delRayView;
  private View qiTextView;
  private View baTextView;
  private View jiuTextView;
  private View lingTextView;
  private View dianTextView;
  private View jiaRayView;
  private View rtvSettleAccountsView;
  private View delView;

  @UiThread
  public FastCashActivity_ViewBinding(FastCashActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window, the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastCashActivity_ViewBinding(final FastCashActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here rather than later. toolbar and the other unqualified ids
    // come from com.fn.sdk.R; the rest come from com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.hdRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.hd_ray, "field 'hdRay'", RoundRelativeLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.activity_name, "field 'tvActivityName'", TextView.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
    target.tvShowResult = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_show_result, "field 'tvShowResult'", TextView.class);
    // edit needs both a field and a click handler, so it is found once as a plain View and then
    // cast for the field, and that same instance gets the listener; castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    editClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread. That guard is shared by all its instances, so a fast double tap across two of these
    // views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call the same onViewClicked with the clicked view, so the
        // activity has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    target.tvShouldPay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_should_pay, "field 'tvShouldPay'", TextView.class);
    target.tvGetPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    // From here on the clickable views get only a listener and no field on the target, so the
    // description string names just the method for the error message.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.yi_text, "method 'onViewClicked'");
    yiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.er_text, "method 'onViewClicked'");
    erTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.san_text, "method 'onViewClicked'");
    sanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.returntozero_text, "method 'onViewClicked'");
    returntozeroTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.si_text, "method 'onViewClicked'");
    siTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.wu_text, "method 'onViewClicked'");
    wuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.liu_text, "method 'onViewClicked'");
    liuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.del_ray, "method 'onViewClicked'");
    delRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.qi_text, "method 'onViewClicked'");
    qiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ba_text, "method 'onViewClicked'");
    baTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.jiu_text, "method 'onViewClicked'");
    jiuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ling_text, "method 'onViewClicked'");
    lingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.dian_text, "method 'onViewClicked'");
    dianTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.jia_ray, "method 'onViewClicked'");
    jiaRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_settle_accounts, "method 'onViewClicked'");
    rtvSettleAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // del is a different id from del_ray above, and each one gets its own listener and its own
    // holder field.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.del, "method 'onViewClicked'");
    delView = view;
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
    FastCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to views that belong to the bound layout.
    target.toolbar = null;
    target.tvMemNameShort = null;
    target.hdRay = null;
    target.tvActivityName = null;
    target.tvShowDetail = null;
    target.tvShowResult = null;
    target.edit = null;
    target.editLay = null;
    target.editRounlay = null;
    target.ctivMemHeader = null;
    target.tvMemName = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.text = null;
    target.tvCardNumber = null;
    target.tvTimes = null;
    target.tvPoint = null;
    target.swipeItem = null;
    target.tvShouldPay = null;
    target.tvGetPoint = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    editClickView.setOnClickListener(null);
    editClickView = null;
    yiTextView.setOnClickListener(null);
    yiTextView = null;
    erTextView.setOnClickListener(null);
    erTextView = null;
    sanTextView.setOnClickListener(null);
    sanTextView = null;
    returntozeroTextView.setOnClickListener(null);
    returntozeroTextView = null;
    siTextView.setOnClickListener(null);
    siTextView = null;
    wuTextView.setOnClickListener(null);
    wuTextView = null;
    liuTextView.setOnClickListener(null);
    liuTextView = null;
    delRayView.setOnClickListener(null);
    delRayView = null;
    qiTextView.setOnClickListener(null);
    qiTextView = null;
    baTextView.setOnClickListener(null);
    baTextView = null;
    jiuTextView.setOnClickListener(null);
    jiuTextView = null;
    lingTextView.setOnClickListener(null);
    lingTextView = null;
    dianTextView.setOnClickListener(null);
    dianTextView = null;
    jiaRayView.setOnClickListener(null);
    jiaRayView = null;
    rtvSettleAccountsView.setOnClickListener(null);
    rtvSettleAccountsView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
