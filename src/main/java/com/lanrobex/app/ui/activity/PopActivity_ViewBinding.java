/*
 * ButterKnife view binding for PopActivity. The constructor looks up seven views by id, in the
 * window's decor view or a given root, and assigns them to the activity's fields. unbind sets
 * those fields back to null and detaches from the activity, so a second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.shell.R;

public class PopActivity_ViewBinding implements Unbinder {
  private PopActivity target;

  @UiThread
  public PopActivity_ViewBinding(PopActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopActivity_ViewBinding(PopActivity target, View source) {
    this.target = target;

    // Each lookup fails if no view has that id or if the view is of another type. The quoted name
    // is used in that error message.
    target.tv_acttitle = Utils.findRequiredViewAsType(source, R.id.tv_acttitle, "field 'tv_acttitle'", TextView.class);
    target.ll_dtadd = Utils.findRequiredViewAsType(source, R.id.ll_dtadd, "field 'll_dtadd'", LinearLayout.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    target.tv_jinshj = Utils.findRequiredViewAsType(source, R.id.tv_jinshj, "field 'tv_jinshj'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.bgf_cancle = Utils.findRequiredViewAsType(source, R.id.bgf_cancle, "field 'bgf_cancle'", BgFrameLayout.class);
    target.bgf_sure = Utils.findRequiredViewAsType(source, R.id.bgf_sure, "field 'bgf_sure'", BgFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_acttitle = null;
    target.ll_dtadd = null;
    target.ll_pwd = null;
    target.tv_jinshj = null;
    target.et_pwd = null;
    target.bgf_cancle = null;
    target.bgf_sure = null;
  }
}
