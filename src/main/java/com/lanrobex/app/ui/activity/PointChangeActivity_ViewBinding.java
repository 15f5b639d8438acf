/*
 * Binds the views of the point change screen onto the activity's fields and routes clicks on five
 * of them to the activity's onViewClicked. unbind undoes all of this. The constructor looks up
 * each view by id in the given root and casts it to the field's type. It also keeps its own
 * reference to each clickable view so that unbind can remove the listeners later. unbind may run
 * at most once after construction: a second call throws, because target has already been set to
 * null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

public class PointChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is what marks the bindings as
   * already released.
   */
  private PointChangeActivity target;

  /**
   * Held only so unbind can detach the click listener. The same views are also stored on the
   * target as rlAddPoint, rlDeductePoint, rtvConfirm, edit and del.
   */
  private View rlAddPointView;
  private View rlDeductePointView;
  private View rtvConfirmView;
  private View editView;
  private View delView;

  @UiThread
  public PointChangeActivity_ViewBinding(PointChangeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointChangeActivity_ViewBinding(final PointChangeActivity target, View source) {
    this.target = target;

    View view;
    // The ids come from two R classes: toolbar, tv_money and text from com.fn.sdk.R, the rest from
    // com.selsalor.shell.R. Each must resolve to a view in the inflated layout, or findRequired*
    // throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAddPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_add_point, "field 'tvAddPoint'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also get a listener. The description string names the field and the method for the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_add_point, "field 'rlAddPoint' and method 'onViewClicked'");
    target.rlAddPoint = Utils.castView(view, com.selsalor.shell.R.id.rl_add_point, "field 'rlAddPoint'", RelativeLayout.class);
    rlAddPointView = view;
    // Every click handler here calls the same onViewClicked with the clicked view, so the activity
    // tells the five sources apart by the view it receives. The debouncing listener ignores a
    // click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeductionPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_deduction_point, "field 'tvDeductionPoint'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_deducte_point, "field 'rlDeductePoint' and method 'onViewClicked'");
    target.rlDeductePoint = Utils.castView(view, com.selsalor.shell.R.id.rl_deducte_point, "field 'rlDeductePoint'", RelativeLayout.class);
    rlDeductePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChgNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_chg_num, "field 'etChgNum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vAdd and vDeducte are bound as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.vAdd = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_add, "field 'vAdd'");
    target.vDeducte = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_deducte, "field 'vDeducte'");
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // castView and findRequiredViewAsType throw when the layout's view is not of the requested
    // type, so this id must be a RoundTextView in the layout.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.slideItemView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If swipe_item is missing, binding aborts after all the earlier
    // fields and listeners have already been set.
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointChangeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree once the bindings
    // end.
    target.toolbar = null;
    target.tvAddPoint = null;
    target.rlAddPoint = null;
    target.tvDeductionPoint = null;
    target.rlDeductePoint = null;
    target.etChgNum = null;
    target.etRemark = null;
    target.rtvConfirm = null;
    target.vAdd = null;
    target.vDeducte = null;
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

    // Listeners are removed before the view references are dropped. Each held view is non-null
    // here, because the constructor either set all five or threw.
    rlAddPointView.setOnClickListener(null);
    rlAddPointView = null;
    rlDeductePointView.setOnClickListener(null);
    rlDeductePointView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    editView.setOnClickListener(null);
    editView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
