/*
 * Binds seven views of a product-list layout onto a fragment's fields and clears them again in
 * unbind. It sets no listeners, so unbind only nulls the fields and the target.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // left_recy is filled from the type_recy id and rightRecy from shop_recy. The field names
    // don't match the ids.
    target.left_recy = Utils.findRequiredViewAsType(source, R.id.type_recy, "field 'left_recy'", RecyclerView.class);
    target.rightRecy = Utils.findRequiredViewAsType(source, R.id.shop_recy, "field 'rightRecy'", RecyclerView.class);
    target.menuLay = Utils.findRequiredViewAsType(source, R.id.menu_lay, "field 'menuLay'", LinearLayout.class);
    target.tvChildClassName = Utils.findRequiredViewAsType(source, R.id.tv_childClassName, "field 'tvChildClassName'", TextView.class);
    // blackView is taken as a plain View, so no cast is made and any view class in the layout is
    // accepted.
    target.blackView = Utils.findRequiredView(source, R.id.black_view, "field 'blackView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_searchgoods, "field 'etSearchgoods'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_recy = null;
    target.rightRecy = null;
    target.menuLay = null;
    target.tvChildClassName = null;
    target.blackView = null;
    target.refreshLayout = null;
    target.etSearchgoods = null;
  }
}
