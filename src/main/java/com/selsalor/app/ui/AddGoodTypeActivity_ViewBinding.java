/*
 * Binds AddGoodTypeActivity's five view fields and sends debounced taps on btn_add_new_type to its
 * OnClick. unbind undoes both and may run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AddGoodTypeActivity_ViewBinding implements Unbinder {
  private AddGoodTypeActivity target;

  /**
   * Kept only so unbind can detach the listener; the button is not stored in any activity field.
   */
  private View btnAddNewTypeView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public AddGoodTypeActivity_ViewBinding(AddGoodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodTypeActivity_ViewBinding(final AddGoodTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class throws IllegalStateException here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFuName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_fu_name, "field 'tvFuName'", TextView.class);
    target.etSonName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_son_name, "field 'etSonName'", EditText.class);
    target.relFu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_fu, "field 'relFu'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_new_type, "method 'OnClick'");
    btnAddNewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvFuName = null;
    target.etSonName = null;
    target.relFu = null;
    target.tv2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnAddNewTypeView.setOnClickListener(null);
    btnAddNewTypeView = null;
  }
}
