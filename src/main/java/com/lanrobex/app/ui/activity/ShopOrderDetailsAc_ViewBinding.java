/*
 * Binds the views of the order-details activity's layout to that activity's fields, and clears
 * those fields again later. The two-argument constructor looks up each view by id under the given
 * root and assigns it to the matching field. The one-argument form uses the window's decor view as
 * the root, so the content view must already be set. unbind clears the stored activity reference
 * and then nulls every field the constructor filled, so it can run only once per binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapGridView;
import com.lanrobex.app.ui.view.WrapListView;

public class ShopOrderDetailsAc_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and cleared; null means unbind has already run.
   */
  private ShopOrderDetailsAc target;

  @UiThread
  public ShopOrderDetailsAc_ViewBinding(ShopOrderDetailsAc target) {
    // The decor view holds the whole window, so views can be found only after setContentView has
    // inflated the layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailsAc_ViewBinding(ShopOrderDetailsAc target, View source) {
    // Stored before the lookups so that unbind later clears this same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type. The first three ids come from com.fn.sdk.R and the rest from com.selsalor.shell.R,
    // and all of them must exist in the same layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", AvatarImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cardNum, "field 'tv_cardNum'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.lv_products = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_products, "field 'lv_products'", WrapListView.class);
    target.lv_info = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_info, "field 'lv_info'", WrapListView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.tv_infomark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_infomark, "field 'tv_infomark'", TextView.class);
    target.ll_tkfs = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_tkfs, "field 'll_tkfs'", LinearLayout.class);
    target.tv_tkfs = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tkfs, "field 'tv_tkfs'", TextView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.ll_tk = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_tk, "field 'll_tk'", LinearLayout.class);
    target.tv_tkreason = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tkreason, "field 'tv_tkreason'", TextView.class);
    target.tv_tkdesc = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tkdesc, "field 'tv_tkdesc'", TextView.class);
    target.bgf_b1 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bgf_b1, "field 'bgf_b1'", BgFrameLayout.class);
    target.wgv_photos = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wgv_photos, "field 'wgv_photos'", WrapGridView.class);

    // 拼团信息的 ViewId
    target.ll_ptinfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_ptinfo, "field 'll_ptinfo'", LinearLayout.class);
    target.lv_ptlist = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_ptlist, "field 'lv_ptlist'", WrapListView.class);
    // The field name differs from its id (tv_group_status); the quoted label names the field and
    // is only used in the failure message.
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable while the field is cleared on the next lines.
    ShopOrderDetailsAc target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fields set in the constructor is nulled here, so views are no longer held
    // through the activity; a field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_cardNum = null;
    target.tv_type = null;
    target.tv_phone = null;
    target.tv_status = null;
    target.tv_orderNum = null;
    target.lv_products = null;
    target.lv_info = null;
    target.ll_bottom = null;
    target.tv_bottom = null;
    target.tv_infomark = null;
    target.ll_tkfs = null;
    target.tv_tkfs = null;
    target.rl_null = null;
    target.ll_tk = null;
    target.tv_tkreason = null;
    target.tv_tkdesc = null;
    target.bgf_b1 = null;
    target.wgv_photos = null;

    // 拼团信息的 ViewId
    target.ll_ptinfo = null;
    target.lv_ptlist = null;
    target.tvGroupStatus = null;
  }
}
