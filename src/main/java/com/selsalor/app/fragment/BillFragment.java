/*
 * Shows a paged list of shop orders, filtered by a status tab and an optional order-number search.
 * Picking a tab or searching resets to page 1, and scrolling to the end raises PageIndex to
 * request the next 20. Each request posts a map of parameters, mostly DES-encrypted, to the
 * interface endpoint. The callback either replaces or extends bilis, then turns load-more on or
 * off by comparing against the server's total.
 */
package com.selsalor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.BaseUltimateAdapter;
import com.selsalor.app.bean.BiliBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.BiliListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.BiliActivity;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城订单列表：全部、待发货、已发货、待核销，可按订单号/会员搜索，点开看详情（发货、核销后刷新）
 */
public class BillFragment extends Fragment {
    EditText etInputBiliInfo;
    TextView tvTotal;
    TextView tvDoing;
    TextView tvSend;
    TextView tvHe;
    UltimateRecyclerView biliList;
    Unbinder unbinder;

    /** 订单状态：空为全部，1 待发货，2 已发货，8 待核销 */
    String status = "";
    int PageIndex = 1;
    /**
     * Final and handed to the adapter, then only changed in place with clear and addAll, so the
     * adapter and this fragment work on the same list object.
     */
    final ArrayList<BiliBean> bilis = new ArrayList<>();
    BaseUltimateAdapter<BiliBean, RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_bill, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        biliList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseUltimateAdapter<BiliBean, RecyclerView.ViewHolder>(bilis) {
            @Override
            protected int layoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected RecyclerView.ViewHolder holder(View itemView) {
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            protected void bind(RecyclerView.ViewHolder holder, int position) {
                final BiliBean bili = data.get(position);
                ((TextView) holder.itemView).setText("订单号：" + bili.getBillCode() + "\n会员：" + bili.getCardName()
                        + "  ¥" + bili.getTotalMoney() + "  " + bili.getCreateTime());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 100 links the detail page's result to onActivityResult
                        // below.
                        startActivityForResult(new Intent(getActivity(), BiliActivity.class).putExtra("bili", bili), 100);
                    }
                });
            }
        };
        biliList.setAdapter(adapter);
        biliList.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Advances the page before the request, so onSuccess sees PageIndex above 1 and
                // appends instead of clearing.
                PageIndex++;
                getBiliList();
            }
        });
        // Selecting the all tab here also starts the first load, so orders are fetched as soon as
        // the view exists.
        setStatus(tvTotal, "");
        return contentView;
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total:
                setStatus(tvTotal, "");
                break;
            case R.id.tv_doing:
                setStatus(tvDoing, "1");
                break;
            case R.id.tv_send:
                setStatus(tvSend, "2");
                break;
            case R.id.tv_he:
                setStatus(tvHe, "8");
                break;
            case R.id.iv_search_bili:
                ((BaseActivity) getActivity()).hideKeyboard();
                Refresh();
                break;
        }
    }

    private void setStatus(TextView tab, String status) {
        // Marks only the chosen tab as selected, so the four tabs behave as one radio group.
        for (TextView tv : new TextView[]{tvTotal, tvDoing, tvSend, tvHe}) {
            tv.setSelected(tv == tab);
        }
        this.status = status;
        Refresh();
    }

    /**
     * 从第一页重新加载
     */
    public void Refresh() {
        // Resetting to page 1 makes onSuccess clear the list before adding the new rows.
        PageIndex = 1;
        getBiliList();
    }

    private void getBiliList() {
        HashMap<String, String> map = new HashMap<>();
        // Needs login info to be present, since it is read here without a null check.
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        // CompCode is sent as plain text, while every other value, including the operation name,
        // is DES-encrypted.
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        String key = etInputBiliInfo.getText().toString().trim();
        // Blank search text is left out of the map, as is the empty status of the all tab, so the
        // server sees no filter at all.
        if (!TextUtils.isEmpty(key)) {
            map.put("BillCode", DESEncryption.encrypt(key));
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("Status", DESEncryption.encrypt(status));
        }
        map.put("PageIndex", DESEncryption.encrypt("" + PageIndex));
        // The page size 20 must match the 20 used in onSuccess to decide whether more pages
        // remain.
        map.put("PageSize", DESEncryption.encrypt("20"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetWeChatOrderList));
        new SmartClient(getActivity()).post(HttpUrlConstant.Interface(), map, new SmartCallback<BiliListResult>() {
            @Override
            public void onSuccess(int code, BiliListResult result) {
                // Stops when the list view field is null, so a response that arrives late does not
                // touch views that are gone.
                if (biliList == null) return;
                if (PageIndex == 1) bilis.clear();
                if (result.getData() != null) bilis.addAll(result.getData());
                adapter.notifyDataSetChanged();
                // Keeps load-more on only while rows remain: with a total of 45, page 2 covers 40
                // and stays enabled, and page 3 covers 60 and is disabled.
                if (result.getTotal() <= PageIndex * 20) {
                    biliList.disableLoadmore();
                } else {
                    biliList.reenableLoadmore();
                }
                // The message appears only when the whole list is empty, not when a later page
                // adds nothing.
                if (bilis.isEmpty()) ((BaseActivity) getActivity()).showMsg("暂无记录");
            }

            @Override
            public void onFailure(int code, String msg) {
                // getActivity may be null if the fragment was detached before the failure arrived.
                BaseActivity act = (BaseActivity) getActivity();
                if (act != null) act.showMsg(msg);
            }
        }, BiliListResult.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail page reloads; backing out keeps the current list and
        // page.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
