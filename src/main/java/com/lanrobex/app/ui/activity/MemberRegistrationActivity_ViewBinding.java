/*
 * Wires the member registration screen's views to fields of MemberRegistrationActivity and sends
 * clicks on eleven of them to its onViewClicked method, using ButterKnife's runtime helpers. The
 * constructor finds each view by resource id under a root view, casts it to the declared widget
 * type and assigns it into the activity. If an id is absent or the type does not match, it fails
 * with an IllegalStateException that names the field. For each clickable view it also keeps the
 * raw View in a private field and attaches a debouncing listener that forwards to the activity.
 * unbind reverses this: it nulls every activity field, then detaches the listeners through the
 * saved Views, and it can succeed only once per binding.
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

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one activity. The non-null target doubles as the "still bound" flag that
 * unbind checks.
 */
public class MemberRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to reach the activity's
   * fields, then clears it so that a second call fails fast.
   */
  private MemberRegistrationActivity target;

  /**
   * Holds the raw view for level_ray, separate from target.level_ray. unbind nulls the activity's
   * fields before it detaches listeners, so it needs this reference to reach the view afterwards.
   * The ten View fields below serve the same role for the other clickable views; each is set only
   * in the constructor and read only in unbind.
   */
  private View levelRayView;

  private View ctivAddHeaderView;

  private View ivScanCardView;

  private View rtvVerifyView;

  private View rtvConfirmView;

  private View selectGenderView;

  private View birthdayRoundrayView;

  private View ivCardNumberScanView;

  private View rrlBelongShopView;

  private View llPayMethodsView;

  private View rrlMembershipPromotionView;

  /**
   * Binds an activity to its own window, using the decor view as the search root so every id in
   * the content layout and the window chrome is reachable. Call it only after the activity has set
   * its content view, because the required-view lookups throw when a view is absent.
   */
  @UiThread
  public MemberRegistrationActivity_ViewBinding(MemberRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass, in a fixed order. The first missing or mistyped view aborts the
   * constructor with an IllegalStateException, which leaves the fields assigned before it in place
   * and those after it unassigned.
   */
  @UiThread
  public MemberRegistrationActivity_ViewBinding(final MemberRegistrationActivity target,
      View source) {
    // Stored first so that unbind can find the activity later. The anonymous listeners below do
    // not use this field; they capture the final target parameter instead.
    this.target = target;

    // A reused scratch slot. Each clickable view is fetched raw into it, cast for the activity
    // field, then saved and given a listener before the next lookup overwrites it.
    View view;
    // Unlike most lookups here, this id comes from the imported com.fn.sdk.R class rather than the
    // fully qualified com.selsalor.shell.R. The toolbar id therefore has to exist in that class's
    // resource set; tvMoney further down follows the same pattern.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and onViewClicked, so the exception for a missing view
    // says which binding needed it. The same format repeats for every clickable view.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.level_ray, "field 'level_ray' and method 'onViewClicked'");
    // castView does the type check apart from the lookup, so the same raw View can be stored below
    // without a second search. A view of another class with this id throws rather than being
    // assigned as the wrong type.
    target.level_ray = Utils.castView(view, com.selsalor.shell.R.id.level_ray, "field 'level_ray'", RoundRelativeLayout.class);
    levelRayView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap reaches the
    // activity once. Its enabled state is shared across all such listeners, so a tap on one bound
    // view also briefly blocks taps on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this class calls this one handler with the clicked view.
        // onViewClicked has to tell the sources apart from the view it receives, so a new
        // clickable view added here needs matching handling there.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings use findRequiredViewAsType, which looks up and casts in one step. They
    // get no listener and no saved raw View, so unbind only has to null the field.
    target.tvLevelName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    // The avatar type comes from the AvatarImageView library. The cast below throws if the layout
    // declares a different class for ctiv_add_header.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ctiv_add_header, "field 'ctivAddHeader' and method 'onViewClicked'");
    target.ctivAddHeader = Utils.castView(view, com.selsalor.shell.R.id.ctiv_add_header, "field 'ctivAddHeader'", AvatarImageView.class);
    ctivAddHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_scan_card here and iv_card_number_scan further down are separate views with separate
    // fields. Both are wired to the same handler.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_card, "field 'ivScanCard' and method 'onViewClicked'");
    target.ivScanCard = Utils.castView(view, com.selsalor.shell.R.id.iv_scan_card, "field 'ivScanCard'", ImageView.class);
    ivScanCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify' and method 'onViewClicked'");
    target.rtvVerify = Utils.castView(view, com.selsalor.shell.R.id.rtv_verify, "field 'rtvVerify'", RoundTextView.class);
    rtvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, com.selsalor.shell.R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to select_gender the lookups only assign fields. Their order matters only for
    // which missing view gets reported first.
    target.etMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_mem_name, "field 'etMemName'", EditText.class);
    target.khText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.kh_text, "field 'khText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.name_text, "field 'nameText'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    target.qj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.qj, "field 'qj'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.gender, "field 'gender'", TextView.class);
    target.genderqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.genderqj, "field 'genderqj'", ImageView.class);
    // The gender selector forwards its clicks to the shared handler. The gender and genderqj
    // fields bound just above carry no listeners.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.select_gender, "field 'selectGender' and method 'onViewClicked'");
    target.selectGender = Utils.castView(view, com.selsalor.shell.R.id.select_gender, "field 'selectGender'", RoundRelativeLayout.class);
    selectGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.birthday, "field 'birthday'", TextView.class);
    target.birthdayqj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.birthdayqj, "field 'birthdayqj'", ImageView.class);
    target.tj = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tj, "field 'tj'", TextView.class);
    target.layTwo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_two, "field 'layTwo'", LinearLayout.class);
    // Bound as SmartRefreshLayout, so the layout must declare that class or a subclass for
    // refreshLayout, or the cast throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cardnumEdit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.cardnum_edit, "field 'cardnumEdit'", EditText.class);
    // birthday_roundray keeps its underscore name in the activity. Its raw View is kept in
    // birthdayRoundrayView so unbind can detach the listener.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.birthday_roundray, "field 'birthday_roundray' and method 'onViewClicked'");
    target.birthday_roundray = Utils.castView(view, com.selsalor.shell.R.id.birthday_roundray, "field 'birthday_roundray'", RoundRelativeLayout.class);
    birthdayRoundrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_custom_fields here and ll_customfields further down are two different ids, bound to two
    // different fields: llCustomFields and llCustomfields. Renaming either one must keep them
    // distinct.
    target.llCustomFields = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_custom_fields, "field 'llCustomFields'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // Fields typed only as View, such as vHeader, use findRequiredView and need no cast, so any
    // widget class with this id is accepted.
    target.vHeader = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_header, "field 'vHeader'");
    target.rlName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.vName = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_name, "field 'vName'");
    target.rlCardNo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_card_no, "field 'rlCardNo'", RelativeLayout.class);
    target.vCardNo = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_card_no, "field 'vCardNo'");
    target.tvCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    // Bound as ImageView. A click here reaches onViewClicked with this view, not with etCardNumber
    // bound just above.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_card_number_scan, "field 'ivCardNumberScan' and method 'onViewClicked'");
    target.ivCardNumberScan = Utils.castView(view, com.selsalor.shell.R.id.iv_card_number_scan, "field 'ivCardNumberScan'", ImageView.class);
    ivCardNumberScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCardSideNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_card_side_number, "field 'rlCardSideNumber'", RelativeLayout.class);
    target.vCardSideNumber = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_card_side_number, "field 'vCardSideNumber'");
    target.rlMobile = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
    target.vMobile = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_mobile, "field 'vMobile'");
    target.rlPasswdOne = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_passwd_one, "field 'rlPasswdOne'", RelativeLayout.class);
    target.vPasswdOne = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_passwd_one, "field 'vPasswdOne'");
    target.rlPasswdTwo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_passwd_two, "field 'rlPasswdTwo'", RelativeLayout.class);
    target.vLevel = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_level, "field 'vLevel'");
    target.tvBelongShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_belong_shop, "field 'tvBelongShop'", TextView.class);
    target.ivBelongShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_belong_shop, "field 'ivBelongShop'", ImageView.class);
    // Of the belong-shop fields, only rrl_belong_shop gets a listener. tvBelongShop and
    // ivBelongShop just above are plain bindings.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_belong_shop, "field 'rrlBelongShop' and method 'onViewClicked'");
    target.rrlBelongShop = Utils.castView(view, com.selsalor.shell.R.id.rrl_belong_shop, "field 'rrlBelongShop'", RoundRelativeLayout.class);
    rrlBelongShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vShopBelong = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_shop_belong, "field 'vShopBelong'");
    target.rlSaleCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_sale_card_amount, "field 'rlSaleCardAmount'", RelativeLayout.class);
    // Bound as a LinearLayout, unlike the RoundRelativeLayout rows such as level_ray and
    // rrl_belong_shop, so its cast target differs from theirs.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.ll_pay_methods, "field 'llPayMethods' and method 'onViewClicked'");
    target.llPayMethods = Utils.castView(view, com.selsalor.shell.R.id.ll_pay_methods, "field 'llPayMethods'", LinearLayout.class);
    llPayMethodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vSaleCardAmount = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_sale_card_amount, "field 'vSaleCardAmount'");
    target.etAccountBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_balance, "field 'etAccountBalance'", EditText.class);
    target.rlAccountBalance = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_account_balance, "field 'rlAccountBalance'", RelativeLayout.class);
    target.vAccountBalance = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_account_balance, "field 'vAccountBalance'");
    target.etAccountPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_account_point, "field 'etAccountPoint'", EditText.class);
    target.rlAccountPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_account_point, "field 'rlAccountPoint'", RelativeLayout.class);
    target.vAccountPoint = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_account_point, "field 'vAccountPoint'");
    target.tvMembershipPromotion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_membership_promotion, "field 'tvMembershipPromotion'", TextView.class);
    target.ivMembershipPromotion = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_membership_promotion, "field 'ivMembershipPromotion'", ImageView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rrl_membership_promotion, "field 'rrlMembershipPromotion' and method 'onViewClicked'");
    target.rrlMembershipPromotion = Utils.castView(view, com.selsalor.shell.R.id.rrl_membership_promotion, "field 'rrlMembershipPromotion'", RoundRelativeLayout.class);
    rrlMembershipPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vMembershipPromotion = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_membership_promotion, "field 'vMembershipPromotion'");
    target.vGender = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_gender, "field 'vGender'");
    target.vBirthday = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_birthday, "field 'vBirthday'");
    target.rlRecommender = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_recommender, "field 'rlRecommender'", RelativeLayout.class);
    target.vRecommender = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_recommender, "field 'vRecommender'");
    target.etIdNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.rlIdNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_id_number, "field 'rlIdNumber'", RelativeLayout.class);
    target.vIdNumber = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_id_number, "field 'vIdNumber'");
    target.etCarNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.rlCarNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    // vCardNumber is bound to v_card_number, an id distinct from v_card_no (vCardNo) and
    // v_card_side_number (vCardSideNumber). Keep the three apart when editing.
    target.vCardNumber = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_card_number, "field 'vCardNumber'");
    target.etAddr = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_addr, "field 'etAddr'", EditText.class);
    target.rlAddr = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    target.vAddr = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_addr, "field 'vAddr'");
    target.etMobile = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etPasswdConfirm = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_passwd_confirm, "field 'etPasswdConfirm'", EditText.class);
    target.etSaleCardAmount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_sale_card_amount, "field 'etSaleCardAmount'", EditText.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_recommend, "field 'etRecommend'", EditText.class);
    target.llCustomfields = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_customfields, "field 'llCustomfields'", LinearLayout.class);
    // The run of *Must text views and the label text views after them are plain TextView bindings
    // with no listeners, so unbind only nulls them.
    target.tvHeaderMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_header_must, "field 'tvHeaderMust'", TextView.class);
    target.tvNameMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_name_must, "field 'tvNameMust'", TextView.class);
    target.tvCardnoMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cardno_must, "field 'tvCardnoMust'", TextView.class);
    target.tvCardnumberMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cardnumber_must, "field 'tvCardnumberMust'", TextView.class);
    target.tvMobileMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mobile_must, "field 'tvMobileMust'", TextView.class);
    target.tvPasswordMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_password_must, "field 'tvPasswordMust'", TextView.class);
    target.tvConfirmpasswordMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_confirmpassword_must, "field 'tvConfirmpasswordMust'", TextView.class);
    target.tvLevelMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level_must, "field 'tvLevelMust'", TextView.class);
    target.tvShopMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop_must, "field 'tvShopMust'", TextView.class);
    target.tvSalecardmoneyMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_salecardmoney_must, "field 'tvSalecardmoneyMust'", TextView.class);
    target.tvMoneyMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_money_must, "field 'tvMoneyMust'", TextView.class);
    target.tvPointMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point_must, "field 'tvPointMust'", TextView.class);
    target.tvStaffMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_staff_must, "field 'tvStaffMust'", TextView.class);
    target.tvSexMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sex_must, "field 'tvSexMust'", TextView.class);
    target.tvBirthdayMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_birthday_must, "field 'tvBirthdayMust'", TextView.class);
    target.tvRecommendMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_recommend_must, "field 'tvRecommendMust'", TextView.class);
    target.tvIdnumberMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_idnumber_must, "field 'tvIdnumberMust'", TextView.class);
    target.tvCarnumberMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_carnumber_must, "field 'tvCarnumberMust'", TextView.class);
    target.tvAddressMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_address_must, "field 'tvAddressMust'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvConfirmpassword = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_confirmpassword, "field 'tvConfirmpassword'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvSalecardmoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_salecardmoney, "field 'tvSalecardmoney'", TextView.class);
    // Resolved through the imported R class, like toolbar, so tv_money must exist in that resource
    // set. tvMoneyMust above uses com.selsalor.shell.R.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvIdnumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_idnumber, "field 'tvIdnumber'", TextView.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_paymethod, "field 'tvPaymethod'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemarkMust = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_remark_must, "field 'tvRemarkMust'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    // The last lookup. Once the constructor returns, every listed field is non-null and the eleven
    // click listeners stay active until unbind.
    target.vRemark = Utils.findRequiredView(source, com.selsalor.shell.R.id.v_remark, "field 'vRemark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the instance field is cleared, so the rest of the method can still
    // reach the activity.
    MemberRegistrationActivity target = this.target;
    // A null target means unbind has already run on this binding. Throwing makes a double unbind
    // show up instead of silently re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding drops its reference to the activity even
    // though the views stay in the layout.
    this.target = null;

    // Nulling each field drops the activity's references to these views. Any activity code that
    // reads these fields after unbind sees null.
    target.toolbar = null;
    target.level_ray = null;
    target.tvLevelName = null;
    target.ctivAddHeader = null;
    target.ivScanCard = null;
    target.rtvVerify = null;
    target.rtvConfirm = null;
    target.etMemName = null;
    target.khText = null;
    target.nameText = null;
    target.lay = null;
    target.qj = null;
    target.gender = null;
    target.genderqj = null;
    target.selectGender = null;
    target.birthday = null;
    target.birthdayqj = null;
    target.tj = null;
    target.layTwo = null;
    target.refreshLayout = null;
    target.cardnumEdit = null;
    target.birthday_roundray = null;
    target.llCustomFields = null;
    target.rlHeader = null;
    target.vHeader = null;
    target.rlName = null;
    target.vName = null;
    target.rlCardNo = null;
    target.vCardNo = null;
    target.tvCardNumber = null;
    target.etCardNumber = null;
    target.ivCardNumberScan = null;
    target.rlCardSideNumber = null;
    target.vCardSideNumber = null;
    target.rlMobile = null;
    target.vMobile = null;
    target.rlPasswdOne = null;
    target.vPasswdOne = null;
    target.rlPasswdTwo = null;
    target.vLevel = null;
    target.tvBelongShop = null;
    target.ivBelongShop = null;
    target.rrlBelongShop = null;
    target.vShopBelong = null;
    target.rlSaleCardAmount = null;
    target.llPayMethods = null;
    target.vSaleCardAmount = null;
    target.etAccountBalance = null;
    target.rlAccountBalance = null;
    target.vAccountBalance = null;
    target.etAccountPoint = null;
    target.rlAccountPoint = null;
    target.vAccountPoint = null;
    target.tvMembershipPromotion = null;
    target.ivMembershipPromotion = null;
    target.rrlMembershipPromotion = null;
    target.vMembershipPromotion = null;
    target.vGender = null;
    target.vBirthday = null;
    target.rlRecommender = null;
    target.vRecommender = null;
    target.etIdNumber = null;
    target.rlIdNumber = null;
    target.vIdNumber = null;
    target.etCarNumber = null;
    target.rlCarNumber = null;
    target.vCardNumber = null;
    target.etAddr = null;
    target.rlAddr = null;
    target.vAddr = null;
    target.etMobile = null;
    target.etPasswd = null;
    target.etPasswdConfirm = null;
    target.etSaleCardAmount = null;
    target.etRecommend = null;
    target.llCustomfields = null;
    target.tvHeaderMust = null;
    target.tvNameMust = null;
    target.tvCardnoMust = null;
    target.tvCardnumberMust = null;
    target.tvMobileMust = null;
    target.tvPasswordMust = null;
    target.tvConfirmpasswordMust = null;
    target.tvLevelMust = null;
    target.tvShopMust = null;
    target.tvSalecardmoneyMust = null;
    target.tvMoneyMust = null;
    target.tvPointMust = null;
    target.tvStaffMust = null;
    target.tvSexMust = null;
    target.tvBirthdayMust = null;
    target.tvRecommendMust = null;
    target.tvIdnumberMust = null;
    target.tvCarnumberMust = null;
    target.tvAddressMust = null;
    target.tvHeader = null;
    target.tvMobile = null;
    target.tvPassword = null;
    target.tvConfirmpassword = null;
    target.tvLevel = null;
    target.tvShop = null;
    target.tvSalecardmoney = null;
    target.tvMoney = null;
    target.tvPoint = null;
    target.tvStaff = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvIdnumber = null;
    target.tvCarnumber = null;
    target.tvAddress = null;
    target.tvPaymethod = null;
    target.tvRemark = null;
    target.tvRemarkMust = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.vRemark = null;

    // Listeners are removed through the saved raw Views because the matching activity fields were
    // already nulled above. Each anonymous listener captures the activity, so a listener left
    // attached would keep the activity reachable from its view.
    levelRayView.setOnClickListener(null);
    // Nulling the saved View as well means this binding holds no view references once unbind
    // finishes.
    levelRayView = null;
    ctivAddHeaderView.setOnClickListener(null);
    ctivAddHeaderView = null;
    ivScanCardView.setOnClickListener(null);
    ivScanCardView = null;
    rtvVerifyView.setOnClickListener(null);
    rtvVerifyView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    selectGenderView.setOnClickListener(null);
    selectGenderView = null;
    birthdayRoundrayView.setOnClickListener(null);
    birthdayRoundrayView = null;
    ivCardNumberScanView.setOnClickListener(null);
    ivCardNumberScanView = null;
    rrlBelongShopView.setOnClickListener(null);
    rrlBelongShopView = null;
    llPayMethodsView.setOnClickListener(null);
    llPayMethodsView = null;
    rrlMembershipPromotionView.setOnClickListener(null);
    // The last of the eleven detach-and-clear pairs. A new clickable view needs a View field, a
    // listener in the constructor and a matching pair here.
    rrlMembershipPromotionView = null;
  }
}
