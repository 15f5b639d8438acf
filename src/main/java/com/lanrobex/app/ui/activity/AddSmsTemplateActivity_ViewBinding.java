/*
 * Binds AddSmsTemplateActivity's view fields by id from a root view, and sends clicks on the save
 * button to onViewClicked through a debouncing listener. unbind nulls every field and removes the
 * listener, and it can run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddSmsTemplateActivity_ViewBinding implements Unbinder {
  private AddSmsTemplateActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View rtvClassifyManageView;

  @UiThread
  public AddSmsTemplateActivity_ViewBinding(AddSmsTemplateActivity target) {
    // Uses the decor view as the root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSmsTemplateActivity_ViewBinding(final AddSmsTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from both com.fn.sdk.R and com.selsalor.shell.R. Each must name a view present in the
    // inflated layout, or the required lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLableTempName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_lable_temp_name, "field 'tvLableTempName'", TextView.class);
    target.rlTemplateName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_template_name, "field 'rlTemplateName'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Looked up once, then cast for the field and reused to attach the click listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_classify_manage, "field 'rtvClassifyManage' and method 'onViewClicked'");
    target.rtvClassifyManage = Utils.castView(view, com.selsalor.shell.R.id.rtv_classify_manage, "field 'rtvClassifyManage'", RoundTextView.class);
    rtvClassifyManageView = view;
    // Rapid repeat taps are suppressed, which keeps a double tap from starting two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // All fields are assigned before the constructor returns, so this order does not affect
    // iniview, which runs after ButterKnife.bind.
    target.etTemplateName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_template_name, "field 'etTemplateName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSmsTemplateActivity target = this.target;
    // Guards against a second unbind, which would throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLableTempName = null;
    target.rlTemplateName = null;
    target.etContent = null;
    target.rtvClassifyManage = null;
    target.etTemplateName = null;

    // Clearing the listener drops the view's reference back to the activity.
    rtvClassifyManageView.setOnClickListener(null);
    rtvClassifyManageView = null;
  }
}
