/*
 * Lets the user pick an express company from a paged, searchable list fetched from the server, and
 * returns the chosen bean as the activity result. onCreate requests page 1. Scrolling to the end
 * fires load-more for the next page. A search from the keyboard or the search icon resets
 * PageIndex to 1 and requests again with the ExpName filter. GetExpressCompany DES-encrypts each
 * parameter and posts them. Its callback replaces or appends to data, advances PageIndex and turns
 * load-more on or off.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.WuliuAdapter;
import com.selsalor.app.bean.WuLiuBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.WuLiuResult;
import com.selsalor.app.interf.OnItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

//选择快递
public class WuLiuActivity extends BaseActivity {

    // key for the DES-encrypted request parameters
    private static final String DES_KEY = "XXXXXXXX";

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.kuai_list)
    UltimateRecyclerView kuaiList;
    ArrayList<WuLiuBean> data;
    WuliuAdapter wuliuAdapter;
    /**
     * The 1-based number of the next page to request. It advances only after a non-empty
     * successful response.
     */
    int PageIndex = 1;
    @BindView(R.id.et_input_wuliu_info)
    EditText etInputWuliuInfo;
    /**
     * When null or empty, no ExpName parameter is sent. It is kept after a search, so load-more
     * pages use the same filter.
     */
    String ExpName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        ButterKnife.bind(this);
        tvTitle.setText("选择快递");
        data = new ArrayList<>();
        kuaiList.setLayoutManager(new LinearLayoutManager(this));
        wuliuAdapter = new WuliuAdapter(this, data);
        kuaiList.setAdapter(wuliuAdapter);
        wuliuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent();
                // The WuLiuBean goes back to the caller under the "wuliu" extra. putExtra
                // compiling here means it is Parcelable or Serializable.
                intent.putExtra("wuliu", data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The footer is shown while more items load.
        View view = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
        wuliuAdapter.setCustomLoadMoreView(view);
        kuaiList.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                GetExpressCompany();
            }
        });
        // Load-more starts enabled, so the first scroll to the end can request page 2 after page 1
        // arrives.
        kuaiList.reenableLoadmore();

        etInputWuliuInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The outer test makes sure event is non-null whenever the inner test reads it. A
                // search action or a hardware enter key-down, which arrives as IME_NULL with an
                // event, starts a new search. Other actions return false so the system can handle
                // them.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event.getAction() == KeyEvent.ACTION_DOWN) && (actionId == EditorInfo.IME_NULL))) {
                        ExpName = etInputWuliuInfo.getText().toString().trim();
                        hideKeyboard();
                        // Resetting to 1 makes the next successful response clear the old list
                        // rather than append to it.
                        PageIndex = 1;
                        GetExpressCompany();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        GetExpressCompany();
    }

    private void GetExpressCompany() {
        showProgress();
        HashMap map = new HashMap<>();
        map.put("PageIndex", DESEncryption.encrypt(PageIndex + "", DES_KEY));
        // The page size 20 must match the 20 used in the total check in onSuccess.
        map.put("PageSize", DESEncryption.encrypt(20 + "", DES_KEY));
        if (!TextUtils.isEmpty(ExpName)) {
            map.put("ExpName", DESEncryption.encrypt(ExpName, DES_KEY));
        }

        // The action name is sent encrypted with the same key as the other parameters.
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetExpressCompany, DES_KEY));
        new SmartClient(this).post(HttpUrlConstant.Express(), map, new SmartCallback<WuLiuResult>() {
            @Override
            public void onSuccess(int code, WuLiuResult wuLiuResult) {
                // Trace with total 45. After page 1, PageIndex is 2 and 45 <= 20 is false, so
                // load-more stays on. After page 2, PageIndex is 3 and 45 <= 40 is false. After
                // page 3, PageIndex is 4 and 45 <= 60 is true, so load-more is disabled.
                if (wuLiuResult.getData() != null && wuLiuResult.getData().size() > 0) {
                    if (PageIndex == 1) {
                        data.clear();
                    }
                    PageIndex++;
                    data.addAll(wuLiuResult.getData());
                    wuliuAdapter.notifyDataSetChanged();
                    if (wuLiuResult.getTotal() <= (PageIndex - 1) * 20) {
                        if (kuaiList.isLoadMoreEnabled()) {
                            kuaiList.disableLoadmore();
                        }
                    } else {
                        kuaiList.reenableLoadmore();
                    }
                } else {
                    // An empty first page shows a toast and empties the list. An empty later page
                    // only stops further load-more.
                    if (PageIndex == 1) {
                        ToastUtil.showShortToast(WuLiuActivity.this, "暂无快递公司");
                        data.clear();
                        wuliuAdapter.notifyDataSetChanged();
                    } else {
                        kuaiList.disableLoadmore();
                    }
                }
                dismissProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Load-more stays disabled until a later non-empty response re-enables it.
                // PageIndex is left unchanged.
                if (kuaiList.isLoadMoreEnabled()) {
                    kuaiList.disableLoadmore();
                }

                dismissProgress();
                ToastUtil.showShortToast(WuLiuActivity.this, msg);
            }
        }, WuLiuResult.class);
    }

    @OnClick(R.id.iv_search_bili)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_bili:
                // Same steps as the keyboard search action: read the filter, hide the keyboard,
                // restart from page 1.
                ExpName = etInputWuliuInfo.getText().toString().trim();
                hideKeyboard();
                PageIndex = 1;
                GetExpressCompany();
                break;
        }
    }
}
