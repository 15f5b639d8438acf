/*
 * Connects ExWorkActivity's annotated fields and its click handler to the views of a layout, and
 * later clears them. The constructors search a root view, by default the window's decor view, and
 * assign each found view to the matching field. Utils.findRequiredViewAsType fails with the quoted
 * field name if a view is missing or has the wrong type. The btn_add_work button gets a debouncing
 * listener that forwards to target.OnClick. unbind undoes all of this once: it nulls the fields
 * and detaches the listener.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ExWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private ExWorkActivity target;

  /**
   * Holds the button that received the click listener, so unbind can remove that listener.
   */
  private View view2131296444;

  @UiThread
  public ExWorkActivity_ViewBinding(ExWorkActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExWorkActivity_ViewBinding(final ExWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if its id is absent, so all of these views must exist under
    // source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.extime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.extime, "field 'extime'", TextView.class);
    target.newMem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.new_mem, "field 'newMem'", TextView.class);
    target.sailCard = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sail_card, "field 'sailCard'", TextView.class);
    target.cutYue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.cut_yue, "field 'cutYue'", TextView.class);
    target.consumeYue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.consume_yue, "field 'consumeYue'", TextView.class);
    target.consumeCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.consume_cash, "field 'consumeCash'", TextView.class);
    target.ivLongLine = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_long_line, "field 'ivLongLine'", ImageView.class);
    target.consumeUnion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.consume_union, "field 'consumeUnion'", TextView.class);
    target.consumeJuan = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.consume_juan, "field 'consumeJuan'", TextView.class);
    target.ciYue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ci_yue, "field 'ciYue'", TextView.class);
    target.ciCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ci_cash, "field 'ciCash'", TextView.class);
    target.ciUnion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ci_union, "field 'ciUnion'", TextView.class);
    target.rechargeEarly = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recharge_early, "field 'rechargeEarly'", TextView.class);
    target.rechargeCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recharge_cash, "field 'rechargeCash'", TextView.class);
    target.rechargeUnion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recharge_union, "field 'rechargeUnion'", TextView.class);
    target.rechargeSend = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recharge_send, "field 'rechargeSend'", TextView.class);
    target.totalCash = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_cash, "field 'totalCash'", TextView.class);
    target.totalUnion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_union, "field 'totalUnion'", TextView.class);
    target.totalSale = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_sale, "field 'totalSale'", TextView.class);
    target.totalZong = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_zong, "field 'totalZong'", TextView.class);
    target.goodNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.good_num, "field 'goodNum'", TextView.class);
    target.ciNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ci_num, "field 'ciNum'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gift_num, "field 'giftNum'", TextView.class);
    target.totalPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_point, "field 'totalPoint'", TextView.class);
    // The button is found only to attach its click listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_work, "method 'OnClick'");
    view2131296444 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself shortly
    // afterwards, so a rapid double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, and OnClick compares its id against btn_add_work.
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the check above catches any repeated call, while the local
    // copy is used to null the activity's fields.
    this.target = null;

    // After these lines, any access to these fields by the activity, such as a GetWork callback
    // that arrives late, would find null.
    target.tvTitle = null;
    target.extime = null;
    target.newMem = null;
    target.sailCard = null;
    target.cutYue = null;
    target.consumeYue = null;
    target.consumeCash = null;
    target.ivLongLine = null;
    target.consumeUnion = null;
    target.consumeJuan = null;
    target.ciYue = null;
    target.ciCash = null;
    target.ciUnion = null;
    target.rechargeEarly = null;
    target.rechargeCash = null;
    target.rechargeUnion = null;
    target.rechargeSend = null;
    target.totalCash = null;
    target.totalUnion = null;
    target.totalSale = null;
    target.totalZong = null;
    target.goodNum = null;
    target.ciNum = null;
    target.giftNum = null;
    target.totalPoint = null;

    // Detaches the listener so the button no longer refers back to the activity through target.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
