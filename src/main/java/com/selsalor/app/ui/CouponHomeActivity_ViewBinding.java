/*
 * Looks up each view of CouponHomeActivity's layout by resource id and assigns it straight to the
 * matching activity field, so those fields must be visible within the package. Binding happens
 * once in the constructor, and unbind sets every field back to null and drops the activity
 * reference. No click listeners are attached here, so any input handling for these views lives in
 * the activity. Lookups are required, so a layout lacking any of these ids fails at binding time
 * rather than leaving a null field.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.selsalor.app.widget.SmoothCheckBox;

// 新建优惠券

public class CouponHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private CouponHomeActivity target;

  @UiThread
  public CouponHomeActivity_ViewBinding(CouponHomeActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHomeActivity_ViewBinding(CouponHomeActivity target, View source) {
    this.target = target;

    // The title and content ids come from com.fn.sdk.R while the rest come from
    // com.selsalor.shell.R; moving either id between resource sets means changing the class used
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class); // 头部
    target.title_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.title_edit, "field 'title_edit'", EditText.class); // 优惠券标题
    target.yhj_money_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.yhj_money_edit, "field 'yhj_money_edit'", EditText.class); // 优惠券金额
    target.yu_fasize = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.yu_fasize, "field 'yu_fasize'", EditText.class); // 发售量
    target.xl_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.xl_edit, "field 'xl_edit'", EditText.class); // 限量
    target.xy_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.xy_edit, "field 'xy_edit'", EditText.class); // 限用
    target.zd_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.zd_edit, "field 'zd_edit'", EditText.class); // 最低消费金额
    target.jf_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.jf_edit, "field 'jf_edit'", EditText.class); // 所兑积分
    target.ye_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ye_edit, "field 'ye_edit'", EditText.class); // 余额
    target.xuanze_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.xuanze_text, "field 'xuanze_text'", TextView.class); // 选择批量操作
    target.danpin_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.danpin_lay, "field 'danpin_lay'", LinearLayout.class); // 单品
    target.xuanze_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.xuanze_lay, "field 'xuanze_lay'", RelativeLayout.class); // 选择商品
    target.chanpin_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.chanpin_text, "field 'chanpin_text'", TextView.class); // 商品分类
    target.fenlei = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.fenlei, "field 'fenlei'", TextView.class); // 选择分类
    target.timedialog_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.timedialog_ray, "field 'timedialog_ray'", RelativeLayout.class); // 选择时间按钮
    target.time_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.time_text, "field 'time_text'", TextView.class); // 选择时间text
    // The field name differs from the id it is bound to (bc_btn), and the view is cast to Button,
    // so the layout element must be a Button or a subclass.
    target.baocun_lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.bc_btn, "field 'baocun_lay'", Button.class); // 保存
    // The three checkboxes are bound to the ids box, boxe and boxs in that order; swapping ids in
    // the layout swaps which field receives which box.
    target.smoothCheckBox_1 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.box, "field 'smoothCheckBox_1'", SmoothCheckBox.class); // 类型1按钮
    target.smoothCheckBox_2 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.boxe, "field 'smoothCheckBox_2'", SmoothCheckBox.class); // 类型2按钮
    target.smoothCheckBox_3 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.boxs, "field 'smoothCheckBox_3'", SmoothCheckBox.class); // 类型3按钮
    target.shangpin_xuanze_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shangpin_xuanze_text, "field 'shangpin_xuanze_text'", TextView.class); // 单品text
    target.chanpin_xuanze_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.chanpin_xuanze_text, "field 'chanpin_xuanze_text'", TextView.class); // 分类text
    target.type_text = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.type_text, "field 'type_text'", TextView.class); // 选择类型
    target.raytype = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.raytype, "field 'raytype'", RelativeLayout.class); // 选择类型是否gone
    target.min_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.min_ray, "field 'min_ray'", RelativeLayout.class); // 适用
    // Uses the com.fn.sdk.R id set like the title, not the shell resources.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class); // 适用文本
    target.pinlei_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.pinlei_ray, "field 'pinlei_ray'", RelativeLayout.class); // 品类
    target.timeday_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.timeday_ray, "field 'timeday_ray'", RelativeLayout.class); // 选择时间
    target.timeday_two_ray = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.timeday_two_ray, "field 'timeday_two_ray'", RelativeLayout.class); // 同上
    target.shop_manageent = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop_manageent, "field 'shop_manageent'", RelativeLayout.class); // 商品管理
    // Bound to the yhjray id although the field is named yhj.
    target.yhj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.yhjray, "field 'yhj'", RelativeLayout.class);

    target.shop_id = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop_id, "field 'shop_id'", TextView.class); // 商品id
    target.shop_class = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.shop_class, "field 'shop_class'", TextView.class);

    target.day_edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.day_edit, "field 'day_edit'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    // Found as a plain View without a type check, so any element with this id satisfies the
    // binding.
    target.view = Utils.findRequiredView(source, com.selsalor.shell.R.id.view, "field 'view'");

    target.wenhao = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wenhao, "field 'wenhao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHomeActivity target = this.target;
    // Guards against a second call; the activity reference is dropped right after so later calls
    // reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added above must also be
    // cleared in this list.
    target.tvTitle = null;
    target.title_edit = null;
    target.yhj_money_edit = null;
    target.yu_fasize = null;
    target.xl_edit = null;
    target.xy_edit = null;
    target.zd_edit = null;
    target.jf_edit = null;
    target.ye_edit = null;
    target.xuanze_text = null;
    target.danpin_lay = null;
    target.xuanze_lay = null;
    target.chanpin_text = null;
    target.fenlei = null;
    target.timedialog_ray = null;
    target.time_text = null;
    target.baocun_lay = null;
    target.smoothCheckBox_1 = null;
    target.smoothCheckBox_2 = null;
    target.smoothCheckBox_3 = null;
    target.shangpin_xuanze_text = null;
    target.chanpin_xuanze_text = null;
    target.type_text = null;
    target.raytype = null;
    target.min_ray = null;
    target.content = null;
    target.pinlei_ray = null;
    target.timeday_ray = null;
    target.timeday_two_ray = null;
    target.shop_manageent = null;
    target.yhj = null;
    target.shop_id = null;
    target.shop_class = null;
    target.day_edit = null;
    target.lay = null;
    target.view = null;
    target.wenhao = null;
  }
}
