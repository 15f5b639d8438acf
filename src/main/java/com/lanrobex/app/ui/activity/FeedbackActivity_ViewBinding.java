/*
 * Binds FeedbackActivity's nine annotated fields and wires the type row and the submit button to
 * its onViewClicked. The constructor finds each view in source and assigns it to the target,
 * keeping the two clickable views here so that unbind can detach their listeners. unbind then
 * nulls the target's fields, and it throws if called a second time.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View rlSelectOpinionClickView;
  private View rtvSubmissionClickView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window from its decor view, so this can only work once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // toolbar resolves through com.fn.sdk.R, matching the id used in its @BindView. The other
    // fields use com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOpinionsTypes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_opinions_types, "field 'tvOpinionsTypes'", TextView.class);
    target.useImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_img, "field 'useImg'", ImageView.class);
    // Found once as a View for the listener, then cast for the field; castView throws if the
    // layout's view is not a RelativeLayout.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_select_opinion, "field 'rlSelectOpinion' and method 'onViewClicked'");
    target.rlSelectOpinion = Utils.castView(view, com.selsalor.shell.R.id.rl_select_opinion, "field 'rlSelectOpinion'", RelativeLayout.class);
    rlSelectOpinionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputContent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.etContacName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_contac_name, "field 'etContacName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_submission, "field 'rtvSubmission' and method 'onViewClicked'");
    target.rtvSubmission = Utils.castView(view, com.selsalor.shell.R.id.rtv_submission, "field 'rtvSubmission'", RoundTextView.class);
    rtvSubmissionClickView = view;
    // The debouncing listener drops a quick second tap on submit until it re-enables, so a double
    // tap sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_show_type, "field 'tvShowType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is read and then cleared before the views are touched, so a second unbind fails
    // the null check with IllegalStateException.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOpinionsTypes = null;
    target.useImg = null;
    target.rlSelectOpinion = null;
    target.etInputContent = null;
    target.etContacName = null;
    target.etPhone = null;
    target.rtvSubmission = null;
    target.tvShowType = null;

    // The listeners are removed because each one captures target and would otherwise keep calling
    // into the activity after unbinding.
    rlSelectOpinionClickView.setOnClickListener(null);
    rlSelectOpinionClickView = null;
    rtvSubmissionClickView.setOnClickListener(null);
    rtvSubmissionClickView = null;
  }
}
