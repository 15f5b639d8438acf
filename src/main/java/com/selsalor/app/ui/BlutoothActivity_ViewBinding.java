/*
 * Binds the views of a BlutoothActivity layout to the activity's fields and routes clicks on three
 * of them to the activity's onClick. Each view is found by id under a root and checked against the
 * field's type. The clickable views are kept here so that unbind can remove their listeners after
 * it clears the fields. A second unbind throws.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class BlutoothActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses it to detect a repeated call.
   */
  private BlutoothActivity target;

  /**
   * Kept apart from target.btPrintTest, which unbind nulls before it detaches listeners.
   */
  private View printTestView;

  /**
   * cb_gu has no field on the activity, so this reference is the only one unbind can use.
   */
  private View cbGuView;

  private View cbShangView;

  @UiThread
  public BlutoothActivity_ViewBinding(BlutoothActivity target) {
    // Searches from the window's decor view, which needs the content view to be set before this
    // binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlutoothActivity_ViewBinding(BlutoothActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here and stops the binding partway.
    target.rvListPaired = Utils.findRequiredViewAsType(source, R.id.rv_list_paired, "field 'rvListPaired'", RecyclerView.class);
    target.rvListShow = Utils.findRequiredViewAsType(source, R.id.rv_list_show, "field 'rvListShow'", RecyclerView.class);
    // The view with this id must be a Switch, or the cast check throws.
    target.buletoothSwitch = Utils.findRequiredViewAsType(source, R.id.buletooth_switch, "field 'buletoothSwitch'", Switch.class);
    target.buletoothRl = Utils.findRequiredViewAsType(source, R.id.buletooth_rl, "field 'buletoothRl'", RelativeLayout.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvAlread = Utils.findRequiredViewAsType(source, R.id.tv_alread, "field 'tvAlread'", TextView.class);
    target.bulttoothAlreadName = Utils.findRequiredViewAsType(source, R.id.bulttooth_alread_name, "field 'bulttoothAlreadName'", TextView.class);
    target.bulttoothAlreadId = Utils.findRequiredViewAsType(source, R.id.bulttooth_alread_id, "field 'bulttoothAlreadId'", TextView.class);
    target.rlAlread = Utils.findRequiredViewAsType(source, R.id.rl_alread, "field 'rlAlread'", RelativeLayout.class);
    target.tvDevicePaired = Utils.findRequiredViewAsType(source, R.id.tv_device_paired, "field 'tvDevicePaired'", TextView.class);
    target.tvDeviceAvila = Utils.findRequiredViewAsType(source, R.id.tv_device_avila, "field 'tvDeviceAvila'", TextView.class);
    target.llScanDevice = Utils.findRequiredViewAsType(source, R.id.ll_scan_device, "field 'llScanDevice'", LinearLayout.class);
    // The same view is both stored as a field and given a listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_print_test, "field 'btPrintTest' and method 'onClick'");
    target.btPrintTest = Utils.castView(view, R.id.bt_print_test, "field 'btPrintTest'", Button.class);
    printTestView = view;
    // bt_print_test, cb_gu and cb_shang all call one onClick, which must branch on the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.fn.sdk.R, unlike the others, which come from com.selsalor.shell.R.
    target.tv_title = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    // Bound only as a click target; construction still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.cb_gu, "method 'onClick'");
    cbGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_shang, "method 'onClick'");
    cbShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlutoothActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a half-finished unbind makes a later call fail the check.
    this.target = null;

    target.rvListPaired = null;
    target.rvListShow = null;
    target.buletoothSwitch = null;
    target.buletoothRl = null;
    target.tvShow = null;
    target.tvAlread = null;
    target.bulttoothAlreadName = null;
    target.bulttoothAlreadId = null;
    target.rlAlread = null;
    target.tvDevicePaired = null;
    target.tvDeviceAvila = null;
    target.llScanDevice = null;
    target.btPrintTest = null;
    target.tv_title = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    printTestView.setOnClickListener(null);
    printTestView = null;
    cbGuView.setOnClickListener(null);
    cbGuView = null;
    cbShangView.setOnClickListener(null);
    cbShangView = null;
  }
}
