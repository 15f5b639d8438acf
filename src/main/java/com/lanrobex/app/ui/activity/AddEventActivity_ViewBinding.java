/*
 * Connects each @BindView field of AddEventActivity to its view and later clears those links.
 * ButterKnife.bind on the activity reaches this class, which looks every id up under a source view
 * and assigns the result straight into the activity's package-visible fields, failing fast when a
 * view is absent or of the wrong type. unbind reverses this once, dropping the target link first
 * and then nulling each field the constructor set. Field names and types here must stay in step
 * with the activity's declarations, and every id must exist in the inflated layout.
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
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SmoothCheckBox;

/**
 * Implements Unbinder so the object returned by ButterKnife.bind can later release the view
 * references.
 */
public class AddEventActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private AddEventActivity target;

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target, View source) {
    // source can be any view that contains every listed id, not only the decor view.
    this.target = target;

    // The toolbar id comes from the imported com.fn.sdk.R. All other ids come from
    // com.selsalor.shell.R by full name. Each one must match the R class used in the activity's
    // @BindView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each findRequiredViewAsType call finds the id under source, throws IllegalStateException
    // naming the field from the description string if it is missing, and casts to the given class,
    // failing the same way when the type does not match.
    target.tvSettlementDecimalDigits = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_settlement_decimal_digits, "field 'tvSettlementDecimalDigits'", TextView.class);
    target.consumption = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.consumption, "field 'consumption'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dw, "field 'dw'", TextView.class);
    target.couponamount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.couponamount, "field 'couponamount'", TextView.class);
    target.nothresholdBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.nothreshold_box, "field 'nothresholdBox'", SmoothCheckBox.class);
    target.nothreshold = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.nothreshold, "field 'nothreshold'", TextView.class);
    target.dwText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dw_text, "field 'dwText'", TextView.class);
    // findRequiredView serves the plain View fields: it still throws on a missing id but needs no
    // cast.
    target.viewyi = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewyi, "field 'viewyi'");
    target.fullOrderBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.full_order_box, "field 'fullOrderBox'", SmoothCheckBox.class);
    target.amount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.amount, "field 'amount'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.amount_edit, "field 'amountEdit'", EditText.class);
    target.moneyText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.money_text, "field 'moneyText'", TextView.class);
    target.viewer = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewer, "field 'viewer'");
    target.sendPointsBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send_points_box, "field 'sendPointsBox'", SmoothCheckBox.class);
    target.sendPoints = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send_points, "field 'sendPoints'", TextView.class);
    target.integralNumEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.integral_num_edit, "field 'integralNumEdit'", EditText.class);
    target.viewsi = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewsi, "field 'viewsi'");
    target.sendBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send_box, "field 'sendBox'", SmoothCheckBox.class);
    target.send = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send, "field 'send'", TextView.class);
    // The check is against TextView, so an EditText or another subclass at this id also passes.
    target.sendNumEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send_num_edit, "field 'sendNumEdit'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.img, "field 'img'", ImageView.class);
    target.menkanView = Utils.findRequiredView(source, com.selsalor.shell.R.id.menkan_view, "field 'menkanView'");
    target.activityTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.activity_time, "field 'activityTime'", TextView.class);
    target.qjImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.qj_img, "field 'qjImg'", ImageView.class);
    target.couponBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.coupon_box, "field 'couponBox'", SmoothCheckBox.class);
    // Assigned by the field name as declared, with underscores, so renaming it in the activity
    // needs the same change here.
    target.send_coupon_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.send_coupon_ray, "field 'send_coupon_ray'", RelativeLayout.class);
    // The lookups are independent, so their order, which differs from the activity's field order,
    // has no effect on the result.
    target.decreaseEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.decrease_edit, "field 'decreaseEdit'", EditText.class);
    target.reward = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.reward, "field 'reward'", TextView.class);
    target.rewardBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.reward_box, "field 'rewardBox'", SmoothCheckBox.class);
    target.allGrades = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.all_grades, "field 'allGrades'", TextView.class);
    target.recommendedRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recommended_ray, "field 'recommendedRay'", RelativeLayout.class);
    target.views = Utils.findRequiredView(source, com.selsalor.shell.R.id.views, "field 'views'");
    target.specifiedLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.specified_level, "field 'specifiedLevel'", SmoothCheckBox.class);
    target.specified = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.specified, "field 'specified'", TextView.class);
    target.recommendedTwoRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recommended_two_ray, "field 'recommendedTwoRay'", RelativeLayout.class);
    target.viewc = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewc, "field 'viewc'");
    target.chooseAStoreTv = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.choose_a_store_tv, "field 'chooseAStoreTv'", TextView.class);
    target.chooseAStoreBox = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.choose_a_store_box, "field 'chooseAStoreBox'", SmoothCheckBox.class);
    target.allgradesChooseAStores = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.allgrades_choose_a_stores, "field 'allgradesChooseAStores'", TextView.class);
    target.chooseAStoreRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.choose_a_store_ray, "field 'chooseAStoreRay'", RelativeLayout.class);
    target.viewa = Utils.findRequiredView(source, com.selsalor.shell.R.id.viewa, "field 'viewa'");
    target.participationLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.participation_level, "field 'participationLevel'", SmoothCheckBox.class);
    target.participation = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.participation, "field 'participation'", TextView.class);
    // If any lookup above throws, the exception leaves this and every later field unassigned.
    target.participationTwoRay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.participation_two_ray, "field 'participationTwoRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped before the fields are nulled, so this instance no longer references the
    // activity once unbind returns.
    this.target = null;

    // Every field the constructor assigned is reset to null in the same order, so the activity
    // holds no view references after unbinding and any later read of these fields gets null.
    target.toolbar = null;
    target.tvSettlementDecimalDigits = null;
    target.consumption = null;
    target.dw = null;
    target.couponamount = null;
    target.nothresholdBox = null;
    target.nothreshold = null;
    target.dwText = null;
    target.viewyi = null;
    target.fullOrderBox = null;
    target.amount = null;
    target.amountEdit = null;
    target.moneyText = null;
    target.viewer = null;
    target.sendPointsBox = null;
    target.sendPoints = null;
    target.integralNumEdit = null;
    target.viewsi = null;
    target.sendBox = null;
    target.send = null;
    target.sendNumEdit = null;
    target.img = null;
    target.menkanView = null;
    target.activityTime = null;
    target.qjImg = null;
    target.couponBox = null;
    target.send_coupon_ray = null;
    target.decreaseEdit = null;
    target.reward = null;
    target.rewardBox = null;
    target.allGrades = null;
    target.recommendedRay = null;
    target.views = null;
    target.specifiedLevel = null;
    target.specified = null;
    target.recommendedTwoRay = null;
    target.viewc = null;
    target.chooseAStoreTv = null;
    target.chooseAStoreBox = null;
    target.allgradesChooseAStores = null;
    target.chooseAStoreRay = null;
    target.viewa = null;
    target.participationLevel = null;
    target.participation = null;
    // Matches the last assignment in the constructor; a field added to the activity needs a lookup
    // above and a reset here.
    target.participationTwoRay = null;
  }
}
