/*
 * Shows one screen for setting up a promotion event in one of two modes, chosen by the boolean
 * extra "isrecharge" on the launching intent. onCreate inflates the layout, lets ButterKnife fill
 * the @BindView fields, turns the extra into the numeric type and then calls iniview. iniview
 * titles the toolbar, attaches the sendBox listener and shows or hides a fixed group of rows by
 * type. Type 2 reveals the no-threshold inputs and hides the user-level, store and participant
 * rows, and type 1 does the reverse, so the bound fields must already be filled before iniview
 * runs.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;

public class AddEventActivity extends BaseActivity {

    /**
     * Uses the id from com.fn.sdk.R while every other field uses com.selsalor.shell.R, and the
     * binding class must look up the same id.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_settlement_decimal_digits)
    TextView tvSettlementDecimalDigits;
    @BindView(R.id.consumption)
    TextView consumption;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.couponamount)
    TextView couponamount;
    @BindView(R.id.nothreshold_box)
    SmoothCheckBox nothresholdBox;
    @BindView(R.id.nothreshold)
    TextView nothreshold;
    @BindView(R.id.decrease_edit)
    EditText decreaseEdit;
    @BindView(R.id.dw_text)
    TextView dwText;
    @BindView(R.id.viewyi)
    View viewyi;
    @BindView(R.id.full_order_box)
    SmoothCheckBox fullOrderBox;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.amount_edit)
    EditText amountEdit;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.viewer)
    View viewer;
    @BindView(R.id.send_points_box)
    SmoothCheckBox sendPointsBox;
    @BindView(R.id.send_points)
    TextView sendPoints;
    @BindView(R.id.integral_num_edit)
    EditText integralNumEdit;
    @BindView(R.id.viewsi)
    View viewsi;
    @BindView(R.id.send_box)
    SmoothCheckBox sendBox;
    @BindView(R.id.send)
    TextView send;
    /**
     * Declared as TextView, so an EditText or any other TextView subclass at this id still
     * satisfies the typed lookup.
     */
    @BindView(R.id.send_num_edit)
    TextView sendNumEdit;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.menkan_view)
    View menkanView;
    @BindView(R.id.activity_time)
    TextView activityTime;
    @BindView(R.id.qj_img)
    ImageView qjImg;
    @BindView(R.id.coupon_box)
    SmoothCheckBox couponBox;
    /**
     * Shown or hidden only by the sendBox listener set in iniChangeListener.
     */
    @BindView(R.id.send_coupon_ray)
    RelativeLayout send_coupon_ray;
    @BindView(R.id.reward_box)
    SmoothCheckBox rewardBox;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.allgrades_choose_a_stores)
    TextView allgradesChooseAStores;
    @BindView(R.id.choose_a_store_ray)
    RelativeLayout chooseAStoreRay;
    @BindView(R.id.viewa)
    View viewa;
    @BindView(R.id.participation)
    TextView participation;
    @BindView(R.id.recommended_two_ray)
    RelativeLayout recommendedTwoRay;
    @BindView(R.id.viewc)
    View viewc;
    @BindView(R.id.recommended_ray)
    RelativeLayout recommendedRay;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.participation_two_ray)
    RelativeLayout participationTwoRay;
    @BindView(R.id.participation_level)
    SmoothCheckBox participationLevel;
    @BindView(R.id.choose_a_store_box)
    SmoothCheckBox chooseAStoreBox;
    @BindView(R.id.all_grades)
    TextView allGrades;
    @BindView(R.id.specified_level)
    SmoothCheckBox specifiedLevel;
    @BindView(R.id.choose_a_store_tv)
    TextView chooseAStoreTv;
    @BindView(R.id.specified)
    TextView specified;

    /**
     * Set once in onCreate from the intent, and false when the extra is absent.
     */
    private boolean isRecharge = false;
    /**
     * Mode code read by the switch in iniview: 1 when isRecharge is false, 2 when it is true; any
     * other value would match no case and leave every row at its layout visibility.
     */
    int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addevent);
        // Must follow setContentView because the binding searches the inflated content, and
        // binding earlier would fail the required lookups.
        ButterKnife.bind(this);
        // getBooleanExtra returns the default false when the key is missing, so a launch without
        // the extra opens type 1.
        isRecharge = getIntent().getBooleanExtra("isrecharge", false);
        if (isRecharge) {
            type = 2;
        } else {
            type = 1;
        }
        // Runs after bind because iniview dereferences the bound fields.
        iniview();
    }

    private void iniview(){
        // initToolbar comes from BaseActivity, and the title TextView is looked up inside the
        // object it returns using the com.fn.sdk id.
        TextView title = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);

        if (isRecharge) {
            title.setText("充值有礼");
        } else {
            title.setText("消费返利");
        }


        // The listener is attached before the visibility switch and reacts only to later toggles
        // of sendBox.
        iniChangeListener();

        //1表示消费返利 2表示充值有礼
        switch (type) {
            // Both cases touch the same nine views with opposite visibility, so a row added to one
            // case needs its mirror in the other.
            case 1:
                nothresholdBox.setVisibility(View.GONE);//消费无门槛隐藏

                nothreshold.setVisibility(View.GONE);//消费无门槛隐藏
                decreaseEdit.setVisibility(View.GONE);//消费无门槛隐藏文字


                dwText.setVisibility(View.GONE);//消费无门槛隐藏

                recommendedRay.setVisibility(View.VISIBLE);//用户等级标题上


                recommendedTwoRay.setVisibility(View.VISIBLE);//用户等级下
                // viewc has no comment of its own but follows the user-level rows' visibility in
                // both cases.
                viewc.setVisibility(View.VISIBLE);

                //指定门店显示
                chooseAStoreRay.setVisibility(View.VISIBLE);

                //参与对象显示
                participationTwoRay.setVisibility(View.VISIBLE);//参与对象
                break;
            // Hidden rows use GONE rather than INVISIBLE, so they take no space and the remaining
            // rows close up.
            case 2:
                nothresholdBox.setVisibility(View.VISIBLE);//消费无门槛显示

                nothreshold.setVisibility(View.VISIBLE);//消费无门槛显示
                decreaseEdit.setVisibility(View.VISIBLE);//消费无门槛显示文字


                dwText.setVisibility(View.VISIBLE);//消费无门槛显示

                recommendedRay.setVisibility(View.GONE);//用户等级标题上


                recommendedTwoRay.setVisibility(View.GONE);//用户等级下
                viewc.setVisibility(View.GONE);

                //指定门店隐藏
                chooseAStoreRay.setVisibility(View.GONE);

                //参与对象隐藏
                participationTwoRay.setVisibility(View.GONE);//参与对象


                break;
        }


    }

    /**
     * Wires only sendBox, and the other SmoothCheckBox fields get no listener here.
     */
    private void iniChangeListener() {


        sendBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // The current checked state is not applied when the listener is set, so the
                // layout's own visibility for send_coupon_ray holds until the first change.
                if (isChecked) {
                    send_coupon_ray.setVisibility(View.VISIBLE);
                } else {
                    send_coupon_ray.setVisibility(View.GONE);

                }

            }
        });



    }
}
