/*
 * Connects a ChangeCardActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields, and wires the add-member button so a debounced click calls
 * the activity's onClick. unbind reverses this by clearing those fields and the button listener,
 * and may run only once per binding.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class ChangeCardActivity_ViewBinding implements Unbinder {
  private ChangeCardActivity target;

  private View view2131296440;

  @UiThread
  public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. Call
    // it only after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCardActivity_ViewBinding(final ChangeCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.old_card, "field 'tvOld'", TextView.class);
    target.etMi = Utils.findRequiredViewAsType(source, R.id.mem_mi, "field 'etMi'", EditText.class);
    target.etSure = Utils.findRequiredViewAsType(source, R.id.sure_card, "field 'etSure'", EditText.class);
    // The title id comes from com.fn.sdk.R rather than the app's own R, so that id must exist in
    // the merged resources.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_member, "method 'onClick'");
    // Kept so unbind can detach the listener from this same view later.
    view2131296440 = view;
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
    ChangeCardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOld = null;
    target.etMi = null;
    target.etSure = null;
    target.tvTitle = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
