/*
 * Lets the user build a record filter and hands it back to the caller as an activity result.
 * onCreate binds the views and sets the title. It then reads the login info to choose the shop id
 * for the operator request and to decide whether the shop row is shown, and starts async requests
 * for operators and, in one case, shops. Each response fills a pair of parallel lists, one of
 * beans and one of names; the selection dialogs show the names and read ids from the beans at the
 * same position. Dates come from a shared picker or from preset ranges. All dates pass through
 * setSelectedTime, which stores them as 14-digit strings. Confirm runs doQuery, which validates
 * the range, then puts a RecordFilterBean into the result and finishes.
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
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.RecordFilterBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MasterBean;
import com.lanrobex.app.net.http.response.ShopBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordScreeningActivity extends BaseActivity {


    /**
     * The toolbar id comes from a different R class than the other views.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the label of the preset range chosen in the rl_rechargetime dialog.
     */
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.start_edit)
    TextView startEdit;
    @BindView(R.id.end_edit)
    TextView endEdit;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.shop)
    TextView shop;
    /**
     * onCreate hides this row and vShop together when isSingleShop is false.
     */
    @BindView(R.id.rl_shop)
    RoundRelativeLayout rlShop;
    @BindView(R.id.v_shop)
    View vShop;


    /**
     * These two lists are parallel. The shop dialog lists shopName and reads the id from shopList
     * at the same position. Only getShopList fills them.
     */
    private List<ShopBean> shopList = new ArrayList<>();
    private List<String> shopName = new ArrayList<>();
    /**
     * Stays null until the user picks a shop. It is copied into the result as it is, so null means
     * no shop was selected.
     */
    private String selectedShopID = null;

    /**
     * Parallel lists for operators, filled by getMasterList and used the same way as the shop
     * lists.
     */
    private List<MasterBean> masterList = new ArrayList<>();
    private List<String> masterName = new ArrayList<>();
    private String selectedMasterID = null;

    /**
     * 选择的  开始 时间
     **/
    private String startTime = "";
    /**
     * 选择的  结束 时间
     **/
    private String endTime = "";

    /**
     * Built on first use in selectRangTime and reused afterwards. One listener serves both the
     * start and the end date.
     */
    private TimePickerView timePickerView = null;

    /**
     * Tells the shared picker listener which end of the range to fill. It must be set before the
     * picker is shown.
     */
    private boolean isStartTime = false;

    /**
     * Sent as ShopID in the GetMasterList request. It stays null when there is no login info, or
     * when the shop id and MShop id are equal.
     */
    private String currentShopID = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordscreening);
        ButterKnife.bind(this);

        iniview();

        // If the login info is null, currentShopID stays null and isSingleShop stays false. The
        // shop row is then hidden.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();

        boolean isSingleShop = false;

        if (loginInfo != null) {

            String shopID = loginInfo.getShopID();

            String mShopID = loginInfo.getMShopID();

            // Example: shopID "A" and mShopID "A" give isSingleShop true, currentShopID null, a
            // shop-list request and a visible shop row. "A" and "B" give currentShopID "A" and a
            // hidden shop row.
            if (shopID != null && mShopID != null && shopID.equals(mShopID)) {
                isSingleShop = true;

                shopID = null;
            }

            currentShopID = shopID;
        }

        // Must run after currentShopID is assigned, because getMasterList reads that field to
        // build its request.
        getMasterList();

        if (isSingleShop) {
            getShopList();
        } else {
            rlShop.setVisibility(View.GONE);
            vShop.setVisibility(View.GONE);
        }
    }

    private void iniview() {
        // Looks for the title TextView inside the view returned by initToolbar and gives it a
        // fixed screen title.
        TextView textView = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        textView.setText("记录筛选");
    }


    /**
     * One handler serves six ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.end_edit, R.id.rl_shop, R.id.rl_rechargetime, R.id.rl_operator, R.id.rtv_confirm, R.id.start_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_edit:
                // Set before the picker opens, because its listener reads the flag only when a
                // date is confirmed.
                isStartTime = true;
                selectRangTime();
                break;
            case R.id.end_edit:
                isStartTime = false;
                selectRangTime();
                break;
            case R.id.rl_shop:
                new MaterialDialog.Builder(this)
                        .title("选择店铺")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(shopName)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);

                                // Maps the clicked position straight into shopList. This depends
                                // on shopName and shopList holding the same entries in the same
                                // order.
                                selectedShopID = shopList.get(position).getId();

                                shop.setText(text);
                            }
                        }).show();
                break;
            case R.id.rl_operator:
                // The operator list stays empty until GetMasterList succeeds with data. In that
                // case a toast is shown instead of an empty dialog.
                if (masterName.size() == 0) {
                    ToastUtil.show("没有操作信息");
                    return;
                }

                new MaterialDialog.Builder(this)
                        .title("选择操作员")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(masterName)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);

                                selectedMasterID = masterList.get(position).getId();

                                operator.setText(text);

                            }
                        }).show();
                break;
            case R.id.rl_rechargetime:
                // The index of each label picks a branch of the switch below: 0 is today, 1 and 4
                // are day counts, 2 and 3 are months.
                final String[] items = {"今日", "近七天", "本月", "上月", "近30天"};
                new MaterialDialog.Builder(RecordScreeningActivity.this)
                        .title("选择时间范围")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                LogUtils.v("  " + position + "    " + text);

                                // The label changes before the times are computed. If TimeUtil
                                // returns null, the label updates but the stored times stay as
                                // they were.
                                gender.setText(text);

                                String[] strings = null;

                                switch (position) {
                                    case 0:
                                        // Uses only the first element for both ends. The start
                                        // gets the 000000 suffix and the end gets 235959, so the
                                        // range covers that single day.
                                        strings = TimeUtil.getPastDate(0, false, true);

                                        if (strings != null) {
                                            setSelectedTime(strings[0], true);
                                            setSelectedTime(strings[0], false);
                                        }

                                        break;
                                    case 1:
                                    case 4:

                                        // Positions 1 and 4 differ only in the count passed (6 or
                                        // 29). Element 0 becomes the start and element 1 the end.
                                        strings = TimeUtil.getPastDate((position == 1) ? 6 : 29, true, false);

                                        if (strings != null) {
                                            setSelectedTime(strings[0], true);
                                            setSelectedTime(strings[1], false);
                                        }

                                        break;
                                    case 2:
                                    case 3:

                                        // Position 2 passes a month offset of 0 and position 3
                                        // passes 1. The two returned elements fill the start and
                                        // the end.
                                        strings = TimeUtil.getPastMonthDate((position == 2) ? 0 : 1, false);

                                        if (strings != null) {
                                            setSelectedTime(strings[0], true);
                                            setSelectedTime(strings[1], false);
                                        }
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.rtv_confirm:
                doQuery();
                break;
        }
    }

    /**
     * 点击确定后，筛选.
     */
    private void doQuery() {
        // Leaving both times empty is allowed, and the filter then carries empty strings. Setting
        // only one of them is rejected with a toast, and the screen stays open.
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.show("请选择起始时间");
            return;
        }

        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.show("请选择结束时间");
            return;
        }

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Compares the 14-digit strings as numbers; the fixed width keeps the order correct.
            // Picking the same day for both ends gives a start ending in 000000 and an end ending
            // in 235959, so it passes.
            if (Long.valueOf(startTime) > Long.valueOf(endTime)) {
                ToastUtil.show("选择的结束时间小于起始时间");
                return;
            }
        }

        RecordFilterBean recordFilterBean = new RecordFilterBean();
        recordFilterBean.startTime = startTime;
        recordFilterBean.endTime = endTime;
        recordFilterBean.masterID = selectedMasterID;
        recordFilterBean.shopID = selectedShopID;

        // Reuses the launching intent to carry the result. Passing the bean to putExtra compiles
        // only if RecordFilterBean is Serializable or Parcelable.
        Intent intent = getIntent();
        intent.putExtra("RecordFilter", recordFilterBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void selectRangTime() {
        // Built only once. Later calls show the same picker again.
        if (timePickerView == null) {
            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // Produces the dashed day form; setSelectedTime removes the dashes later.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    String s = simpleDateFormat.format(date);

                    setSelectedTime(s, isStartTime);
                }
            }).setSubmitColor(Color.parseColor("#6fe2b8"))
                    .setCancelColor(Color.parseColor("#6fe2b8"))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        timePickerView.show();
    }

    /**
     * Example: "yyyy-MM-dd" as the start becomes "yyyy-MM-dd000000", then has its dashes removed,
     * giving 14 digits (8 for the date, 6 for the time). The end gets 235959 instead. The text
     * field keeps the dashed form.
     */
    private void setSelectedTime(String time, boolean isStartTime) {
        if (isStartTime) {
            LogUtils.d("  选择 开始 时间 ： " + time);

            startTime = time + "000000";
            startTime = startTime.replace("-", "");
            startEdit.setText(time);
        } else {
            LogUtils.d("  选择 截止时间 ： " + time);

            endTime = time + "235959";
            endTime = endTime.replace("-", "");
            endEdit.setText(time);
        }
    }


    /**
     * 获取用户列表
     */
    public void getMasterList() {
        // With no current shop id, the request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        String strShopID = currentShopID;
        if (strShopID != null) {
            params.put("ShopID", strShopID);
        }
        // The request is asynchronous. Until it succeeds, masterName is empty and the operator
        // dialog is refused.
        NetClient.postJsonAsyn("GetMasterList", params, new NetClient.ResultCallback<BaseResult<List<MasterBean>, String, String>>() {
            @Override
            public void onSuccess(int requestCode, BaseResult<List<MasterBean>, String, String> response) {
                LogUtils.d("  成功了 ");

                LogUtils.v("  个数 " + (response.getData() == null ? 0 : response.getData().size()));

                // Null or empty data leaves the lists as they were. Otherwise masterList is
                // replaced and one name is added per bean.
                if (response.getData() != null && response.getData().size() > 0) {
                    masterList.clear();
                    masterList.addAll(response.getData());

                    for (MasterBean masterBean : response.getData()) {
                        String userName = masterBean.getUserName();
                        // A null name becomes "" so that every bean still has a name at the
                        // matching position.
                        if (userName == null) {
                            userName = "";
                        }
                        masterName.add(userName);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String err) {
                ToastUtil.show(err);
            }
        });
    }

    public void getShopList() {
        Map<String, String> params = new HashMap<>();
        // The shop list is requested with no parameters.
        NetClient.postJsonAsyn("GetShopList", params, new NetClient.ResultCallback<BaseResult<List<ShopBean>, String, String>>() {
            @Override
            public void onSuccess(int requestCode, BaseResult<List<ShopBean>, String, String> response) {
                LogUtils.d("  成功了 ");

                LogUtils.v("  个数 " + (response.getData() == null ? 0 : response.getData().size()));

                if (response.getData() != null && response.getData().size() > 0) {

                    shopList.clear();
                    shopList.addAll(response.getData());

                    for (ShopBean shopBean : response.getData()) {
                        String name = shopBean.getShopName();
                        // A null shop name is stored as "", keeping one entry per ShopBean so
                        // dialog positions match shopList.
                        shopName.add(name == null ? "" : name);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String err) {
                ToastUtil.show(err);
            }
        });
    }
}
