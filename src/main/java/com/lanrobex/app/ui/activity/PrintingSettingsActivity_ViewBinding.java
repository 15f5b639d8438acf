/*
 * Binds the printing-settings views into fields of PrintingSettingsActivity and sends taps on the
 * print-test and save-setting buttons to the activity's one onClick handler. The constructor must
 * run before unbind. Unbind nulls every field and detaches both listeners, and it may run only
 * once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class PrintingSettingsActivity_ViewBinding implements Unbinder {
  private PrintingSettingsActivity target;

  /**
   * This view and rtvSaveSettingView are held only so that unbind can remove the listeners the
   * constructor attaches.
   */
  private View rtvPrintTestView;

  private View rtvSaveSettingView;

  @UiThread
  public PrintingSettingsActivity_ViewBinding(PrintingSettingsActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintingSettingsActivity_ViewBinding(final PrintingSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swbtn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_local_opner, "field 'swbtn'", SwitchButton.class);
    target.sbBluetooth = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_bluetooth, "field 'sbBluetooth'", SwitchButton.class);
    target.tvLable = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    target.tvLableNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_num, "field 'tvLableNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_print_test, "field 'rtvPrintTest' and method 'onClick'");
    target.rtvPrintTest = Utils.castView(view, com.selsalor.shell.R.id.rtv_print_test, "field 'rtvPrintTest'", RoundTextView.class);
    rtvPrintTestView = view;
    // Both buttons call the same target.onClick, so the activity tells them apart by the clicked
    // view. The debouncing listener drops repeat clicks that arrive before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save_setting, "field 'rtvSaveSetting' and method 'onClick'");
    target.rtvSaveSetting = Utils.castView(view, com.selsalor.shell.R.id.rtv_save_setting, "field 'rtvSaveSetting'", RoundTextView.class);
    rtvSaveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottmonOp = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bottmon_op, "field 'llBottmonOp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintingSettingsActivity target = this.target;
    // Target is cleared first, so a second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swbtn = null;
    target.sbBluetooth = null;
    target.tvLable = null;
    target.etPrintNum = null;
    target.tvLableNum = null;
    target.rvList = null;
    target.rtvPrintTest = null;
    target.rtvSaveSetting = null;
    target.llBottmonOp = null;

    // Detaching the listeners stops the views from keeping the anonymous classes, and through them
    // the activity, reachable.
    rtvPrintTestView.setOnClickListener(null);
    rtvPrintTestView = null;
    rtvSaveSettingView.setOnClickListener(null);
    rtvSaveSettingView = null;
  }
}
