/*
 * Wires the views of one Bluetooth list row into the fields of an ItemViewHolder, and later
 * releases them. The constructor finds each required view in the row's root by id and stores it on
 * the holder. unbind nulls the same five fields so the holder stops referencing the row's views,
 * and it can succeed only once per binding.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class BluetoothListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BluetoothListAdapter.ItemViewHolder target;

  @UiThread
  public BluetoothListAdapter$ItemViewHolder_ViewBinding(BluetoothListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing from source, so the
    // inflated row layout must contain all five ids.
    target.llDev = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llDev'", LinearLayout.class);
    // icon is kept as a plain View, so no type cast is checked for it, unlike the other four
    // fields.
    target.icon = Utils.findRequiredView(source, com.fn.sdk.R.id.icon, "field 'icon'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.start, "field 'start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDev = null;
    target.icon = null;
    target.name = null;
    target.address = null;
    target.start = null;
  }
}
