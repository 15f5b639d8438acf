/*
 * Binds the member details screen's views to MemberDetailsActivity fields and routes taps on its
 * rows to the activity. The two-argument constructor looks up each view under the given root and
 * stores it on the activity. For the ten clickable rows and one click-only row, it also keeps its
 * own reference so unbind can later detach the listener. All eleven listeners forward to the same
 * target.onViewClicked(View), so the activity tells the rows apart by the view passed in. unbind
 * must run once, after the constructor; it clears the activity's view fields and listeners, and a
 * second call throws.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private MemberDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Each is the same object
     * assigned to the matching activity field, except countingcardinquiryView, which has no
     * activity field.
     */
    private View consumptionView;
    private View rechargerecordView;
    private View lockAccountView;
    private View membershipLevelView;
    private View changeCardNumberView;
    private View changePasswordView;
    private View fastcashregisterView;
    private View productcashregisterView;
    private View memberrechargeView;
    private View successionView;
    private View countingcardinquiryView;

    @UiThread
    public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window. The activity's content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
        // Stored so unbind can later reach the same activity to null its fields.
        this.target = target;

        // Reused for each clickable row: found once as a plain View, cast for the field, then kept
        // for the listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error. The toolbar id and name_tv come from
        // com.fn.sdk.R and the rest from com.selsalor.shell.R, so the layout must carry ids from both.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.avatarImageView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_img, "field 'avatarImageView'", AvatarImageView.class);
        target.tvMemNameShort = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_name_short, "field 'tvMemNameShort'", TextView.class);
        // The message names both the field and the method, so a missing id reports everything that
        // depends on it. castView then checks the class separately and throws if consumption is
        // not a RoundRelativeLayout.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.consumption, "field 'consumption' and method 'onViewClicked'");
        target.consumption = Utils.castView(view, com.selsalor.shell.R.id.consumption, "field 'consumption'", RoundRelativeLayout.class);
        // Same object as target.consumption, held here so unbind can still reach it after the
        // activity field is nulled.
        consumptionView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still pending, then calls doClick. p0 is the tapped view, passed through so the
        // shared handler can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as consumption. These two rows are RoundRelativeLayout, while every other
        // clickable row bound below is cast to RoundLinearLayout, so changing a row's layout class
        // breaks its cast.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rechargerecord, "field 'rechargerecord' and method 'onViewClicked'");
        target.rechargerecord = Utils.castView(view, com.selsalor.shell.R.id.rechargerecord, "field 'rechargerecord'", RoundRelativeLayout.class);
        rechargerecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the rows are RoundLinearLayout. The field name keeps the underscore form
        // lock_account used by the activity.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.lock_account, "field 'lock_account' and method 'onViewClicked'");
        target.lock_account = Utils.castView(view, com.selsalor.shell.R.id.lock_account, "field 'lock_account'", RoundLinearLayout.class);
        lockAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.membership_level, "field 'membership_level' and method 'onViewClicked'");
        target.membership_level = Utils.castView(view, com.selsalor.shell.R.id.membership_level, "field 'membership_level'", RoundLinearLayout.class);
        membershipLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Card-number and password rows follow the same find, cast, keep and listen sequence.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.change_card_number, "field 'change_card_number' and method 'onViewClicked'");
        target.change_card_number = Utils.castView(view, com.selsalor.shell.R.id.change_card_number, "field 'change_card_number'", RoundLinearLayout.class);
        changeCardNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.change_password, "field 'change_password' and method 'onViewClicked'");
        target.change_password = Utils.castView(view, com.selsalor.shell.R.id.change_password, "field 'change_password'", RoundLinearLayout.class);
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views have no listener and need no kept reference, because unbind only has
        // to null them on the activity. name_tv uses the com.fn.sdk.R id, like the toolbar.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.textCard = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.text_card, "field 'textCard'", TextView.class);
        target.cardTv = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.card_tv, "field 'cardTv'", TextView.class);
        target.kkTetx = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.kk_tetx, "field 'kkTetx'", TextView.class);
        target.cardbranch = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.cardbranch, "field 'cardbranch'", TextView.class);
        target.openTimeText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.open_time_text, "field 'openTimeText'", TextView.class);
        target.openTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.open_time, "field 'openTime'", TextView.class);
        target.expiredTimeText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.expired_time_text, "field 'expiredTimeText'", TextView.class);
        target.expiredTime = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.expired_time, "field 'expiredTime'", TextView.class);
        target.employeeText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.employee_text, "field 'employeeText'", TextView.class);
        target.employee = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.employee, "field 'employee'", TextView.class);
        target.referrerText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.referrer_text, "field 'referrerText'", TextView.class);
        target.referrer = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.referrer, "field 'referrer'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.phone_text, "field 'phoneText'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.phone, "field 'phone'", TextView.class);
        target.vipBdText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_bd_text, "field 'vipBdText'", TextView.class);
        target.vipBd = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_bd, "field 'vipBd'", TextView.class);
        target.vipStatusText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_status_text, "field 'vipStatusText'", TextView.class);
        target.vipStatus = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_status, "field 'vipStatus'", TextView.class);
        target.vipMoneyText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_money_text, "field 'vipMoneyText'", TextView.class);
        target.vipMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.vip_money, "field 'vipMoney'", TextView.class);
        // useImg is the only plain ImageView bound here; a view of an unrelated class under this
        // id makes the lookup throw.
        target.useImg = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.use_img, "field 'useImg'", ImageView.class);
        // The class check accepts SmartRefreshLayout or any subclass of it, since the view is cast
        // rather than compared by exact class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.levelTv = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.level_tv, "field 'levelTv'", TextView.class);
        target.kyMoney = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ky_money_tv, "field 'kyMoney'", TextView.class);
        target.kyPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ky_point_tv, "field 'kyPoint'", TextView.class);
        target.syFrequencyTv = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sy_frequency_tv, "field 'syFrequencyTv'", TextView.class);
        // Second group of clickable rows. Each lookup works independently on the same source tree,
        // so the order only affects which missing id is reported first.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.fastcashregister, "field 'fastcashregister' and method 'onViewClicked'");
        target.fastcashregister = Utils.castView(view, com.selsalor.shell.R.id.fastcashregister, "field 'fastcashregister'", RoundLinearLayout.class);
        fastcashregisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.productcashregister, "field 'productcashregister' and method 'onViewClicked'");
        target.productcashregister = Utils.castView(view, com.selsalor.shell.R.id.productcashregister, "field 'productcashregister'", RoundLinearLayout.class);
        productcashregisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.memberrecharge, "field 'memberrecharge' and method 'onViewClicked'");
        target.memberrecharge = Utils.castView(view, com.selsalor.shell.R.id.memberrecharge, "field 'memberrecharge'", RoundLinearLayout.class);
        memberrechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last row that has both a field and a listener.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.succession, "field 'succession' and method 'onViewClicked'");
        target.succession = Utils.castView(view, com.selsalor.shell.R.id.succession, "field 'succession'", RoundLinearLayout.class);
        successionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMemCountTimes = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_count_times, "field 'tvMemCountTimes'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddressValue = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
        // Bound for the click only: the activity has no field for this view, so unbind does not
        // null one for it, but it still removes its listener.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.countingcardinquiry, "method 'onViewClicked'");
        countingcardinquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears the stored target first, so a second unbind finds null and throws
        // IllegalStateException instead of clearing the fields again.
        MemberDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned on the activity, so the activity no longer
        // holds references into the view tree.
        target.toolbar = null;
        target.avatarImageView = null;
        target.tvMemNameShort = null;
        target.consumption = null;
        target.rechargerecord = null;
        target.lock_account = null;
        target.membership_level = null;
        target.change_card_number = null;
        target.change_password = null;
        target.nameTv = null;
        target.textCard = null;
        target.cardTv = null;
        target.kkTetx = null;
        target.cardbranch = null;
        target.openTimeText = null;
        target.openTime = null;
        target.expiredTimeText = null;
        target.expiredTime = null;
        target.employeeText = null;
        target.employee = null;
        target.referrerText = null;
        target.referrer = null;
        target.phoneText = null;
        target.phone = null;
        target.vipBdText = null;
        target.vipBd = null;
        target.vipStatusText = null;
        target.vipStatus = null;
        target.vipMoneyText = null;
        target.vipMoney = null;
        target.useImg = null;
        target.refreshLayout = null;
        target.levelTv = null;
        target.kyMoney = null;
        target.kyPoint = null;
        target.syFrequencyTv = null;
        target.fastcashregister = null;
        target.productcashregister = null;
        target.memberrecharge = null;
        target.succession = null;
        target.tvMemCountTimes = null;
        target.tvAddress = null;
        target.tvAddressValue = null;

        // Each listener captured the activity through the final target parameter, so it is removed
        // from the kept view. Otherwise a view that outlives unbind would still call
        // onViewClicked.
        consumptionView.setOnClickListener(null);
        consumptionView = null;
        rechargerecordView.setOnClickListener(null);
        rechargerecordView = null;
        lockAccountView.setOnClickListener(null);
        lockAccountView = null;
        membershipLevelView.setOnClickListener(null);
        membershipLevelView = null;
        changeCardNumberView.setOnClickListener(null);
        changeCardNumberView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        fastcashregisterView.setOnClickListener(null);
        fastcashregisterView = null;
        productcashregisterView.setOnClickListener(null);
        productcashregisterView = null;
        memberrechargeView.setOnClickListener(null);
        memberrechargeView = null;
        successionView.setOnClickListener(null);
        successionView = null;
        // The click-only row is detached like the others, even though no activity field was
        // cleared for it.
        countingcardinquiryView.setOnClickListener(null);
        countingcardinquiryView = null;
    }
}
