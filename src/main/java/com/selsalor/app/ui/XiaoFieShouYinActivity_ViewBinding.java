/*
 * Binds XiaoFieShouYinActivity's fields from a root view and wires seven clickable views to its
 * single onClick method. Six of those seven are also stored as RelativeLayout fields on the
 * activity. tvTips is click-only and has no field. Every click goes through a debouncing listener,
 * and onClick has to tell the views apart by id. unbind nulls every field set here and detaches
 * all seven listeners, in the same order they were attached.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fn.sdk.R;
import com.selsalor.app.widget.NoScrollViewPager;

public class XiaoFieShouYinActivity_ViewBinding implements Unbinder {
  private XiaoFieShouYinActivity target;

  /**
   * Each of these holds one click source so unbind can remove its listener even after the activity
   * fields are nulled.
   */
  private View saomaRelView;
  private View jiciRelView;
  private View kuaisuRelView;
  private View btBottomView;
  private View xiaofelinView;
  private View memRootView;
  private View tipsView;

  @UiThread
  public XiaoFieShouYinActivity_ViewBinding(XiaoFieShouYinActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoFieShouYinActivity_ViewBinding(final XiaoFieShouYinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the view is absent or of another type, so every
    // one of these ids must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvKuaisu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_kuaisu, "field 'tvKuaisu'", TextView.class);
    target.ivKuaisu = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_kuaisu, "field 'ivKuaisu'", ImageView.class);
    target.tvSaoma = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_saoma, "field 'tvSaoma'", TextView.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.tvJici = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_jici, "field 'tvJici'", TextView.class);
    target.ivJici = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_jici, "field 'ivJici'", ImageView.class);
    // The pager must be a NoScrollViewPager in the layout. A plain ViewPager with this id fails
    // the type check.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // Found once, then cast and stored as a field and also used as a click source. The description
    // string names both roles for error messages.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_saoma, "field 'relSaoma' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, naming the field.
    target.relSaoma = Utils.castView(view, com.selsalor.shell.R.id.rel_saoma, "field 'relSaoma'", RelativeLayout.class);
    saomaRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_jici, "field 'relJici' and method 'onClick'");
    target.relJici = Utils.castView(view, com.selsalor.shell.R.id.rel_jici, "field 'relJici'", RelativeLayout.class);
    jiciRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_kuaisu, "field 'relKuaisu' and method 'onClick'");
    target.relKuaisu = Utils.castView(view, com.selsalor.shell.R.id.rel_kuaisu, "field 'relKuaisu'", RelativeLayout.class);
    kuaisuRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // centerContextLayout must be a BottomSheetLayout and bottom must be a LinearLayout.
    target.centerContextLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.centerContextLayout, "field 'centerContextLayout'", BottomSheetLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The bottom button is a RelativeLayout rather than a Button, so the type check expects that.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.bt_bottom, "field 'btBottom' and method 'onClick'");
    target.btBottom = Utils.castView(view, com.selsalor.shell.R.id.bt_bottom, "field 'btBottom'", RelativeLayout.class);
    btBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvYouhui = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_youhui_huodong, "field 'tvYouhui'", TextView.class);
    // The field xiaofelin is bound to the xiaofeirel id, so a search for the field's own name will
    // not find the layout entry.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.xiaofeirel, "field 'xiaofelin' and method 'onClick'");
    target.xiaofelin = Utils.castView(view, com.selsalor.shell.R.id.xiaofeirel, "field 'xiaofelin'", RelativeLayout.class);
    xiaofelinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.mem_root, "field 'memRoot' and method 'onClick'");
    target.memRoot = Utils.castView(view, com.selsalor.shell.R.id.mem_root, "field 'memRoot'", RelativeLayout.class);
    memRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view only receives clicks; no activity field points to it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tvTips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFieShouYinActivity target = this.target;
    // A second unbind throws. target is cleared before anything else, so a repeated call fails
    // fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCost = null;
    target.tvPoint = null;
    target.tvCount = null;
    target.tvKuaisu = null;
    target.ivKuaisu = null;
    target.tvSaoma = null;
    target.ivSaoma = null;
    target.tvJici = null;
    target.ivJici = null;
    target.viewpager = null;
    target.relSaoma = null;
    target.relJici = null;
    target.relKuaisu = null;
    target.centerContextLayout = null;
    target.bottom = null;
    target.btBottom = null;
    target.tvYouhui = null;
    target.xiaofelin = null;
    target.memRoot = null;

    // Detaching the listeners drops their captured references to the activity, which the cleared
    // fields alone would not release.
    saomaRelView.setOnClickListener(null);
    saomaRelView = null;
    jiciRelView.setOnClickListener(null);
    jiciRelView = null;
    kuaisuRelView.setOnClickListener(null);
    kuaisuRelView = null;
    btBottomView.setOnClickListener(null);
    btBottomView = null;
    xiaofelinView.setOnClickListener(null);
    xiaofelinView = null;
    memRootView.setOnClickListener(null);
    memRootView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
