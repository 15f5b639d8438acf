/*
 * Builds a count recharge for one member. It lists service goods from the server, and each tap on
 * a row adds one use. Picked goods and their counts are kept in insertion order, and update()
 * totals the count, price and bonus points. Checkout packs the picks into GoodData rows and hands
 * the totals to PayActivity as type 6; when that returns OK, the picks are cleared. A member
 * picked through MemListActivity is needed for checkout and for any bonus points.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.selsalor.app.bean.DataBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.GoodData;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GoodManagerResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashMap;

/**
 * 会员充次：选会员，点计次商品（服务商品，GoodsType 2）加一次，结算交给 PayActivity（type 6）
 */
public class RechargeTimesActivity extends BaseActivity {
    EditText etGoodsInfo;
    RelativeLayout memRoot;
    RecyclerView ciRecy;
    TextView tvTitle, tvCount, tvCost, tvPoint;
    BottomSheetLayout centerContextLayout;

    /**
     * The current page from the server, replaced on each search.
     */
    private final ArrayList<GoodBean> goods = new ArrayList<>();
    /**
     * Keyed by good ID. The values are the same GoodBean objects that were tapped, so each count
     * lives on the bean itself.
     */
    private final LinkedHashMap<String, GoodBean> chosen = new LinkedHashMap<>();
    private MemberMessage memberMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_recharge_times);
        ButterKnife.bind(this);
        tvTitle.setText("会员充次");
        ciRecy.setLayoutManager(new LinearLayoutManager(this));
        ciRecy.setAdapter(new TextListAdapter<>(goods, new TextListAdapter.Row<GoodBean>() {
            @Override
            public String text(GoodBean good) {
                GoodBean sel = chosen.get(good.getId());
                // Rows are matched to picks by ID, so a re-fetched good still shows its existing
                // count.
                return good.getGoodsName() + "  ￥" + good.getPrice() + (sel == null ? "" : "  ×" + (int) sel.getSelectNumber());
            }

            @Override
            public void onClick(GoodBean good) {
                // The first tap stores the bean; every tap then raises the stored bean's count by
                // one.
                if (!chosen.containsKey(good.getId())) chosen.put(good.getId(), good);
                GoodBean sel = chosen.get(good.getId());
                sel.setSelectNumber(sel.getSelectNumber() + 1);
                update();
            }
        }));
        update();
        getGoods();
    }

    private BigDecimal total(GoodBean good) {
        // Line total is price times count, e.g. price 25 and count 3 give 75.
        return new BigDecimal(good.getPrice()).multiply(BigDecimal.valueOf(good.getSelectNumber()));
    }

    /** 积分累积的商品：积分方式（PointPercent，取自 PointType）为 0 按金额乘会员积分比例送积分，否则每次送该积分 */
    private BigDecimal point(GoodBean good) {
        // Returns zero without a member, for goods not flagged "1", or with no point setting, so
        // the totals stay valid before a member is picked.
        if (memberMessage == null || !"1".equals(good.getIsPoint()) || good.getPointPercent() == null) return BigDecimal.ZERO;
        BigDecimal type = new BigDecimal(good.getPointPercent());
        // Example: type 0 with a total of 75 and a member rate of 0.1 gives 7.50. Type 5 with
        // count 3 gives 15.
        return type.signum() == 0 ? total(good).multiply(new BigDecimal(memberMessage.getPointPercent())).setScale(2, BigDecimal.ROUND_HALF_UP)
                : type.multiply(BigDecimal.valueOf(good.getSelectNumber()));
    }

    private void update() {
        int count = 0;
        BigDecimal cost = BigDecimal.ZERO, point = BigDecimal.ZERO;
        for (GoodBean good : chosen.values()) {
            // Counts are cast to int before summing for the "times" label.
            count += (int) good.getSelectNumber();
            cost = cost.add(total(good));
            point = point.add(point(good));
        }
        tvCount.setText("已选" + count + "次");
        tvCost.setText("合计￥" + cost.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Trailing zeros are dropped, e.g. 7.50 shows as 7.5.
        tvPoint.setText("赠送积分" + point.stripTrailingZeros().toPlainString());
        // Refreshes the rows so the new counts appear.
        ciRecy.getAdapter().notifyDataSetChanged();
    }

    /**
     * Always asks for page 1 of goods type "2", filtered by the search text when it is not empty.
     */
    private void getGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        String key = etGoodsInfo.getText().toString().trim();
        if (!key.isEmpty()) map.put("GoodsName", DESEncryption.encrypt(key));
        map.put("GoodsType", DESEncryption.encrypt("2"));
        map.put("PageIndex", DESEncryption.encrypt("1"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodManagerResult>() {
            @Override
            public void onSuccess(int code, GoodManagerResult result) {
                dismissProgress();
                DataBean db = new Gson().fromJson(result.getData(), DataBean.class);
                // Only the list is replaced; chosen keeps its beans, so picks survive a new
                // search.
                goods.clear();
                if (db != null && db.getList() != null) goods.addAll(db.getList());
                // Copies PointType into PointPercent, which point() and the GoodData rows read.
                for (GoodBean good : goods) good.setPointPercent(good.getPointType());
                if (goods.isEmpty()) showMsg("暂无计次商品");
                update();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, GoodManagerResult.class);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mem_root:
                // The chosen member returns under request 924.
                startActivityForResult(new Intent(this, MemListActivity.class).putExtra("IsSelect", true), 924);
                break;
            case R.id.iv_search:
                getGoods();
                break;
            case R.id.tvTips:
                showCart();
                break;
            case R.id.bt_bottom:
                pay();
                break;
        }
    }

    /** 已选商品放在底部弹层，点一行减一次 */
    private void showCart() {
        // A snapshot of the picks for the sheet. Removing one updates both this list, through
        // adapter.remove, and chosen.
        final ArrayList<GoodBean> list = new ArrayList<>(chosen.values());
        final ArrayAdapter<GoodBean> adapter = new ArrayAdapter<GoodBean>(this, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setText(getItem(position).getGoodsName() + "  ×" + (int) getItem(position).getSelectNumber());
                return v;
            }
        };
        ListView cart = new ListView(this);
        cart.setBackgroundColor(android.graphics.Color.WHITE);
        cart.setAdapter(adapter);
        cart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                GoodBean good = list.get(position);
                good.setSelectNumber(good.getSelectNumber() - 1);
                // At zero the good leaves chosen, so it drops out of the totals and checkout.
                if (good.getSelectNumber() <= 0) {
                    chosen.remove(good.getId());
                    adapter.remove(good);
                }
                adapter.notifyDataSetChanged();
                update();
            }
        });
        centerContextLayout.showWithSheetView(cart);
    }

    private void pay() {
        // Checkout needs a member and at least one pick.
        if (memberMessage == null) {
            showMsg("请选择会员");
            return;
        }
        if (chosen.isEmpty()) {
            showMsg("请选择计次商品");
            return;
        }
        ArrayList<GoodData> goodDatas = new ArrayList<>();
        BigDecimal cost = BigDecimal.ZERO, point = BigDecimal.ZERO;
        for (GoodBean g : chosen.values()) {
            cost = cost.add(total(g));
            point = point.add(point(g));
            // Each pick becomes one GoodData row, with the count as an integer string and its line
            // total.
            goodDatas.add(new GoodData(g.getGoodsType(), g.getId(), g.getGoodsID(), g.getGoodsName(), g.getPrice(), "" + (int) g.getSelectNumber(),
                    total(g).toPlainString(), "1".equals(g.getIsPoint()) ? 1 : 0, g.getPointPercent(), "[]", g.getPrice()));
        }
        // totalPrice and DiscountPrice both carry the full cost, so PayActivity starts with that
        // as the amount due. Request 10001 is matched on return.
        startActivityForResult(new Intent(this, PayActivity.class).putExtra("type", 6).putExtra("totalPrice", cost.toPlainString())
                .putExtra("DiscountPrice", cost.toPlainString()).putExtra("Points", point.toPlainString())
                .putExtra("memberMessage", memberMessage).putExtra("goodDatas", goodDatas), 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK is ignored for both requests.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 924 && data != null) {
            memberMessage = data.getParcelableExtra("mem");
            ((TextView) memRoot.getChildAt(0)).setText(memberMessage.getCardName() + "(" + memberMessage.getCardID() + ")");
            update();
        } else if (requestCode == 10001) {
            // Counts are zeroed before clearing. The same beans remain in goods, and the next tap
            // would otherwise add to an old count.
            for (GoodBean good : chosen.values()) good.setSelectNumber(0);
            chosen.clear();
            update();
        }
    }
}
