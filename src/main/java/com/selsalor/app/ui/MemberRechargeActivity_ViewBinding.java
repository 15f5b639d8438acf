/*
 * Connects MemberRechargeActivity's bound fields and its click handler to the views in the layout,
 * and undoes that in unbind. The constructor looks up each required view by id and assigns it to
 * the matching field on the target. For each of the four clickable views it installs a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps each of those views in a
 * field so that unbind can detach its listener later. unbind clears target first, so a second call
 * throws.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
  private MemberRechargeActivity target;

  private View view2131296471;

  private View view2131297677;

  private View view2131298001;

  private View view2131297995;

  /**
   * The window's decor view is used as the root, so the activity's content view must already be
   * set.
   */
  @UiThread
  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the imported com.fn.sdk.R and the rest through
    // com.selsalor.shell.R. A required id absent from the layout makes the lookup throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_youhui_huodong, "field 'tvActivity'", TextView.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.etZengSongMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_zengong_money, "field 'etZengSongMoney'", EditText.class);
    target.tvRechargeTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
    target.tvTicheng = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_ticheng, "field 'tvTicheng'", TextView.class);
    // mem_root is both a field and a click source, so it is fetched as a plain View and then cast.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.mem_root, "field 'memRoot' and method 'onClick'");
    target.memRoot = Utils.castView(view, com.selsalor.shell.R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next two only get a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_youhui_activity, "method 'onClick'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_register, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_ti, "method 'onClick'");
    view2131297995 = view;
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
    MemberRechargeActivity target = this.target;
    // Clearing target here is what makes a repeated unbind fail instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvActivity = null;
    target.etRechargeMoney = null;
    target.etZengSongMoney = null;
    target.tvRechargeTotal = null;
    target.tvTicheng = null;
    target.memRoot = null;

    // Removing the listeners drops the references from these views back to the activity.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
  }
}
