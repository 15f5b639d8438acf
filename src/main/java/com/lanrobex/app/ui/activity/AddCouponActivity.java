/*
 * Builds the add-coupon form screen: onCreate inflates the layout, binds every widget field with
 * ButterKnife, sets the toolbar title and then registers the listeners. That order matters,
 * because the fields are null until binding. The form is built from groups of SmoothCheckBox
 * options in which checking one box unchecks the others in its group, so each group acts like a
 * set of radio buttons. The coupon-type group also reshapes the form: it switches labels, units
 * and which sections are visible, and clears the amount fields. Tapping a label or row goes
 * through onViewClicked to performClick on its box, and focusing certain edit fields selects the
 * option they belong to.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

/**
 * The activity keeps no state besides the bound views, so the current choice in each group is read
 * back with isChecked on its boxes.
 */
public class AddCouponActivity extends BaseActivity {
    /**
     * Bound from the com.fn.sdk resource ids rather than the app's R; iniview hands it to
     * initToolbar to reach the title view.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.validityperiod)
    TextView validityperiod;
    @BindView(R.id.permanent)
    TextView permanent;
    /**
     * Validity group member, exclusive with startEndBox, fromthedayofthecollarBox and
     * territoryfromthenextdayBox; the permanent label toggles it.
     */
    @BindView(R.id.validityperiod_fixed_box)
    SmoothCheckBox validityperiodFixedBox;
    @BindView(R.id.starting_time_to_text)
    TextView startingTimeToText;
    /**
     * Gaining focus or being clicked checks startEndBox when it is not yet checked, so typing here
     * selects the start-end option.
     */
    @BindView(R.id.start_edit)
    EditText startEdit;
    @BindView(R.id.to_text)
    TextView toText;
    @BindView(R.id.end_edit)
    EditText endEdit;
    /**
     * Start-end validity option; it is checked automatically from startEdit focus or clicks.
     */
    @BindView(R.id.start_end_box)
    SmoothCheckBox startEndBox;
    @BindView(R.id.territoryfromthenextday_text)
    TextView territoryfromthenextdayText;
    @BindView(R.id.territoryfromthenextday_edit)
    EditText territoryfromthenextdayEdit;
    @BindView(R.id.territoryfromthenextday_availableindays_text)
    TextView territoryfromthenextdayAvailableindaysText;
    @BindView(R.id.territoryfromthenextday_box)
    SmoothCheckBox territoryfromthenextdayBox;
    @BindView(R.id.fromthedayofthecollar_text)
    TextView fromthedayofthecollarText;
    @BindView(R.id.time_edit)
    EditText timeEdit;
    @BindView(R.id.availableindays_text)
    TextView availableindaysText;
    @BindView(R.id.fromthedayofthecollar_box)
    SmoothCheckBox fromthedayofthecollarBox;
    /**
     * Amount section, visible for the coupon and discount types and gone for the gift type.
     */
    @BindView(R.id.coupon_one_lay)
    LinearLayout coupon_one_lay;
    @BindView(R.id.discount_box_lay)
    LinearLayout discount_box_lay;
    @BindView(R.id.coupon_box_lay)
    LinearLayout coupon_box_lay;
    @BindView(R.id.gift_box_lay)
    LinearLayout gift_box_lay;
    /**
     * Gift row, visible only for the gift type; clicking it opens SelectMemberActivity.
     */
    @BindView(R.id.gift_one_ray)
    RoundRelativeLayout gift_one_ray;
    /**
     * coupon_box, discountBox and giftBox form one exclusive type group whose handlers also
     * reshape the rest of the form.
     */
    @BindView(R.id.coupon_box)
    SmoothCheckBox coupon_box;
    @BindView(R.id.discount_box)
    SmoothCheckBox discountBox;
    @BindView(R.id.gift_box)
    SmoothCheckBox giftBox;
    /**
     * Caption switched between an amount label and a discount-ratio label by the coupon and
     * discount handlers.
     */
    @BindView(R.id.discounted_price)
    TextView discountedPrice;
    @BindView(R.id.amount_edit)
    EditText amountEdit;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(com.fn.sdk.R.id.fixed)
    TextView fixed;
    /**
     * Fixed amount input; its hint and the fixedMoneyText unit follow the coupon type, and
     * clearViewValue empties it whenever coupon or discount is selected.
     */
    @BindView(R.id.fixed_amount_edit)
    EditText fixedAmountEdit;
    @BindView(R.id.fixed_money_text)
    TextView fixedMoneyText;
    /**
     * Fixed and random amount modes exclude each other through randomBox and fixedBox.
     */
    @BindView(R.id.fixed_box)
    SmoothCheckBox fixedBox;
    @BindView(R.id.random)
    TextView random;
    @BindView(R.id.start_random_amount_edit)
    EditText startRandomAmountEdit;
    @BindView(R.id.random_amount_edit)
    EditText randomAmountEdit;
    @BindView(R.id.random_money_text)
    TextView randomMoneyText;
    @BindView(R.id.random_box)
    SmoothCheckBox randomBox;
    @BindView(R.id.couponamount)
    TextView couponamount;
    @BindView(R.id.usagecount)
    TextView usagecount;
    /**
     * Row shown for the coupon type and hidden for the discount type; the gift handler leaves it
     * as the previous type set it.
     */
    @BindView(R.id.usagecount_ray)
    RelativeLayout usagecount_ray;
    @BindView(R.id.limitfrequency)
    TextView limitfrequency;
    @BindView(R.id.frequency_edit)
    EditText frequencyEdit;
    @BindView(R.id.frequency_zhang_text)
    TextView frequencyZhangText;
    /**
     * Shown only for the gift type; the local variable of the same name in iniview is a separate
     * variable and does not touch this field.
     */
    @BindView(R.id.view)
    View mView;
    /**
     * Counterpart of mView: visible for coupon and discount, gone for gift.
     */
    @BindView(R.id.menkan_view)
    View menkan_view;
    @BindView(R.id.nothreshold)
    TextView nothreshold;
    /**
     * Threshold option, exclusive with fullOrderBox; the nothreshold and full_order labels toggle
     * the pair.
     */
    @BindView(R.id.nothreshold_box)
    SmoothCheckBox nothresholdBox;
    @BindView(R.id.viewyi)
    View viewyi;
    @BindView(R.id.full_order)
    TextView fullOrder;
    @BindView(R.id.full_order_box)
    SmoothCheckBox fullOrderBox;
    @BindView(R.id.viewer)
    View viewer;

    @BindView(R.id.viewsan)
    View viewsan;
    @BindView(R.id.is_wx)
    TextView isWx;

    @BindView(R.id.is_wx_box)
    SwitchButton isWxBox;
    @BindView(R.id.viewlq)
    View viewlq;

    @BindView(R.id.redeem_text)
    TextView redeemText;
    @BindView(R.id.restriction_permanent)
    TextView restrictionPermanent;
    @BindView(R.id.redeem_num_edit)
    EditText redeemNumEdit;
    @BindView(R.id.Redeem_text)
    TextView RedeemText;

    @BindView(R.id.restriction)
    TextView restriction;
    /**
     * restrictionBox and redeemBox are exclusive; the restriction_permanent and Redeem_text labels
     * toggle them.
     */
    @BindView(R.id.restriction_box)
    SmoothCheckBox restrictionBox;
    @BindView(R.id.redeem_box)
    SmoothCheckBox redeemBox;

    @BindView(R.id.perpersonlimit)
    TextView perpersonlimit;
    @BindView(R.id.zhang_text)
    TextView zhangText;
    /**
     * Per-person option, exclusive with limittimesBox; the unlimited label toggles this box.
     */
    @BindView(R.id.perpersonlimit_box)
    SmoothCheckBox perpersonlimitBox;
    @BindView(R.id.unlimited)
    TextView unlimited;
    @BindView(R.id.limittimes)
    TextView limittimes;
    @BindView(R.id.limittimes_box)
    SmoothCheckBox limittimesBox;

    @BindView(R.id.viewcishu)
    View viewcishu;
    @BindView(R.id.number_of_sheets_edit)
    EditText numberOfSheetsEdit;
    /**
     * Focusing it checks heavenlyNumberEditBox unless that box is already checked.
     */
    @BindView(R.id.heavenly_number_edit)
    EditText heavenlyNumberEdit;
    @BindView(R.id.heavenly_to_text)
    TextView heavenlyToText;
    /**
     * Focusing or clicking it checks frequencyHeavenlyNumberEditBox unless that box is already
     * checked.
     */
    @BindView(R.id.frequency_heavenly_number_edit)
    EditText frequencyHeavenlyNumberEdit;
    @BindView(R.id.frequency_heavenly_to_text)
    TextView frequencyHeavenlyToText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.one_time_use)
    TextView oneTimeUse;
    @BindView(R.id.multiple_times)
    TextView multipleTimes;
    @BindView(R.id.usage_frequency)
    TextView usageFrequency;
    @BindView(R.id.norestrictions)
    TextView norestrictions;
    /**
     * Usage-limit pair with heavenlyNumberEditBox; the norestrictions label toggles this box.
     */
    @BindView(R.id.norestrictions_box)
    SmoothCheckBox norestrictionsBox;
    @BindView(R.id.heavenly_number_edit_box)
    SmoothCheckBox heavenlyNumberEditBox;
    @BindView(R.id.frequency_heavenly_number_edit_box)
    SmoothCheckBox frequencyHeavenlyNumberEditBox;
    /**
     * usagecountBox and multipleTimesBox are exclusive; the one_time_use and multiple_times labels
     * toggle them.
     */
    @BindView(R.id.usagecount_box)
    SmoothCheckBox usagecountBox;
    @BindView(R.id.multiple_times_box)
    SmoothCheckBox multipleTimesBox;
    @BindView(R.id.frequency_number_of_sheets_edit)
    EditText frequencyNumberOfSheetsEdit;
    @BindView(R.id.frequency_norestrictions)
    TextView frequencyNorestrictions;
    /**
     * Exclusive with frequencyHeavenlyNumberEditBox; the frequency_norestrictions label toggles
     * it.
     */
    @BindView(R.id.usage_frequency_box)
    SmoothCheckBox usageFrequencyBox;
    @BindView(R.id.instructions_for_use)
    TextView instructionsForUse;


    /**
     * setContentView must run before ButterKnife.bind, which looks up the annotated ids in the
     * inflated layout, and iniview must follow binding because it and every listener dereference
     * the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcoupon);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * initToolbar, inherited from BaseActivity, returns a view holding the title TextView; the
     * title is set to the add-coupon caption before any listener is attached.
     */
    private void iniview(){
        View mView = initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        TextView title = ((TextView) mView);
        title.setText("新增优惠券");
        iniChangeListener();
    }

    /**
     * Registers every check and focus listener. Each check handler acts only when its own box
     * becomes checked, and then unchecks the other members of its group. Because a false state is
     * ignored, any notification raised by those setChecked(false) calls stops there instead of
     * cascading. A box turning unchecked changes nothing else, so a group can be left with no box
     * checked.
     */
    private void iniChangeListener() {

        //优惠券类型
        coupon_box.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Example: with discountBox checked, checking coupon_box unchecks discountBox,
                // clears the three amount edits, restores the amount hints and the 元 unit, and
                // shows usagecount_ray again.
                if (isChecked) {
                    if (discountBox.isChecked()) {
                        discountBox.setChecked(false);
                    }

                    if (giftBox.isChecked()) {
                        giftBox.setChecked(false);
                    }
                    //清空 优惠券字体数量
                    clearViewValue();

                    coupon_one_lay.setVisibility(View.VISIBLE);
                    discountedPrice.setText("优惠金额");
                    fixedAmountEdit.setHint("金额");
                    startRandomAmountEdit.setHint("金额");
                    randomAmountEdit.setHint("金额");
                    usagecount_ray.setVisibility(View.VISIBLE);//是否可重复使用
                    randomMoneyText.setText("元");
                    fixedMoneyText.setText("元");

                    // Hides the gift-only views and shows menkan_view, the reverse of what the
                    // gift handler does.
                    gift_one_ray.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    menkan_view.setVisibility(View.VISIBLE);
                }
            }
        });
        discountBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Same flow as the coupon handler, but with the discount captions, the 折 unit and
                // usagecount_ray hidden.
                if (isChecked) {
                    if (coupon_box.isChecked()) {
                        coupon_box.setChecked(false);
                    }

                    if (giftBox.isChecked()) {
                        giftBox.setChecked(false);
                    }
                    clearViewValue();
                    coupon_one_lay.setVisibility(View.VISIBLE);
                    discountedPrice.setText("折扣比例");
                    fixedAmountEdit.setHint("折扣数");
                    startRandomAmountEdit.setHint("折扣数");
                    randomAmountEdit.setHint("折扣数");
                    usagecount_ray.setVisibility(View.GONE);//是否可重复使用
                    randomMoneyText.setText("折");
                    fixedMoneyText.setText("折");

                    gift_one_ray.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    menkan_view.setVisibility(View.VISIBLE);
                }
            }
        });
        giftBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Unlike the other two types, this handler does not call clearViewValue or change
                // hints and units, so the amount fields keep their contents while coupon_one_lay
                // is hidden.
                if (isChecked) {
                    if (discountBox.isChecked()) {
                        discountBox.setChecked(false);
                    }

                    if (coupon_box.isChecked()) {
                        coupon_box.setChecked(false);
                    }
                    coupon_one_lay.setVisibility(View.GONE);
                    mView.setVisibility(View.VISIBLE);
                    gift_one_ray.setVisibility(View.VISIBLE);
                    menkan_view.setVisibility(View.GONE);
                }
            }
        });

        //无门槛
        nothresholdBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // After either threshold handler runs, at most one of nothresholdBox and
                // fullOrderBox is checked.
                if (isChecked) {
                    if (fullOrderBox.isChecked()) {
                        fullOrderBox.setChecked(false);
                    }
                }

            }
        });
        fullOrderBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (nothresholdBox.isChecked()) {
                        nothresholdBox.setChecked(false);
                    }
                }

            }
        });

       //优惠券选择
        randomBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Amount-mode pair: checking random unchecks fixed, and the fixedBox handler below
                // does the reverse.
                if (isChecked) {
                    if (fixedBox.isChecked()) {
                        fixedBox.setChecked(false);
                    }
                }
            }
        });
        fixedBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (randomBox.isChecked()) {
                        randomBox.setChecked(false);
                    }
                }
            }
        });

        //有效时间
        validityperiodFixedBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Validity group of four: each of the four handlers unchecks the other three, so
                // checking any one leaves it as the only checked box.
                if (isChecked) {
                    if (startEndBox.isChecked()) {
                        startEndBox.setChecked(false);
                    }

                    if (fromthedayofthecollarBox.isChecked()) {
                        fromthedayofthecollarBox.setChecked(false);
                    }

                    if (territoryfromthenextdayBox.isChecked()) {
                        territoryfromthenextdayBox.setChecked(false);
                    }

                }
            }
        });

        startEndBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (validityperiodFixedBox.isChecked()) {
                        validityperiodFixedBox.setChecked(false);
                    }

                    if (fromthedayofthecollarBox.isChecked()) {
                        fromthedayofthecollarBox.setChecked(false);
                    }

                    if (territoryfromthenextdayBox.isChecked()) {
                        territoryfromthenextdayBox.setChecked(false);
                    }

                }
            }
        });

        fromthedayofthecollarBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (validityperiodFixedBox.isChecked()) {
                        validityperiodFixedBox.setChecked(false);
                    }

                    if (startEndBox.isChecked()) {
                        startEndBox.setChecked(false);
                    }

                    if (territoryfromthenextdayBox.isChecked()) {
                        territoryfromthenextdayBox.setChecked(false);
                    }

                }
            }
        });

        territoryfromthenextdayBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (validityperiodFixedBox.isChecked()) {
                        validityperiodFixedBox.setChecked(false);
                    }

                    if (startEndBox.isChecked()) {
                        startEndBox.setChecked(false);
                    }

                    if (fromthedayofthecollarBox.isChecked()) {
                        fromthedayofthecollarBox.setChecked(false);
                    }

                }
            }
        });

        //兑换有效期

        restrictionBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Redeem pair: checking restriction unchecks redeem, and the handler below does
                // the reverse.
                if (isChecked) {
                    if (redeemBox.isChecked()) {
                        redeemBox.setChecked(false);
                    }
                }
            }
        });
        redeemBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (restrictionBox.isChecked()) {
                        restrictionBox.setChecked(false);
                    }
                }
            }
        });

        //每人总限量
        perpersonlimitBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Per-person pair: checking perpersonlimitBox unchecks limittimesBox, and the
                // reverse below.
                if (isChecked) {
                    if (limittimesBox.isChecked()) {
                        limittimesBox.setChecked(false);
                    }
                }
            }
        });
        limittimesBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (perpersonlimitBox.isChecked()) {
                        perpersonlimitBox.setChecked(false);
                    }
                }
            }
        });

        //使用次数限制

        norestrictionsBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Usage-limit pair; heavenlyNumberEdit focus can also check the other box, which
                // then unchecks this one.
                if (isChecked) {
                    if (heavenlyNumberEditBox.isChecked()) {
                        heavenlyNumberEditBox.setChecked(false);
                    }
                }
            }
        });

        heavenlyNumberEditBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (norestrictionsBox.isChecked()) {
                        norestrictionsBox.setChecked(false);
                    }
                }
            }
        });

        usagecountBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // usagecountBox and multipleTimesBox exclude each other the same way.
                if (isChecked) {
                    if (multipleTimesBox.isChecked()) {
                        multipleTimesBox.setChecked(false);
                    }
                }
            }
        });
        multipleTimesBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (usagecountBox.isChecked()) {
                        usagecountBox.setChecked(false);
                    }
                }
            }
        });

        //总使用频次
        usageFrequencyBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Frequency pair; focusing frequencyHeavenlyNumberEdit can check the other box,
                // which unchecks this one.
                if (isChecked) {
                    if (frequencyHeavenlyNumberEditBox.isChecked()) {
                        frequencyHeavenlyNumberEditBox.setChecked(false);
                    }
                }
            }
        });

        frequencyHeavenlyNumberEditBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (usageFrequencyBox.isChecked()) {
                        usageFrequencyBox.setChecked(false);
                    }
                }
            }
        });

        //有效时间
        startEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The isChecked guard means an already checked box is not clicked again each time
                // the field regains focus.
                if(hasFocus && !startEndBox.isChecked()){
                    startEndBox.performClick();
                }
            }
        });

        //使用次数限制
        heavenlyNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same guard as for startEdit, applied to the usage-limit box.
                if(hasFocus && !heavenlyNumberEditBox.isChecked()){
                    heavenlyNumberEditBox.performClick();
                }
            }
        });

        frequencyHeavenlyNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && !frequencyHeavenlyNumberEditBox.isChecked()){
                    frequencyHeavenlyNumberEditBox.performClick();
                }
            }
        });
    }


    @OnClick({R.id.coupon_box_lay, R.id.discount_box_lay, R.id.gift_box_lay, R.id.nothreshold, R.id.full_order, com.fn.sdk.R.id.fixed, R.id.random, R.id.permanent, R.id.start_edit, R.id.fromthedayofthecollar_text, R.id.territoryfromthenextday_text, R.id.restriction_permanent, R.id.norestrictions, R.id.one_time_use, R.id.multiple_times, R.id.frequency_heavenly_number_edit, R.id.frequency_norestrictions, R.id.Redeem_text, R.id.unlimited, R.id.limittimes, R.id.gift_one_ray})
    public void onViewClicked(View view) {
        // Maps each tapped label or row to the box it stands for and clicks that box, so the box's
        // own listener applies the group logic; gift_one_ray opens a screen instead.
        switch (view.getId()) {
            case R.id.coupon_box_lay:
                coupon_box.performClick();
                break;
            case R.id.discount_box_lay:
                discountBox.performClick();
                break;
            case R.id.gift_box_lay:
                giftBox.performClick();
                break;
            case com.fn.sdk.R.id.fixed:
                fixedBox.performClick();
                break;
            case R.id.random:
                randomBox.performClick();
                break;
            case R.id.gift_one_ray:
                // Activity has no startActivity overload taking a Class, so this goes through a
                // helper inherited from BaseActivity.
                startActivity(SelectMemberActivity.class);
                break;

            // The unlimited label toggles perpersonlimitBox.
            case R.id.unlimited:
                perpersonlimitBox.performClick();
                break;
            case R.id.limittimes:
                limittimesBox.performClick();
                break;
            case R.id.Redeem_text:
                redeemBox.performClick();
                break;
            case R.id.restriction_permanent:
                restrictionBox.performClick();
                break;
            case R.id.permanent:
                validityperiodFixedBox.performClick();
                break;
            case R.id.start_edit:
                // Clicks the box only while it is unchecked, matching the focus listener on
                // startEdit.
                if (!startEndBox.isChecked()) startEndBox.performClick();
                break;
            case R.id.territoryfromthenextday_text:
                territoryfromthenextdayBox.performClick();
                break;
            case R.id.fromthedayofthecollar_text:
                fromthedayofthecollarBox.performClick();
                break;
            case R.id.nothreshold:
                nothresholdBox.performClick();
                break;
            case R.id.full_order:
                fullOrderBox.performClick();
                break;
            case R.id.one_time_use:
                usagecountBox.performClick();
                break;
            case R.id.multiple_times:
                multipleTimesBox.performClick();
                break;
            case R.id.norestrictions:
                norestrictionsBox.performClick();
                break;
            case R.id.heavenly_number_edit:
                heavenlyNumberEditBox.performClick();
                break;
            // frequency_norestrictions maps to usageFrequencyBox.
            case R.id.frequency_norestrictions:
                usageFrequencyBox.performClick();
                break;
            case R.id.frequency_heavenly_number_edit:
                // Clicks only while unchecked, matching the focus listener on
                // frequencyHeavenlyNumberEdit.
                if (!frequencyHeavenlyNumberEditBox.isChecked()) frequencyHeavenlyNumberEditBox.performClick();
                break;
        }
    }



    /**
     * 清空 优惠券字体数量
     */
    void clearViewValue(){
        // Empties only the fixed and both random amount inputs; hints, units and all other fields
        // stay as they are. The coupon and discount handlers call it, and the gift handler does
        // not.
        fixedAmountEdit.setText("");
        startRandomAmountEdit.setText("");
        randomAmountEdit.setText("");
    }

}
