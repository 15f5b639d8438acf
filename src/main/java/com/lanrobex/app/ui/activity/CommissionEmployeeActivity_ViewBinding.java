/*
 * Attaches CommissionEmployeeActivity's views to its fields and routes taps on the confirm button
 * to its onClick; unbind reverses this and may run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class CommissionEmployeeActivity_ViewBinding implements Unbinder {
  private CommissionEmployeeActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view2131298129;

  @UiThread
  public CommissionEmployeeActivity_ViewBinding(CommissionEmployeeActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionEmployeeActivity_ViewBinding(final CommissionEmployeeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of another type, so the layout must hold all these ids.
    // toolbar comes from com.fn.sdk.R; the rest come from com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // The view is found untyped first so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onClick'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    view2131298129 = view;
    // The debouncing listener ignores a second tap arriving before the first one is processed, so
    // confirm does not return a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionEmployeeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit = null;
    target.editLay = null;
    target.lay = null;
    target.recyclerView = null;
    target.rtvConfirm = null;

    // Clearing the listener drops its reference to the activity.
    view2131298129.setOnClickListener(null);
    view2131298129 = null;
  }
}
