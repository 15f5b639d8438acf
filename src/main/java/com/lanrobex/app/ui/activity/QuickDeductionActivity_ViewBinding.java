/*
 * Looks up the quick-deduction screen's views once, stores them in the activity's fields, and
 * routes clicks from five of them to the activity's single onViewClicked handler. The two-argument
 * constructor does all the lookups. Views that carry a listener are also kept in this object's own
 * fields, because unbind still needs them after it has nulled the activity fields. Construct once
 * per layout on the UI thread, and call unbind at most once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.suke.widget.SwitchButton;

public class QuickDeductionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuickDeductionActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the other four View
   * fields below.
   */
  private View view2131298563;

  private View view2131298761;

  private View view2131299089;

  private View view2131298220;

  private View view2131297150;

  @UiThread
  public QuickDeductionActivity_ViewBinding(QuickDeductionActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickDeductionActivity_ViewBinding(final QuickDeductionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. A layout
    // change therefore fails here rather than leaving a null field for later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.rlCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_card_number, "field 'rlCardNumber'", RoundRelativeLayout.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298563 = view;
    // The debouncing listener suppresses rapid repeat clicks. All five listeners forward to
    // onViewClicked, which has to tell the views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_goodsname, "field 'tvGoodsname' and method 'onViewClicked'");
    target.tvGoodsname = Utils.castView(view, com.selsalor.shell.R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    view2131298761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_staffsname, "field 'tvStaffsname' and method 'onViewClicked'");
    target.tvStaffsname = Utils.castView(view, com.selsalor.shell.R.id.tv_staffsname, "field 'tvStaffsname'", TextView.class);
    view2131299089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrinttitle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_printtitle, "field 'tvPrinttitle'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.sb_printticket, "field 'sb_printticket' and method 'onViewClicked'");
    target.sb_printticket = Utils.castView(view, com.selsalor.shell.R.id.sb_printticket, "field 'sb_printticket'", SwitchButton.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecordtitle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recordtitle, "field 'tvRecordtitle'", TextView.class);
    // The search icon only gets a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickDeductionActivity target = this.target;
    // A second call fails here instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.etCardNumber = null;
    target.rlCardNumber = null;
    target.tvCancel = null;
    target.tvGoodsname = null;
    target.tvStaffsname = null;
    target.tvPrinttitle = null;
    target.sb_printticket = null;
    target.tvRecordtitle = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131298761.setOnClickListener(null);
    view2131298761 = null;
    view2131299089.setOnClickListener(null);
    view2131299089 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
