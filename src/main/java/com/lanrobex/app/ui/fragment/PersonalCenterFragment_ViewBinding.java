/*
 * Connects the views of a personal-center fragment's layout to that fragment's fields and sends
 * clicks on many of them to its single onViewClicked(View) method. The constructor looks up each
 * view in the inflated source tree and stores it on the target. For each clickable view it also
 * keeps the view in a private field so the listener can be removed later. unbind() reverses this:
 * it clears the target's fields, detaches each stored listener and forgets the target, and it can
 * run only once per binding.
 */
package com.lanrobex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment until unbind. The private View fields exist so unbind can reach every
 * view that got a listener, including tv_service and tv_Privacy, which have no field on the
 * fragment.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PersonalCenterFragment target;

  /**
   * Each of these fields keeps one view that was given a click listener; all are set in the
   * constructor and nulled in unbind.
   */
  private View view7f090618;

  private View view7f090614;

  private View view7f090215;

  private View view7f09023f;

  private View view7f090201;

  private View view7f090632;

  private View view7f090612;

  private View view7f090613;

  private View view7f090872;

  private View view7f0903e6;

  private View view7f0908e3;

  private View view7f090320;

  private View view7f0908e2;

  private View view7f0903e5;

  /**
   * Must run on the UI thread, with source being the fragment's inflated root. If a required id is
   * missing from that tree, the lookup throws with the description string, so the layout and this
   * binder must stay in step.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; the cast fails if the
    // layout uses an incompatible view class.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", LinearLayout.class);
    // A clickable view is looked up once into the local view, so the same instance is cast into
    // the fragment field, saved for unbind and given a listener. The description names both the
    // field and the method, so an error reports both.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    view7f090618 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view, so onViewClicked has to branch on that
        // view's id to tell the buttons apart.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only assigned to the fragment; their lookups still throw
    // if the id is missing from the layout.
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", RelativeLayout.class);
    target.adminText = Utils.findRequiredViewAsType(source, R.id.admin_text, "field 'adminText'", TextView.class);
    target.yjImg = Utils.findRequiredViewAsType(source, R.id.yj_img, "field 'yjImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.use_performance_view, "field 'usePerformanceView' and method 'onViewClicked'");
    target.usePerformanceView = Utils.castView(view, R.id.use_performance_view, "field 'usePerformanceView'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newmemberView = Utils.findRequiredViewAsType(source, R.id.newmember_view, "field 'newmemberView'", TextView.class);
    target.salesView = Utils.findRequiredViewAsType(source, R.id.sales_view, "field 'salesView'", TextView.class);
    target.rushtimesView = Utils.findRequiredViewAsType(source, R.id.rushtimes_view, "field 'rushtimesView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_view, "field 'personalView' and method 'onViewClicked'");
    target.personalView = Utils.castView(view, R.id.personal_view, "field 'personalView'", RoundLinearLayout.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changgepassword_view, "field 'changgepasswordView' and method 'onViewClicked'");
    target.changgepasswordView = Utils.castView(view, R.id.changgepassword_view, "field 'changgepasswordView'", RoundLinearLayout.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllEmpty = Utils.findRequiredViewAsType(source, R.id.rll_empty, "field 'rllEmpty'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.printingsetting_view, "field 'printingsettingView' and method 'onViewClicked'");
    target.printingsettingView = Utils.castView(view, R.id.printingsetting_view, "field 'printingsettingView'", RoundLinearLayout.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactus_view, "field 'contactusView' and method 'onViewClicked'");
    target.contactusView = Utils.castView(view, R.id.contactus_view, "field 'contactusView'", RoundLinearLayout.class);
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_view, "field 'feedbackView' and method 'onViewClicked'");
    target.feedbackView = Utils.castView(view, R.id.feedback_view, "field 'feedbackView'", RoundLinearLayout.class);
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rateme is filled from the rll_score id. The names differ, so search by id, not by
    // field name, when editing the layout.
    view = Utils.findRequiredView(source, R.id.rll_score, "field 'rateme' and method 'onViewClicked'");
    target.rateme = Utils.castView(view, R.id.rll_score, "field 'rateme'", RoundLinearLayout.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatedversion_view, "field 'updatedversionView' and method 'onViewClicked'");
    target.updatedversionView = Utils.castView(view, R.id.updatedversion_view, "field 'updatedversionView'", RoundLinearLayout.class);
    view7f090872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_hand_over, "field 'rtvHandOver' and method 'onViewClicked'");
    target.rtvHandOver = Utils.castView(view, R.id.rtv_hand_over, "field 'rtvHandOver'", RoundTextView.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rll_mobile_pay, "field 'rllMobilePay' and method 'onViewClicked'");
    target.rllMobilePay = Utils.castView(view, R.id.rll_mobile_pay, "field 'rllMobilePay'", RoundLinearLayout.class);
    view7f0908e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_exit_account, "field 'rtvExitAccount' and method 'onViewClicked'");
    target.rtvExitAccount = Utils.castView(view, R.id.rtv_exit_account, "field 'rtvExitAccount'", RoundTextView.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only here: they get no listener and no private field, so unbind only
    // nulls them on the fragment.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rtvIdentity = Utils.findRequiredViewAsType(source, R.id.rtv_identity, "field 'rtvIdentity'", RoundTextView.class);
    target.tvMasterName = Utils.findRequiredViewAsType(source, R.id.tv_master_name, "field 'tvMasterName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    // tv_service and tv_Privacy are bound for clicks only. The fragment gets no field for them, so
    // the stored view is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view7f0908e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy, "method 'onViewClicked'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view field on the fragment, then removes each listener set in the constructor.
   * Each anonymous listener captures target, so removing it ends the views' hold on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a retry after a failure further down still counts as a second
    // call.
    this.target = null;

    // After this, code in the fragment that reads these fields gets null, so it must not touch the
    // views once unbind has run.
    target.titleLay = null;
    target.userImg = null;
    target.topLay = null;
    target.adminText = null;
    target.yjImg = null;
    target.usePerformanceView = null;
    target.newmemberView = null;
    target.salesView = null;
    target.rushtimesView = null;
    target.personalView = null;
    target.changgepasswordView = null;
    target.rllEmpty = null;
    target.printingsettingView = null;
    target.contactusView = null;
    target.feedbackView = null;
    target.rateme = null;
    target.updatedversionView = null;
    target.rtvHandOver = null;
    target.card = null;
    target.rllMobilePay = null;
    target.rtvExitAccount = null;
    target.refreshLayout = null;
    target.rtvIdentity = null;
    target.tvMasterName = null;
    target.tvShopName = null;
    target.llAgreement = null;

    // The listener is set to null before the stored view reference is dropped; the reverse order
    // would leave no way to reach the view.
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
    view7f090872.setOnClickListener(null);
    view7f090872 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f0908e3.setOnClickListener(null);
    view7f0908e3 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f0908e2.setOnClickListener(null);
    view7f0908e2 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
  }
}
