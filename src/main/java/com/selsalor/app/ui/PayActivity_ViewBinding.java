/*
 * Connects a PayActivity to the views of its layout. The constructor looks up each required view
 * by id and stores it in a field of the activity. For eight of those views it also installs a
 * click listener that forwards every click to the activity's single onClick method. unbind undoes
 * this once: it clears the activity's view fields, then detaches and drops the eight listener
 * views held here, and a second call throws.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PayActivity target;

  /**
   * Clickable views are kept here as well as on the activity so that unbind can still reach them
   * after the activity's fields are cleared.
   */
  private View cbGuView;

  private View cbShangView;

  private View cashRelView;

  private View unionRelView;

  private View alipayRelView;

  private View weixinRelView;

  private View youhuirelView;

  private View doPayView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity window; the
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    // The target is stored before any lookup, so a lookup that throws partway leaves it set but
    // only some fields filled.
    this.target = target;

    View view;
    // Pattern for clickable views: find the view once, cast it into the typed field, keep the raw
    // View for unbind, then attach a listener; a missing id throws with the quoted description
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.cb_gu, "field 'cbGu' and method 'onClick'");
    target.cbGu = Utils.castView(view, R.id.cb_gu, "field 'cbGu'", TextView.class);
    cbGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same onClick with itself as v, so the activity must tell
        // them apart by the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_shang, "field 'cbShang' and method 'onClick'");
    target.cbShang = Utils.castView(view, R.id.cb_shang, "field 'cbShang'", TextView.class);
    cbShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and type-checked in one call; a view of another class
    // than the one given fails here rather than at first use.
    target.swYue = Utils.findRequiredViewAsType(source, R.id.sw_yue, "field 'swYue'", Switch.class);
    target.swJifen = Utils.findRequiredViewAsType(source, R.id.sw_jifen, "field 'swJifen'", Switch.class);
    // This id is resolved from com.fn.sdk.R rather than the app's own R class, so it comes from
    // that library's resources.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewBg keeps the plain View type, so no cast is checked for it.
    target.viewBg = Utils.findRequiredView(source, R.id.myView, "field 'viewBg'");
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'tvTotalmoney'", EditText.class);
    target.tvYouhuiJuan = Utils.findRequiredViewAsType(source, R.id.tv_youhui_juan, "field 'tvYouhuiJuan'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvJifenpay = Utils.findRequiredViewAsType(source, R.id.tv_jifenpay, "field 'tvJifenpay'", TextView.class);
    target.tvYuepay = Utils.findRequiredViewAsType(source, R.id.tv_yuepay, "field 'tvYuepay'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", EditText.class);
    target.yingfuRel = Utils.findRequiredViewAsType(source, R.id.yingfu_rel, "field 'yingfuRel'", RelativeLayout.class);
    target.zhaolinRel = Utils.findRequiredViewAsType(source, R.id.zhaoling_rel, "field 'zhaolinRel'", RelativeLayout.class);
    target.shishouRel = Utils.findRequiredViewAsType(source, R.id.shishou_rel, "field 'shishouRel'", RelativeLayout.class);
    target.zhaolingPay = Utils.findRequiredViewAsType(source, R.id.zhaolin_pay, "field 'zhaolingPay'", TextView.class);
    target.nowPay = Utils.findRequiredViewAsType(source, R.id.now_pay, "field 'nowPay'", EditText.class);
    target.jiesuanlin = Utils.findRequiredViewAsType(source, R.id.jiesuan_lin, "field 'jiesuanlin'", LinearLayout.class);
    target.saomiaoLin = Utils.findRequiredViewAsType(source, R.id.saomiao_lin, "field 'saomiaoLin'", LinearLayout.class);
    target.yueRel = Utils.findRequiredViewAsType(source, R.id.yue_rel, "field 'yueRel'", RelativeLayout.class);
    // cashRel, unionRel, alipayRel and weixinRel each get their own listener instance, but all
    // four lead to the same onClick.
    view = Utils.findRequiredView(source, R.id.cash_rel, "field 'cashRel' and method 'onClick'");
    target.cashRel = Utils.castView(view, R.id.cash_rel, "field 'cashRel'", RelativeLayout.class);
    cashRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.union_rel, "field 'unionRel' and method 'onClick'");
    target.unionRel = Utils.castView(view, R.id.union_rel, "field 'unionRel'", RelativeLayout.class);
    unionRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rel, "field 'alipayRel' and method 'onClick'");
    target.alipayRel = Utils.castView(view, R.id.alipay_rel, "field 'alipayRel'", RelativeLayout.class);
    alipayRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_rel, "field 'weixinRel' and method 'onClick'");
    target.weixinRel = Utils.castView(view, R.id.weixin_rel, "field 'weixinRel'", RelativeLayout.class);
    weixinRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mimaRel = Utils.findRequiredViewAsType(source, R.id.mima_rel, "field 'mimaRel'", RelativeLayout.class);
    target.jifenRel = Utils.findRequiredViewAsType(source, R.id.jifen_rel, "field 'jifenRel'", RelativeLayout.class);
    target.moneyRel = Utils.findRequiredViewAsType(source, R.id.money_rel, "field 'moneyRel'", RelativeLayout.class);
    target.printCb = Utils.findRequiredViewAsType(source, R.id.print_cb, "field 'printCb'", CheckBox.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // youhuirel is bound between the remark field and the other views, but order does not matter
    // since each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.youhuirel, "field 'youhuirel' and method 'onClick'");
    target.youhuirel = Utils.castView(view, R.id.youhuirel, "field 'youhuirel'", RelativeLayout.class);
    youhuirelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // do_pay gets a listener but no activity field, so doPayView is the only reference to it and
    // the activity sees it only as v in onClick.
    view = Utils.findRequiredView(source, R.id.do_pay, "method 'onClick'");
    doPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Runs in a fixed order: claim and clear the target first, then the activity's fields, then the
   * listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read as null, so any code in the activity that
    // still touches them after unbind gets a NullPointerException.
    target.cbGu = null;
    target.cbShang = null;
    target.swYue = null;
    target.swJifen = null;
    target.tvTitle = null;
    target.viewBg = null;
    target.tvTotalmoney = null;
    target.tvYouhuiJuan = null;
    target.tvJifen = null;
    target.tvJifenpay = null;
    target.tvYuepay = null;
    target.shouldPay = null;
    target.yingfuRel = null;
    target.zhaolinRel = null;
    target.shishouRel = null;
    target.zhaolingPay = null;
    target.nowPay = null;
    target.jiesuanlin = null;
    target.saomiaoLin = null;
    target.yueRel = null;
    target.cashRel = null;
    target.unionRel = null;
    target.alipayRel = null;
    target.weixinRel = null;
    target.mimaRel = null;
    target.jifenRel = null;
    target.moneyRel = null;
    target.printCb = null;
    target.passwordEt = null;
    target.youhuirel = null;
    target.etRemark = null;

    // Removing the listeners matters because each anonymous listener captured the final target
    // parameter, so a view outliving the binding would otherwise keep the activity reachable.
    cbGuView.setOnClickListener(null);
    cbGuView = null;
    cbShangView.setOnClickListener(null);
    cbShangView = null;
    cashRelView.setOnClickListener(null);
    cashRelView = null;
    unionRelView.setOnClickListener(null);
    unionRelView = null;
    alipayRelView.setOnClickListener(null);
    alipayRelView = null;
    weixinRelView.setOnClickListener(null);
    weixinRelView = null;
    youhuirelView.setOnClickListener(null);
    youhuirelView = null;
    doPayView.setOnClickListener(null);
    doPayView = null;
  }
}
