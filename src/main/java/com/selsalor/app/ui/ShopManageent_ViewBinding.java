/*
 * Binds the activity's six view fields by id within a root view and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the content
 * view must already be set.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShopManageent_ViewBinding implements Unbinder {
  private ShopManageent target;

  @UiThread
  public ShopManageent_ViewBinding(ShopManageent target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageent_ViewBinding(ShopManageent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type; tv_title resolves through the imported library R, and the rest through the
    // shell R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.bc_btn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.baocun, "field 'bc_btn'", LinearLayout.class);
    target.sousuo_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sousuo_lay, "field 'sousuo_lay'", LinearLayout.class);
    target.shop_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop_edit, "field 'shop_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageent target = this.target;
    // A second unbind throws instead of passing silently; after this the activity's view fields
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bc_btn = null;
    target.sousuo_lay = null;
    target.shop_edit = null;
  }
}
