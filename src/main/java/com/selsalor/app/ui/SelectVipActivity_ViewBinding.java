/*
 * Binds the eleven view fields of SelectVipActivity and clears them again. The one-argument
 * constructor looks up the views in the activity window's decor view; the two-argument one looks
 * them up in any given root view. Each field is found by its resource id and cast to the field's
 * type through Utils.findRequiredViewAsType, and the description string names the field for that
 * helper's error messages. unbind sets all fields to null and forgets the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.selsalor.app.widget.SmoothCheckBox;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectVipActivity_ViewBinding implements Unbinder {
  private SelectVipActivity target;

  @UiThread
  public SelectVipActivity_ViewBinding(SelectVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVipActivity_ViewBinding(SelectVipActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.bc_btn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.baocun, "field 'bc_btn'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.sousuo_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sousou_lay, "field 'sousuo_lay'", LinearLayout.class);
    target.boxall = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.boxall, "field 'boxall'", SmoothCheckBox.class);
    target.saomiao = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.saomiao, "field 'saomiao'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.del_img = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del_img, "field 'del_img'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bc_btn = null;
    target.edit = null;
    target.sousuo_lay = null;
    target.boxall = null;
    target.saomiao = null;
    target.add = null;
    target.del_img = null;
    target.tvBack = null;
  }
}
