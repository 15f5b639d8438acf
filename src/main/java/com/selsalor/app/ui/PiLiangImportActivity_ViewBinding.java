/*
 * Connects PiLiangImportActivity's title text and contact list fields to views found under a root
 * view. It also routes clicks on the upload button to the activity's onClick through a debouncing
 * listener. unbind reverses all of this and may run only once per binding.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class PiLiangImportActivity_ViewBinding implements Unbinder {
  private PiLiangImportActivity target;

  /**
   * Kept so unbind can remove the click listener from the upload button.
   */
  private View view2131296481;

  @UiThread
  public PiLiangImportActivity_ViewBinding(PiLiangImportActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PiLiangImportActivity_ViewBinding(final PiLiangImportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvContactInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_contact_info, "field 'lvContactInfo'", ListView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_upload_contact, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PiLiangImportActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvContactInfo = null;

    // Clearing the listener drops its reference to the activity.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
