/*
 * Connects CommodityCashRegisterActivity's fields to views looked up by id and sends taps to its
 * onViewClicked. Construction resolves every field from the given root, failing fast if any id is
 * absent or has another type, and remembers the four clickable views. unbind nulls every field,
 * detaches the four listeners and then refuses a second call.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

/**
 * Binds CommodityCashRegisterActivity's views and routes four clicks to onViewClicked. Ids for
 * toolbar, tablayout, tv_money and text come from com.fn.sdk.R; all others come from
 * com.selsalor.shell.R.
 */
public class CommodityCashRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means bindings are live.
   */
  private CommodityCashRegisterActivity target;

  /**
   * Each of the four view fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131297889;

  private View view2131296395;

  private View view2131297823;

  private View view2131296311;

  @UiThread
  public CommodityCashRegisterActivity_ViewBinding(CommodityCashRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityCashRegisterActivity_ViewBinding(final CommodityCashRegisterActivity target,
      View source) {
    // The target is stored first so unbind can later reach the activity.
    this.target = target;

    View view;
    // The third argument only names the field in the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.viewpaegr, "field 'mViewPager'", ViewPager.class);
    // edit is bound as a TextView, so the view with this id only needs to be a TextView or a
    // subclass of it.
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.slideItemView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
    target.del = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.shopRedcar = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop_redcar, "field 'shopRedcar'", RoundTextView.class);
    target.ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ray, "field 'ray'", RelativeLayout.class);
    target.dw = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dw, "field 'dw'", TextView.class);
    target.carMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.car_money, "field 'carMoney'", TextView.class);
    // Clickable views follow a two-step pattern: find the raw view, then cast it for the field,
    // keeping the same reference for the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ray_bottm, "field 'rayBottm' and method 'onViewClicked'");
    target.rayBottm = Utils.castView(view, com.selsalor.shell.R.id.ray_bottm, "field 'rayBottm'", RelativeLayout.class);
    view2131297889 = view;
    // Debouncing drops a repeat tap that lands before the first has been handled, so one press
    // triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the single onViewClicked handler can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // billplease_btn and pending_order are RoundTextViews but route to the same handler as the
    // layout above.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.billplease_btn, "field 'billplease_btn' and method 'onViewClicked'");
    target.billplease_btn = Utils.castView(view, com.selsalor.shell.R.id.billplease_btn, "field 'billplease_btn'", RoundTextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.pending_order, "field 'pending_order' and method 'onViewClicked'");
    target.pending_order = Utils.castView(view, com.selsalor.shell.R.id.pending_order, "field 'pending_order'", RoundTextView.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields bound between the clickable ones need no listener and are not tracked for
    // unbind.
    target.tvGetPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    target.tvCountinggoods = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_countinggoods, "field 'tvCountinggoods'", TextView.class);
    // activityName is a TextView that also acts as a button through the shared handler.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.activity_name, "field 'activityName' and method 'onViewClicked'");
    target.activityName = Utils.castView(view, com.selsalor.shell.R.id.activity_name, "field 'activityName'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // useImge is the last field bound; adding a field here needs a matching null assignment in
    // unbind.
    target.useImge = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_imge, "field 'useImge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityCashRegisterActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so a repeated call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the views be collected once nothing else holds them.
    target.toolbar = null;
    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.edit = null;
    target.editLay = null;
    target.editRounlay = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.text = null;
    target.tvCardNumber = null;
    target.tvTimes = null;
    target.tvPoint = null;
    target.slideItemView = null;
    target.del = null;
    target.swipeItem = null;
    target.bottomSheetLayout = null;
    target.shopRedcar = null;
    target.ray = null;
    target.dw = null;
    target.carMoney = null;
    target.rayBottm = null;
    target.billplease_btn = null;
    target.pending_order = null;
    target.tvGetPoint = null;
    target.tvCountinggoods = null;
    target.activityName = null;
    target.useImge = null;

    // Listeners are removed after the fields are cleared; each removal also drops the listener's
    // hold on the activity.
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
