/*
 * Shows one goods item passed in the launching intent and pages its stock-in log from the server
 * into a list, loading the next page whenever the list asks for more. initView reads the login
 * permissions and the intent, wires the adapter to the shared data list, and loads the first page
 * only for goods of type "1". getStockInLog posts the current PageIndex, replaces or appends rows,
 * advances the page and turns load-more off once the reported total is covered. After a stock-in
 * screen returns, paging restarts, the returned count is added to the shown stock, and the new
 * stock (or an updated price) is put on the launching intent and set as this screen's result.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.GoodsKunCunAdapter;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.bean.StockInDetail;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.StockInDetailResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MaterialDialog;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.rel_goods_count)
    RelativeLayout relGoodsCount;
    @BindView(R.id.btn_ruku)
    Button btnRuku;
    @BindView(R.id.lv_goods_kuncun)
    UltimateRecyclerView recyclerView;

    /**
     * Next page to request, starting at 1; it grows after every successful response, empty or not,
     * and goes back to 1 after a stock-in returns.
     */
    int PageIndex = 1;
    GoodBean goodBean;
    ArrayList<StockInDetail> data;
    GoodsKunCunAdapter goodAdapter;
    /**
     * The launching intent, reused as the result intent so the caller gets the original extras
     * plus updated "StockNum" or "price".
     */
    Intent intent;
    /**
     * Set to 1 when the login permissions include "Goods.StockIn.Index"; the stock-in button
     * checks it.
     */
    int add = 0;
    ArrayList<String> permit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("商品详情");
        final ArrayList<Permission> loginInfoPermissionJson = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
        // The loop has no break, so a match at any position sets the flag.
        for (int i = 0; i < loginInfoPermissionJson.size(); i++) {
            if ("Goods.StockIn.Index".equals(loginInfoPermissionJson.get(i).getConName())) {
                add = 1;
            }
        }
        intent = getIntent();
        goodBean = intent.getParcelableExtra("goodBean");
        tvGoodsName.setText(goodBean.getGoodsName());
        tvGoodsNumber.setText(goodBean.getGoodsID());
        tvGoodsPrice.setText(goodBean.getPrice());
        tvGoodsCount.setText(goodBean.getStockNum());
        data = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object as data, so clear and addAll on data followed by a
        // notify refresh the rows.
        goodAdapter = new GoodsKunCunAdapter(this, data, goodBean.getMeasureUnit());
        View footerView = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        goodAdapter.setCustomLoadMoreView(footerView);
        recyclerView.setAdapter(goodAdapter);
        // Each load-more request fetches whatever page PageIndex currently points at.
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                getStockInLog();
            }
        });
        // Only goods of type "1" keep stock; others hide the stock count and stock-in button
        if ("1".equals(goodBean.getGoodsType())) {
            getStockInLog();
        } else {
            relGoodsCount.setVisibility(View.GONE);
            btnRuku.setVisibility(View.GONE);
        }
    }

    /**
     * 库存商品明细
     */
    private void getStockInLog() {
        HashMap<String, String> hashMap = new HashMap<>();
        // CompCode is sent as is while the other values go through DESEncryption.encrypt; "do"
        // selects the server operation, and every request goes to the single Interface() address.
        hashMap.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        hashMap.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        hashMap.put("GoodsID", DESEncryption.encrypt(goodBean.getId()));
        hashMap.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        hashMap.put("do", DESEncryption.encrypt(HttpUrlConstant.GetStockInLog));
        new SmartClient(this).post(HttpUrlConstant.Interface(), hashMap, new SmartCallback<StockInDetailResult>() {
            @Override
            public void onSuccess(int code, StockInDetailResult result) {
                dismissProgress();
                // A first-page response replaces the list so a reload does not append duplicates.
                if (PageIndex == 1) {
                    data.clear();
                }
                PageIndex++;
                if (result.getData() != null && result.getData().size() > 0) {
                    data.addAll(result.getData());
                    goodAdapter.notifyDataSetChanged();
                } else {
                    showMsg("暂无记录");
                }
                // Pages are taken as 20 rows: after page 2 succeeds PageIndex is 3, so (3-1)*20 =
                // 40; a total of 35 turns load-more off, a total of 45 keeps it on.
                if (result.getTotal() <= (PageIndex - 1) * 20) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                // A failed later page stops further load-more; if nothing is loaded yet, load-more
                // stays enabled.
                if (data.size() > 0) {
                    if (recyclerView.isLoadMoreEnabled()) {
                        recyclerView.disableLoadmore();
                    }
                }
                showMsg(msg);
            }
        }, StockInDetailResult.class);
    }

    @OnClick({R.id.btn_ruku})
    void onClick(View view) {
        // Repeated taps that isFastClick reports are dropped.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ruku:
                if (add == 1) {
                    // Request code 200 is what onActivityResult matches to refresh stock.
                    startActivityForResult(new Intent(this, GoodsRuKuActivity.class).putExtra("goodBean", goodBean), 200);
                } else {
                    ToastUtil.show(this, "未获取权限");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 200) {
            // Restarting at page 1 makes the reload replace the list.
            PageIndex = 1;
            getStockInLog();
            String count = data.getStringExtra("count");
            // The returned "count" is added to the shown stock with BigDecimal, e.g. "2.5" plus
            // "10" gives "12.5"; both strings must parse as decimals or BigDecimal throws
            // NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(count).add(new BigDecimal(tvGoodsCount.getText().toString()));
            tvGoodsCount.setText(String.valueOf(bigDecimal));
            intent.putExtra("StockNum", String.valueOf(bigDecimal));
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Kept as a field so the dialog's button listeners can dismiss it.
     */
    MaterialDialog dialog;

    /**
     * 修改价格dialog
     */
    private void changePrice() {
        dialog = new MaterialDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_price, null);
        final EditText etPrice = (EditText) view.findViewById(R.id.et_change_price);
        dialog.setContentView(view);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = etPrice.getText().toString().trim();
                // Empty input shows an error on the field and leaves the dialog open.
                if (TextUtils.isEmpty(price)) {
                    etPrice.setError("请输入修改价格");
                } else {
                    dialog.dismiss();
                    // The progress shown here is dismissed in both callbacks of updateGoodsPrice.
                    showProgress();
                    updateGoodsPrice(price);
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends the new price encrypted and, only after the server confirms, updates the shown price
     * and the "price" result extra; price is final so the callback can use it.
     */
    private void updateGoodsPrice(final String price) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        hashMap.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        hashMap.put("GoodsID", DESEncryption.encrypt(goodBean.getId()));
        hashMap.put("Price", DESEncryption.encrypt(price));
        hashMap.put("do", DESEncryption.encrypt(HttpUrlConstant.UpdateGoodsPrice));
        new SmartClient(this).post(HttpUrlConstant.Interface(), hashMap, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                tvGoodsPrice.setText(price);
                intent.putExtra("price", price);
                setResult(RESULT_OK, intent);
                showMsg("修改成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
