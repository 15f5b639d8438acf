/*
 * Verifies the lines of one mall order. The caller passes the order's detail lines as the "data"
 * extra, and the list shows each line with its verified state. Tapping an unverified line, or the
 * whole-order button, calls verify. Both paths build one request that differs only in the action
 * name and an optional detail id. A single-line success keeps the screen open and marks that line
 * locally. A whole-order success closes the screen. Either success sets RESULT_OK.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalor.app.bean.BiliDetailBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 扫码核销商城订单：列出订单明细（data），点未核销的明细单独核销，或整单核销；核销过就返回 RESULT_OK
 */
public class HeBiliActivity extends BaseActivity {
    /**
     * The adapter is built on this same list, so changing a bean's flag in verify is enough for
     * notifyDataSetChanged to redraw that row.
     */
    private ArrayList<BiliDetailBean> data;
    private ArrayAdapter<BiliDetailBean> adapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_he_bili);
        ((TextView) findViewById(com.fn.sdk.R.id.tv_title)).setText("订单核销");
        data = (ArrayList<BiliDetailBean>) getIntent().getSerializableExtra("data");
        adapter = new ArrayAdapter<BiliDetailBean>(this, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                BiliDetailBean item = getItem(position);
                // Only the value 1 is drawn as verified; any other value is shown as not verified.
                view.setText(item.getGoodsName() + " ×" + item.getNumber() + "    " + (item.getIsVerification() == 1 ? "已核销" : "未核销"));
                return view;
            }
        };
        ListView lvDetails = findViewById(R.id.lv_details);
        lvDetails.setAdapter(adapter);
        lvDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on a line already marked 1 do nothing, so a verified line is not sent again
                // from this list.
                if (data.get(position).getIsVerification() != 1) verify(data.get(position));
            }
        });
        findViewById(R.id.btn_order_he).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify(null);
            }
        });
    }

    /**
     * detail 为 null 时整单核销（OrderVerification），否则核销这一条明细（DetailVerification）
     */
    private void verify(final BiliDetailBean detail) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // The bill code always comes from the first line, so all lines are treated as one order; a
        // whole-order request carries only this code.
        map.put("BillCode", DESEncryption.encrypt(data.get(0).getBillCode()));
        if (detail != null) map.put("DetailID", DESEncryption.encrypt(detail.getId()));
        map.put("do", DESEncryption.encrypt(detail == null ? HttpUrlConstant.OrderVerification : HttpUrlConstant.DetailVerification));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("核销成功");
                // Set even after a single-line success, so the caller learns something changed
                // even if the user then leaves with the back key.
                setResult(RESULT_OK);
                if (detail == null) {
                    finish();
                } else {
                    // Only the local bean is updated; the list is not reloaded from the server.
                    detail.setIsVerification(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
