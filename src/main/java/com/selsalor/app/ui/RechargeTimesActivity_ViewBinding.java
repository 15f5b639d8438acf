/*
 * Wires a RechargeTimesActivity to its layout. The constructor finds each required view under a
 * source view and stores it in the activity's fields. Clicks on four views go to the activity's
 * single onClick through debouncing listeners, and those views are also kept here so unbind can
 * detach the listeners. unbind clears every field it set and can run only once; a second call
 * throws IllegalStateException.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.selsalor.shell.R;

public class RechargeTimesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  private RechargeTimesActivity target;

  /**
   * Same view as target.memRoot, kept so unbind can remove its listener after the activity field
   * is nulled.
   */
  private View memRootClickView; //单击会员处理事件

  private View ivSearchClickView;

  private View tvTipsClickView; //提示

  private View btBottomClickView;

  @UiThread
  public RechargeTimesActivity_ViewBinding(RechargeTimesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeTimesActivity_ViewBinding(final RechargeTimesActivity target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, throws at once with the quoted description in the
    // message.
    target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goodname, "field 'etGoodsInfo'", EditText.class);
    View view;
    // Looked up once as a plain View because it serves both as a field (cast below) and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.mem_root, "field 'memRoot' and method 'onClick'");
    target.memRoot = Utils.castView(view, R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    memRootClickView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ciRecy = Utils.findRequiredViewAsType(source, R.id.ci_list, "field 'ciRecy'", RecyclerView.class);
    // The title id comes from com.fn.sdk.R, not from the app's own R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.centerContextLayout = Utils.findRequiredViewAsType(source, R.id.centerContextLayout, "field 'centerContextLayout'", BottomSheetLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // This view gets no field, only the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTips, "method 'onClick'");
    tvTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bottom, "method 'onClick'");
    btBottomClickView = view;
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
    RechargeTimesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the guard above.
    this.target = null;

    target.etGoodsInfo = null;
    target.memRoot = null;
    target.ciRecy = null;
    target.tvTitle = null;
    target.centerContextLayout = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvPoint = null;

    // Removing each listener drops its captured reference to the activity, so the view no longer
    // holds it.
    memRootClickView.setOnClickListener(null);
    memRootClickView = null;

    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;

    tvTipsClickView.setOnClickListener(null);
    tvTipsClickView = null;

    btBottomClickView.setOnClickListener(null);
    btBottomClickView = null;
  }
}
