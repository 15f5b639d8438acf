/*
 * Binds FirstThreeFragment's image views, two buttons and button row from an inflated layout into
 * its fields, and sends taps on both buttons to the fragment's onClick. unbind undoes this by
 * clearing the fields and removing the listeners, so the fragment no longer holds the view tree.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class FirstThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private FirstThreeFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View startCashView;

  private View experienceView;

  @UiThread
  public FirstThreeFragment_ViewBinding(final FirstThreeFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.treenText = Utils.findRequiredViewAsType(source, R.id.treen_text, "field 'treenText'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.text, "field 'text'", ImageView.class);
    View view;
    // The required lookup throws if the layout lacks the ID, and castView checks the type, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.btn_start_cash, "field 'btnStartCash' and method 'onClick'");
    target.btnStartCash = Utils.castView(view, R.id.btn_start_cash, "field 'btnStartCash'", Button.class);
    startCashView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is being handled. Both
    // buttons reach the same onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_experience, "field 'btnExperience' and method 'onClick'");
    target.btnExperience = Utils.castView(view, R.id.btn_experience, "field 'btnExperience'", Button.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.treenText = null;
    target.text = null;
    target.btnStartCash = null;
    target.btnExperience = null;
    target.btnLay = null;

    startCashView.setOnClickListener(null);
    startCashView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
  }
}
