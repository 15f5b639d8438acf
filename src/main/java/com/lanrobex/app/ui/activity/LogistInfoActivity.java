/*
 * Shows one shipment's tracking history. The order id, carrier name and tracking number arrive as
 * intent extras and are shown as text, and expressNumber and expressType are posted to
 * GetExpressInfo. The list and the tv_null message both start hidden, and each response or failure
 * reveals one of them. InnerAdapter draws the entries as a vertical timeline in which the first
 * entry is highlighted and the last has no connector below it.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LogistBean;
import com.lanrobex.app.ui.view.WrapListView;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogistInfoActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(com.fn.sdk.R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.lv_list)
    WrapListView lv_list;
    /**
     * List shared with InnerAdapter. It is cleared and refilled in place, and convert reads its
     * size to find the last row.
     */
    private ArrayList<LogistBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistinfo);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        TextView tv = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        tv.setText("物流信息");
        // A missing extra passes null to setText, which leaves the view empty.
        tv_orderId.setText(getIntent().getStringExtra("orderID"));
        tv_name.setText(getIntent().getStringExtra("expressName"));
        tv_number.setText(getIntent().getStringExtra("expressNumber"));

        adapter = new InnerAdapter(this, arrayList, R.layout.item_logist);
        lv_list.setAdapter(adapter);
        // Both start hidden until the response decides which one to show.
        lv_list.setVisibility(View.GONE);
        tv_null.setVisibility(View.GONE);
        getTranseList();
    }

    private LogistInfoActivity.InnerAdapter adapter;

    private void getTranseList() {
        Map<String, String> param = new HashMap<>();
        param.put("ExpressNumber", getIntent().getStringExtra("expressNumber"));
        param.put("ExpressType",  getIntent().getStringExtra("expressType"));
        // The response's data is the entry list itself, not a paged wrapper.
        NetClient.postJsonAsyn("GetExpressInfo", param, new NetClient.ResultCallback<BaseResult<List<LogistBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<LogistBean>, String, String> result) {
                arrayList.clear();
                // When data is null or empty, or the request fails, tv_null is shown.
                if (result.getData() != null) {
                    List<LogistBean> data = result.getData();
                    if (data.size() > 0) {
                        lv_list.setVisibility(View.VISIBLE);
                        arrayList.addAll(data);
                    } else {
                        tv_null.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_null.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                tv_null.setVisibility(View.VISIBLE);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<LogistBean> {

        public InnerAdapter(Context context, List<LogistBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, LogistBean item, int position) {
            View v_top = holder.getView(com.fn.sdk.R.id.v_top);
            View v_divider = holder.getView(R.id.v_divider);

            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            TextView tv_time = (TextView) holder.getView(com.fn.sdk.R.id.tv_time);
            FrameLayout fl_hui = (FrameLayout) holder.getView(R.id.fl_hui);
            FrameLayout fl_hong = (FrameLayout) holder.getView(R.id.fl_hong);
            // Every default is set on each call, so a row gets the highlight or the hidden divider
            // only when its own position calls for it.
            fl_hui.setVisibility(View.VISIBLE);
            fl_hong.setVisibility(View.GONE);

            v_top.setVisibility(View.VISIBLE);
            v_divider.setVisibility(View.VISIBLE);
            tv_status.setTextColor(0xff666666);
            tv_time.setTextColor(0xff666666);

            if (position == 0) {
                //第一个点外面的竖线
                v_top.setVisibility(View.INVISIBLE);
                //第一个点 灰色背景
                fl_hui.setVisibility(View.GONE);
                //第一个点 红色背景
                fl_hong.setVisibility(View.VISIBLE);
                //第一个点 status文字颜色
                tv_status.setTextColor(0xffef2766);
                //第一个点 time文字颜色
                tv_time.setTextColor(0xffef2766);
            }
            // A single entry is both first and last, so it is highlighted and has neither top line
            // nor divider.
            if (position == arrayList.size() - 1) {
                v_divider.setVisibility(View.INVISIBLE);
            }

            tv_status.setText(item.getContext());
            // Converts the entry time between the two patterns shown. When the result is null, the
            // time text is cleared.
            String time = DateUtils.getDate(item.getTime(), "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            tv_time.setText(time != null ? time : "");
        }
    }
}
