/*
 * Connects SelectQuickDeductionGoodsActivity's view fields to views found under a source view, and
 * routes clicks on the search icon and confirm button to its onViewClicked. Every lookup is
 * required and fails if its id is absent, so the layout must be set before construction. unbind
 * reverses the work by nulling every field and removing both click listeners. The two clickable
 * views are kept in fields so unbind can still reach them.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectQuickDeductionGoodsActivity_ViewBinding implements Unbinder {
  private SelectQuickDeductionGoodsActivity target;

  private View view2131297150;

  private View view2131298608;

  @UiThread
  public SelectQuickDeductionGoodsActivity_ViewBinding(
      SelectQuickDeductionGoodsActivity target) {
    // With only the activity given, its window's decor view is the search root, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectQuickDeductionGoodsActivity_ViewBinding(
      final SelectQuickDeductionGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and appears in the error reported if the view is missing or
    // of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Kept so unbind can later remove this click listener.
    view2131297150 = view;
    // DebouncingOnClickListener filters rapid repeated clicks; doClick passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchgoods = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_search_content, "field 'etSearchgoods'", EditText.class);
    target.rlSearchContent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_search_content, "field 'rlSearchContent'", RoundRelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.leftRecy = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.left_recy, "field 'leftRecy'", RecyclerView.class);
    target.tvChildClassName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_childClassName, "field 'tvChildClassName'", TextView.class);
    target.menuLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.menu_lay, "field 'menuLay'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rightRecy = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.right_recy, "field 'rightRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // blackView is declared as a plain View, so the lookup needs no cast.
    target.blackView = Utils.findRequiredView(source, com.selsalor.shell.R.id.black_view, "field 'blackView'");
    target.tvSelectedgoods = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_selectedgoods, "field 'tvSelectedgoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298608 = view;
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
    SelectQuickDeductionGoodsActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.etSearchgoods = null;
    target.rlSearchContent = null;
    target.tvCancel = null;
    target.leftRecy = null;
    target.tvChildClassName = null;
    target.menuLay = null;
    target.ivArrow = null;
    target.rightRecy = null;
    target.refreshLayout = null;
    target.blackView = null;
    target.tvSelectedgoods = null;
    target.tvConfirm = null;

    // Removing the listeners means the views no longer reach the activity through these click
    // callbacks.
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131298608.setOnClickListener(null);
    view2131298608 = null;
  }
}
