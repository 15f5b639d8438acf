/*
 * Lists one member's coupons and writes off a chosen one. The card number or mobile from the
 * "parameter" extra is sent when the screen opens, and the coupons that come back fill the
 * adapter. Tapping a coupon asks for confirmation before writeOff posts it. Both requests start
 * from params, which adds the company code, the encrypted account and the encrypted action name. A
 * successful write-off removes that coupon from the list without fetching again; failures only
 * show the server message.
 */
package com.selsalor.app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalor.app.bean.VolumeBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.VolumeResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 优惠券核销：按传入的会员卡号/手机号（parameter）列出会员的优惠券，点一张确认后核销
 */
public class HeXiaoCouPonActivity extends BaseActivity {
    /**
     * Trimmed once in onCreate. The same text goes as CardIDorMobile when listing and as CardID
     * when writing off.
     */
    private String parameter;
    private ArrayAdapter<VolumeBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_hexiao_coupon);
        ((TextView) findViewById(com.fn.sdk.R.id.tv_title)).setText("优惠券核销");
        // The caller must supply this extra, since trim is called on it directly.
        parameter = getIntent().getStringExtra("parameter").trim();
        adapter = new ArrayAdapter<VolumeBean>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                VolumeBean item = getItem(position);
                // A null start time marks a coupon without a date range, shown as long-term valid;
                // otherwise the row shows the start and end times joined by the range word.
                String time = item.getStartTime() == null ? "长期有效" : item.getStartTime() + " 至 " + item.getEndTime();
                // Each row has three lines: title and amount, coupon number, validity.
                view.setText(item.getTitle() + "  ¥" + item.getMoney() + "\n券号：" + item.getID() + "\n有效期：" + time);
                return view;
            }
        };
        ListView lvCoupon = findViewById(R.id.lv_coupon);
        lvCoupon.setAdapter(adapter);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The coupon object is captured before the dialog opens, so the confirm button
                // acts on the coupon that was tapped.
                final VolumeBean volume = adapter.getItem(position);
                new AlertDialog.Builder(HeXiaoCouPonActivity.this).setMessage("确认核销这张优惠券吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                writeOff(volume);
                            }
                        }).show();
            }
        });
        getVolume();
    }

    /**
     * Shared by both requests; each caller adds its own fields to the returned map.
     */
    private HashMap<String, String> params(String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(method));
        return map;
    }

    private void getVolume() {
        showProgress();
        HashMap<String, String> map = params(HttpUrlConstant.GetMemConsumeVolume);
        map.put("CardIDorMobile", DESEncryption.encrypt(parameter));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<VolumeResult>() {
            @Override
            public void onSuccess(int code, VolumeResult result) {
                dismissProgress();
                adapter.clear();
                // Null rows count as no coupons. The adapter is cleared first, so a reload never
                // keeps old items.
                if (result.getRows() != null) adapter.addAll(result.getRows());
                if (adapter.isEmpty()) showMsg("暂无优惠劵");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, VolumeResult.class);
    }

    private void writeOff(final VolumeBean volume) {
        showProgress();
        HashMap<String, String> map = params(HttpUrlConstant.ChanceVolume);
        map.put("CardID", DESEncryption.encrypt(parameter));
        map.put("VolumeID", DESEncryption.encrypt(volume.getID()));
        // The discount amount is always sent as "0.00" for this write-off.
        map.put("DiscountMoney", DESEncryption.encrypt("0.00"));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("核销成功");
                // The bean removed is the same one taken from the adapter, so the tapped row
                // disappears.
                adapter.remove(volume);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
