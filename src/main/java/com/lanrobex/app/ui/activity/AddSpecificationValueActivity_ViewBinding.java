/*
 * Connects the specification activity's toolbar, label, text field and save button to views under
 * a root view, using required lookups that fail when an id is missing. Only the save button gets a
 * listener, which forwards to the activity's parameterless onViewClicked. unbind clears the fields
 * and detaches that listener, and it may be called only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddSpecificationValueActivity_ViewBinding implements Unbinder {
  private AddSpecificationValueActivity target;

  private View clickRtvSave;

  @UiThread
  public AddSpecificationValueActivity_ViewBinding(AddSpecificationValueActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecificationValueActivity_ViewBinding(final AddSpecificationValueActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.etSpecification = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_specification, "field 'etSpecification'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    clickRtvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationValueActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSpecification = null;
    target.etSpecification = null;
    target.rtvSave = null;

    // Detaching the listener drops its reference to the activity.
    clickRtvSave.setOnClickListener(null);
    clickRtvSave = null;
  }
}
