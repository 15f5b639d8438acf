/*
 * Connects a ChangeMembershipActivity to its layout: four views and the confirm button are looked
 * up and stored in the activity's fields, and the button's clicks are routed to onViewClicked.
 * unbind undoes both and may run only once.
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

public class ChangeMembershipActivity_ViewBinding implements Unbinder {
  private ChangeMembershipActivity target;

  private View rtvConfirmView;

  @UiThread
  public ChangeMembershipActivity_ViewBinding(ChangeMembershipActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMembershipActivity_ViewBinding(final ChangeMembershipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOriginalCardNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_original_card_no, "field 'tvOriginalCardNo'", TextView.class);
    target.etTvNewCardNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_tv_new_card_no, "field 'etTvNewCardNo'", EditText.class);
    target.etConfirmCardNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_confirm_card_no, "field 'etConfirmCardNo'", EditText.class);
    // The confirm button serves both as a field and as the click target. It is fetched once as a
    // plain view, cast for the field, and kept in rtvConfirmView so unbind can reach it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMembershipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOriginalCardNo = null;
    target.etTvNewCardNo = null;
    target.etConfirmCardNo = null;
    target.rtvConfirm = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
