/*
 * Lists goods fetched page by page from the server, optionally filtered by a name or short code,
 * and lets the user add or remove units in a shopping cart held by NaKeApplication. searchGood
 * sends an encrypted request, then replaces or extends goodslists depending on PageIndex and turns
 * load-more on or off. Plus and minus clicks from the adapter change the cart, refresh the list
 * and ask the host XiaoFieShouYinActivity to recompute its total, so the fragment must be attached
 * to that activity. The host can call Notify, cleanChert and changeNumber to keep the list in step
 * with the cart.
 */
package com.selsalor.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.GoodConsumeAdapter;
import com.selsalor.app.bean.DataBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GoodManagerResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.XiaoFieShouYinActivity;
import com.selsalor.app.widget.MyItemDecoration;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索商品并加入购物车
 */

public class GoodComsumeFragment extends Fragment {

    @BindView(R.id.good_list)
    UltimateRecyclerView goodRecycle;

    ArrayList<GoodBean> selectedList;
    private ArrayList<GoodBean> goodslists;
    private Unbinder unbinder;
    @BindView(R.id.et_goodname)
    EditText etGoodname;

    /**
     * One-based page number sent with each search; a new search resets it to 1 and load-more
     * increments it.
     */
    int PageIndex = 1;
    GoodConsumeAdapter consumeAdapter;
    int index = -1;
    /**
     * Last search term, so load-more repeats the same filter; an empty term sends no GoodsName.
     */
    String searchKey = "";

    MemberMessage memberMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_good_cosume, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void initView() {
        goodslists = new ArrayList<>();

        goodRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodRecycle.addItemDecoration(new MyItemDecoration());
        // The adapter is given goodslists, and changes to it reach the screen through the notify
        // calls here; the cast requires the host activity to be a XiaoFieShouYinActivity.
        consumeAdapter = new GoodConsumeAdapter(getActivity(), goodslists, (XiaoFieShouYinActivity) getActivity());
        goodRecycle.setAdapter(consumeAdapter);
        goodRecycle.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Advances the page and reruns the stored term, so the results are appended to the
                // list instead of replacing it.
                PageIndex++;
                searchGood(searchKey);
            }
        });
        goodRecycle.reenableLoadmore();

        etGoodname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field shows a prompt and consumes the action without searching.
                if (TextUtils.isEmpty(etGoodname.getText().toString().trim())) {
                    ((BaseActivity) getActivity()).showMsg("请输入商品名或简码");
                    return true;
                }
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    LogUtils.v(" --------------------- " + actionId + "  " + (event == null ? "null" : event.getAction()));
                    // Accepts a hardware Enter, which arrives as an ACTION_DOWN event with
                    // actionId 0 (KEYCODE_UNKNOWN), or the keyboard's search or done action; the
                    // matching ACTION_UP falls through and returns false.
                    boolean isEnter = (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                            actionId == KeyEvent.KEYCODE_UNKNOWN) || actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE;

                    if (isEnter) {
                        //处理事件
                        PageIndex = 1;
                        LogUtils.d("  开始搜索，未定义按钮");
                        searchGood(etGoodname.getText().toString().trim());
                        return true;
                    }
                }


                return false;
            }
        });
        consumeAdapter.setCallBack(new GoodConsumeAdapter.OnClickCallBack() {
            @Override
            public void onMinusClick(int pos) {
                // A pos of -1 means no valid row, and the size check keeps get from indexing an
                // empty list.
                if (goodslists != null && goodslists.size() > 0 && pos != -1) {
                    BigDecimal res = new BigDecimal(goodslists.get(pos).getSelectNumber());
                    // Removes from the cart only when at least one unit is selected, so this path
                    // never takes the count below zero.
                    if (res.compareTo(new BigDecimal(0)) > 0) {
                        NaKeApplication.getInstance().delShopCart(goodslists.get(pos));
                        consumeAdapter.notifyDataSetChanged();
                        ((XiaoFieShouYinActivity) getActivity()).GetTotal();
                    }

                }

            }

            @Override
            public void onGoClick(int pos) {
            }

            @Override
            public void onPlusClick(int pos) {
                if (goodslists != null && goodslists.size() > 0 && pos != -1) {
                    // Compares stock with the quantity already selected: stock 5 with 5 selected
                    // gives 0 and blocks the add, but goods of type "2" skip the block whatever
                    // the stock.
                    int res = new BigDecimal(goodslists.get(pos).getStockNum()).compareTo(new BigDecimal(goodslists.get(pos).getSelectNumber()));
                    if (res <= 0) {//库存不足
                        if (!goodslists.get(pos).getGoodsType().equals("2")) {
                            ((BaseActivity) getActivity()).showMsg("商品库存不足");
                            return;
                        }
                    }

                    selectedList = NaKeApplication.getSelectedList();
                    NaKeApplication.getInstance().addShopCart(goodslists.get(pos));
                    consumeAdapter.notifyDataSetChanged();
                    ((XiaoFieShouYinActivity) getActivity()).GetTotal();

                }
            }
        });
        // Loads the first unfiltered page as soon as the view is set up.
        searchGood("");
    }

    @OnClick({R.id.iv_search})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_search://输入商品名或者简码搜索
                if (TextUtils.isEmpty(etGoodname.getText().toString().trim())) {
                    ((BaseActivity) getActivity()).showMsg("请输入商品名或简码");
                    return;
                }
                PageIndex = 1;
                searchGood(etGoodname.getText().toString().trim());

                break;
        }

    }

    /**
     * deskCode carries the search text; CompCode is sent as it is, while the other fields are
     * DES-encrypted.
     */
    private void searchGood(String deskCode) {
        searchKey = deskCode;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(deskCode)) {
            map.put("GoodsName", DESEncryption.encrypt(deskCode));
        }
        map.put("PageIndex",DESEncryption.encrypt(""+PageIndex));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));
        SmartClient client = new SmartClient(getActivity());
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodManagerResult>() {
            @Override
            public void onSuccess(int type, GoodManagerResult model) {
                String ss = model.getData();
                // The data field is a JSON string decoded into DataBean, and each item's point
                // percent is set from its point type before it is shown.
                DataBean dataBean = new Gson().fromJson(ss, DataBean.class);
                for (int i = 0; i < dataBean.getList().size(); i++) {
                    dataBean.getList().get(i).setPointPercent(dataBean.getList().get(i).getPointType());
                }
                // Page 1 replaces the list, and later pages add to it.
                if (PageIndex == 1) {
                    if (goodslists != null) {
                        goodslists.clear();
                    }
                }

                if (dataBean.getList().size() > 0) {
                    if (null != goodslists) goodslists.addAll(dataBean.getList());
                    if (consumeAdapter != null) consumeAdapter.notifyDataSetChanged();
                } else {
                    // getActivity returns null once the fragment is detached, so a late reply
                    // shows no message.
                    BaseActivity act = (BaseActivity) getActivity();
                    if (act != null) {
                        act.showMsg("暂无记录");
                    }
                }
                // Pages hold 20 items: with a total of 45, page 2 gives 45 <= 40, which is false,
                // so load-more stays on; page 3 gives 45 <= 60 and turns it off.
                if (model.getTotal() <= PageIndex * 20) {//最后一页
                    // goodRecycle is null after onDestroyView unbinds, so a late reply skips the
                    // widget.
                    if (goodRecycle != null) {
                        if (goodRecycle.isLoadMoreEnabled()) {
                            goodRecycle.disableLoadmore();
                        }

                    }
                } else {
                    if (goodRecycle != null) {
                        goodRecycle.reenableLoadmore();
                    }
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {

                // A failed request turns load-more off so scrolling stops retrying; a later
                // successful page with more to come turns it back on.
                if (goodRecycle != null) {
                    if (goodRecycle.isLoadMoreEnabled()) {
                        goodRecycle.disableLoadmore();
                    }

                }
                BaseActivity act = (BaseActivity) getActivity();
                if (act != null) {
                    act.showMsg(errMsg);
                }
            }
        }, GoodManagerResult.class);

    }

    public void Notify(){
        consumeAdapter.notifyDataSetChanged();
    }
    /**
     * Clears the selected count of each loaded item, resets paging, empties the cart in
     * NaKeApplication and reloads the first unfiltered page.
     */
    public void cleanChert() {
        if (goodslists != null) {
            for (int i = 0; i < goodslists.size(); i++) {
                if (goodslists.get(i).getSelectNumber() > 0) {
                    goodslists.get(i).setSelectNumber(0d);
                }
            }
        }
        if (consumeAdapter != null)
            consumeAdapter.notifyDataSetChanged();
        PageIndex = 1;
        NaKeApplication.getInstance().clearShopCart();
        searchGood("");
    }

    /**
     * Adds to the cart the good whose GoodsID matches goodBean, using the price overload only when
     * price is above zero. A match in the loaded list is added from that list, and only its row is
     * refreshed. With no match, goodBean itself is added and the list is not refreshed. Nothing
     * happens while goodslists is null, as before initView runs.
     */
    public void changeNumber(GoodBean goodBean, double price) {

        if (goodslists != null) {
            boolean hasQuan = false;
            for (int i = 0; i < goodslists.size(); i++) {
                if (goodslists.get(i).getGoodsID().equals(goodBean.getGoodsID())) {
                    hasQuan = true;
                    if (BigDecimal.valueOf(price).compareTo(BigDecimal.valueOf(0)) == 1) {
                        NaKeApplication.getInstance().addShopCart(goodslists.get(i), price);
                    } else {
                        NaKeApplication.getInstance().addShopCart(goodslists.get(i));
                    }
                    consumeAdapter.notifyItemChanged(i);
                    // Stops at the first match, so a GoodsID that appears twice is added only
                    // once.
                    break;
                }
            }

            if (!hasQuan) {
                if (BigDecimal.valueOf(price).compareTo(BigDecimal.valueOf(0)) == 1) {

                    NaKeApplication.getInstance().addShopCart(goodBean, price);

                } else {
                    NaKeApplication.getInstance().addShopCart(goodBean);
                }
            }
        }

    }

}
