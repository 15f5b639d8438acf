/*
 * Binds the views of MemberRechargeActivity's layout to the activity's fields and routes clicks on
 * three of them to its onViewClicked method. The constructor looks up each view by id, checks its
 * type and stores it in the activity. It also keeps the three clickable views in this object's own
 * fields. unbind reverses all of this: it clears every field it set, detaches the three listeners,
 * and can run only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private MemberRechargeActivity target;

  /**
   * Keeps the promotions_ray view so unbind can remove its click listener; the next two fields do
   * the same for edit and confirm_recharge_btn.
   */
  private View view2131297856;

  private View view2131296670;

  private View view2131296568;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set, or the required lookups below fail.
   */
  @UiThread
  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the field from its description
   * string, when the id is not found under source. castView and findRequiredViewAsType also throw
   * when the view has a different type. A layout change that drops or retypes any of these ids
   * therefore fails here at bind time instead of later.
   */
  @UiThread
  public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
    this.target = target;

    View view;
    // toolbar, tvMoney and text take their ids from com.fn.sdk.R; the rest take them from
    // com.selsalor.shell.R. Either way, each id must exist in the bound layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gender, "field 'gender'", TextView.class);
    target.genderqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
    // Fetched once as a plain View so that the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.promotions_ray, "field 'promotionsRay' and method 'onViewClicked'");
    target.promotionsRay = Utils.castView(view, com.selsalor.shell.R.id.promotions_ray, "field 'promotionsRay'", RoundRelativeLayout.class);
    view2131297856 = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // re-enabled clicks, then forwards the view to onViewClicked. All three listeners call the
    // same method, so the activity tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ctivMemHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ctiv_mem_header, "field 'ctivMemHeader'", AvatarImageView.class);
    target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name, "field 'tvMemName'", TextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_phone, "field 'tvMemPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RoundTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.slideItemView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.slide_itemView, "field 'slideItemView'", RelativeLayout.class);
    target.del = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.del, "field 'del'", TextView.class);
    target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, com.selsalor.shell.R.id.edit, "field 'edit'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.swipeItem = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.swipe_item, "field 'swipeItem'", SwipeLinearLayout.class);
    // The description names the field confirm_recharge_btn exactly as it is spelled in the
    // activity, underscores included.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.confirm_recharge_btn, "field 'confirm_recharge_btn' and method 'onViewClicked'");
    target.confirm_recharge_btn = Utils.castView(view, com.selsalor.shell.R.id.confirm_recharge_btn, "field 'confirm_recharge_btn'", RoundTextView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.etGivemoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_givemoney, "field 'etGivemoney'", EditText.class);
    target.tvGivepoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_givepoint, "field 'tvGivepoint'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRechargeActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any later use of these view fields inside the activity sees null.
    target.toolbar = null;
    target.gender = null;
    target.genderqj = null;
    target.promotionsRay = null;
    target.ctivMemHeader = null;
    target.tvMemNameShort = null;
    target.tvMemName = null;
    target.tvMemPhone = null;
    target.tvMoney = null;
    target.text = null;
    target.tvCardNumber = null;
    target.tvTimes = null;
    target.tvPoint = null;
    target.slideItemView = null;
    target.del = null;
    target.editRounlay = null;
    target.edit = null;
    target.editLay = null;
    target.swipeItem = null;
    target.confirm_recharge_btn = null;
    target.etInputMoney = null;
    target.etGivemoney = null;
    target.tvGivepoint = null;
    target.tvTotalmoney = null;

    // The listeners are removed too, so these views no longer hold listener objects that reference
    // the activity.
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
