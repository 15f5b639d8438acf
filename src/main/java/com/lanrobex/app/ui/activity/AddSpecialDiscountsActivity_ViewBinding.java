/*
 * Connects the discount activity's fields and click handler to views found under a root view. The
 * constructor looks up each required view, casts it to the field's type and stores it in the
 * activity. The four clickable views also get a debouncing listener that forwards the tapped view
 * to onViewClicked. Those four views are kept so that unbind can remove their listeners and null
 * every field, and unbind can run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;

public class AddSpecialDiscountsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private AddSpecialDiscountsActivity target;

  /**
   * Held only so unbind can detach the listener from this view; the same holds for the three
   * fields below.
   */
  private View clickTvGoodClass;

  private View clickGenderqj;

  private View clickRrlSelectClass;

  private View clickRtvSave;

  @UiThread
  public AddSpecialDiscountsActivity_ViewBinding(AddSpecialDiscountsActivity target) {
    // With only the activity given, the search root is its window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecialDiscountsActivity_ViewBinding(final AddSpecialDiscountsActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from com.fn.sdk.R, while the other ids come from com.selsalor.shell.R,
    // matching the activity's annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup throws an exception quoting this description when the layout lacks the id,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_good_class, "field 'tvGoodClass' and method 'onViewClicked'");
    target.tvGoodClass = Utils.castView(view, com.selsalor.shell.R.id.tv_good_class, "field 'tvGoodClass'", TextView.class);
    clickTvGoodClass = view;
    // The listener filters out rapid repeat clicks and passes on the view itself, because
    // onViewClicked switches on the view id to choose between opening the class picker and saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj' and method 'onViewClicked'");
    target.genderqj = Utils.castView(view, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
    clickGenderqj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_select_class, "field 'rrlSelectClass' and method 'onViewClicked'");
    target.rrlSelectClass = Utils.castView(view, com.selsalor.shell.R.id.rrl_select_class, "field 'rrlSelectClass'", RoundRelativeLayout.class);
    clickRrlSelectClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound as fields only and get no click handling.
    target.bl = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bl, "field 'bl'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    clickRtvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDiscountPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_discount_percent, "field 'etDiscountPercent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecialDiscountsActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard above trip on any later call.
    this.target = null;

    target.toolbar = null;
    target.tvGoodClass = null;
    target.genderqj = null;
    target.rrlSelectClass = null;
    target.bl = null;
    target.llOperate = null;
    target.rtvSave = null;
    target.etDiscountPercent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, along with
    // the field references cleared above.
    clickTvGoodClass.setOnClickListener(null);
    clickTvGoodClass = null;
    clickGenderqj.setOnClickListener(null);
    clickGenderqj = null;
    clickRrlSelectClass.setOnClickListener(null);
    clickRrlSelectClass = null;
    clickRtvSave.setOnClickListener(null);
    clickRtvSave = null;
  }
}
