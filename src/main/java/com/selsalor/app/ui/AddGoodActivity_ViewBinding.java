/*
 * Binds AddGoodActivity's eighteen view fields from its layout and sends taps on five views to the
 * activity's OnClick method. The constructor finds each id under a root view and casts the view to
 * its field's class, including the RoundedImageView and SwitchButton library widgets. Each
 * clickable view gets a debouncing listener and is kept in a field here so unbind can detach it.
 * unbind clears the activity fields, removes the listeners and throws if called again.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.suke.widget.SwitchButton;

public class AddGoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, which marks the binding as already cleared.
   */
  private AddGoodActivity target;

  /**
   * These views are kept only for listener removal. iv_member_head and iv_scan are also activity
   * fields, while rel_type, rel_shuxin and btn_add_new_member are click-only.
   */
  private View ivMemberHeadView;
  private View ivScanView;
  private View relTypeView;
  private View relShuxinView;
  private View btnAddNewMemberView;

  /**
   * The decor view is the search root, so the layout must already be set on the window.
   */
  @UiThread
  public AddGoodActivity_ViewBinding(AddGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view whose class does not match its field, throws IllegalStateException and
   * ends binding at that view.
   */
  @UiThread
  public AddGoodActivity_ViewBinding(final AddGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linMoreInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lin_more_info, "field 'linMoreInfo'", LinearLayout.class);
    target.tvZidiyi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_zidiyi, "field 'tvZidiyi'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_member_head, "field 'ivMemberHead' and method 'OnClick'");
    // castView checks that the found view really is a RoundedImageView; any other class in the
    // layout makes it throw.
    target.ivMemberHead = Utils.castView(view, com.selsalor.shell.R.id.iv_member_head, "field 'ivMemberHead'", RoundedImageView.class);
    ivMemberHeadView = view;
    // The listener calls target.OnClick, with a capital O. That method must stay reachable from
    // this package and take a single View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_type, "field 'tvType'", TextView.class);
    // Both switches are bound as SwitchButton, not the platform Switch, so the layout must declare
    // that widget class for these ids.
    target.swJifen = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_jifen, "field 'swJifen'", SwitchButton.class);
    target.swZhekou = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_zhekou, "field 'swZhekou'", SwitchButton.class);
    target.etPointType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point_type, "field 'etPointType'", EditText.class);
    target.etMinDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_min_discount, "field 'etMinDiscount'", EditText.class);
    target.tvShuxin = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shuxin, "field 'tvShuxin'", TextView.class);
    target.etGoodName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_name, "field 'etGoodName'", EditText.class);
    target.tvSimpleCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_simple_code, "field 'tvSimpleCode'", TextView.class);
    target.etGoodBuyprice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_buyprice, "field 'etGoodBuyprice'", EditText.class);
    target.etGoodMemprice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_memprice, "field 'etGoodMemprice'", EditText.class);
    target.etGoodPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_price, "field 'etGoodPrice'", EditText.class);
    target.etGoodNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_num, "field 'etGoodNum'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan, "field 'ivScan' and method 'OnClick'");
    target.ivScan = Utils.castView(view, com.selsalor.shell.R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etGoodDanwei = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_good_danwei, "field 'etGoodDanwei'", EditText.class);
    // rel_type, rel_shuxin and btn_add_new_member get listeners but are never written into
    // activity fields.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_type, "method 'OnClick'");
    relTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_shuxin, "method 'OnClick'");
    relShuxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_new_member, "method 'OnClick'");
    btnAddNewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * An override must call super, since only this method releases the activity and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGoodActivity target = this.target;
    // Guards against a second call, which would otherwise touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so later reads see null instead of stale views.
    target.tvTitle = null;
    target.linMoreInfo = null;
    target.tvZidiyi = null;
    target.ivMemberHead = null;
    target.tvType = null;
    target.swJifen = null;
    target.swZhekou = null;
    target.etPointType = null;
    target.etMinDiscount = null;
    target.tvShuxin = null;
    target.etGoodName = null;
    target.tvSimpleCode = null;
    target.etGoodBuyprice = null;
    target.etGoodMemprice = null;
    target.etGoodPrice = null;
    target.etGoodNum = null;
    target.ivScan = null;
    target.etGoodDanwei = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // reference is released.
    ivMemberHeadView.setOnClickListener(null);
    ivMemberHeadView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    relTypeView.setOnClickListener(null);
    relTypeView = null;
    relShuxinView.setOnClickListener(null);
    relShuxinView = null;
    btnAddNewMemberView.setOnClickListener(null);
    btnAddNewMemberView = null;
  }
}
