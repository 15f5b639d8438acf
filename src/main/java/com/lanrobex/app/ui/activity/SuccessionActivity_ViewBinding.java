/*
 * Binds the views of a SuccessionActivity screen into the activity's fields and fails fast if any
 * required id is missing or holds the wrong view type. Three views, rayBottm, bill_please and
 * activityName, get debounced listeners that all call the single onViewClicked(View) with the
 * tapped view, so the activity has to tell them apart itself. The raw View references of those
 * three are kept here so that unbind can detach the listeners after it has nulled the activity
 * fields. unbind can be called only once per binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuccessionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to refuse a second call.
   */
  private SuccessionActivity target;

  /**
   * This field and the next two hold the views that carry click listeners, independent of the
   * activity fields, so unbind can still reach them.
   */
  private View rayBottmView;

  private View billPleaseView;

  private View activityNameView;

  @UiThread
  public SuccessionActivity_ViewBinding(SuccessionActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessionActivity_ViewBinding(final SuccessionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is not of the given class; the string only feeds that message.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.editLay = Utils.findRequiredViewAsType(source, R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    // Ids here come from two generated R classes: tvMoney, toolbar and text use com.fn.sdk.R and
    // the rest use the imported one. Editing a layout means checking which class owns each id.
    target.tvMoney = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.slideItemView = Utils.findRequiredViewAsType(source, R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", TextView.class);
    target.swipeItem = Utils.findRequiredViewAsType(source, R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    target.tvGetPoint = Utils.findRequiredViewAsType(source, R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.left_recy = Utils.findRequiredViewAsType(source, R.id.left_recy, "field 'left_recy'", RecyclerView.class);
    target.menuLay = Utils.findRequiredViewAsType(source, R.id.menu_lay, "field 'menuLay'", LinearLayout.class);
    target.tvChildClassName = Utils.findRequiredViewAsType(source, R.id.tv_childClassName, "field 'tvChildClassName'", TextView.class);
    target.right_recy = Utils.findRequiredViewAsType(source, R.id.right_recy, "field 'right_recy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so the only check is that a view with this id exists.
    target.blackView = Utils.findRequiredView(source, R.id.black_view, "field 'blackView'");
    target.red_car = Utils.findRequiredViewAsType(source, R.id.shop_redcar, "field 'red_car'", RoundTextView.class);
    target.ray = Utils.findRequiredViewAsType(source, R.id.ray, "field 'ray'", RelativeLayout.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", TextView.class);
    target.car_money = Utils.findRequiredViewAsType(source, R.id.car_money, "field 'car_money'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.text, "field 'text'", TextView.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.ray_bottm, "field 'rayBottm' and method 'onViewClicked'");
    target.rayBottm = Utils.castView(view, R.id.ray_bottm, "field 'rayBottm'", RelativeLayout.class);
    rayBottmView = view;
    // Passes the tapped view through, as the other two listeners do, so onViewClicked must branch
    // on its id to know which of the three was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // Reuses the local view variable; its previous value is already saved in rayBottmView, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.bill_please, "field 'bill_please' and method 'onViewClicked'");
    target.bill_please = Utils.castView(view, R.id.bill_please, "field 'bill_please'", RoundTextView.class);
    billPleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_name, "field 'activityName' and method 'onViewClicked'");
    target.activityName = Utils.castView(view, R.id.activity_name, "field 'activityName'", TextView.class);
    activityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchgoods = Utils.findRequiredViewAsType(source, R.id.et_searchgoods, "field 'etSearchgoods'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second call throws at the check above, even
    // if something below fails partway.
    this.target = null;

    // Nulling each field releases the activity's hold on the old view hierarchy; any activity code
    // touching these fields afterwards gets null.
    target.edit = null;
    target.editLay = null;
    target.editRounlay = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.tvCardNumber = null;
    target.tvTimes = null;
    target.tvPoint = null;
    target.slideItemView = null;
    target.del = null;
    target.swipeItem = null;
    target.tvGetPoint = null;
    target.toolbar = null;
    target.left_recy = null;
    target.menuLay = null;
    target.tvChildClassName = null;
    target.right_recy = null;
    target.refreshLayout = null;
    target.blackView = null;
    target.red_car = null;
    target.ray = null;
    target.dw = null;
    target.car_money = null;
    target.text = null;
    target.rayBottm = null;
    target.bottomSheetLayout = null;
    target.bill_please = null;
    target.ivShopCar = null;
    target.activityName = null;
    target.etSearchgoods = null;

    // The listeners are removed through the saved View references, since the matching activity
    // fields above are already null.
    rayBottmView.setOnClickListener(null);
    rayBottmView = null;
    billPleaseView.setOnClickListener(null);
    billPleaseView = null;
    activityNameView.setOnClickListener(null);
    activityNameView = null;
  }
}
