/*
 * Binds AddPackageActivity's fields to its layout and forwards clicks to it, as a ButterKnife
 * Unbinder. The constructor finds each view by id, casts it to the field's type and stores it. The
 * package image and the level row also get debouncing click listeners. The image view has two
 * handlers bound to it, so one tap runs the no-argument onViewClicked() and then
 * onViewClicked(View). unbind() may run only once; it nulls the stored fields and detaches both
 * listeners.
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;

public class AddPackageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private AddPackageActivity target;

  /**
   * Kept only so unbind() can remove the listeners after the activity's fields are cleared.
   */
  private View ctivPackageImgView;

  private View levelRayView;

  /**
   * Searches from the decor view, so it must be called after setContentView or the required
   * lookups throw.
   */
  @UiThread
  public AddPackageActivity_ViewBinding(AddPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPackageActivity_ViewBinding(final AddPackageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names every member bound to this id; ButterKnife puts it in the exception
    // message if the id is missing from the layout.
    View view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ctiv_package_img, "field 'ctivPackageImg', method 'onViewClicked', and method 'onViewClicked'");
    target.ctivPackageImg = Utils.castView(view, com.selsalor.shell.R.id.ctiv_package_img, "field 'ctivPackageImg'", AvatarImageView.class);
    ctivPackageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler runs first, then the View overload, which switches on the id and
        // starts the picture selector.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvPackageLableName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_package_lable_name, "field 'tvPackageLableName'", TextView.class);
    target.etPackageName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_package_name, "field 'etPackageName'", EditText.class);
    target.tvPackageLableCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_package_lable_code, "field 'tvPackageLableCode'", TextView.class);
    target.etPackageCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_package_code, "field 'etPackageCode'", EditText.class);
    target.tvPackgetAddLable = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_packget_add_lable, "field 'tvPackgetAddLable'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.qj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.qj, "field 'qj'", ImageView.class);
    // The level row has only the View handler, which opens CommodityManageActivity.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.level_ray, "field 'levelRay' and method 'onViewClicked'");
    target.levelRay = Utils.castView(view, com.selsalor.shell.R.id.level_ray, "field 'levelRay'", RoundRelativeLayout.class);
    levelRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no listeners, so unbind() only has to null them.
    target.tvPackageSellingPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_package_selling_price, "field 'tvPackageSellingPrice'", TextView.class);
    target.etPackageSellingPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_package_selling_price, "field 'etPackageSellingPrice'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPackageActivity target = this.target;
    // Thrown on a second unbind() because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.ctivPackageImg = null;
    target.tvPackageLableName = null;
    target.etPackageName = null;
    target.tvPackageLableCode = null;
    target.etPackageCode = null;
    target.tvPackgetAddLable = null;
    target.tvLevelName = null;
    target.qj = null;
    target.levelRay = null;
    target.tvPackageSellingPrice = null;
    target.etPackageSellingPrice = null;
    target.lay = null;

    // Removing the listeners drops the views' references back to the captured activity.
    ctivPackageImgView.setOnClickListener(null);
    ctivPackageImgView = null;
    levelRayView.setOnClickListener(null);
    levelRayView = null;
  }
}
