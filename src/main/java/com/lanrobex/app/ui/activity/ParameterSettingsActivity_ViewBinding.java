/*
 * Binds ParameterSettingsActivity's annotated fields and click handlers to views under a root
 * view, and clears them again in unbind. The constructor looks up each view by id and assigns it
 * to the matching field, failing if the view is absent or of the wrong type. It also attaches
 * debounced click listeners for the save button and the two precision rows. The clickable views
 * are kept in fields so unbind can detach their listeners, and unbind may run only once per
 * instance.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class ParameterSettingsActivity_ViewBinding implements Unbinder {
  private ParameterSettingsActivity target;

  /**
   * Holds the save button so unbind can remove its listener. The two fields below hold the money
   * and points precision rows for the same purpose.
   */
  private View view2131298142;

  private View view2131296394;

  private View view2131296578;

  @UiThread
  public ParameterSettingsActivity_ViewBinding(ParameterSettingsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameterSettingsActivity_ViewBinding(final ParameterSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported R, while the other ids use the fully qualified
    // application R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSettlementDecimalDigits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_settlement_decimal_digits, "field 'tvSettlementDecimalDigits'", TextView.class);
    target.genderqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
    target.tvConsumePointDecimalDigits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_consume_point_decimal_digits, "field 'tvConsumePointDecimalDigits'", TextView.class);
    target.xsqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.xsqj, "field 'xsqj'", ImageView.class);
    target.etPointConversionCashPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point_conversion_cash_percent, "field 'etPointConversionCashPercent'", EditText.class);
    target.etBlanceConversionCashPercent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_blance_conversion_cash_percent, "field 'etBlanceConversionCashPercent'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    target.sbManualModifyGoodPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_manual_modify_good_price, "field 'sbManualModifyGoodPrice'", SwitchButton.class);
    target.sbManualModifyOrderTotal = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_manual_modify_order_total, "field 'sbManualModifyOrderTotal'", SwitchButton.class);
    target.sbUserPointBlancePwd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_user_point_blance_pwd, "field 'sbUserPointBlancePwd'", SwitchButton.class);
    target.sbMemberDataShare = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_member_data_share, "field 'sbMemberDataShare'", SwitchButton.class);
    target.sbGoodInfoShare = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_good_info_share, "field 'sbGoodInfoShare'", SwitchButton.class);
    // A clickable view is fetched untyped first so the same view can be cast to its field type and
    // also receive a listener. The description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, com.selsalor.shell.R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    view2131298142 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which
    // limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.billingamountdecimal_ray, "field 'billingamountdecimalRay' and method 'onViewClicked'");
    target.billingamountdecimalRay = Utils.castView(view, com.selsalor.shell.R.id.billingamountdecimal_ray, "field 'billingamountdecimalRay'", RoundRelativeLayout.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that the activity's switch on getId picks the right menu.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.consumptioncreditdecimal_ray, "field 'consumptioncreditdecimalRay' and method 'onViewClicked'");
    target.consumptioncreditdecimalRay = Utils.castView(view, com.selsalor.shell.R.id.consumptioncreditdecimal_ray, "field 'consumptioncreditdecimalRay'", RoundRelativeLayout.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterSettingsActivity target = this.target;
    // A second call fails at once, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.toolbar = null;
    target.tvSettlementDecimalDigits = null;
    target.genderqj = null;
    target.tvConsumePointDecimalDigits = null;
    target.xsqj = null;
    target.etPointConversionCashPercent = null;
    target.etBlanceConversionCashPercent = null;
    target.lay = null;
    target.sbManualModifyGoodPrice = null;
    target.sbManualModifyOrderTotal = null;
    target.sbUserPointBlancePwd = null;
    target.sbMemberDataShare = null;
    target.sbGoodInfoShare = null;
    target.rtvSave = null;
    target.billingamountdecimalRay = null;
    target.consumptioncreditdecimalRay = null;
    target.refreshLayout = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
