/*
 * Shows the line items of one order. initView reads the order code, shop name and operator name
 * from the launching intent, then sets up an empty list and adapter and calls getOrderDetail.
 * getOrderDetail posts the encrypted order code and page 1 to the shared interface. On success it
 * appends the items, refreshes the adapter and recomputes the quantity and amount totals. On an
 * empty or null reply a no-record message replaces the totals.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.adapter.CosumeDetailAdapter;
import com.selsalor.app.bean.OrderDetailMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.OrderDetailMessageResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.SodukuListView;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class MemCosumeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.ultimate_recycler_view)
    SodukuListView recyclerView;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.total_rel)
    LinearLayout totalLin;
    CosumeDetailAdapter cosumeDetailAdapter;
    ArrayList<OrderDetailMessage> orderMsgeList;
    String OrderCode;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    /**
     * Sent as page 1 and never advanced here, so only the first page is fetched.
     */
    int PageIndex = 1;
    TextView textView;
    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_cosume_detail);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("消费详情");
        // A missing extra gives null, and that value is what goes into the request.
        OrderCode = getIntent().getStringExtra("OrderCode");
        String shopName = getIntent().getStringExtra("ShopName");
        String masterName = getIntent().getStringExtra("MasterName");
        // These two views are looked up by hand rather than bound, from the same content view.
        imageView = (ImageView) findViewById(R.id.no_record);
        textView = (TextView) findViewById(R.id.zanwu);
        tvOperator.setText(masterName);
        tvShop.setText(shopName);
        orderMsgeList = new ArrayList<OrderDetailMessage>();
        // The adapter holds this list, so later addAll calls followed by notifyDataSetChanged show
        // the new rows.
        cosumeDetailAdapter = new CosumeDetailAdapter(this, orderMsgeList);
        recyclerView.setAdapter(cosumeDetailAdapter);
        getOrderDetail();
    }

    private void getOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("OrderCode", DESEncryption.encrypt(OrderCode));
        // The page number is turned into a string before encryption, like every other value except
        // the company code.
        params.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.OrderDetail));
        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), params, new SmartCallback<OrderDetailMessageResult>() {
            @Override
            public void onSuccess(int statusCode, OrderDetailMessageResult response) {
                // Null data and an empty list both take the no-record branch.
                if (response.getData() != null && response.getData().size() > 0) {
                    orderMsgeList.addAll(response.getData());
                    cosumeDetailAdapter.notifyDataSetChanged();
                    double allNum = 0;
                    double allPrice = 0;
                    // Sums over the whole accumulated list, not just this response.
                    for (int i = 0; i < orderMsgeList.size(); i++) {
                        allNum += orderMsgeList.get(i).getNumber();
                        // Each amount is discount price times quantity; a price string that
                        // Double.parseDouble cannot read throws NumberFormatException.
                        allPrice += Double.parseDouble(orderMsgeList.get(i).getDiscountPrice()) * orderMsgeList.get(i).getNumber();
                    }
                    // allNum is a double, so a total of 3 shows as "3.0".
                    totalNum.setText(allNum + "");
                    // Example: quantities 2 and 1 at prices "1.25" and "3.10" give 2.5 + 3.1 =
                    // 5.6, which BigDecimal.valueOf with scale 2 and half-up rounding shows as
                    // "5.60".
                    totalPrice.setText(BigDecimal.valueOf(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP)+"");
                } else {
                    textView.setText("暂无记录");
                    imageView.setImageResource(R.mipmap.ico_wrong);
                    totalLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showMsg(msg);
            }
        }, OrderDetailMessageResult.class);
    }
}
