/*
 * Combo sale screen: tapping a combo adds one portion to an ordered map of chosen combos and
 * counts. Choosing a member changes prices and points. total() applies the member discount to
 * discountable combos, and point() computes points for point-earning combos. update() sums both
 * over the map for the footer and redraws the list. The bottom-sheet cart removes one portion per
 * tap. pay() builds GoodData rows and totals for PayActivity. Results from the member picker
 * (924), the coupon picker (210) and the payment (10001) flow back through onActivityResult.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.ComboBean;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.bean.GoodData;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 套餐消费：点套餐加一份，可选会员（不选为散客）和优惠活动，结算交给 PayActivity（type 4 会员、5 散客）
 */
public class ComboSaleActivity extends BaseActivity {
    TextView tvTitle, tvCount, tvCost, tvPoint, tvYouhui;
    EditText etCoreWord;
    UltimateRecyclerView addList;
    BottomSheetLayout centerContextLayout;
    RelativeLayout memRoot;

    /**
     * Response shape for the combo list; the callback reads data directly and treats null as an
     * empty list.
     */
    public static class ComboListResult extends Result {
        private ArrayList<ComboBean> data;
    }

    private final ArrayList<ComboBean> combos = new ArrayList<>();
    /**
     * Chosen combos mapped to portion counts. Insertion order is kept, so the cart and the payment
     * rows follow the order in which combos were first tapped.
     */
    private final LinkedHashMap<ComboBean, Integer> chosen = new LinkedHashMap<>();
    /**
     * Null means a walk-in customer. Then no discount or points apply, and pay() sends type 5.
     */
    private MemberMessage memberMessage;
    private ArrayList<CouponBean> couponlist;
    private CouponBean coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_combo_sale);
        ButterKnife.bind(this);
        tvTitle.setText("套餐消费");
        addList.setLayoutManager(new LinearLayoutManager(this));
        addList.mRecyclerView.setAdapter(new TextListAdapter<>(combos, new TextListAdapter.Row<ComboBean>() {
            @Override
            public String text(ComboBean combo) {
                Integer n = chosen.get(combo);
                return combo.getComboName() + "  ￥" + combo.getPrice() + (n == null ? "" : "  ×" + n);
            }

            @Override
            public void onClick(ComboBean combo) {
                chosen.put(combo, chosen.containsKey(combo) ? chosen.get(combo) + 1 : 1);
                update();
            }
        }));
        // The list uses a plain adapter, so the view's own load-more scroll listener is removed.
        addList.mRecyclerView.clearOnScrollListeners(); // its load-more listener works only with an UltimateViewAdapter
        update();
        getCombos();
    }

    /** 会员买打折的套餐按会员折扣，不低于最低折扣 */
    private BigDecimal total(ComboBean combo, int n) {
        // Example: price 100, member discount 0.8, minimum discount 0.9. The factor is max(0.8,
        // 0.9) = 0.9, so the unit price becomes 90.00, and 2 portions give 180.00.
        BigDecimal price = new BigDecimal(combo.getPrice());
        if (memberMessage != null && combo.getIsDiscount() == 1) {
            price = price.multiply(new BigDecimal(memberMessage.getDiscountPercent()).max(new BigDecimal(combo.getMinDiscount()))).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return price.multiply(new BigDecimal(n));
    }

    /** 会员买积分累积的套餐：积分方式（PointType）为 0 按实付金额乘会员积分比例送积分，否则每份送该积分 */
    private BigDecimal point(ComboBean combo, int n) {
        if (memberMessage == null || combo.getIsPoint() != 1 || combo.getPointType() == null) return BigDecimal.ZERO;
        BigDecimal type = new BigDecimal(combo.getPointType());
        // PointType 0 uses the discounted total. Example: total 180.00 with point ratio 0.1 gives
        // 18.00 points. PointType 5 with 2 portions gives 10 points.
        return type.signum() == 0 ? total(combo, n).multiply(new BigDecimal(memberMessage.getPointPercent())).setScale(2, BigDecimal.ROUND_HALF_UP)
                : type.multiply(new BigDecimal(n));
    }

    private void update() {
        int count = 0;
        BigDecimal cost = BigDecimal.ZERO, point = BigDecimal.ZERO;
        for (Map.Entry<ComboBean, Integer> e : chosen.entrySet()) {
            count += e.getValue();
            cost = cost.add(total(e.getKey(), e.getValue()));
            point = point.add(point(e.getKey(), e.getValue()));
        }
        tvCount.setText("已选" + count + "份");
        // Cost is shown with two decimals. Points drop trailing zeros, so 18.00 displays as 18.
        tvCost.setText("合计￥" + cost.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tvPoint.setText("赠送积分" + point.stripTrailingZeros().toPlainString());
        addList.mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void getCombos() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        String key = etCoreWord.getText().toString().trim();
        // An empty search box sends no ComboName, which lists every combo.
        if (!key.isEmpty()) map.put("ComboName", DESEncryption.encrypt(key));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsComboList));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<ComboListResult>() {
            @Override
            public void onSuccess(int code, ComboListResult result) {
                dismissProgress();
                combos.clear();
                // The list is cleared before the null check, so a reply without data empties the
                // list.
                if (result.data != null) combos.addAll(result.data);
                if (combos.isEmpty()) showMsg("暂无套餐");
                update();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, ComboListResult.class);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mem_root:
                // Request 924 opens the member list in select mode; the chosen member comes back
                // as the mem extra.
                startActivityForResult(new Intent(this, MemListActivity.class).putExtra("IsSelect", true), 924);
                break;
            case R.id.iv_search:
                getCombos();
                break;
            case R.id.xiaofeirel:
                Intent intent = new Intent(this, ChooseCouponActivity.class).putExtra("member", memberMessage);
                // The previous coupon list is passed back, so the picker can show the earlier
                // selection.
                if (couponlist != null) intent.putExtra("coupon", couponlist);
                startActivityForResult(intent, 210);
                break;
            case R.id.tvTips:
                showCart();
                break;
            case R.id.bt_bottom:
                pay();
                break;
        }
    }

    /** 已选套餐放在底部弹层，点一行减一份 */
    private void showCart() {
        // Snapshot of the chosen combos. The ArrayAdapter uses this list directly, so
        // adapter.remove also drops the row from the list that the click handler indexes.
        final ArrayList<ComboBean> list = new ArrayList<>(chosen.keySet());
        final ArrayAdapter<ComboBean> adapter = new ArrayAdapter<ComboBean>(this, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setText(getItem(position).getComboName() + "  ×" + chosen.get(getItem(position)));
                return v;
            }
        };
        ListView cart = new ListView(this);
        cart.setBackgroundColor(android.graphics.Color.WHITE);
        cart.setAdapter(adapter);
        cart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ComboBean combo = list.get(position);
                // More than one portion decrements the count. The last portion removes the combo
                // from both the map and the sheet.
                if (chosen.get(combo) > 1) {
                    chosen.put(combo, chosen.get(combo) - 1);
                } else {
                    chosen.remove(combo);
                    adapter.remove(combo);
                }
                adapter.notifyDataSetChanged();
                update();
            }
        });
        centerContextLayout.showWithSheetView(cart);
    }

    private void pay() {
        if (chosen.isEmpty()) {
            showMsg("请选择套餐");
            return;
        }
        ArrayList<GoodData> goodDatas = new ArrayList<>();
        BigDecimal full = BigDecimal.ZERO, cost = BigDecimal.ZERO, point = BigDecimal.ZERO;
        for (Map.Entry<ComboBean, Integer> e : chosen.entrySet()) {
            ComboBean c = e.getKey();
            // full is the undiscounted list price, and cost is the discounted amount. PayActivity
            // receives both as totalPrice and DiscountPrice.
            full = full.add(new BigDecimal(c.getPrice()).multiply(new BigDecimal(e.getValue())));
            cost = cost.add(total(c, e.getValue()));
            point = point.add(point(c, e.getValue()));
            // The unit price is total(c, 1). It is rounded per unit before multiplying, so unit
            // price times count matches the line total.
            goodDatas.add(new GoodData("combo", c.getId(), c.getComboCode(), c.getComboName(), total(c, 1).toPlainString(), "" + e.getValue(),
                    total(c, e.getValue()).toPlainString(), c.getIsPoint(), c.getPointType(), "[]", c.getPrice()));
        }
        Intent data = new Intent(this, PayActivity.class).putExtra("type", memberMessage == null ? 5 : 4)
                .putExtra("totalPrice", full.toPlainString()).putExtra("DiscountPrice", cost.toPlainString())
                .putExtra("Points", point.toPlainString()).putExtra("goodDatas", goodDatas);
        if (memberMessage != null) data.putExtra("memberMessage", memberMessage);
        if (coupon != null) {
            // ActType is sent as a string. Coupon fields are only added when a coupon is selected.
            data.putExtra("ActivityID", coupon.getId()).putExtra("ActType", "" + coupon.getActType()).putExtra("ActName", coupon.getActName());
        }
        startActivityForResult(data, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210) {
            // Any return from the coupon picker, even without data, replaces the list. When
            // several entries are marked selected, the last one wins.
            couponlist = data == null ? null : data.<CouponBean>getParcelableArrayListExtra("coup");
            coupon = null;
            if (couponlist != null) {
                for (CouponBean c : couponlist) if (c.getIsSel()) coupon = c;
            }
            tvYouhui.setText(coupon == null ? "请选择" : coupon.getActName());
        } else if (resultCode == RESULT_OK && requestCode == 924 && data != null) {
            memberMessage = data.getParcelableExtra("mem");
            ((TextView) memRoot.getChildAt(0)).setText(memberMessage.getCardName() + "(" + memberMessage.getCardID() + ")");
            update();
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            // After a successful payment, the chosen combos are cleared so a new sale starts
            // empty.
            chosen.clear();
            update();
        }
    }
}
