/*
 * Binds the views of a FixedAmountActivity to its fields and clears them again, in the form
 * ButterKnife expects of an Unbinder. The constructor looks up each view by id under a source view
 * and casts it to the field's type, failing at once if an id is absent or the type differs. unbind
 * sets every field back to null. Ids for the toolbar and the cancel text come from the imported
 * com.fn.sdk R class, and all others come from com.selsalor.shell R.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.lanrobex.app.ui.view.WrapListView;
import com.suke.widget.SwitchButton;

public class FixedAmountActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private FixedAmountActivity target;

  @UiThread
  public FixedAmountActivity_ViewBinding(FixedAmountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedAmountActivity_ViewBinding(FixedAmountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_list, "field 'lvList'", WrapListView.class);
    target.hdRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.hd_ray, "field 'hdRay'", RoundRelativeLayout.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.sbLocalOpner = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_local_opner, "field 'sbLocalOpner'", SwitchButton.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llPrintset = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_printset, "field 'llPrintset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedAmountActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvList = null;
    target.hdRay = null;
    target.tvStaff = null;
    target.etCardNumber = null;
    target.sbLocalOpner = null;
    target.tvCancel = null;
    target.tvRecordTitle = null;
    target.ivSearch = null;
    target.llPrintset = null;
  }
}
