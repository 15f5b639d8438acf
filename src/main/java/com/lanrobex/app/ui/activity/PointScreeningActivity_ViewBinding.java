/*
 * Binds PointScreeningActivity's views and sends clicks from seven views to its onViewClicked.
 * Text views are found and cast to their field types. Every clickable view is also kept in a field
 * of this binder so that unbind can remove its listener. Each listener is a
 * DebouncingOnClickListener, which ignores repeated clicks that arrive in quick succession. unbind
 * clears the activity's fields, removes all seven listeners and then refuses a second call.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class PointScreeningActivity_ViewBinding implements Unbinder {
  private PointScreeningActivity target;

  /**
   * These view fields are held only so that unbind can reach the views; the rl_ rows and
   * rtv_confirm have no matching field in the activity.
   */
  private View startEditView;
  private View endEditView;
  private View rlGenderView;
  private View rlChangetypeView;
  private View rlOperatorView;
  private View rlShopView;
  private View rtvConfirmView;

  @UiThread
  public PointScreeningActivity_ViewBinding(PointScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointScreeningActivity_ViewBinding(final PointScreeningActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gender, "field 'gender'", TextView.class);
    // start_edit is both a bound field and a click source, so it is found once as a plain View,
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.start_edit, "field 'startEdit' and method 'onViewClicked'");
    target.startEdit = Utils.castView(view, com.selsalor.shell.R.id.start_edit, "field 'startEdit'", TextView.class);
    startEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.end_edit, "field 'endEdit' and method 'onViewClicked'");
    target.endEdit = Utils.castView(view, com.selsalor.shell.R.id.end_edit, "field 'endEdit'", TextView.class);
    endEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changetype = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.changetype, "field 'changetype'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.operator, "field 'operator'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop, "field 'shop'", TextView.class);
    // The rl_gender row is bound only for clicks; it opens the range preset dialog, while the
    // gender text view above only shows the chosen label.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_changetype, "method 'onViewClicked'");
    rlChangetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_operator, "method 'onViewClicked'");
    rlOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_shop, "method 'onViewClicked'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "method 'onViewClicked'");
    rtvConfirmView = view;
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
    PointScreeningActivity target = this.target;
    // The target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gender = null;
    target.startEdit = null;
    target.endEdit = null;
    target.changetype = null;
    target.operator = null;
    target.shop = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listener after unbind.
    startEditView.setOnClickListener(null);
    startEditView = null;
    endEditView.setOnClickListener(null);
    endEditView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlChangetypeView.setOnClickListener(null);
    rlChangetypeView = null;
    rlOperatorView.setOnClickListener(null);
    rlOperatorView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
