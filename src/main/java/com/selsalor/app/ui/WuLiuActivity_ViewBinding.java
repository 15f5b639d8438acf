/*
 * Fills WuLiuActivity's list, title and input fields from the given root and routes clicks on the
 * search icon to onViewClicked. unbind nulls those fields and detaches the listener.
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

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.shell.R;

public class WuLiuActivity_ViewBinding implements Unbinder {
  private WuLiuActivity target;

  /**
   * Kept only so unbind can detach its listener; the icon itself is not stored on the activity.
   */
  private View searchBiliView;

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, naming the field in the message.
    target.kuaiList = Utils.findRequiredViewAsType(source, R.id.kuai_list, "field 'kuaiList'", UltimateRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputWuliuInfo = Utils.findRequiredViewAsType(source, R.id.et_input_wuliu_info, "field 'etInputWuliuInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_bili, "method 'onViewClicked'");
    searchBiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuActivity target = this.target;
    // A second call throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kuaiList = null;
    target.tvTitle = null;
    target.etInputWuliuInfo = null;

    searchBiliView.setOnClickListener(null);
    searchBiliView = null;
  }
}
