/*
 * Assigns HomeActivity's six bound views by id, searching the window's decor view when only the
 * activity is given. unbind nulls those fields and the target. findRequiredViewAsType fails if a
 * view is missing or of the wrong type, and puts the field name in the message.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrobex.app.common.util.MyViewPager;
import com.selsalor.shell.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The one-argument form searches the whole window, so the content view must be set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpaegr, "field 'viewPager'", MyViewPager.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.home_btn, "field 'homeBtn'", RadioButton.class);
    target.vipBtn = Utils.findRequiredViewAsType(source, R.id.vip_btn, "field 'vipBtn'", RadioButton.class);
    target.tjBtn = Utils.findRequiredViewAsType(source, R.id.tj_btn, "field 'tjBtn'", RadioButton.class);
    target.userBtn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'userBtn'", RadioButton.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.homeBtn = null;
    target.vipBtn = null;
    target.tjBtn = null;
    target.userBtn = null;
    target.tabGroup = null;
  }
}
