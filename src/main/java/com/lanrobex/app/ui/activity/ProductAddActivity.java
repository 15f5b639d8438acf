/*
 * Lets the user pick goods from a server list that loads 20 rows per page, filtered by a code from
 * the search box, and returns the picks to the calling screen. Every load goes through
 * getStockGoodsList. It reads the shared page and code state, rebuilds each row's spec text and
 * price, re-marks rows already picked, and fills the list the adapter shows. Refresh, load-more,
 * search and clearing the box only change currentPageIndex or currentInputCode before calling it.
 * Tapping a row's state icon adds or removes it in selectedList, which the confirm button returns
 * as the result.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.GoodsStockInBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盘点、入库   添加商品     一个页面搞定
 */
public class ProductAddActivity extends BaseActivity {
  @BindView(R.id.et_order_input) EditText etOrderInput;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(com.fn.sdk.R.id.tv_confirm) TextView tvConfirm;
  @BindView(com.fn.sdk.R.id.toolbar) Toolbar toolbar;

  /**
   * This is the same list instance the adapter displays, so changes show after
   * notifyDataSetChanged. A page-1 load replaces its contents and later pages append.
   */
  private List<GoodsStockInBean> totalList = new ArrayList<>();//总列表，下拉刷新
  /**
   * Declared as ArrayList because it goes to Bundle.putSerializable on confirm. It holds the row
   * objects themselves.
   */
  private ArrayList<GoodsStockInBean> selectedList = new ArrayList<>();//选择的列表

  private RequestOptions options;
  private InnerAdapter adapter;
  /**
   * One-based page number sent as Page. Load-more raises it, and a failed load lowers it again.
   */
  private int currentPageIndex = 1;
  /**
   * Read from the "ActivityType" extra with default 0. Only the value 1 sends Type "0"; any other
   * value sends "1".
   */
  private int activityType;
  private String currentInputCode = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_product_add);
    ButterKnife.bind(this);

    initData();
  }

  private void initData() {
    TextView tvTitle = initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
    tvTitle.setText("添加商品");

    activityType = getIntent().getIntExtra("ActivityType", 0);

    options = new RequestOptions();
    // Images are center-cropped, then given rounded corners of radius 15.
    options.transforms(new CenterCrop(), new RoundedCorners(15));

    adapter = new InnerAdapter(R.layout.item_product_add, totalList);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    // The first page loads at once, with page 1 and the initial code.
    getStockGoodsList();

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to page 1 makes the success handler clear totalList before adding, so a
        // refresh replaces rows instead of duplicating them.
        currentPageIndex = 1;
        getStockGoodsList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex++;
        getStockGoodsList();
      }
    });
    etOrderInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          InputMethodManager imm = (InputMethodManager) etOrderInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(etOrderInput.getWindowToken(), 0);

          currentPageIndex = 1;
          // Only the search action commits the typed text; typing alone leaves currentInputCode
          // unchanged.
          currentInputCode = etOrderInput.getText().toString().trim();
          getStockGoodsList();

          return true;
        }
        return false;
      }
    });
    etOrderInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Emptying the box, by hand or by code, resets the code and reloads page 1 without waiting
        // for the search action.
        if (TextUtils.isEmpty(s.toString())) {
          currentPageIndex = 1;
          currentInputCode = "";
          getStockGoodsList();
        }
      }
    });

    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (selectedList.size() == 0) {
          ToastUtil.show("请选择商品");
          return;
        }
        // The picks go inside a Bundle stored under "bundle", with the list under "selectedList",
        // so the caller must unwrap both keys.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedList", selectedList);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  private void finishRefresh() {
    // One handler serves both pull-to-refresh and load-more, so only the animation that is running
    // is ended.
    if (refreshLayout.getState().isHeader) {
      refreshLayout.finishRefresh();
    }
    if (refreshLayout.getState().isFooter) {
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * 分页查询商品列表（GetStockGoodsList），每页 20 条
   */
  private void getStockGoodsList() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("Code", currentInputCode);
    params.put("Type", activityType == 1 ? "0" : "1");
    params.put("Page", currentPageIndex + "");
    params.put("Rows", "20");
    // Both callbacks call hideLoading, so each load clears its own indicator.
    showLoading();
    NetClient.postJsonAsyn("GetStockGoodsList", params, new NetClient.ResultCallback<BaseResult<CommonListBean<GoodsStockInBean>, String, String>>() {
      @Override
      public void onSuccess(int code, BaseResult<CommonListBean<GoodsStockInBean>, String, String> obj) {
        hideLoading();
        //商品列表
        List<GoodsStockInBean> listTmp = obj.getData().getList();

        for (int i = 0; i < listTmp.size(); i++) {
          GoodsStockInBean cartBean = listTmp.get(i);

          // Spec text is rebuilt only when the row has a specs id and a non-null detail string
          // that parses to at least one SpecsGoodsBean.
          if (!TextUtils.isEmpty(cartBean.getSpecsId()) && cartBean.getSpecsDetail() != null) {
            List<SpecsGoodsBean> mSpecsGoodsBeans = JSON.parseArray(cartBean.getSpecsDetail(), SpecsGoodsBean.class);
            if (mSpecsGoodsBeans != null && mSpecsGoodsBeans.size() > 0) {
              String strspec1 = "", strspec2 = "", strspec3 = "";
              for (SpecsGoodsBean mSpecsGoodsBean : mSpecsGoodsBeans) {
                String tmp = mSpecsGoodsBean.getSpecsValueName();
                if (tmp == null) {
                  tmp = "";
                }
                // Entries are slotted by softNum, and a repeated number keeps the last value.
                // Numbers other than 1 to 3 are ignored. For example, entries (1, "Red") and (3,
                // "XL") give "Red,XL".
                switch (mSpecsGoodsBean.getSoftNum()) {
                  case 1:
                    strspec1 = tmp;
                    break;
                  case 2:
                    strspec2 = tmp;
                    break;
                  case 3:
                    strspec3 = tmp;
                    break;
                }
              }
              if (!TextUtils.isEmpty(strspec2)) {
                strspec1 += "," + strspec2;
              }
              if (!TextUtils.isEmpty(strspec3)) {
                strspec1 += "," + strspec3;
              }
              cartBean.setSpecsName(strspec1);
            }
          }

          // Pay price is PXPrice when above zero, else GXPrice. For example, PXPrice 0 and GXPrice
          // 12.5 give 12.5.
          if (cartBean.getPXPrice() > 0) {
            cartBean.setPayPrice(cartBean.getPXPrice());
          } else {
            cartBean.setPayPrice(cartBean.getGXPrice());
          }
          // Rows arrive as new objects on every load, so selection is restored by matching GoodsID
          // against selectedList. A row with a null GoodsID is never re-marked.
          cartBean.setSelected(false);
          //遍历已选择列表
          if (selectedList.size() > 0) {
            if (cartBean.getGoodsID() != null) {
              for (GoodsStockInBean selectedBean : selectedList) {
                if (selectedBean.getGoodsID() != null &&
                    selectedBean.getGoodsID().equals(cartBean.getGoodsID())) {
                  cartBean.setSelected(true);
                }
              }
            }
          }
        }

        if (currentPageIndex == 1) {
          totalList.clear();
        }
        totalList.addAll(listTmp);
        adapter.notifyDataSetChanged();
        // The empty view is set only when no rows are held at all, which can happen only after a
        // page-1 load.
        if (totalList.size() == 0) {
          adapter.setEmptyView(R.layout.no_data_empty, recyclerView);
        }
        finishRefresh();
      }

      @Override
      public void onFailure(int code, String msg) {
        hideLoading();
        MToast.message(false, msg);
        // Stepping back makes the next load-more ask for the same page again. For example, a
        // failed page 3 leaves the index at 2.
        if (currentPageIndex > 1) {
          currentPageIndex--;
        }
        finishRefresh();
      }
    });
  }

  class InnerAdapter extends BaseQuickAdapter<GoodsStockInBean, BaseViewHolder> {
    public InnerAdapter(int layoutResId, @Nullable List<GoodsStockInBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsStockInBean item) {
      ImageView ivImg = helper.getView(R.id.iv_img);
      TextView tvTitle = helper.getView(com.fn.sdk.R.id.tv_title);
      TextView tvGg = helper.getView(R.id.tv_gg);
      TextView tvPrice = helper.getView(R.id.tv_price);
      TextView tvUnit = helper.getView(R.id.tv_unit);
      TextView tvKc = helper.getView(R.id.tv_kc);
      ImageView ivState = helper.getView(R.id.iv_state);

      tvTitle.setText(item.getGoodsName());
      tvPrice.setText(item.getPayPrice() + "");
      if (!TextUtils.isEmpty(item.getSpecsId()) && !TextUtils.isEmpty(item.getSpecsName())) {
        tvGg.setText("规格：" + item.getSpecsName());
      } else {
        tvGg.setText("");
      }
      tvKc.setText("库存 " + item.getStockNum());

      StringUtil.glideLoadImg(mContext, ivImg, item.getImages(), R.mipmap.icon_goods, options);
      // The icon is reset to unselected first because row views are reused for other items.
      ivState.setImageResource(R.mipmap.ic_no_select_circle);
      if (item.isSelected()) {
        ivState.setImageResource(R.mipmap.icon_selected);
      }
      if (!TextUtils.isEmpty(item.getMeasureUnit())) {
        tvUnit.setText("/" + item.getMeasureUnit());
      } else {
        tvUnit.setText("");
      }

      ivState.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The toggle redraws every row. On deselect, List.remove drops the first entry equal to
          // this item by equals.
          item.setSelected(!item.isSelected());
          adapter.notifyDataSetChanged();

          if (item.isSelected()) {
            selectedList.add(item);
          } else {
            if (selectedList.size() > 0) {
              selectedList.remove(item);
            }
          }
        }
      });
    }
  }
}
