/*
 * Picks products and quantities for a package. Products already chosen arrive in the "data" extra,
 * and the list shows the first page of the goods query. A tap adds one and a long press removes
 * one. chosen, keyed by product id, is the only record of selections, and the adapter reads it
 * when drawing each row. The confirm button returns every chosen bean as the "list" extra, with
 * its count in SelectNumber.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.selsalor.app.bean.DataBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GoodManagerResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 套餐选商品：带入已选商品（data），点一下加一件、长按减一件，确定后以 list 返回选中的商品（数量在 SelectNumber）
 */
public class PackageListActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private EditText etGoodName;
    private ListView lvGoods;

    /**
     * Keyed by id, so a product that appears again in a new search is matched to the bean already
     * counted; insertion order is the order returned.
     */
    private final LinkedHashMap<String, GoodBean> chosen = new LinkedHashMap<>();
    private ArrayAdapter<GoodBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_package_list);
        tvTitle = findViewById(com.fn.sdk.R.id.tv_title);
        etGoodName = findViewById(R.id.et_good_name);
        lvGoods = findViewById(R.id.lv_goods);
        // Only these two buttons are wired, so onClick treats any id other than search as confirm.
        for (int id : new int[]{R.id.btn_search, R.id.btn_sure}) findViewById(id).setOnClickListener(this);
        tvTitle.setText("选择商品");
        ArrayList<GoodBean> data = getIntent().getParcelableArrayListExtra("data");
        if (data != null) {
            // Incoming beans keep their SelectNumber, so earlier counts show up and keep growing
            // from there.
            for (GoodBean good : data) chosen.put(good.getId(), good);
        }
        adapter = new ArrayAdapter<GoodBean>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                GoodBean good = getItem(position);
                GoodBean sel = chosen.get(good.getId());
                // The quantity comes from the chosen bean, not the listed one, and is cast to int
                // for display.
                view.setText(good.getGoodsName() + "  ￥" + good.getPrice() + (sel == null ? "" : "  ×" + (int) sel.getSelectNumber()));
                return view;
            }
        };
        lvGoods.setAdapter(adapter);
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackageListActivity.this.onItemClick(position);
            }
        });
        lvGoods.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return PackageListActivity.this.onItemLongClick(position);
            }
        });
        searchGood();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            searchGood();
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("list", new ArrayList<>(chosen.values())));
            finish();
        }
    }

    private void onItemClick(int position) {
        GoodBean good = adapter.getItem(position);
        GoodBean sel = chosen.get(good.getId());
        if (sel == null) {
            // The first tap stores the listed bean itself, so its SelectNumber is the value raised
            // and returned; later taps find it by id.
            sel = good;
            chosen.put(good.getId(), good);
        }
        sel.setSelectNumber(sel.getSelectNumber() + 1);
        adapter.notifyDataSetChanged();
    }

    private boolean onItemLongClick(int position) {
        GoodBean sel = chosen.get(adapter.getItem(position).getId());
        if (sel != null) {
            sel.setSelectNumber(sel.getSelectNumber() - 1);
            // At zero or below the entry is dropped, so the result never holds a product without a
            // quantity: for example, 1 becomes 0 and the product is removed.
            if (sel.getSelectNumber() <= 0) chosen.remove(sel.getId());
            adapter.notifyDataSetChanged();
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    private void searchGood() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        String name = etGoodName.getText().toString().trim();
        if (!name.isEmpty()) map.put("GoodsName", DESEncryption.encrypt(name));
        // Only page 1 is requested, so only that page is ever listed.
        map.put("PageIndex", DESEncryption.encrypt("1"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodManagerResult>() {
            @Override
            public void onSuccess(int code, GoodManagerResult result) {
                dismissProgress();
                // data is a JSON string parsed into DataBean here; a null bean or a null list
                // counts as empty.
                DataBean db = new Gson().fromJson(result.getData(), DataBean.class);
                adapter.clear();
                // Clearing the adapter leaves chosen unchanged, so picks missing from the new
                // results are still returned.
                if (db != null && db.getList() != null) adapter.addAll(db.getList());
                if (adapter.isEmpty()) showMsg("暂无商品");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, GoodManagerResult.class);
    }
}
