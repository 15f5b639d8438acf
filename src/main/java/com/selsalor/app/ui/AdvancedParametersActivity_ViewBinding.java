/*
 * Binds an AdvancedParametersActivity's views through ButterKnife. The constructor fills the
 * activity's title TextView, two more TextViews, three EditTexts and six SwitchButtons. It also
 * attaches a debounced listener to each of five clickable views, and every one of them calls the
 * same target.click method. Those five views are kept in this object's own fields because unbind
 * needs them to remove the listeners after nulling the activity's fields. unbind throws if it runs
 * a second time.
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
import com.suke.widget.SwitchButton;

public class AdvancedParametersActivity_ViewBinding implements Unbinder {
  private AdvancedParametersActivity target;

  /**
   * The five View fields below exist only so unbind can clear each click listener; the activity
   * gets no field for these views.
   */
  private View moneyXsRayselectView;

  private View integralXsRayselectView;

  private View wenhaoyView;

  private View wenhaoeView;

  private View bcBtnView;

  @UiThread
  public AdvancedParametersActivity_ViewBinding(AdvancedParametersActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedParametersActivity_ViewBinding(final AdvancedParametersActivity target,
      View source) {
    this.target = target;

    // The title id comes from com.fn.sdk.R while every other id here comes from
    // com.selsalor.shell.R. Each required lookup throws when its view is missing or of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.money_xs_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.money_xs_text, "field 'money_xs_text'", TextView.class);
    target.integral_xs_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.integral_xs_text, "field 'integral_xs_text'", TextView.class);
    target.jfzs_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.jfzs_edit, "field 'jfzs_edit'", EditText.class);
    target.yedh_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.yedh_edit, "field 'yedh_edit'", EditText.class);
    target.tj_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tj_edit, "field 'tj_edit'", EditText.class);
    target.swbtn_yi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_yi, "field 'swbtn_yi'", SwitchButton.class);
    target.swbtn_er = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_er, "field 'swbtn_er'", SwitchButton.class);
    target.swbtn_san = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_san, "field 'swbtn_san'", SwitchButton.class);
    target.swbtn_si = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_si, "field 'swbtn_si'", SwitchButton.class);
    target.swbtn_wu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_wu, "field 'swbtn_wu'", SwitchButton.class);
    target.swbtn_liu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swbtn_liu, "field 'swbtn_liu'", SwitchButton.class);
    View view;
    // The quoted method name is used only in the error thrown when this view cannot be found.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.money_xs_rayselect, "method 'click'");
    moneyXsRayselectView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable posted by the first
    // one has run, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all five sources share this one handler, and the
        // view is what tells them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.integral_xs_rayselect, "method 'click'");
    integralXsRayselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.wenhaoy, "method 'click'");
    wenhaoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.wenhaoe, "method 'click'");
    wenhaoeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.bc_btn, "method 'click'");
    bcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedParametersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.money_xs_text = null;
    target.integral_xs_text = null;
    target.jfzs_edit = null;
    target.yedh_edit = null;
    target.tj_edit = null;
    target.swbtn_yi = null;
    target.swbtn_er = null;
    target.swbtn_san = null;
    target.swbtn_si = null;
    target.swbtn_wu = null;
    target.swbtn_liu = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep the activity reachable.
    moneyXsRayselectView.setOnClickListener(null);
    moneyXsRayselectView = null;
    integralXsRayselectView.setOnClickListener(null);
    integralXsRayselectView = null;
    wenhaoyView.setOnClickListener(null);
    wenhaoyView = null;
    wenhaoeView.setOnClickListener(null);
    wenhaoeView = null;
    bcBtnView.setOnClickListener(null);
    bcBtnView = null;
  }
}
