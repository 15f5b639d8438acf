/*
 * Connects NewPackageActivity's fields to views found in its layout and routes clicks on four
 * views to its onViewClicked. Each lookup by id is a required lookup, so a view missing from the
 * layout fails during construction rather than later. unbind reverses the work: it drops the
 * activity reference, nulls every bound field and detaches the four click listeners, and it may be
 * called only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity and the clicked views so unbind can clear them later.
 */
public class NewPackageActivity_ViewBinding implements Unbinder {
  private NewPackageActivity target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners; their
   * names are used as they stand.
   */
  private View view2131296599;

  private View view2131298113;

  private View view2131298044;

  private View view2131298142;

  @UiThread
  public NewPackageActivity_ViewBinding(NewPackageActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPackageActivity_ViewBinding(final NewPackageActivity target, View source) {
    this.target = target;

    View view;
    // The bare R here is com.fn.sdk.R; every other id is qualified with com.selsalor.shell.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ctiv_add_picture, "field 'ctivAddPicture' and method 'onViewClicked'");
    target.ctivAddPicture = Utils.castView(view, com.selsalor.shell.R.id.ctiv_add_picture, "field 'ctivAddPicture'", AvatarImageView.class);
    view2131296599 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, which helps stop a fast double tap from triggering two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.packagename = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.packagename, "field 'packagename'", TextView.class);
    target.packagenameInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.packagename_input, "field 'packagenameInput'", EditText.class);
    target.packagenumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.packagenumber, "field 'packagenumber'", TextView.class);
    target.etPackageCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_package_code, "field 'etPackageCode'", EditText.class);
    target.sellingprice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sellingprice, "field 'sellingprice'", TextView.class);
    target.etSellingPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_selling_price, "field 'etSellingPrice'", EditText.class);
    target.sbMinDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_min_discount, "field 'sbMinDiscount'", SwitchButton.class);
    target.sbPointMethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sb_point_method, "field 'sbPointMethod'", SwitchButton.class);
    target.remarksInput = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.remarks_input, "field 'remarksInput'", EditText.class);
    target.addproduct = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.addproduct, "field 'addproduct'", TextView.class);
    target.tvSelectGoodInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_select_good_info, "field 'tvSelectGoodInfo'", TextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_add_package_goods, "field 'rrlAddPackageGoods' and method 'onViewClicked'");
    target.rrlAddPackageGoods = Utils.castView(view, com.selsalor.shell.R.id.rrl_add_package_goods, "field 'rrlAddPackageGoods'", RoundRelativeLayout.class);
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rl_bottom_save, "field 'rlBottomSave' and method 'onViewClicked'");
    target.rlBottomSave = Utils.castView(view, com.selsalor.shell.R.id.rl_bottom_save, "field 'rlBottomSave'", RelativeLayout.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMinDistcount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_min_distcount, "field 'etMinDistcount'", EditText.class);
    target.etPointNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point_num, "field 'etPointNum'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    // rtv_save gets a click listener but no field, so unbind nulls nothing for it apart from this
    // stored view.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_save, "method 'onViewClicked'");
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity reference first, so a second call hits the null check and throws instead
   * of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ctivAddPicture = null;
    target.packagename = null;
    target.packagenameInput = null;
    target.packagenumber = null;
    target.etPackageCode = null;
    target.sellingprice = null;
    target.etSellingPrice = null;
    target.sbMinDiscount = null;
    target.sbPointMethod = null;
    target.remarksInput = null;
    target.addproduct = null;
    target.tvSelectGoodInfo = null;
    target.rrlAddPackageGoods = null;
    target.refreshLayout = null;
    target.rlBottomSave = null;
    target.etMinDistcount = null;
    target.etPointNum = null;
    target.recyclerView = null;
    target.nsvScroll = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // click handlers.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}
