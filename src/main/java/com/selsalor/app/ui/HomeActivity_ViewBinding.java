/*
 * Binds HomeActivity's pager, its four tab containers and its four tab labels by looking each one
 * up by id under a source view, and routes clicks on the containers to HomeActivity.onClick. The
 * one-argument constructor uses the window's decor view, so the layout must already be set, which
 * HomeActivity does by binding after setContentView. The four view fields keep the clicked
 * containers so that unbind can remove their listeners, and unbind also nulls every bound field on
 * the activity.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.selsalor.app.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Containers whose click listeners the constructor sets, kept so unbind can clear those
   * listeners.
   */
  private View view2131296906;

  private View view2131298272;

  private View view2131298431;

  private View view2131296935;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The pager id comes from com.fn.sdk.R and the rest from com.selsalor.shell.R. A missing or
    // wrongly typed view throws during binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.first_page, "field 'firstPage' and method 'onClick'");
    target.firstPage = Utils.castView(view, com.selsalor.shell.R.id.first_page, "field 'firstPage'", RelativeLayout.class);
    view2131296906 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled on the main thread, before the activity's own fast-click check in onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.second_page, "field 'secondPage' and method 'onClick'");
    target.secondPage = Utils.castView(view, com.selsalor.shell.R.id.second_page, "field 'secondPage'", RelativeLayout.class);
    view2131298272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.third_page, "field 'thirdPage' and method 'onClick'");
    target.thirdPage = Utils.castView(view, com.selsalor.shell.R.id.third_page, "field 'thirdPage'", RelativeLayout.class);
    view2131298431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.fourth_page, "field 'fourthPage' and method 'onClick'");
    target.fourthPage = Utils.castView(view, com.selsalor.shell.R.id.fourth_page, "field 'fourthPage'", RelativeLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFirstPage = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_first_page, "field 'tvFirstPage'", TextView.class);
    target.tvSecondPage = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_second_page, "field 'tvSecondPage'", TextView.class);
    target.tvThirdPage = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_third_page, "field 'tvThirdPage'", TextView.class);
    target.tvFourthPage = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_fourth_page, "field 'tvFourthPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Bindings can be cleared only once: target is nulled first, so a second call throws
    // IllegalStateException, and an overriding method must call this one.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.firstPage = null;
    target.secondPage = null;
    target.thirdPage = null;
    target.fourthPage = null;
    target.tvFirstPage = null;
    target.tvSecondPage = null;
    target.tvThirdPage = null;
    target.tvFourthPage = null;

    // Removing the listeners drops their references to the activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298431.setOnClickListener(null);
    view2131298431 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
