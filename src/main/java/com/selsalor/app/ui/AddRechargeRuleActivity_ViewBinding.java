/*
 * Wires an AddRechargeRuleActivity's views to its fields through ButterKnife. The constructor
 * looks up a title TextView, four EditTexts and an add button, and routes the button's clicks to
 * the activity's OnClick. unbind later nulls those fields and detaches the listener. Build it
 * after the layout is set, and call unbind only once.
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

import com.fn.sdk.R;

public class AddRechargeRuleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already released.
   */
  private AddRechargeRuleActivity target;

  private View btnAddRuleView;

  @UiThread
  public AddRechargeRuleActivity_ViewBinding(AddRechargeRuleActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRechargeRuleActivity_ViewBinding(final AddRechargeRuleActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_start_money, "field 'tvStartMoney'", EditText.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_end_money, "field 'tvEndMoney'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_money, "field 'etMoney'", EditText.class);
    target.etPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_percent, "field 'etPercent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_rule, "method 'OnClick'");
    btnAddRuleView = view;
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
    AddRechargeRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartMoney = null;
    target.tvEndMoney = null;
    target.etMoney = null;
    target.etPercent = null;

    // The button is kept in a field so its listener can be removed here, which drops the
    // listener's reference to the activity.
    btnAddRuleView.setOnClickListener(null);
    btnAddRuleView = null;
  }
}
