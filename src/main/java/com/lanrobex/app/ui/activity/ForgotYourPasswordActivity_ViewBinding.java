/*
 * Binds ForgotYourPasswordActivity's toolbar, password inputs, layout and confirm button. It
 * routes clicks on the confirm-password box and the confirm button to onViewClicked through
 * debouncing listeners. The two clickable views are kept in their own fields so unbind can remove
 * their listeners after clearing the activity's fields. Only the toolbar id comes from the
 * imported com.fn.sdk R class.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class ForgotYourPasswordActivity_ViewBinding implements Unbinder {
  private ForgotYourPasswordActivity target;

  /**
   * Same object as target.psdConfirmEdit, held here because unbind nulls that field first.
   */
  private View psdConfirmEditView;

  private View rtvConfirmView;

  @UiThread
  public ForgotYourPasswordActivity_ViewBinding(ForgotYourPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotYourPasswordActivity_ViewBinding(final ForgotYourPasswordActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.psdEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.psd_edit, "field 'psdEdit'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    View view;
    // Looked up as a plain View and then cast to EditText, so the one view gets both the field and
    // a listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.psd_confirm_edit, "field 'psdConfirmEdit' and method 'onViewClicked'");
    target.psdConfirmEdit = Utils.castView(view, com.selsalor.shell.R.id.psd_confirm_edit, "field 'psdConfirmEdit'", EditText.class);
    psdConfirmEditView = view;
    // Setting a click listener also makes the edit text clickable; the handler's case for it does
    // nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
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
    ForgotYourPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.psdEdit = null;
    target.lay = null;
    target.psdConfirmEdit = null;
    target.rtvConfirm = null;

    psdConfirmEditView.setOnClickListener(null);
    psdConfirmEditView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
