/*
 * Connects each view field of UniversalDialog to the view with the matching id, and clears those
 * fields again. The one-argument constructor searches the dialog window's decor view, so the
 * content view must already be set. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time. unbind may run only once.
 */
package com.lanrobex.app.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class UniversalDialog_ViewBinding implements Unbinder {
  private UniversalDialog target;

  @UiThread
  public UniversalDialog_ViewBinding(UniversalDialog target) {
    // Binding against the decor view lets the lookups find every view in the dialog's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalDialog_ViewBinding(UniversalDialog target, View source) {
    this.target = target;

    // tvTitle is resolved through the imported R class, while the other fields use the fully
    // qualified com.selsalor.shell.R, matching the ids in the dialog's annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.etTypeValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_type_value, "field 'etTypeValue'", EditText.class);
    target.rlType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rtvCancle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rtv_cancle, "field 'rtvCancle'", RoundTextView.class);
    target.rtvConfirm = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalDialog target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind throw instead of
    // quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTypeName = null;
    target.etTypeValue = null;
    target.rlType = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.rtvCancle = null;
    target.rtvConfirm = null;
  }
}
