/*
 * Connects a ModifyMembershipLevelActivity to the views of its layout and sends clicks on the
 * confirm button to its onViewClicked through a debouncing listener. The single view7f… field
 * keeps that button so unbind can remove its listener. unbind sets the activity's four view fields
 * to null and throws if it is called a second time.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModifyMembershipLevelActivity_ViewBinding implements Unbinder {
  private ModifyMembershipLevelActivity target;

  private View view7f090751;

  @UiThread
  public ModifyMembershipLevelActivity_ViewBinding(ModifyMembershipLevelActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMembershipLevelActivity_ViewBinding(final ModifyMembershipLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The confirm button is both stored as a RoundTextView field and used as the click target;
    // castView fails with an exception if the view has another type.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    view7f090751 = view;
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
    ModifyMembershipLevelActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rtvConfirm = null;

    // Removing the listener lets the button drop the anonymous handler, which holds the activity.
    view7f090751.setOnClickListener(null);
    view7f090751 = null;
  }
}
