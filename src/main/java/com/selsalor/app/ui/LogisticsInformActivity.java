/*
 * Shows courier tracking for a shipment passed in the launching Intent under "data". The courier
 * name and number are displayed, then an encrypted query is posted, and the returned rows are
 * decoded and appended to the list that the adapter shows. analysisArray turns a JSON array string
 * into one Gson-parsed object per element.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.google.gson.Gson;
import com.selsalor.app.adapter.LogisticsAapter;
import com.selsalor.app.bean.BiliBean;
import com.selsalor.app.bean.GoodWay;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GoodWayResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.modulebase.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LogisticsInformActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(com.selsalor.shell.R.id.tv_number)
    TextView tvNumber;
    @BindView(com.selsalor.shell.R.id.way_list)
    RecyclerView wayList;
    /**
     * Read from the Intent in onCreate and used without a null check, so the extra "data" must be
     * present.
     */
    BiliBean weChartBean;
    /**
     * The adapter is given this same list, so rows added here appear once notifyDataSetChanged is
     * called.
     */
    ArrayList<GoodWay> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_logistics_inform);
        ButterKnife.bind(this);
        tvTitle.setText("物流详情");
        data = new ArrayList<>();
        weChartBean = getIntent().getParcelableExtra("data");
        wayList.setLayoutManager(new LinearLayoutManager(this));
        tvName.setText(weChartBean.getExpressName());
        tvNumber.setText(weChartBean.getExpressID());
        wayList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over the still-empty list before the request, so the screen
        // starts empty and fills in on success.
        logisticsAapter = new LogisticsAapter(this, data, this);
        wayList.setAdapter(logisticsAapter);
        GoodWay();
    }

    LogisticsAapter logisticsAapter;
    GoodWay goodWay;

    /**
     * Encrypts the action name, express number and express type with the same explicit key. A null
     * rows value gives a "no records" toast, and a failure shows the server's message.
     */
    private void GoodWay() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetLogisticInfo, "YOUR_KEY"));
        params.put("ExpressNumber", DESEncryption.encrypt(weChartBean.getExpressID(), "YOUR_KEY"));
        params.put("ExpressType", DESEncryption.encrypt(weChartBean.getExpressType(), "YOUR_KEY"));
        new SmartClient(this).post(HttpUrlConstant.Express(), params, new SmartCallback<GoodWayResult>() {
            @Override
            public void onSuccess(int statusCode, GoodWayResult response) {
                dismissProgress();
                if (response.getRows() == null) {
                    ToastUtil.showShortToast(LogisticsInformActivity.this, "暂无记录");
                } else {
                    // Rows are appended, not replaced, so calling this again would duplicate
                    // entries.
                    data.addAll((ArrayList<GoodWay>) analysisArray(response.getRows(), GoodWay.class));
                    logisticsAapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissProgress();
                showMsg(error_msg);
            }
        }, GoodWayResult.class);
    }

    /**
     * Each array element is turned back into its string form and parsed by Gson into the given
     * type; for example, "[{\"a\":1},{\"a\":2}]" gives two objects. A JSONException is only
     * printed, and the list built so far, possibly empty, is returned.
     */
    public static List<? extends Object> analysisArray(String result, Type type) {
        List<Object> myTypes = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                String obclass = String.valueOf(jsonArray.get(i));
                Object person = new Gson().fromJson(obclass, type);
                myTypes.add(person);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myTypes;
    }
}
