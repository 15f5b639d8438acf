/*
 * Connects a BillFragment to its layout. The constructor looks up each required view in the given
 * root and stores it in a field of the fragment. It routes clicks on the four tab labels and the
 * search icon to the fragment's single OnClick handler through debouncing listeners. The clickable
 * views are also kept in this object so unbind can detach their listeners later, and a second
 * unbind throws.
 */
package com.selsalor.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.shell.R;

public class BillFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * cleared.
   */
  private BillFragment target;

  private View tvTotalView;
  private View tvDoingView;
  private View tvSendView;
  private View tvHeView;
  private View ivSearchBiliView;

  @UiThread
  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    target.etInputBiliInfo = Utils.findRequiredViewAsType(source, R.id.et_input_bili_info, "field 'etInputBiliInfo'", EditText.class);
    // The description string goes into the exception Utils throws when the id is missing from the
    // layout, so a lookup fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'OnClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doing, "field 'tvDoing' and method 'OnClick'");
    target.tvDoing = Utils.castView(view, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    tvDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This id comes from com.fn.sdk.R, not the app's own R, so the layout must hold a view with
    // that id.
    view = Utils.findRequiredView(source, com.fn.sdk.R.id.tv_send, "field 'tvSend' and method 'OnClick'");
    target.tvSend = Utils.castView(view, com.fn.sdk.R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_he, "field 'tvHe' and method 'OnClick'");
    target.tvHe = Utils.castView(view, R.id.tv_he, "field 'tvHe'", TextView.class);
    tvHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.biliList = Utils.findRequiredViewAsType(source, R.id.bili_list, "field 'biliList'", UltimateRecyclerView.class);
    // The search icon gets only a click handler and no fragment field, so its view is kept only in
    // ivSearchBiliView.
    view = Utils.findRequiredView(source, R.id.iv_search_bili, "method 'OnClick'");
    ivSearchBiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // The local copy lets the fragment's fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputBiliInfo = null;
    target.tvTotal = null;
    target.tvDoing = null;
    target.tvSend = null;
    target.tvHe = null;
    target.biliList = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back to the fragment.
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    tvDoingView.setOnClickListener(null);
    tvDoingView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvHeView.setOnClickListener(null);
    tvHeView = null;
    ivSearchBiliView.setOnClickListener(null);
    ivSearchBiliView = null;
  }
}
