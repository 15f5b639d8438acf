/*
 * Records a stock-in for one product. The screen shows the product from the "goodBean" extra with
 * its current stock and fills in its price. On submit it posts the count, price and remark. Only
 * the count is checked before sending. On success the entered count goes back to the caller as the
 * "count" extra and the screen closes; on failure the server message is shown and the form stays
 * open.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 商品入库：入库成功后把入库数量放在 count 里返回
 */
public class GoodsRuKuActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvGoodName;
    private EditText etCount;
    private EditText etPrice;
    private EditText etRemark;

    /**
     * Set once in onCreate from the intent; onClick later reads its id when building the request.
     */
    private GoodBean goodBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_goods_ruku);
        tvTitle = findViewById(com.fn.sdk.R.id.tv_title);
        tvGoodName = findViewById(R.id.tv_good_name);
        etCount = findViewById(R.id.et_count);
        etPrice = findViewById(R.id.et_price);
        etRemark = findViewById(R.id.et_remark);
        // Only the stock-in button is wired, so onClick treats every call as a submit and never
        // checks the view id.
        for (int id : new int[]{R.id.btn_ruku}) findViewById(id).setOnClickListener(this);
        tvTitle.setText("商品入库");
        goodBean = getIntent().getParcelableExtra("goodBean");
        tvGoodName.setText(goodBean.getGoodsName() + "  当前库存：" + goodBean.getStockNum());
        etPrice.setText(goodBean.getPrice());
    }

    @Override
    public void onClick(View view) {
        final String count = etCount.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        try {
            // BigDecimal throws on empty or non-numeric text, and zero or negative values are
            // turned into the same exception. So "", "abc", "0" and "-2" all get one message,
            // while "1.5" passes.
            if (new BigDecimal(count).signum() <= 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            showMsg("请输入正确的入库数量");
            return;
        }
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // CompCode goes as plain text; every other field, including the "do" action name, goes
        // through DESEncryption.encrypt.
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("GoodsID", DESEncryption.encrypt(goodBean.getId()));
        map.put("Number", DESEncryption.encrypt(count));
        map.put("Price", DESEncryption.encrypt(price));
        map.put("Remark", DESEncryption.encrypt(etRemark.getText().toString().trim()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.SaveStockInLog));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("入库成功");
                // count is the trimmed text as typed, such as "5" or "1.50", so the caller
                // receives a string.
                setResult(RESULT_OK, new Intent().putExtra("count", count));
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
