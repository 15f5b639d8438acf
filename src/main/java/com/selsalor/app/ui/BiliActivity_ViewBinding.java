/*
 * Binds the views of a BiliActivity layout to the activity's fields and connects two clickable
 * views to the activity's OnClick handler. Each view is looked up by id under a root view and cast
 * to the field's declared type. The two click targets are kept in fields of this binder so that
 * unbind can detach their listeners. unbind then clears every field it set and works only once per
 * binder.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BiliActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here marks a binder that has already
   * been unbound.
   */
  private BiliActivity target;

  /**
   * Holds the btn_send view apart from target.btnSend because unbind nulls that field before it
   * detaches the listener.
   */
  private View btnSendView;

  /**
   * This is the only reference to the rel_kuai view, because no field on the activity holds it, so
   * unbind needs it to remove the listener.
   */
  private View relKuaiView;

  @UiThread
  public BiliActivity_ViewBinding(BiliActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiliActivity_ViewBinding(BiliActivity target, View source) {
    // The click listeners below capture the constructor parameter, not this field, so clearing the
    // field in unbind does not cut them off; removing the listeners does.
    this.target = target;

    View view;
    // Ids come from two resource classes, com.fn.sdk.R and com.selsalor.shell.R. Swapping the class
    // changes which id is searched for.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_mem, "field 'ivMem'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBilicode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_bilicode, "field 'tvBilicode'", TextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.ivChoose1 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_choose1, "field 'ivChoose1'", ImageView.class);
    target.tvWei = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_wei, "field 'tvWei'", TextView.class);
    target.ivChoose2 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_choose2, "field 'ivChoose2'", ImageView.class);
    target.tvYu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_yu, "field 'tvYu'", TextView.class);
    target.ivChoose3 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_choose3, "field 'ivChoose3'", ImageView.class);
    target.tvPayPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
    target.ivChoose4 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_choose4, "field 'ivChoose4'", ImageView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up once and cast separately, because the same view is needed both as a field and as a
    // click target; the description names both for error messages.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_send, "field 'btnSend' and method 'OnClick'");
    target.btnSend = Utils.castView(view, com.selsalor.shell.R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    // btn_send and rel_kuai both call the same OnClick, so the handler can tell them apart only
    // through the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Declared as EditText despite its prefix, so the view with this id must be an EditText or the
    // cast fails.
    target.tvKuai = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_kuai, "field 'tvKuai'", EditText.class);
    target.linWuliu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lin_wuliu, "field 'linWuliu'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // The field name and the id differ here, so a rename has to keep this mapping in step by hand.
    target.tvWu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_wuliu, "field 'tvWu'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_1, "field 'rel1'", RelativeLayout.class);
    // Bound for clicks only; a missing rel_kuai still fails construction.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_kuai, "method 'OnClick'");
    relKuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiliActivity target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not run after
    // unbind.
    target.tvTitle = null;
    target.ivMem = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvCard = null;
    target.tvPoint = null;
    target.tvPhone = null;
    target.tvYue = null;
    target.tvBilicode = null;
    target.goodList = null;
    target.ivChoose1 = null;
    target.tvWei = null;
    target.ivChoose2 = null;
    target.tvYu = null;
    target.ivChoose3 = null;
    target.tvPayPoint = null;
    target.ivChoose4 = null;
    target.tvYouhui = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.tvBili = null;
    target.tvTime = null;
    target.btnSend = null;
    target.tvKuai = null;
    target.linWuliu = null;
    target.tvCompany = null;
    target.tvSendCode = null;
    target.tvWu = null;
    target.rel1 = null;

    // Both listeners hold the activity, so they are removed to keep the views from reaching it.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    relKuaiView.setOnClickListener(null);
    relKuaiView = null;
  }
}
