/*
 * Collects member filter criteria (level, shop, status, birthday month, and creation and expiry
 * date ranges) into one MemberFilter and returns it to the caller. onCreate sets the layout, binds
 * the views, sets the toolbar title and starts two asynchronous requests that fill the level and
 * shop choices. Clicking a row opens either a list dialog or the shared date picker, and each
 * selection updates both the row's TextView and the matching MemberFilter field. The query button
 * puts the filter into the starting intent, sets RESULT_OK and finishes.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.MemberFilter;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BindMemLeveBean;
import com.lanrobex.app.net.http.response.ShopBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 会员筛选
 */
public class MemberScreeningActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are not usable before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.selsalor.shell.R.id.tv_level)
    TextView tvLevel;
    @BindView(com.selsalor.shell.R.id.tv_shop)
    TextView tvShop;
    @BindView(com.selsalor.shell.R.id.tv_state)
    TextView tvState;
    @BindView(com.selsalor.shell.R.id.tv_month)
    TextView tvMonth;
    @BindView(com.selsalor.shell.R.id.tv_create_starttime)
    TextView tvCreateStarttime;
    @BindView(com.selsalor.shell.R.id.tv_create_endtime)
    TextView tvCreateEndtime;
    @BindView(com.selsalor.shell.R.id.tv_pass_starttime)
    TextView tvPassStarttime;
    @BindView(com.selsalor.shell.R.id.tv_pass_endtime)
    TextView tvPassEndtime;

    /**
     * One instance lives for the whole screen, so choosing again in a dialog overwrites the
     * earlier value of that field.
     */
    private MemberFilter memberFilter = new MemberFilter();


    /**
     * The picker callback reads this value when a date is chosen, not when the picker is built, so
     * each date click handler sets it before calling selectTime.
     */
    private int setTimeType = 0;//0 创建开始 1 创建结束 2 过期开始 3 过期结束

    /**
     * Built on the first date click and reused for all four date rows.
     */
    private TimePickerView timePickerView = null;
    /**
     * levelNmae and memLevelList are rebuilt together from the same response, so a position in
     * levelNmae indexes the matching bean in memLevelList. shopName and shopList are paired the
     * same way.
     */
    private List<String> levelNmae = new ArrayList<>();
    private List<String> shopName = new ArrayList<>();

    private List<BindMemLeveBean> memLevelList = new ArrayList<>();
    private List<ShopBean> shopList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_memberscreening);
        ButterKnife.bind(this);
        // The requests start only after binding. Their callbacks just fill lists, so a dialog
        // shows whatever has arrived when it opens, or an empty list if nothing has arrived yet.
        iniview();
        bindMemLevelList();
        getShopList();
    }

    private void iniview() {
        // initToolbar returns a view that contains the title TextView, which is looked up there
        // rather than in the activity layout.
        View view1 = initToolbar(toolbar);
        TextView title = view1.findViewById(R.id.title);
        title.setText("会员筛选");
    }


    /**
     * Handles every clickable row by view id. The list rows open a dialog whose callback fills one
     * MemberFilter field, the date rows pick a target and open the picker, and rtv_query returns
     * the result.
     */
    @OnClick({com.selsalor.shell.R.id.rl_level, com.selsalor.shell.R.id.rl_shop, com.selsalor.shell.R.id.rl_state, com.selsalor.shell.R.id.rtv_query, com.selsalor.shell.R.id.rl_month, com.selsalor.shell.R.id.tv_create_endtime, com.selsalor.shell.R.id.tv_create_starttime, com.selsalor.shell.R.id.tv_pass_starttime, com.selsalor.shell.R.id.tv_pass_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.selsalor.shell.R.id.rl_level:
                new MaterialDialog.Builder(this)
                        .title("选择等级")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(levelNmae)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);
                                tvLevel.setText(text);
                                // The dialog position indexes memLevelList, which stays aligned
                                // with levelNmae. The filter stores the level's id, not the
                                // displayed name.
                                BindMemLeveBean bindMemLeveBean = memLevelList.get(position);
                                memberFilter.level = bindMemLeveBean.getId();
                            }
                        })
                        .show();
                break;
            case com.selsalor.shell.R.id.rl_month:
                String[] monthName = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
                new MaterialDialog.Builder(this)
                        .title("选择生日月份")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(monthName)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);
                                // Positions are zero-based, so the first entry stores "1" and the
                                // twelfth stores "12".
                                memberFilter.birthdayMonth = "" + (position + 1);
                                tvMonth.setText(text);
                            }
                        })
                        .show();
                break;
            case com.selsalor.shell.R.id.rl_shop:
                new MaterialDialog.Builder(this)
                        .title("选择店铺")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(shopName)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);
                                tvShop.setText(text);

                                // Same pairing as for levels: the position in shopName selects the
                                // ShopBean, and the filter keeps its id.
                                ShopBean shopBean = shopList.get(position);
                                memberFilter.shop = shopBean.getId();
                            }
                        })
                        .show();
                break;
            case com.selsalor.shell.R.id.rl_state:
                String[] stateName = {"正常", "锁定"};
                new MaterialDialog.Builder(this)
                        .title("选择会员状态")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(stateName)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);
                                // Stores the zero-based position as text, so the first option
                                // gives "0" and the second gives "1".
                                memberFilter.state = position + "";
                                tvState.setText(text);
                            }
                        })
                        .show();
                break;


            case com.selsalor.shell.R.id.rtv_query:
                // Reuses the intent that started this screen as the result. putExtra with a
                // MemberFilter compiles only if the class is Serializable or Parcelable.
                Intent intent = getIntent();
                intent.putExtra("MemberFilter", memberFilter);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Each date row sets setTimeType to its own code before opening the shared picker.
            case com.selsalor.shell.R.id.tv_create_starttime:
                setTimeType = 0;
                selectTime();
                break;
            case com.selsalor.shell.R.id.tv_create_endtime:
                setTimeType = 1;
                selectTime();
                break;
            case com.selsalor.shell.R.id.tv_pass_starttime:
                setTimeType = 2;
                selectTime();
                break;
            case com.selsalor.shell.R.id.tv_pass_endtime:
                setTimeType = 3;
                selectTime();
                break;
        }
    }



    /**
     * Creates the picker on first use and only shows it on later calls. Its single callback writes
     * to whichever field setTimeType names when the user confirms.
     */
    private void selectTime() {

        if (timePickerView == null) {
            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The yyyy-MM-dd pattern produces a ten-character string with dashes, which
                    // the cases below rely on when they strip the dashes.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String time = simpleDateFormat.format(date);
                    if (!TextUtils.isEmpty(time)) {
                        switch (setTimeType) {
                            case 0:
                                tvCreateStarttime.setText(time);
                                // Removing the dashes turns yyyy-MM-dd into the eight digits
                                // yyyyMMdd. Appending 000000 gives a fourteen-digit start-of-day
                                // stamp, and the 235959 in the next case gives an end-of-day
                                // stamp, so the whole end date is covered.
                                memberFilter.createBeginTime = time.replace("-", "") + "000000";
                                break;
                            case 1:
                                tvCreateEndtime.setText(time);
                                memberFilter.createEndTime = time.replace("-", "") + "235959";
                                break;
                            case 2:
                                tvPassStarttime.setText(time);
                                // Expiry dates are stored as plain yyyyMMdd, with no time part
                                // appended.
                                memberFilter.passBeginTime = time.replace("-", "");
                                break;
                            case 3:
                                tvPassEndtime.setText(time);
                                memberFilter.passEndTime = time.replace("-", "");
                                break;
                        }

                    }
                }
            })

                    .setSubmitColor(Color.parseColor("#6fe2b8"))
                    .setCancelColor(Color.parseColor("#6fe2b8"))
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        timePickerView.show();
    }

    /**
     * 拉去等级
     */
    public void bindMemLevelList() {
        // Posts an empty parameter map to BindMemLevelList. On success with a non-empty list, both
        // level lists are replaced; a null or empty data list leaves their earlier contents
        // unchanged.
        NetClient.postJsonAsyn("BindMemLevelList", new HashMap<>(), new NetClient.ResultCallback<BaseResult<List<BindMemLeveBean>, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<List<BindMemLeveBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                if ((response.getData() != null && response.getData().size() > 0)) {
                    memLevelList.clear();
                    memLevelList.addAll(response.getData());

                    levelNmae.clear();
                    for (BindMemLeveBean bindMemLeveBean : response.getData()) {
                        levelNmae.add(bindMemLeveBean.getLevelName());
                    }

                }
            }


            @Override
            public void onFailure(int resultCode, String e) {
                // Shows the message string passed to onFailure as a toast, and the level lists
                // keep their previous contents.
                ToastUtil.show(e);
            }
        });
    }

    /**
     * 店铺列表
     */
    public void getShopList() {
        // Posts an empty parameter map to GetShopList and follows the same rules as
        // bindMemLevelList: a non-empty result replaces shopList and shopName together, and
        // anything else leaves them as they were.
        NetClient.postJsonAsyn("GetShopList", new HashMap<>(), new NetClient.ResultCallback<BaseResult<List<ShopBean>, String, String>>() {
            @Override
            public void onSuccess(int resultCode, BaseResult<List<ShopBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                // Logs 0 when data is null, so building the log line cannot throw.
                LogUtils.v("  个数 " + (response.getData() == null ? 0 : response.getData().size()));
                if ((response.getData() != null && response.getData().size() > 0)) {
                    shopList.clear();
                    shopList.addAll(response.getData());
                    shopName.clear();
                    for (ShopBean shopBean : response.getData()) {
                        shopName.add(shopBean.getShopName());
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String e) {
                ToastUtil.show(e);
            }
        });
    }


}
