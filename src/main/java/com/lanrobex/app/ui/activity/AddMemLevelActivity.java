/*
 * Provides the form for creating a member level or editing an existing one, depending on whether a
 * parcelable "LevelInfo" extra arrives with the intent. In edit mode the fields, switches and
 * counting items are prefilled from that bean; otherwise the form starts empty with the remark row
 * visible. Text watchers on the spend and points fields keep percent and pointInfo in step with
 * the typed ratio. Counting items travel to and from InitialCountingActivity through the shared
 * show-goods list of ActivityShareData under request code 350. Pressing save runs paramsCheck,
 * which snapshots the inputs into fields that saveMemLevel then reads to build the map for the
 * asynchronous "SaveMemLevel" post, so saveMemLevel depends on paramsCheck having run first.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ClassDiscountRulesBean;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.StartCountBean;
import com.selsalor.modulebase.utils.CashierInputFilter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 类描述: 添加会员等级页面
 */
public class AddMemLevelActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_lable_level_name)
    TextView tvLableLevelName;

    @BindView(R.id.tv_lable_card_amount)
    TextView tvLableCardAmount;

    @BindView(R.id.tv_lable_init_blance)
    TextView tvLableInitBlance;

    @BindView(R.id.tv_lable_consume)
    TextView tvLableConsume;

    @BindView(R.id.tv_lable_left)
    TextView tvLableLeft;

    @BindView(R.id.tv_lable_right)
    TextView tvLableRight;

    @BindView(R.id.tv_lable_get)
    TextView tvLableGet;

    @BindView(R.id.tv_level_point_percent)
    TextView tvLevelPointPercent;

    @BindView(R.id.tv_lable_point_percent)
    TextView tvLablePointPercent;

    @BindView(R.id.tv_lable_discount_percent)
    TextView tvLableDiscountPercent;

    @BindView(R.id.ll_fix)
    LinearLayout ll_fix;

    @BindView(R.id.tv_lable_level_fix_amount)
    TextView tvLableLevelFixAmount;

    @BindView(R.id.tv_lable_day)
    TextView tvLableDay;

    @BindView(R.id.tv_lable_card_deline_time)
    TextView tvLableCardDelineTime;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.tv_lable_remark)
    TextView tvLableRemark;

    @BindView(R.id.sb_level_is_defalut)
    SwitchButton sbLevelIsDefalut;

    @BindView(R.id.sb_level_online_defalut)
    SwitchButton sbLevelOnlineDefalut;

    @BindView(R.id.et_level_name_input)
    EditText etLevelNameInput;

    @BindView(R.id.et_level_card_amount)
    EditText etLevelCardAmount;

    @BindView(R.id.et_level_init_blance)
    EditText etLevelInitBlance;

    @BindView(R.id.et_consume_money)
    EditText etConsumeMoney;

    @BindView(R.id.et_get_point)
    EditText etGetPoint;

    @BindView(R.id.et_level_discount_percent)
    EditText etLevelDiscountPercent;

    @BindView(R.id.et_level_fix_amount)
    EditText etLevelFixAmount;

    @BindView(R.id.et_level_expirate_time)
    EditText etLevelExpirateTime;

    @BindView(R.id.et_level_remark)
    EditText etLevelRemark;

    @BindView(R.id.rrl_init_times_item)
    RoundRelativeLayout rrl_init_times_item;

    @BindView(R.id.tv_count_item)
    TextView tv_count_item;

    @BindView(R.id.iv_times_item_right)
    ImageView iv_times_item_right;

    @BindView(R.id.rtv_save)
    RoundTextView rtv_save;

    /**
     * Counting items for the level: null until loaded from the edited level or returned by
     * InitialCountingActivity, then serialized by saveMemLevel into StartCountList.
     */
    private List<StartCountBean> countTimesItem = null;

    /**
     * This and the following string fields are filled by paramsCheck and only read afterwards by
     * saveMemLevel.
     */
    private String levelName = "";

    private String salesCardAmount = "";

    private String initBlance = "";

    private String pointPercent = "";

    private String discountPercent = "";

    private String passDate = "";

    private String fixAmount = "";

    private String remark = "";

    /**
     * Kept in step with its switch by a listener and sent as IsDefault "1" or "0".
     */
    private boolean isOffLineDefalut;   //离线默认

    private boolean isOnLineDefalut;    //在线默认

    /**
     * Spend and points joined as "money|point", for example "10|5". It is reset to "" whenever
     * either input is empty or starts with ".", and in edit mode it is split back into the two
     * fields.
     */
    private String pointInfo = "";

    /**
     * Points divided by spend, as computed in calculatePercent. It is shown truncated to a whole
     * percent and sent with two decimals as PointPercent.
     */
    private double percent = 0d;

    /**
     * Non-null means edit mode; its Id and class discount rules are reused when saving.
     */
    private ListMemLeveBean memLeveBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mem_level);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind so that every bound view is already assigned.
        iniview();
    }

    //初始化UI
    private void iniview() {

        TextView tv_title = (TextView)initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);

        // The fixed-amount row starts hidden. Only the branch below, for the listed case values
        // and when the app.cashier.fixedconsume key is present, makes it visible.
        ll_fix.setVisibility(View.GONE);
        Map<String, Boolean> mapPermission = ActivityShareData.getmInstance().getMapPermission();
        if (mapPermission != null) {
            // 仅在指定的系统类型下且有固定消费权限时显示固定金额
            switch (100){
                case 1004:
                case 1005:
                case 1008:
                case 1009:
                case 1010:
                    if (mapPermission.containsKey("app.cashier.fixedconsume")) {
                        ll_fix.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

        //  是否支持输入百分比
        etLevelDiscountPercent.setFilters(new InputFilter[]{new CashierInputFilter(1)});

        // The remark row is shown only when adding a level; the else branch below makes it
        // visible.
        ll_remark.setVisibility(View.GONE);
        memLeveBean = getIntent().getParcelableExtra("LevelInfo");
        if (memLeveBean != null) {
            tv_title.setText("修改会员等级");
            etLevelNameInput.setText(memLeveBean.getLevelName());
            // Amounts are formatted with Locale.US and two decimals so the separator is always
            // ".", the form Double.parseDouble expects when the values are read back.
            etLevelCardAmount.setText(String.format(Locale.US, "%.2f", memLeveBean.getSaleMoney()));
            etLevelInitBlance.setText(String.format(Locale.US, "%.2f", memLeveBean.getStartValue()));
            etLevelDiscountPercent.setText(String.format(Locale.US, "%.2f", memLeveBean.getDiscountPercent()));
            pointInfo = memLeveBean.getPointInfo();
            if (pointInfo != null) {
                // split takes a regex, so "|" must be escaped. For example "10|5" gives spend "10"
                // and points "5". The length checks cope with a missing part. The watchers are
                // attached only further down, so these setText calls do not trigger
                // calculatePercent and the loaded pointInfo is kept.
                String[] moneyPoin = pointInfo.split("\\|");
                if (moneyPoin.length > 0) {
                    etConsumeMoney.setText(moneyPoin[0]);
                }
                if (moneyPoin.length > 1) {
                    etGetPoint.setText(moneyPoin[1]);
                }
            }
            percent = memLeveBean.getPointPercent();
            // The ratio is truncated to a whole percent; 0.5 shows "50%", and 0.123 shows "12%".
            tvLevelPointPercent.setText(String.format("%d%%", (int)(percent * 100)));

            countTimesItem = memLeveBean.getStartCount();
            if (countTimesItem != null) {
                LogUtils.v(" 计次项目添加个数: " + countTimesItem.size());
                tv_count_item.setText("共" + countTimesItem.size() + "个商品");
            }
            // The day count is cast to int, so any fraction is dropped.
            etLevelExpirateTime.setText("" + (int)memLeveBean.getTimeCardQty());
            etLevelFixAmount.setText(String.format(Locale.US, "%.2f", memLeveBean.getFixedAmount()));
            etLevelRemark.setText(memLeveBean.getRemark());
            isOffLineDefalut = memLeveBean.getIsDefault() == 1;
            isOnLineDefalut = memLeveBean.getIsOnlineDefault() == 1;

            // A level that is already a default gets its switch locked on so it cannot be turned
            // off here; switches for non-default states stay enabled.
            sbLevelIsDefalut.setEnabled(true);
            sbLevelOnlineDefalut.setEnabled(true);
            if (isOffLineDefalut) {
                sbLevelIsDefalut.setChecked(true);
                sbLevelIsDefalut.setEnabled(false);
            }
            if (isOnLineDefalut) {
                sbLevelOnlineDefalut.setChecked(true);
                sbLevelOnlineDefalut.setEnabled(false);
            }
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            tv_title.setText("新增会员等级");
        }

        sbLevelIsDefalut.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isOffLineDefalut = isChecked;
            }
        });
        // Online default requires a sale amount of 0. The field is re-enabled first so that
        // unchecking always frees it. Empty or unparseable text counts as 0, in which case the
        // field is forced to "0" and disabled. A positive amount instead shows a toast, keeps the
        // flag false and posts message 1 so the switch is turned back off after this callback
        // returns.
        sbLevelOnlineDefalut.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                etLevelCardAmount.setEnabled(true);
                if (isChecked) {
                    double d = 0d;
                    try {
                        d = Double.parseDouble(etLevelCardAmount.getText().toString());
                    } catch (Exception e) {

                    }
                    if (d > 0) {
                        ToastUtil.show("线上默认时，售卡金额必须为0");
                        isOnLineDefalut = false;
                        Message message = switchHandler.obtainMessage();
                        message.what = 1;
                        switchHandler.sendMessage(message);
                        return;
                    } else {
                        etLevelCardAmount.setText("0");
                        etLevelCardAmount.setEnabled(false);
                    }
                    isOnLineDefalut = true;
                } else {
                    isOnLineDefalut = false;
                }
            }
        });

        // The spend and points watchers each pass their own trimmed text plus the other field's
        // current text to calculatePercent, so editing either one recomputes the same ratio.
        etConsumeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                LogUtils.v("金额 内容:  "+ content);
                if (!TextUtils.isEmpty(content) && !content.startsWith(".")) {//金额为空、小数点开头时，积分比例为0%
                    LogUtils.d(" ---- ");
                    calculatePercent(content, etGetPoint.getText().toString().trim());
                } else {
                    LogUtils.d(" ---- 000 ");
                    tvLevelPointPercent.setText("0%");
                    pointInfo = "";
                }
            }
        });

        etGetPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                LogUtils.v("积分 内容:  "+ content);
                if (!TextUtils.isEmpty(content) && !content.startsWith(".")) {
                    LogUtils.d(" ---- ");
                    calculatePercent(etConsumeMoney.getText().toString().trim(), content);
                } else {
                    LogUtils.d(" ---- 000 ");
                    tvLevelPointPercent.setText("0%");
                    pointInfo = "";
                }
            }
        });

        // Clamps the expiry to 0..36500 days and moves the cursor to the end. The clamping setText
        // fires this watcher again with an in-range value, so it settles after one extra pass.
        etLevelExpirateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if( !TextUtils.isEmpty(s.toString())) {
                    etLevelExpirateTime.setSelection(s.toString().length());
                    long value = Long.parseLong(s.toString());
                    if (value > 36500) {
                        etLevelExpirateTime.setText("36500");
                    }
                    if (value < 0) {
                        etLevelExpirateTime.setText("0");
                    }
                }
            }
        });
    }

    //计算积分比例
    private void calculatePercent(String money, String point) {
        LogUtils.d("   money: "+money+ "  point: "+point);
        if (TextUtils.isEmpty(money)) {
            tvLevelPointPercent.setText("0%");
            pointInfo = "";
        } else if (TextUtils.isEmpty(point) ) {
            tvLevelPointPercent.setText("0%");
            pointInfo = "";
        } else {
            try {
                percent = Double.parseDouble(point) / Double.parseDouble(money);
            } catch (NumberFormatException e) {
                tvLevelPointPercent.setText("0%");
                pointInfo = "";
                return;
            }
            LogUtils.i("  percent;  "+percent);
            if (Double.isInfinite(percent) || Double.isNaN(percent)) {   //判断是否有异常值
                percent = 0d;
            }
            if (Math.round(percent * 100) > 0) {
                pointInfo = money+"|"+point;
            }
            tvLevelPointPercent.setText(String.format("%d%%", (int)(percent * 100)));
        }
    }


    /**
     * Both the counting row and its label open InitialCountingActivity. Any existing items are
     * first appended to the shared show-goods list so that the screen starts from them; the result
     * returns under request code 350.
     */
    @OnClick({R.id.rrl_init_times_item, R.id.rtv_save, R.id.tv_count_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_init_times_item:  //添加计次项目
            case R.id.tv_count_item:
                if (countTimesItem != null && countTimesItem.size() > 0) {
                    List<ShowGoodsBean> goods = ActivityShareData.getmInstance().getShowGoods();

                    for (StartCountBean countBean : countTimesItem) {
                        ShowGoodsBean bean = new ShowGoodsBean();
                        bean.setId(countBean.getId());
                        bean.setGoodsCode(countBean.getGoodsCode());
                        bean.setGoodsName(countBean.getGoodsName());
                        bean.setCurrentQuantity(countBean.getQty());
                        goods.add(bean);
                    }
                }
                Intent intent = new Intent(AddMemLevelActivity.this, InitialCountingActivity.class);
                startActivityForResult(intent, 350);
                break;

            case R.id.rtv_save: //保存
                paramsCheck();
                break;
        }
    }

    //  检查各参数是否合法
    private void paramsCheck() {
        levelName = etLevelNameInput.getText().toString().trim();
        salesCardAmount = etLevelCardAmount.getText().toString().trim();
        initBlance = etLevelInitBlance.getText().toString().trim();
        pointPercent = tvLevelPointPercent.toString().trim();
        discountPercent = etLevelDiscountPercent.getText().toString().trim();

        double d = 0;
        if (TextUtils.isEmpty(levelName)) {
            ToastUtil.show("请输入等级名称");
            return;
        }
        if (!sbLevelOnlineDefalut.isChecked()) {
            if (TextUtils.isEmpty(salesCardAmount)  || salesCardAmount.equals(".")) {
                ToastUtil.show("请输入售卡工本费");
                return;
            }
        }
        if (TextUtils.isEmpty(initBlance)) {
            ToastUtil.show("请输入初始余额");
            return;
        }
        // Replaces the earlier snapshot with the ratio to two decimals; percent 0.5 becomes
        // "0.50".
        pointPercent = String.format(Locale.US, "%.2f", percent);
        // Unparseable discount text leaves d at 0, so it is rejected by the d <= 0 check just
        // below.
        try {
            d = Double.parseDouble(discountPercent);
        } catch (NumberFormatException e) {
        }
        if (d <= 0) {
            ToastUtil.show("折扣比例最小0.01");
            etLevelDiscountPercent.requestFocus();
            return;
        }
        if (discountPercent.equals("0")) {
            ToastUtil.show("折扣比例最小0.01");
            etLevelDiscountPercent.requestFocus();
            return;
        }
        // Read after the discount check. Only the expiry is required, and the fixed amount and
        // remark may go out empty.
        passDate = etLevelExpirateTime.getText().toString().trim();
        fixAmount = etLevelFixAmount.getText().toString().trim();
        remark = etLevelRemark.getText().toString().trim();
        if (TextUtils.isEmpty(passDate)) {
            ToastUtil.show("请输入过期时间");
            return;
        }
        saveMemLevel();
    }

    //  保存会员等级
    public void saveMemLevel() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("LevelName", levelName);
        map.put("StartValue", initBlance);
        map.put("PointPercent", pointPercent);
        map.put("PointInfo", pointInfo);
        map.put("DiscountPercent", discountPercent);

        /*
         * 分类折扣列表
         */
        boolean bIsFirst = false;
        // Class discount rules are copied unchanged from the edited level. A new level sends "[]"
        // with an empty Id. One rule renders as
        // [{"GoodsClassId":"a","GoodsClassName":"b","Discount":0.9}].
        String strList = "[";
        if(memLeveBean != null) {
            List<ClassDiscountRulesBean> rulesList = memLeveBean.getClassDiscountRules();
            if((rulesList != null) && (rulesList.size() > 0)){
                for (ClassDiscountRulesBean oneBean : rulesList) {
                    // bIsFirst puts a comma before every element except the first.
                    if(bIsFirst) {
                        strList += ",";
                    } else {
                        bIsFirst = true;
                    }
                    strList += "{\"GoodsClassId\":\""+oneBean.getGoodsClassId()+"\","
                            + "\"GoodsClassName\":\""+oneBean.getGoodsClassName()+"\","
                            + "\"Discount\":"+Double.toString(oneBean.getDiscount())+"}";
                }
            }
            // 添加ID
            map.put("Id", memLeveBean.getId());
        } else {
            map.put("Id", "");
        }
        strList += "]";
        map.put("ClassDiscountRulesList", strList);

        /*
         * 计次使用
         */
        bIsFirst = false;
        // Each counting item becomes an object whose Qty is truncated to int. A null or empty list
        // ends up as "[]" through the isEmpty check below.
        strList = "";
        if((countTimesItem != null) && (countTimesItem.size() > 0)){
            strList = "[";
            for (StartCountBean oneBean : countTimesItem) {
                if(bIsFirst) {
                    strList += ",";
                } else {
                    bIsFirst = true;
                }
                strList += "{\"Id\":\""+oneBean.getId()+"\","
                        + "\"GoodsCode\":\""+oneBean.getGoodsCode()+"\","
                        + "\"GoodsName\":\""+oneBean.getGoodsName()+"\","
                        + "\"Qty\":"+Integer.toString((int)oneBean.getQty())+"}";
            }
            strList += "]";
        }
        if(TextUtils.isEmpty(strList)){
            strList = "[]";
        }
        map.put("StartCountList", strList);
        map.put("TimeCardQty", passDate);
        map.put("Remark", remark);
        map.put("SaleMoney", salesCardAmount);
        map.put("FixedAmount", fixAmount);
        // The two default flags are sent as "1" or "0" strings.
        if (isOffLineDefalut) {
            map.put("IsDefault", "1");
        } else {
            map.put("IsDefault", "0");
        }
        if (isOnLineDefalut) {
            map.put("IsOnlineDefault", "1");
        } else {
            map.put("IsOnlineDefault", "0");
        }


        // Both callbacks hide the loading indicator. On success a toast reports add or edit by
        // mode and the screen closes; on failure the server message is shown and the form stays
        // open for another try.
        NetClient.postJsonAsyn("SaveMemLevel", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 ");
                hideLoading();
                if (memLeveBean != null) {
                    ToastUtil.show("修改会员等级成功");
                } else {
                    ToastUtil.show("新增会员等级成功");
                }
                closeActivity();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: "+requestCode+"   resultCode: "+resultCode);
        if (requestCode == 350 ) {
            List<ShowGoodsBean> goods = ActivityShareData.getmInstance().getShowGoods();
            if (goods != null) {
                if (countTimesItem != null ) {
                    if (countTimesItem.size() > 0) {
                        countTimesItem.clear();
                    }
                } else {
                    countTimesItem = new ArrayList<>();
                }
                for (ShowGoodsBean bean : goods) {
                    StartCountBean countTimesItem1 = new StartCountBean();
                    countTimesItem1.setId(bean.getId());
                    countTimesItem1.setGoodsCode(bean.getGoodsCode());
                    countTimesItem1.setGoodsName(bean.getGoodsName());
                    countTimesItem1.setQty(bean.getCurrentQuantity());
                    countTimesItem.add(countTimesItem1);
                }
                LogUtils.v(" 计次项目添加个数: " + goods.size());
                tv_count_item.setText("共" + goods.size() + "个商品");
                goods.clear();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityShareData.getmInstance().freeShowGoods();
    }


    /**
     * Message 1 unchecks the online-default switch. That fires its listener again with isChecked
     * false, which re-enables the sale amount field and keeps isOnLineDefalut false.
     */
    private Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                sbLevelOnlineDefalut.setChecked(false);
            }

        }
    };
}
