/*
 * Exchanges member points for gifts. The gift list is loaded from the server, filtered by the
 * search text or a scanned code. Each tap on a gift adds one to chosen, up to its stock, and
 * update redraws the item count, the point total and the list. A member picked in MemListActivity
 * supplies the card and the available points. exchange checks for a member, a selection and enough
 * points, then posts the total with a JSON list of detail lines. After success it clears the
 * selection and the member, then reloads the gifts.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.GiftMessage;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.GiftListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 积分兑换：选会员，点礼品加一件（ExchangeNum 是一件所需积分，Number 是库存），积分够时兑换（PointExchange）
 */
public class JiFenExchangeActivity extends BaseActivity {
    /**
     * Package-private so ButterKnife.bind can set them; onCreate uses them right after binding.
     */
    TextView tvTitle, tvChangeCount, tvChangePoint;
    EditText etGoodsInfo;
    UltimateRecyclerView lvGoods;
    RelativeLayout memRoot;

    private final ArrayList<GiftMessage> gifts = new ArrayList<>();
    /**
     * Maps each gift to its chosen quantity in first-tap order, and that order is kept in the
     * Details JSON.
     */
    private final LinkedHashMap<GiftMessage, Integer> chosen = new LinkedHashMap<>();
    private MemberMessage memberMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_jifen_exchange);
        ButterKnife.bind(this);
        tvTitle.setText("积分兑换");
        lvGoods.setLayoutManager(new LinearLayoutManager(this));
        lvGoods.mRecyclerView.setAdapter(new TextListAdapter<>(gifts, new TextListAdapter.Row<GiftMessage>() {
            @Override
            public String text(GiftMessage gift) {
                Integer n = chosen.get(gift);
                // Example: a gift costing 50 points with 3 in stock, tapped twice, shows its name,
                // 50 points, stock 3 and ×2; gifts not yet tapped have no quantity suffix.
                return gift.getGiftName() + "  " + gift.getExchangeNum() + "积分  库存" + gift.getNumber() + (n == null ? "" : "  ×" + n);
            }

            @Override
            public void onClick(GiftMessage gift) {
                // Taps only add. Quantities are lowered only when a successful exchange clears
                // everything.
                int n = chosen.containsKey(gift) ? chosen.get(gift) : 0;
                // Caps at stock: with 2 in stock, a third tap shows the shortage message and the
                // count stays at 2.
                if (n >= gift.getNumber()) {
                    showMsg("库存不足");
                    return;
                }
                chosen.put(gift, n + 1);
                update();
            }
        }));
        lvGoods.mRecyclerView.clearOnScrollListeners(); // its load-more listener works only with an UltimateViewAdapter
        // Runs before any data arrives, so the labels start at zero items and zero points.
        update();
        getGifts();
    }

    private int totalPoint() {
        int point = 0;
        // Points per piece times quantity, summed: for example 2 × 50 + 1 × 30 = 130.
        for (Map.Entry<GiftMessage, Integer> e : chosen.entrySet()) point += e.getKey().getExchangeNum() * e.getValue();
        return point;
    }

    private void update() {
        int count = 0;
        for (int n : chosen.values()) count += n;
        tvChangeCount.setText("已选" + count + "件");
        tvChangePoint.setText("所需积分" + totalPoint());
        lvGoods.mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private HashMap<String, String> params(String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(method));
        return map;
    }

    private void getGifts() {
        HashMap<String, String> map = params(HttpUrlConstant.GiftList);
        String key = etGoodsInfo.getText().toString().trim();
        // An empty search box sends no GiftName, so the server returns the unfiltered list.
        if (!key.isEmpty()) map.put("GiftName", DESEncryption.encrypt(key));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<GiftListResult>() {
            @Override
            public void onSuccess(int code, GiftListResult result) {
                dismissProgress();
                gifts.clear();
                // chosen is not cleared here, so earlier picks and their totals survive a new
                // search.
                if (result.getData() != null) gifts.addAll(result.getData());
                if (gifts.isEmpty()) showMsg("暂无礼品");
                update();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, GiftListResult.class);
    }

    /**
     * Request code 924 is the member picker and 201 is the scanner; onActivityResult matches on
     * both.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mem_root:
                startActivityForResult(new Intent(this, MemListActivity.class).putExtra("IsSelect", true), 924);
                break;
            case R.id.iv_search_goods:
                getGifts();
                break;
            case R.id.iv_scan_goods:
                // The scanner opens only when camera permission is granted; otherwise a message is
                // shown.
                PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean hasPermission) {
                        if (hasPermission) startActivityForResult(new Intent(activity, NewMipCaptureActivity.class), 201);
                        else showMsg("未提供授权");
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or empty intents are ignored, so the current member and search text
        // stay as they are.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 924) {
            // The picked member comes back as the "mem" extra. memRoot's first child is the label
            // that shows the member's card and points.
            memberMessage = data.getParcelableExtra("mem");
            ((TextView) memRoot.getChildAt(0)).setText(memberMessage.getCardName() + "  可用积分：" + memberMessage.getPoint());
        } else if (requestCode == 201) {
            // The scanned text becomes the search key and the gifts are reloaded at once.
            etGoodsInfo.setText(data.getStringExtra("result"));
            getGifts();
        }
    }

    private void exchange() {
        if (memberMessage == null) {
            showMsg("请选择会员");
            return;
        }
        if (chosen.isEmpty()) {
            showMsg("请选择礼品");
            return;
        }
        // Compared as BigDecimal because the balance is a string that may hold decimals, and a
        // null balance counts as 0. For example, 130 needed against "120.5" is refused.
        if (new BigDecimal(totalPoint()).compareTo(new BigDecimal(memberMessage.getPoint() == null ? "0" : memberMessage.getPoint())) > 0) {
            showMsg("会员积分不足");
            return;
        }
        ArrayList<Map<String, Object>> details = new ArrayList<>();
        for (Map.Entry<GiftMessage, Integer> e : chosen.entrySet()) {
            Map<String, Object> detail = new HashMap<>();
            detail.put("GiftID", e.getKey().getID());
            detail.put("Number", e.getValue());
            // Each line's points are piece points times quantity, so the lines add up to the Point
            // field sent with the request.
            detail.put("Point", e.getKey().getExchangeNum() * e.getValue());
            details.add(detail);
        }
        HashMap<String, String> map = params(HttpUrlConstant.PointExchange);
        map.put("CardID", DESEncryption.encrypt(memberMessage.getCardID()));
        // Recomputed from the same chosen map, so it matches the total checked above.
        map.put("Point", DESEncryption.encrypt(String.valueOf(totalPoint())));
        map.put("Details", DESEncryption.encrypt(new Gson().toJson(details)));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("兑换成功");
                chosen.clear();
                // The member is cleared too, so the next exchange needs a fresh pick with a
                // current balance.
                memberMessage = null;
                ((TextView) memRoot.getChildAt(0)).setText("选择会员");
                getGifts();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
