/*
 * Connects the activity's view fields to views in its layout and releases them again. Construction
 * looks up each view by ID in a source view, which defaults to the window's decor view, and
 * assigns it to the matching field; unbind sets them all back to null. A binding must be built
 * after the activity's content view is set, or the required lookups fail.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class VipSelectActivity_ViewBinding implements Unbinder {
  private VipSelectActivity target;

  @UiThread
  public VipSelectActivity_ViewBinding(VipSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSelectActivity_ViewBinding(VipSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class,
    // naming the quoted field in the error, so a layout change that drops or retypes any of these
    // views breaks construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_title resolves through the imported com.fn.sdk.R, while this and every later ID uses
    // com.selsalor.shell.R explicitly.
    target.lay_dengji = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_dengji, "field 'lay_dengji'", LinearLayout.class);
    target.lay_shop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_shop, "field 'lay_shop'", LinearLayout.class);
    target.vip_zhuangtai = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_zhuangtai, "field 'vip_zhuangtai'", LinearLayout.class);
    target.lay_time = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_time, "field 'lay_time'", LinearLayout.class);
    target.lay_startime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_startime, "field 'lay_startime'", LinearLayout.class);
    target.lay_jieshutime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_jieshutime, "field 'lay_jieshutime'", LinearLayout.class);
    target.lay_stardaoqi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_stardaoqi, "field 'lay_stardaoqi'", LinearLayout.class);
    target.daoqi_time = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.daoqi_time, "field 'daoqi_time'", LinearLayout.class);
    target.dj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dj, "field 'dj'", TextView.class);
    target.dp = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.dp, "field 'dp'", TextView.class);
    target.vip_zhuangtaitext = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_zhuangtaitext, "field 'vip_zhuangtaitext'", TextView.class);
    target.vipday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vipday, "field 'vipday'", TextView.class);
    target.ks_yi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ks_yi, "field 'ks_yi'", TextView.class);
    target.ks_er = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ks_er, "field 'ks_er'", TextView.class);
    target.ks_sa = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ks_sa, "field 'ks_sa'", TextView.class);
    target.ks_si = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ks_si, "field 'ks_si'", TextView.class);
    target.subbtn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sub, "field 'subbtn'", Button.class);
    target.czbtn = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.cz, "field 'czbtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSelectActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; the activity must not touch
    // these fields after unbind.
    target.tvTitle = null;
    target.lay_dengji = null;
    target.lay_shop = null;
    target.vip_zhuangtai = null;
    target.lay_time = null;
    target.lay_startime = null;
    target.lay_jieshutime = null;
    target.lay_stardaoqi = null;
    target.daoqi_time = null;
    target.dj = null;
    target.dp = null;
    target.vip_zhuangtaitext = null;
    target.vipday = null;
    target.ks_yi = null;
    target.ks_er = null;
    target.ks_sa = null;
    target.ks_si = null;
    target.subbtn = null;
    target.czbtn = null;
  }
}
