/*
 * Binds a RecommendActivity's views. Each required view is found under the source view and stored
 * in the activity. Clicks on the level row, the save button and the calculation row all go to the
 * activity's onClick through debouncing listeners. unbind nulls the fields, detaches the three
 * listeners and throws IllegalStateException if called a second time.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; that null is what the guard in unbind checks.
   */
  private RecommendActivity target;

  private View relRecomClickView; //推荐制度

  private View btnRegisterClickView; //保存

  private View relJisuanClickView; //计算方式

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    // The unqualified R here is the imported com.fn.sdk.R; every other id is taken from
    // com.selsalor.shell.R by its full name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRecom = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recom, "field 'tvRecom'", TextView.class);
    target.tvJisuan = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_jisuan, "field 'tvJisuan'", TextView.class);
    target.rankListview = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rank_listview, "field 'rankListview'", RecyclerView.class);
    View view;
    // This view is both the relRecom field and a click source, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_recom, "field 'relRecom' and method 'onClick'");
    target.relRecom = Utils.castView(view, com.selsalor.shell.R.id.rel_recom, "field 'relRecom'", RelativeLayout.class);
    relRecomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, com.selsalor.shell.R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calculation row has no field; only its listener and this reference exist.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_jisuan, "method 'onClick'");
    relJisuanClickView = view;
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
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind stops at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvRecom = null;
    target.tvJisuan = null;
    target.rankListview = null;
    target.relRecom = null;
    target.btnRegister = null;

    // Detaching each listener releases the activity that its anonymous class captured.
    relRecomClickView.setOnClickListener(null);
    relRecomClickView = null;

    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;

    relJisuanClickView.setOnClickListener(null);
    relJisuanClickView = null;
  }
}
