/*
 * Binds an AddNewLevelActivity to its inflated layout by looking up each required view under a
 * root, storing it in the activity's fields and loading a string array into the activity. Three of
 * those views get click listeners that forward to the activity's single OnClick method. unbind
 * reverses the view and listener work, using the binding's own references to the clickable views.
 * Construct it only after the layout is set, and unbind it once.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AddNewLevelActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as released, which is how unbind spots a second
   * call.
   */
  private AddNewLevelActivity target;

  /**
   * These three fields exist only so unbind can detach listeners. btn_add_level has no field on
   * the activity, so btnAddLevelView is its only reference.
   */
  private View tvCiView;

  private View tvTimeView;

  private View btnAddLevelView;

  @UiThread
  public AddNewLevelActivity_ViewBinding(AddNewLevelActivity target) {
    // The decor view is the search root, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewLevelActivity_ViewBinding(final AddNewLevelActivity target, View source) {
    this.target = target;

    View view;
    // tv_title and tv_time resolve through com.fn.sdk.R and the others through com.selsalor.shell.R.
    // An id has to match the one in the layout that is actually inflated.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_money, "field 'etMoney'", EditText.class);
    target.swChu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_chu, "field 'swChu'", Switch.class);
    target.etYue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_yue, "field 'etYue'", EditText.class);
    target.swPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_point, "field 'swPoint'", Switch.class);
    target.swZhe = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_zhe, "field 'swZhe'", Switch.class);
    target.swCi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_ci, "field 'swCi'", Switch.class);
    target.swTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_time, "field 'swTime'", Switch.class);
    target.etTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_time, "field 'etTime'", EditText.class);
    target.swStatic = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_static, "field 'swStatic'", Switch.class);
    target.swIsDefault = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_isdefault, "field 'swIsDefault'", Switch.class);
    target.etStaticMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_static_money, "field 'etStaticMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etPointPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point_percent, "field 'etPointPercent'", TextView.class);
    target.etDisPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_dis_percent, "field 'etDisPercent'", EditText.class);
    // The view is found untyped first, so the same reference can be cast into the field and also
    // given a listener. The description string only appears in the exception when the id is
    // missing.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_ci, "field 'tvCi' and method 'OnClick'");
    target.tvCi = Utils.castView(view, com.selsalor.shell.R.id.tv_ci, "field 'tvCi'", TextView.class);
    tvCiView = view;
    // All three listeners call the same OnClick with the clicked view, which is the only thing
    // telling tv_ci, tv_time and btn_add_level apart there. The debouncing base class drops a
    // click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.relType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_type, "field 'relType'", RelativeLayout.class);
    target.tvStartMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_start_money, "field 'tvStartMoney'", EditText.class);
    target.tvEndMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_end_money, "field 'tvEndMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_level, "method 'OnClick'");
    btnAddLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // This reads a string array resource through the root's context once, at bind time. unbind
    // never clears it, since it is not a view.
    target.times = source.getContext().getResources().getStringArray(com.selsalor.shell.R.array.choose_time_danwei);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops a destroyed activity from holding the view tree.
    target.tvTitle = null;
    target.etName = null;
    target.etMoney = null;
    target.swChu = null;
    target.etYue = null;
    target.swPoint = null;
    target.swZhe = null;
    target.swCi = null;
    target.swTime = null;
    target.etTime = null;
    target.swStatic = null;
    target.swIsDefault = null;
    target.etStaticMoney = null;
    target.etRemark = null;
    target.etPointPercent = null;
    target.etDisPercent = null;
    target.tvCi = null;
    target.relType = null;
    target.tvStartMoney = null;
    target.tvEndMoney = null;
    target.tvTime = null;

    // Each anonymous listener captures target, so leaving a listener set would keep the activity
    // reachable from its view after unbind.
    tvCiView.setOnClickListener(null);
    tvCiView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnAddLevelView.setOnClickListener(null);
    btnAddLevelView = null;
  }
}
