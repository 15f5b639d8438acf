/*
 * Form for creating or editing a coupon template. volumeType drives the form: voucher 1, goods 2,
 * gift 4. type is the voucher scope index into SCOPES. timeType is 3 for days after receipt or 2
 * for a date range. moneyType keeps the stored amount kind. In edit mode, onCreate maps the
 * template's stored codes onto these fields. Every change passes through show(), which recomputes
 * labels and section visibility. save() validates and then maps the fields back to stored codes.
 * The goods or gift picker replies through a broadcast handled by goodsReceiver, which fills the
 * item ID, class and name.
 */
package com.selsalor.app.ui;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.GoodClassResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.SmoothCheckBox;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 新增/编辑优惠券模板（编辑时带模板各字段）。界面上券类型 volumeType：1 代金券、2 商品券、4 礼品券；代金券的适用范围 type：0 全部、1 单品、
 * 2 分类（商品券、礼品券各为一件商品、礼品）。存取时按模板列表（CouponTemplateAdapter）读的字段：VolumeType 1 全场、2 单品、5 品类
 * （代金券按适用范围）、3 兑换（商品券）、4 礼品（礼品券），Type 1 ¥、2 折（编辑时照旧保存，新增为 ¥）；
 * 有效期 TimeType：3 领取后 N 天、2 指定日期（yyyyMMdd）。领取方式 ReceiveMode：0 免费、1 积分、2 余额。
 * 保存后发 success 广播（带 modify）让模板列表刷新
 */
public class CouponHomeActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTitle, xuanze_text, chanpin_text, fenlei, time_text, shangpin_xuanze_text, chanpin_xuanze_text, type_text, content, shop_id, shop_class;
    EditText title_edit, yhj_money_edit, yu_fasize, xl_edit, xy_edit, zd_edit, jf_edit, ye_edit, day_edit;
    LinearLayout danpin_lay, lay;
    RelativeLayout xuanze_lay, timedialog_ray, raytype, min_ray, pinlei_ray, timeday_ray, timeday_two_ray, shop_manageent, yhj;
    Button baocun_lay;
    SmoothCheckBox smoothCheckBox_1, smoothCheckBox_2, smoothCheckBox_3;
    View view;
    ImageView wenhao;

    /**
     * Indexed by the scope value in type; show() and save() both derive it, so 0, 1 and 2 must
     * stay in this order.
     */
    private static final String[] SCOPES = {"全部商品", "单品", "分类"};
    /**
     * Stored VolumeType for each voucher scope: all 1, single item 2, category 5. The same array
     * maps stored codes back in onCreate.
     */
    private static final String[] VOLUME_TYPES = {"1", "2", "5"};
    private static final String[] TIME_TYPES = {"领取后N天有效", "指定日期有效"};
    /**
     * Defaults for a new template: voucher, all goods, days after receipt, amount kind 1.
     */
    private String id, volumeType = "1", type = "0", timeType = "3", startTime, endTime, moneyType = "1";

    /**
     * Receives the goods or gift picked in ShopManageent, which is sent as a broadcast with action
     * title.
     */
    private final BroadcastReceiver goodsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shop_id.setText(intent.getStringExtra("shopid"));
            shop_class.setText(intent.getStringExtra("shopclass"));
            shangpin_xuanze_text.setText(intent.getStringExtra("title"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_coupon_home);
        ButterKnife.bind(this);
        // Registered for the whole life of the screen and unregistered in onDestroy.
        registerReceiver(goodsReceiver, new IntentFilter("title"));
        for (View v : new View[]{xuanze_lay, timedialog_ray, timeday_two_ray, shop_manageent, pinlei_ray, wenhao, baocun_lay}) v.setOnClickListener(this);
        final SmoothCheckBox[] boxes = {smoothCheckBox_1, smoothCheckBox_2, smoothCheckBox_3};
        // Coupon kind for each check box, in the same order as boxes.
        final String[] types = {"1", "2", "4"};
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    if (!isChecked) return;
                    String old = volumeType;
                    volumeType = types[index];
                    // The same shop_id field holds either a goods ID or a gift ID. Switching
                    // between gift and non-gift clears the pick, so the wrong kind of ID is never
                    // saved. Switching between voucher and goods keeps it.
                    if ("4".equals(old) != "4".equals(volumeType)) {
                        shop_id.setText("");
                        shangpin_xuanze_text.setText("");
                    }
                    // The three boxes act as radio buttons; unchecking the others calls this
                    // listener with false, which returns at once.
                    for (SmoothCheckBox other : boxes) if (other != checkBox) other.setChecked(false);
                    show();
                }
            });
        }
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tvTitle.setText(id == null ? "新增优惠券" : "编辑优惠券");
        if (id != null) {
            title_edit.setText(intent.getStringExtra("title"));
            String kept = intent.getStringExtra("volumetype");
            // Stored 4 maps to gift, 3 to goods, and every other value to voucher.
            volumeType = "4".equals(kept) ? "4" : "3".equals(kept) ? "2" : "1";
            // Stored 1, 2 and 5 give scope 0, 1 and 2. Any other value gives index -1, which is
            // clamped to 0; a goods coupon ignores type anyway.
            type = String.valueOf(Math.max(0, Arrays.asList(VOLUME_TYPES).indexOf(kept)));
            if ("2".equals(intent.getStringExtra("type"))) moneyType = "2";
            timeType = intent.getStringExtra("timetype");
            day_edit.setText(intent.getStringExtra("volumeday"));
            yu_fasize.setText(intent.getStringExtra("volumenum"));
            xy_edit.setText(intent.getStringExtra("limituse"));
            xl_edit.setText(intent.getStringExtra("limitcollar"));
            zd_edit.setText(intent.getStringExtra("minorder"));
            yhj_money_edit.setText(intent.getStringExtra("money"));
            String mode = intent.getStringExtra("receivemode");
            // One saved cost field feeds either the points box or the balance box, depending on
            // the receive mode; mode 0 fills neither.
            if ("1".equals(mode)) jf_edit.setText(intent.getStringExtra("receivecost"));
            else if ("2".equals(mode)) ye_edit.setText(intent.getStringExtra("receivecost"));
            startTime = intent.getStringExtra("begintime");
            endTime = intent.getStringExtra("endtime");
            // Gift coupons load the gift ID into the same field that goods coupons use for the
            // goods ID.
            shop_id.setText("4".equals(volumeType) ? intent.getStringExtra("giftid") : intent.getStringExtra("goodsid"));
            shangpin_xuanze_text.setText(intent.getStringExtra("goodsname"));
            shop_class.setText(intent.getStringExtra("goodsclassid"));
            chanpin_xuanze_text.setText(intent.getStringExtra("goodsclassname"));
        }
        // Normalises values missing from or unknown in the intent. Example: a null timetype
        // becomes 3.
        if (!"2".equals(type) && !"1".equals(type)) type = "0";
        if (!"2".equals(timeType)) timeType = "3";
        // Checking the box that matches volumeType fires its listener, which unchecks the others
        // and calls show().
        boxes["4".equals(volumeType) ? 2 : "2".equals(volumeType) ? 1 : 0].setChecked(true);
        show();
    }

    private void show() {
        type_text.setText("券类型：" + ("4".equals(volumeType) ? "礼品券" : "2".equals(volumeType) ? "商品券" : "代金券"));
        yhj.setVisibility("4".equals(volumeType) ? View.GONE : View.VISIBLE);
        yhj_money_edit.setVisibility(yhj.getVisibility());
        // Only vouchers have a selectable scope. Goods and gift coupons always use scope 1, so the
        // single-item row shows for them.
        int scope = "1".equals(volumeType) ? Integer.parseInt(type) : 1;
        xuanze_text.setText("适用范围：" + ("4".equals(volumeType) ? "礼品" : SCOPES[scope]));
        danpin_lay.setVisibility(scope == 1 ? View.VISIBLE : View.GONE);
        pinlei_ray.setVisibility(scope == 2 ? View.VISIBLE : View.GONE);
        // no threshold, or one of 0 (as a template kept without one reads), is 无门槛
        content.setText(TextUtils.isEmpty(zd_edit.getText().toString().replaceAll("[0.]", "")) ? "无门槛" : "满" + zd_edit.getText() + "元可用");
        // Option 0 of TIME_TYPES is shown for days after receipt; the date range is shown for type
        // 2.
        time_text.setText("2".equals(timeType) ? "有效日期：" + (startTime == null ? "请选择" : startTime + "-" + endTime) : TIME_TYPES[0]);
        timeday_ray.setVisibility("3".equals(timeType) ? View.VISIBLE : View.GONE);
        day_edit.setVisibility(timeday_ray.getVisibility());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xuanze_lay:
                // Scope can only be changed on vouchers; the tap does nothing for goods and gift
                // coupons.
                if ("1".equals(volumeType)) choose(SCOPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = String.valueOf(which);
                        show();
                    }
                });
                break;
            case R.id.timedialog_ray:
                choose(TIME_TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timeType = which == 0 ? "3" : "2";
                        show();
                    }
                });
                break;
            case R.id.timeday_two_ray:
                pickDate(true);
                break;
            case R.id.shop_manageent:
                Intent intent = new Intent(this, ShopManageent.class);
                // The lipin flag is only passed when picking for a gift coupon.
                if ("4".equals(volumeType)) intent.putExtra("lipin", "1");
                startActivity(intent);
                break;
            case R.id.pinlei_ray:
                chooseClass();
                break;
            case R.id.wenhao:
                new AlertDialog.Builder(this).setMessage("所兑积分、余额都不填时会员免费领取；填了积分或余额时会员用它兑换").setPositiveButton("知道了", null).show();
                break;
            case R.id.bc_btn:
                save();
                break;
        }
    }

    /**
     * Shared list dialog; listener receives the tapped index.
     */
    private void choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, listener).show();
    }

    /** 先选开始日期，再选结束日期 */
    private void pickDate(final boolean start) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // Month is zero-based, so 1 is added. Fixed-width yyyyMMdd digits make string
                // comparison match calendar order.
                String date = String.format(Locale.CHINA, "%04d%02d%02d", year, month + 1, day);
                if (start) {
                    startTime = date;
                    // Picking a start date immediately opens the end-date picker; show() only runs
                    // once a valid end date is set.
                    pickDate(false);
                } else if (date.compareTo(startTime) < 0) {
                    showMsg("结束日期不能早于开始日期");
                } else {
                    endTime = date;
                    show();
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(start ? "开始日期" : "结束日期");
        dialog.show();
    }

    /**
     * Common request fields. The company code is sent plain, while the account and the method name
     * are DES-encrypted.
     */
    private HashMap<String, String> params(String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(method));
        return map;
    }

    private void chooseClass() {
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), params(HttpUrlConstant.GetGoodsClassList), new SmartCallback<GoodClassResult>() {
            @Override
            public void onSuccess(int code, GoodClassResult result) {
                dismissProgress();
                // A null class list is treated as empty, so the user sees the 暂无商品分类 message.
                final ArrayList<GoodAndGiftClass> classes = result.getData() == null ? new ArrayList<GoodAndGiftClass>() : result.getData();
                String[] names = new String[classes.size()];
                for (int i = 0; i < names.length; i++) names[i] = classes.get(i).getClassName();
                if (names.length == 0) showMsg("暂无商品分类");
                else choose(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // shop_class stores the class ID, and the visible text stores its name;
                        // save() sends both.
                        shop_class.setText(classes.get(which).getId());
                        chanpin_xuanze_text.setText(classes.get(which).getClassName());
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, GoodClassResult.class);
    }

    private void put(HashMap<String, String> map, String key, CharSequence value) {
        // Every value is trimmed and encrypted; null becomes an empty string before encryption.
        map.put(key, DESEncryption.encrypt(value == null ? "" : value.toString().trim()));
    }

    private void save() {
        boolean gift = "4".equals(volumeType);
        // Same scope rule as show(); it decides whether an item or a class is required.
        int scope = "1".equals(volumeType) ? Integer.parseInt(type) : 1;
        if (TextUtils.isEmpty(title_edit.getText().toString().trim())) {
            showMsg("请输入优惠券标题");
        } else if (!gift && TextUtils.isEmpty(yhj_money_edit.getText().toString().trim())) {
            showMsg("请输入优惠券金额");
        } else if (scope == 1 && TextUtils.isEmpty(shop_id.getText())) {
            showMsg(gift ? "请选择礼品" : "请选择商品");
        } else if (scope == 2 && TextUtils.isEmpty(shop_class.getText())) {
            showMsg("请选择商品分类");
        } else if ("3".equals(timeType) ? TextUtils.isEmpty(day_edit.getText().toString().trim()) : startTime == null || endTime == null) {
            showMsg("请设置有效期");
        } else {
            HashMap<String, String> map = params(HttpUrlConstant.SaveNewVolumInfo);
            if (id != null) put(map, "Id", id);
            put(map, "Title", title_edit.getText());
            // Refreshes the threshold text, so Message matches the current minimum order.
            show();
            put(map, "Message", content.getText());
            // Gift saves 4 and goods saves 3. A voucher saves its scope through VOLUME_TYPES, for
            // example the category scope as 5.
            put(map, "VolumeType", gift ? "4" : "2".equals(volumeType) ? "3" : VOLUME_TYPES[scope]);
            put(map, "Type", moneyType);
            put(map, "Money", gift ? "" : yhj_money_edit.getText());
            put(map, "Number", yu_fasize.getText());
            put(map, "LimitCollar", xl_edit.getText());
            put(map, "LimitUse", xy_edit.getText());
            put(map, "MinOrder", zd_edit.getText());
            boolean byPoint = !TextUtils.isEmpty(jf_edit.getText().toString().trim());
            // When both points and balance are filled, points win and the balance is ignored.
            boolean byMoney = !byPoint && !TextUtils.isEmpty(ye_edit.getText().toString().trim());
            put(map, "ReceiveMode", byPoint ? "1" : byMoney ? "2" : "0");
            put(map, "ReceiveCost", byPoint ? jf_edit.getText() : byMoney ? ye_edit.getText() : "");
            put(map, "TimeType", timeType);
            put(map, "Day", "3".equals(timeType) ? day_edit.getText() : "");
            put(map, "StartTime", "2".equals(timeType) ? startTime : "");
            put(map, "EndTime", "2".equals(timeType) ? endTime : "");
            // Gift coupons send the item under GiftID and GiftName; other coupons send it under
            // GoodsID and GoodsName. It is empty unless the scope is a single item.
            put(map, gift ? "GiftID" : "GoodsID", scope == 1 ? shop_id.getText() : "");
            put(map, gift ? "GiftName" : "GoodsName", scope == 1 ? shangpin_xuanze_text.getText() : "");
            put(map, "GoodsClassID", scope == 2 ? shop_class.getText() : "");
            put(map, "GoodsClassName", scope == 2 ? chanpin_xuanze_text.getText() : "");
            showProgress();
            new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
                @Override
                public void onSuccess(int code, Result result) {
                    dismissProgress();
                    showMsg("保存成功");
                    sendBroadcast(new Intent("success").putExtra("modify", "1"));
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissProgress();
                    showMsg(msg);
                }
            }, Result.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(goodsReceiver);
        super.onDestroy();
    }
}
