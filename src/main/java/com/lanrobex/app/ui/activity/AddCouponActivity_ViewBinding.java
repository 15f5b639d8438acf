/*
 * Looks up every widget of the add-coupon screen in an inflated view tree, stores each one in a
 * field of the activity, and wires the tappable ones to the activity's single onViewClicked
 * handler. All binding happens in the two-argument constructor, which runs top to bottom and
 * resolves each id through ButterKnife's Utils; those calls fail fast when a required view is
 * absent or has the wrong class. Views that receive a listener are also kept in this object's own
 * fields so that unbind can later detach those listeners. unbind undoes the work once: it nulls
 * every activity field, removes each listener and refuses a second call.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

public class AddCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value here as proof that the
   * binding was already released and throws.
   */
  private AddCouponActivity target;

  /**
   * Each View field below exists only for a view that was given a click listener; unbind clears
   * the activity's typed fields first, and these copies are how it still reaches the same views
   * afterwards to remove their listeners.
   */
  private View couponBoxLayView;

  private View discountBoxLayView;

  private View giftBoxLayView;

  private View nothresholdView;

  private View fullOrderView;

  private View fixedView;

  private View randomView;

  private View permanentView;

  private View startEditView;

  private View fromthedayofthecollarTextView;

  private View territoryfromthenextdayTextView;

  private View restrictionPermanentView;

  private View redeemTextView;

  private View unlimitedView;

  private View limittimesView;

  private View norestrictionsView;

  private View oneTimeUseView;

  private View multipleTimesView;

  private View frequencyNorestrictionsView;

  private View frequencyHeavenlyNumberEditView;

  private View giftOneRayView;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    // Reused for every id that needs both a field and a listener, and copied into the matching
    // View field before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout that drops the id fails here at bind time rather than as a null
    // dereference later.
    view = Utils.findRequiredView(source, R.id.coupon_box_lay, "field 'coupon_box_lay' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the field description on
    // a mismatch, so the class in the layout and the activity's field type must agree.
    target.coupon_box_lay = Utils.castView(view, R.id.coupon_box_lay, "field 'coupon_box_lay'", LinearLayout.class);
    couponBoxLayView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on every debounced
    // view until a runnable posted to the main thread re-enables them, so a quick double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to this same method and passes the clicked
        // view, which is the only thing the handler gets to tell the sources apart.
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar id, like the fixed id further down, comes from com.fn.sdk.R rather than
    // com.selsalor.shell.R, so that resource class must define it and the inflated layout must
    // carry the same id value.
    target.toolbar = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for views
    // that need a field but no listener.
    target.coupon_box = Utils.findRequiredViewAsType(source, R.id.coupon_box, "field 'coupon_box'", SmoothCheckBox.class);
    target.discountBox = Utils.findRequiredViewAsType(source, R.id.discount_box, "field 'discountBox'", SmoothCheckBox.class);
    target.giftBox = Utils.findRequiredViewAsType(source, R.id.gift_box, "field 'giftBox'", SmoothCheckBox.class);
    // The three *_box_lay rows each get a listener, while the SmoothCheckBox fields bound just
    // above receive none here, so taps are handled on the row layouts and reach onViewClicked from
    // there.
    view = Utils.findRequiredView(source, R.id.discount_box_lay, "field 'discount_box_lay' and method 'onViewClicked'");
    target.discount_box_lay = Utils.castView(view, R.id.discount_box_lay, "field 'discount_box_lay'", LinearLayout.class);
    discountBoxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_box_lay, "field 'gift_box_lay' and method 'onViewClicked'");
    target.gift_box_lay = Utils.castView(view, R.id.gift_box_lay, "field 'gift_box_lay'", LinearLayout.class);
    giftBoxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.couponamount = Utils.findRequiredViewAsType(source, R.id.couponamount, "field 'couponamount'", TextView.class);
    // Options on this screen come in pairs: a SmoothCheckBox bound without a listener next to a
    // TextView bound with one, as with nothresholdBox and nothreshold, fullOrderBox and fullOrder,
    // fixedBox and fixed.
    target.nothresholdBox = Utils.findRequiredViewAsType(source, R.id.nothreshold_box, "field 'nothresholdBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.nothreshold, "field 'nothreshold' and method 'onViewClicked'");
    target.nothreshold = Utils.castView(view, R.id.nothreshold, "field 'nothreshold'", TextView.class);
    nothresholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewyi, like viewer, viewsan, viewlq, viewcishu, mView and menkan_view, is bound as a plain
    // View with findRequiredView, so no type check is made and any widget class carrying that id
    // is accepted.
    target.viewyi = Utils.findRequiredView(source, R.id.viewyi, "field 'viewyi'");
    target.fullOrderBox = Utils.findRequiredViewAsType(source, R.id.full_order_box, "field 'fullOrderBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.full_order, "field 'fullOrder' and method 'onViewClicked'");
    target.fullOrder = Utils.castView(view, R.id.full_order, "field 'fullOrder'", TextView.class);
    fullOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'amountEdit'", EditText.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discounted_price, "field 'discountedPrice'", TextView.class);
    target.fixedBox = Utils.findRequiredViewAsType(source, R.id.fixed_box, "field 'fixedBox'", SmoothCheckBox.class);
    // The id is taken from com.fn.sdk.R; fixedView stores whatever view that id matched in source,
    // and that is the view unbind later detaches the listener from.
    view = Utils.findRequiredView(source, com.fn.sdk.R.id.fixed, "field 'fixed' and method 'onViewClicked'");
    target.fixed = Utils.castView(view, com.fn.sdk.R.id.fixed, "field 'fixed'", TextView.class);
    fixedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fixedAmountEdit = Utils.findRequiredViewAsType(source, R.id.fixed_amount_edit, "field 'fixedAmountEdit'", EditText.class);
    target.fixedMoneyText = Utils.findRequiredViewAsType(source, R.id.fixed_money_text, "field 'fixedMoneyText'", TextView.class);
    target.viewer = Utils.findRequiredView(source, R.id.viewer, "field 'viewer'");
    target.randomBox = Utils.findRequiredViewAsType(source, R.id.random_box, "field 'randomBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.random, "field 'random' and method 'onViewClicked'");
    target.random = Utils.castView(view, R.id.random, "field 'random'", TextView.class);
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.randomAmountEdit = Utils.findRequiredViewAsType(source, R.id.random_amount_edit, "field 'randomAmountEdit'", EditText.class);
    target.randomMoneyText = Utils.findRequiredViewAsType(source, R.id.random_money_text, "field 'randomMoneyText'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.to_text, "field 'toText'", TextView.class);
    target.startRandomAmountEdit = Utils.findRequiredViewAsType(source, R.id.start_random_amount_edit, "field 'startRandomAmountEdit'", EditText.class);
    target.validityperiod = Utils.findRequiredViewAsType(source, R.id.validityperiod, "field 'validityperiod'", TextView.class);
    target.validityperiodFixedBox = Utils.findRequiredViewAsType(source, R.id.validityperiod_fixed_box, "field 'validityperiodFixedBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.permanent, "field 'permanent' and method 'onViewClicked'");
    target.permanent = Utils.castView(view, R.id.permanent, "field 'permanent'", TextView.class);
    permanentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewsan = Utils.findRequiredView(source, R.id.viewsan, "field 'viewsan'");
    // startEndBox, fromthedayofthecollarBox and territoryfromthenextdayBox follow the same
    // box-plus-clickable-text pairing, each followed by the input and label fields that belong to
    // that option.
    target.startEndBox = Utils.findRequiredViewAsType(source, R.id.start_end_box, "field 'startEndBox'", SmoothCheckBox.class);
    // startEdit is an EditText that also takes the click listener, so it is cast to EditText and
    // its copy goes into startEditView like the text rows; endEdit just below gets no listener.
    view = Utils.findRequiredView(source, R.id.start_edit, "field 'startEdit' and method 'onViewClicked'");
    target.startEdit = Utils.castView(view, R.id.start_edit, "field 'startEdit'", EditText.class);
    startEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.startingTimeToText = Utils.findRequiredViewAsType(source, R.id.starting_time_to_text, "field 'startingTimeToText'", TextView.class);
    target.endEdit = Utils.findRequiredViewAsType(source, R.id.end_edit, "field 'endEdit'", EditText.class);
    target.fromthedayofthecollarBox = Utils.findRequiredViewAsType(source, R.id.fromthedayofthecollar_box, "field 'fromthedayofthecollarBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.fromthedayofthecollar_text, "field 'fromthedayofthecollarText' and method 'onViewClicked'");
    target.fromthedayofthecollarText = Utils.castView(view, R.id.fromthedayofthecollar_text, "field 'fromthedayofthecollarText'", TextView.class);
    fromthedayofthecollarTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.timeEdit = Utils.findRequiredViewAsType(source, R.id.time_edit, "field 'timeEdit'", EditText.class);
    target.availableindaysText = Utils.findRequiredViewAsType(source, R.id.availableindays_text, "field 'availableindaysText'", TextView.class);
    target.territoryfromthenextdayBox = Utils.findRequiredViewAsType(source, R.id.territoryfromthenextday_box, "field 'territoryfromthenextdayBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.territoryfromthenextday_text, "field 'territoryfromthenextdayText' and method 'onViewClicked'");
    target.territoryfromthenextdayText = Utils.castView(view, R.id.territoryfromthenextday_text, "field 'territoryfromthenextdayText'", TextView.class);
    territoryfromthenextdayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.territoryfromthenextdayEdit = Utils.findRequiredViewAsType(source, R.id.territoryfromthenextday_edit, "field 'territoryfromthenextdayEdit'", EditText.class);
    target.territoryfromthenextdayAvailableindaysText = Utils.findRequiredViewAsType(source, R.id.territoryfromthenextday_availableindays_text, "field 'territoryfromthenextdayAvailableindaysText'", TextView.class);
    target.restriction = Utils.findRequiredViewAsType(source, R.id.restriction, "field 'restriction'", TextView.class);
    target.restrictionBox = Utils.findRequiredViewAsType(source, R.id.restriction_box, "field 'restrictionBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.restriction_permanent, "field 'restrictionPermanent' and method 'onViewClicked'");
    target.restrictionPermanent = Utils.castView(view, R.id.restriction_permanent, "field 'restrictionPermanent'", TextView.class);
    restrictionPermanentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewlq = Utils.findRequiredView(source, R.id.viewlq, "field 'viewlq'");
    target.redeemBox = Utils.findRequiredViewAsType(source, R.id.redeem_box, "field 'redeemBox'", SmoothCheckBox.class);
    // R.id.Redeem_text and R.id.redeem_text further down are distinct ids that differ only by
    // letter case; this one feeds RedeemText and gets the listener, the other feeds redeemText
    // without one, so renaming either resource must keep them apart.
    view = Utils.findRequiredView(source, R.id.Redeem_text, "field 'RedeemText' and method 'onViewClicked'");
    target.RedeemText = Utils.castView(view, R.id.Redeem_text, "field 'RedeemText'", TextView.class);
    redeemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.redeemNumEdit = Utils.findRequiredViewAsType(source, R.id.redeem_num_edit, "field 'redeemNumEdit'", EditText.class);
    // Bound from the lower-case redeem_text id; see the RedeemText lookup above for the
    // listener-bearing twin.
    target.redeemText = Utils.findRequiredViewAsType(source, R.id.redeem_text, "field 'redeemText'", TextView.class);
    target.perpersonlimit = Utils.findRequiredViewAsType(source, R.id.perpersonlimit, "field 'perpersonlimit'", TextView.class);
    target.perpersonlimitBox = Utils.findRequiredViewAsType(source, R.id.perpersonlimit_box, "field 'perpersonlimitBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.unlimited, "field 'unlimited' and method 'onViewClicked'");
    target.unlimited = Utils.castView(view, R.id.unlimited, "field 'unlimited'", TextView.class);
    unlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewcishu = Utils.findRequiredView(source, R.id.viewcishu, "field 'viewcishu'");
    target.limittimesBox = Utils.findRequiredViewAsType(source, R.id.limittimes_box, "field 'limittimesBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.limittimes, "field 'limittimes' and method 'onViewClicked'");
    target.limittimes = Utils.castView(view, R.id.limittimes, "field 'limittimes'", TextView.class);
    limittimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frequencyEdit = Utils.findRequiredViewAsType(source, R.id.frequency_edit, "field 'frequencyEdit'", EditText.class);
    target.limitfrequency = Utils.findRequiredViewAsType(source, R.id.limitfrequency, "field 'limitfrequency'", TextView.class);
    target.norestrictionsBox = Utils.findRequiredViewAsType(source, R.id.norestrictions_box, "field 'norestrictionsBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.norestrictions, "field 'norestrictions' and method 'onViewClicked'");
    target.norestrictions = Utils.castView(view, R.id.norestrictions, "field 'norestrictions'", TextView.class);
    norestrictionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.heavenlyNumberEditBox = Utils.findRequiredViewAsType(source, R.id.heavenly_number_edit_box, "field 'heavenlyNumberEditBox'", SmoothCheckBox.class);
    target.heavenlyNumberEdit = Utils.findRequiredViewAsType(source, R.id.heavenly_number_edit, "field 'heavenlyNumberEdit'", EditText.class);
    target.heavenlyToText = Utils.findRequiredViewAsType(source, R.id.heavenly_to_text, "field 'heavenlyToText'", TextView.class);
    target.numberOfSheetsEdit = Utils.findRequiredViewAsType(source, R.id.number_of_sheets_edit, "field 'numberOfSheetsEdit'", EditText.class);
    target.zhangText = Utils.findRequiredViewAsType(source, R.id.zhang_text, "field 'zhangText'", TextView.class);
    target.usagecount = Utils.findRequiredViewAsType(source, R.id.usagecount, "field 'usagecount'", TextView.class);
    target.usagecountBox = Utils.findRequiredViewAsType(source, R.id.usagecount_box, "field 'usagecountBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.one_time_use, "field 'oneTimeUse' and method 'onViewClicked'");
    target.oneTimeUse = Utils.castView(view, R.id.one_time_use, "field 'oneTimeUse'", TextView.class);
    oneTimeUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.multipleTimesBox = Utils.findRequiredViewAsType(source, R.id.multiple_times_box, "field 'multipleTimesBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.multiple_times, "field 'multipleTimes' and method 'onViewClicked'");
    target.multipleTimes = Utils.castView(view, R.id.multiple_times, "field 'multipleTimes'", TextView.class);
    multipleTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The usage-frequency group repeats the limit-times layout with its own fields, so bindings of
    // one group can be changed without touching the other.
    target.usageFrequency = Utils.findRequiredViewAsType(source, R.id.usage_frequency, "field 'usageFrequency'", TextView.class);
    target.usageFrequencyBox = Utils.findRequiredViewAsType(source, R.id.usage_frequency_box, "field 'usageFrequencyBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.frequency_norestrictions, "field 'frequencyNorestrictions' and method 'onViewClicked'");
    target.frequencyNorestrictions = Utils.castView(view, R.id.frequency_norestrictions, "field 'frequencyNorestrictions'", TextView.class);
    frequencyNorestrictionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frequencyHeavenlyNumberEditBox = Utils.findRequiredViewAsType(source, R.id.frequency_heavenly_number_edit_box, "field 'frequencyHeavenlyNumberEditBox'", SmoothCheckBox.class);
    // The second EditText given a listener; heavenlyNumberEdit above is bound without one, so only
    // taps on this frequency variant reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.frequency_heavenly_number_edit, "field 'frequencyHeavenlyNumberEdit' and method 'onViewClicked'");
    target.frequencyHeavenlyNumberEdit = Utils.castView(view, R.id.frequency_heavenly_number_edit, "field 'frequencyHeavenlyNumberEdit'", EditText.class);
    frequencyHeavenlyNumberEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frequencyHeavenlyToText = Utils.findRequiredViewAsType(source, R.id.frequency_heavenly_to_text, "field 'frequencyHeavenlyToText'", TextView.class);
    target.frequencyNumberOfSheetsEdit = Utils.findRequiredViewAsType(source, R.id.frequency_number_of_sheets_edit, "field 'frequencyNumberOfSheetsEdit'", EditText.class);
    target.frequencyZhangText = Utils.findRequiredViewAsType(source, R.id.frequency_zhang_text, "field 'frequencyZhangText'", TextView.class);
    target.instructionsForUse = Utils.findRequiredViewAsType(source, R.id.instructions_for_use, "field 'instructionsForUse'", TextView.class);
    target.isWx = Utils.findRequiredViewAsType(source, R.id.is_wx, "field 'isWx'", TextView.class);
    // isWxBox is a SwitchButton rather than a SmoothCheckBox, and no listener is attached to it
    // here.
    target.isWxBox = Utils.findRequiredViewAsType(source, R.id.is_wx_box, "field 'isWxBox'", SwitchButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.usagecount_ray = Utils.findRequiredViewAsType(source, R.id.usagecount_ray, "field 'usagecount_ray'", RelativeLayout.class);
    // Cast to RoundRelativeLayout; this is the last view given a listener, and giftOneRayView is
    // the last entry unbind clears.
    view = Utils.findRequiredView(source, R.id.gift_one_ray, "field 'gift_one_ray' and method 'onViewClicked'");
    target.gift_one_ray = Utils.castView(view, R.id.gift_one_ray, "field 'gift_one_ray'", RoundRelativeLayout.class);
    giftOneRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views from here on need only a field; if any lookup here throws, the fields and listeners
    // already set earlier in this constructor stay on the activity, since no binding object is
    // returned to unbind them.
    target.coupon_one_lay = Utils.findRequiredViewAsType(source, R.id.coupon_one_lay, "field 'coupon_one_lay'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.menkan_view = Utils.findRequiredView(source, R.id.menkan_view, "field 'menkan_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local before the field is cleared so the rest of the method can still reach the
    // activity.
    AddCouponActivity target = this.target;
    // A second call finds null here and throws, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later step throws, a retry is rejected
    // instead of running partly twice.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree; any activity
    // code that reads these fields after unbind gets null and must be guarded.
    target.coupon_box_lay = null;
    target.toolbar = null;
    target.coupon_box = null;
    target.discountBox = null;
    target.giftBox = null;
    target.discount_box_lay = null;
    target.gift_box_lay = null;
    target.couponamount = null;
    target.nothresholdBox = null;
    target.nothreshold = null;
    target.viewyi = null;
    target.fullOrderBox = null;
    target.fullOrder = null;
    target.amountEdit = null;
    target.moneyText = null;
    target.discountedPrice = null;
    target.fixedBox = null;
    target.fixed = null;
    target.fixedAmountEdit = null;
    target.fixedMoneyText = null;
    target.viewer = null;
    target.randomBox = null;
    target.random = null;
    target.randomAmountEdit = null;
    target.randomMoneyText = null;
    target.toText = null;
    target.startRandomAmountEdit = null;
    target.validityperiod = null;
    target.validityperiodFixedBox = null;
    target.permanent = null;
    target.viewsan = null;
    target.startEndBox = null;
    target.startEdit = null;
    target.startingTimeToText = null;
    target.endEdit = null;
    target.fromthedayofthecollarBox = null;
    target.fromthedayofthecollarText = null;
    target.timeEdit = null;
    target.availableindaysText = null;
    target.territoryfromthenextdayBox = null;
    target.territoryfromthenextdayText = null;
    target.territoryfromthenextdayEdit = null;
    target.territoryfromthenextdayAvailableindaysText = null;
    target.restriction = null;
    target.restrictionBox = null;
    target.restrictionPermanent = null;
    target.viewlq = null;
    target.redeemBox = null;
    target.RedeemText = null;
    target.redeemNumEdit = null;
    target.redeemText = null;
    target.perpersonlimit = null;
    target.perpersonlimitBox = null;
    target.unlimited = null;
    target.viewcishu = null;
    target.limittimesBox = null;
    target.limittimes = null;
    target.frequencyEdit = null;
    target.limitfrequency = null;
    target.norestrictionsBox = null;
    target.norestrictions = null;
    target.heavenlyNumberEditBox = null;
    target.heavenlyNumberEdit = null;
    target.heavenlyToText = null;
    target.numberOfSheetsEdit = null;
    target.zhangText = null;
    target.usagecount = null;
    target.usagecountBox = null;
    target.oneTimeUse = null;
    target.multipleTimesBox = null;
    target.multipleTimes = null;
    target.usageFrequency = null;
    target.usageFrequencyBox = null;
    target.frequencyNorestrictions = null;
    target.frequencyHeavenlyNumberEditBox = null;
    target.frequencyHeavenlyNumberEdit = null;
    target.frequencyHeavenlyToText = null;
    target.frequencyNumberOfSheetsEdit = null;
    target.frequencyZhangText = null;
    target.instructionsForUse = null;
    target.isWx = null;
    target.isWxBox = null;
    target.refreshLayout = null;
    target.usagecount_ray = null;
    target.gift_one_ray = null;
    target.coupon_one_lay = null;
    target.mView = null;
    target.menkan_view = null;

    // Listeners are removed through this object's own copies because the activity fields were just
    // nulled; each anonymous listener captured the activity, so leaving one attached would keep
    // the activity reachable from its view.
    couponBoxLayView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so this object holds no
    // views once unbind returns.
    couponBoxLayView = null;
    discountBoxLayView.setOnClickListener(null);
    discountBoxLayView = null;
    giftBoxLayView.setOnClickListener(null);
    giftBoxLayView = null;
    nothresholdView.setOnClickListener(null);
    nothresholdView = null;
    fullOrderView.setOnClickListener(null);
    fullOrderView = null;
    fixedView.setOnClickListener(null);
    fixedView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    permanentView.setOnClickListener(null);
    permanentView = null;
    startEditView.setOnClickListener(null);
    startEditView = null;
    fromthedayofthecollarTextView.setOnClickListener(null);
    fromthedayofthecollarTextView = null;
    territoryfromthenextdayTextView.setOnClickListener(null);
    territoryfromthenextdayTextView = null;
    restrictionPermanentView.setOnClickListener(null);
    restrictionPermanentView = null;
    redeemTextView.setOnClickListener(null);
    redeemTextView = null;
    unlimitedView.setOnClickListener(null);
    unlimitedView = null;
    limittimesView.setOnClickListener(null);
    limittimesView = null;
    norestrictionsView.setOnClickListener(null);
    norestrictionsView = null;
    oneTimeUseView.setOnClickListener(null);
    oneTimeUseView = null;
    multipleTimesView.setOnClickListener(null);
    multipleTimesView = null;
    frequencyNorestrictionsView.setOnClickListener(null);
    frequencyNorestrictionsView = null;
    frequencyHeavenlyNumberEditView.setOnClickListener(null);
    frequencyHeavenlyNumberEditView = null;
    // These fields are non-null whenever unbind can be reached, since a binding object exists only
    // after the constructor finished, so every setOnClickListener call here has a view to act on.
    giftOneRayView.setOnClickListener(null);
    giftOneRayView = null;
  }
}
