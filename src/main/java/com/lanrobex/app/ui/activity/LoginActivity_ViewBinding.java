/*
 * Connects LoginActivity's fields to views in its inflated layout and routes clicks on nine of
 * those views into the activity's single onViewClicked method. The two-argument constructor looks
 * up each id under source, casts the view to the field's type and stores it on target. Views that
 * also get a click handler are kept in this object's own fields so unbind can later remove their
 * listeners. unbind reverses both steps and may run only once, after the constructor has
 * completed.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

/**
 * Implements Butter Knife's Unbinder so the activity can release its views by calling unbind().
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Views with click listeners are held here, apart from the activity's fields, because
   * autologin_lay and cl_experienceaccount_content have no activity field yet still need their
   * listeners cleared.
   */
  private View passwordLayView;

  private View forgetTextView;

  private View loginBtnView;

  private View tvExperienceView;

  private View clExperienceaccountView;

  private View rtvConfirmView;

  private View tvConfirmView;

  private View autologinLayView;

  private View clExperienceaccountContentView;

  /**
   * Binds against the window's decor view, so every required id must be reachable anywhere in the
   * activity's window, and setContentView must already have run.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is absent, and castView throws
   * when the view has a different class; the quoted description string names the field or method
   * in that message. Binding stops at the first failure, and fields set before it stay set on
   * target.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    // A view that is both a field and a click source is fetched once with findRequiredView and
    // then cast. The same instance is stored on target, kept in passwordLayView and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.password_lay, "field 'passwordLay' and method 'onViewClicked'");
    target.passwordLay = Utils.castView(view, R.id.password_lay, "field 'passwordLay'", LinearLayout.class);
    passwordLayView = view;
    // DebouncingOnClickListener calls doClick for the click. Every handler in this constructor
    // passes the clicked view to the same target.onViewClicked, so that method receives the view
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_text, "field 'forgetText' and method 'onViewClicked'");
    target.forgetText = Utils.castView(view, R.id.forget_text, "field 'forgetText'", TextView.class);
    forgetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuRay = Utils.findRequiredViewAsType(source, R.id.menu_ray, "field 'menuRay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layCard = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'layCard'", ConstraintLayout.class);
    target.select_phone_btn = Utils.findRequiredViewAsType(source, R.id.select_phone_btn, "field 'select_phone_btn'", ImageView.class);
    target.etCompCodePhone = Utils.findRequiredViewAsType(source, R.id.et_comp_code_phone, "field 'etCompCodePhone'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbRemberPwd = Utils.findRequiredViewAsType(source, R.id.cb_rember_pwd, "field 'cbRemberPwd'", CheckBox.class);
    target.cbAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'cbAutoLogin'", CheckBox.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_experienceaccount, "field 'clExperienceaccount' and method 'onViewClicked'");
    target.clExperienceaccount = Utils.castView(view, R.id.cl_experienceaccount, "field 'clExperienceaccount'", ConstraintLayout.class);
    clExperienceaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and tvConfirm use ids from com.fn.sdk.R while the rest use com.selsalor.shell.R. The
    // inflated layout must contain views with both sets of ids, or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvExperienceaccount = Utils.findRequiredViewAsType(source, R.id.rv_experienceaccount, "field 'rvExperienceaccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", TextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fn.sdk.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.fn.sdk.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // autologin_lay and cl_experienceaccount_content are looked up only for their click handlers.
    // The activity gets no field for either, so these references are the only handles unbind has
    // to detach them.
    view = Utils.findRequiredView(source, R.id.autologin_lay, "method 'onViewClicked'");
    autologinLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_experienceaccount_content, "method 'onViewClicked'");
    clExperienceaccountContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The first call nulls this.target before clearing anything, so a
   * repeat call throws instead of touching fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the activity, so the activity holds no view
    // references after unbinding.
    target.contentLay = null;
    target.passwordLay = null;
    target.forgetText = null;
    target.menuRay = null;
    target.loginBtn = null;
    target.tvExperience = null;
    target.layCard = null;
    target.select_phone_btn = null;
    target.etCompCodePhone = null;
    target.etUserName = null;
    target.etPassword = null;
    target.cbRemberPwd = null;
    target.cbAutoLogin = null;
    target.tvVersion = null;
    target.llRegist = null;
    target.clExperienceaccount = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.rvExperienceaccount = null;
    target.rtvConfirm = null;
    target.tvConfirm = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity referenced from those views.
    passwordLayView.setOnClickListener(null);
    passwordLayView = null;
    forgetTextView.setOnClickListener(null);
    forgetTextView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    clExperienceaccountView.setOnClickListener(null);
    clExperienceaccountView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    autologinLayView.setOnClickListener(null);
    autologinLayView = null;
    clExperienceaccountContentView.setOnClickListener(null);
    clExperienceaccountContentView = null;
  }
}
