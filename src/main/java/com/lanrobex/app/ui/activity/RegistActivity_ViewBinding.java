/*
 * Binds RegistActivity's four form fields and sends taps on the back, agreement, terms and
 * register views to onViewClicked. Each clickable view is kept in a field of this binding, not of
 * the activity, so unbind can detach its listener. The descriptions for those views name only the
 * method, so an error for a missing id names the handler that needed it.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * The four views are held only so unbind can remove their listeners; the activity has no fields
   * for them.
   */
  private View loginBtnView;
  private View tvGobackView;
  private View tvAgreementView;
  private View tvTermsView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Roots the lookups at the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    View view =
            Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    // The debouncing listener drops a second tap that comes before its re-enable step has run;
    // onViewClicked then applies its own per-id click-speed check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same handler, which picks the action from the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    View view1 =
            Utils.findRequiredView(source, R.id.tv_goback, "method 'onViewClicked'");
    tvGobackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 =
            Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 =
            Utils.findRequiredView(source, R.id.tv_termsofservice, "method 'onViewClicked'");
    tvTermsView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the form fields drops the activity's view references; activity code that reads them
    // after unbind will see null.
    target.etCompanyName = null;
    target.etUserPhone = null;
    target.etPassword = null;
    target.cbAgreement = null;
    // The listeners capture the activity, so they are removed before the saved views are dropped.
    loginBtnView.setOnClickListener(null);loginBtnView = null;
    tvGobackView.setOnClickListener(null);tvGobackView = null;
    tvAgreementView.setOnClickListener(null);tvAgreementView = null;
    tvTermsView.setOnClickListener(null);tvTermsView = null;
    
  }
}
