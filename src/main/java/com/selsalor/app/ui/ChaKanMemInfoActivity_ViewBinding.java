/*
 * Connects ChaKanMemInfoActivity's fields and click handler to the views of its layout. The
 * constructor looks up the title, the line image and the info root and assigns them straight into
 * the activity's package-private fields. It then attaches to each of the six rel rows a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching every listener, and it may run only once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ChaKanMemInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ChaKanMemInfoActivity target;

  /**
   * Each of these six fields keeps one clickable row so unbind can remove its listener.
   */
  private View view2131297933;

  private View view2131297934;

  private View view2131297935;

  private View view2131297936;

  private View view2131297937;

  private View view2131297938;

  @UiThread
  public ChaKanMemInfoActivity_ViewBinding(ChaKanMemInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaKanMemInfoActivity_ViewBinding(final ChaKanMemInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent or the view has
    // another type, so layout and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLongline = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_long_line, "field 'ivLongline'", ImageView.class);
    target.linMemInfoRoot = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lin_mem_info_root, "field 'linMemInfoRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel1, "method 'onClick'");
    view2131297933 = view;
    // All six rows forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel2, "method 'onClick'");
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel3, "method 'onClick'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel4, "method 'onClick'");
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel5, "method 'onClick'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel6, "method 'onClick'");
    view2131297938 = view;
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
    ChaKanMemInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLongline = null;
    target.linMemInfoRoot = null;

    // Removing the listeners drops their reference back to the activity.
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
  }
}
