/*
 * Wires JiFenBianDongActivity to its layout. The constructor looks up seven views into the
 * activity's fields and fails if any id is missing or has the wrong type. It also hooks three
 * containers so their clicks reach the activity's onClick. The click views are kept here so unbind
 * can detach their listeners. unbind clears every field and may run only once per binding.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class JiFenBianDongActivity_ViewBinding implements Unbinder {
  private JiFenBianDongActivity target;

  private View relAddJifenView;
  private View relSubtractJifenView;
  private View relSelectMemView;

  @UiThread
  public JiFenBianDongActivity_ViewBinding(JiFenBianDongActivity target) {
    // Binds against the window's decor view, so this form must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenBianDongActivity_ViewBinding(final JiFenBianDongActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is absent or of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivAddJifen = Utils.findRequiredViewAsType(source, R.id.iv_add_jifen, "field 'ivAddJifen'", ImageView.class);
    target.tvAddJifen = Utils.findRequiredViewAsType(source, R.id.tv_add_jifen, "field 'tvAddJifen'", TextView.class);
    target.ivSubtractJifen = Utils.findRequiredViewAsType(source, R.id.iv_subtract_jifen, "field 'ivSubtractJifen'", ImageView.class);
    target.tvSubtractJifen = Utils.findRequiredViewAsType(source, R.id.tv_subtract_jifen, "field 'tvSubtractJifen'", TextView.class);
    target.memRoot = Utils.findRequiredViewAsType(source, R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_add_jifen, "method 'onClick'");
    relAddJifenView = view;
    // The debouncing listener collapses rapid repeat taps into a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_subtract_jifen, "method 'onClick'");
    relSubtractJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_mem, "method 'onClick'");
    relSelectMemView = view;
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
    // Reading and then nulling target makes a second unbind throw rather than clear things twice.
    JiFenBianDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewpager = null;
    target.ivAddJifen = null;
    target.tvAddJifen = null;
    target.ivSubtractJifen = null;
    target.tvSubtractJifen = null;
    target.memRoot = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    relAddJifenView.setOnClickListener(null);
    relAddJifenView = null;
    relSubtractJifenView.setOnClickListener(null);
    relSubtractJifenView = null;
    relSelectMemView.setOnClickListener(null);
    relSelectMemView = null;
  }
}
