/*
 * Binds the recharge record screen's title, filter icon and list to a MemRechargeRecordActivity,
 * and sends filter-icon clicks through a debouncing listener to its onClick. The one-argument
 * constructor searches the window's decor view. unbind clears the three fields and the icon's
 * listener, and throws if it is called a second time.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MemRechargeRecordActivity_ViewBinding implements Unbinder {
  private MemRechargeRecordActivity target;

  private View imgPlusView;

  @UiThread
  public MemRechargeRecordActivity_ViewBinding(MemRechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemRechargeRecordActivity_ViewBinding(final MemRechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The icon is also kept as a plain View so that unbind can remove its listener after the field
    // is nulled.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.img_plus, "field 'imgPls' and method 'onClick'");
    target.imgPls = Utils.castView(view, com.selsalor.shell.R.id.img_plus, "field 'imgPls'", ImageView.class);
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here; the activity wires its load-more itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemRechargeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPls = null;
    target.recyclerView = null;

    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
  }
}
