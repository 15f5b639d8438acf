/*
 * Shows a paged list of point log records that the user can narrow by card number, by the filter
 * screen, by scanning or by reading a card. Every trigger sets pageIndex to 1, or advances it for
 * load-more, and then calls getPointLogByPaged. That method builds the request from fiterParams
 * and the text in edit, then replaces or extends pointRecordBeans and updates the refresh layout's
 * load-more state. fiterParams starts with a range built in onCreate and is rebuilt from the
 * filter screen's result. Card numbers arrive from NFC intents, the swipe card callback or the
 * scan screen, and are written into edit before the query runs.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.PointLogBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.PointRecordAdapter;
import com.lanrobex.app.ui.widget.SlideRecyclerView;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分记录
 */
public class PointRecordActivity extends BaseActivity {


  @BindView(com.fn.sdk.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recy)
  SlideRecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.lay)
  LinearLayout lay;
  @BindView(R.id.edit_lay)
  LinearLayout editLay;
  @BindView(R.id.edit)
  EditText edit;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.iv_clear_all)
  ImageView ivClear;

  /**
   * One-based number of the page to request. It is read once when a request is sent, so every
   * handler sets it before calling getPointLogByPaged.
   */
  private int pageIndex = 1;
  private NfcManager nfcManager_ = null;
  private SwipeCardFactory swipeCardFactory = null;
  private PointRecordAdapter pointRecordAdapter;
  /**
   * Backing list of the adapter. It is cleared or appended in place, so the adapter keeps working
   * on the same instance.
   */
  private List<PointLogBean> pointRecordBeans = new ArrayList<>();
  /**
   * Filter state under the keys the filter screen uses (OptMinTime, OptMaxTime, ShopID, UserID,
   * PointType, currentSelectTimeIndex). It is sent to that screen as an extra and read by
   * getPointLogByPaged for every request.
   */
  private Map<String, String> fiterParams = new HashMap<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pointrecord);
    // ButterKnife.bind must follow setContentView, since the binder looks up the views in the
    // inflated layout.
    ButterKnife.bind(this);
    nfcManager_ = new NfcManager();
    nfcManager_.initAdapter(PointRecordActivity.this);
    swipeCardFactory = SwipeCardFactory.getInstance();

    // Start and end of the range come from the time helper. When it returns null the map stays
    // empty, and the first request carries null for BTime and ETime.
    String[] pastDate = TimeUtil.getPastDate(29, true, false);
    if (pastDate != null) {
      // Appending 000000 and 235959 stretches the range from the start of the first day to the end
      // of the last. The replace below strips every dash in the result.
      String BTime = pastDate[0] + "000000";
      String ETime = pastDate[1] + "235959";
      String BTime1 = BTime.replace("-", "");
      String ETime1 = ETime.replace("-", "");
      fiterParams.put("currentSelectTimeIndex", "4");
      fiterParams.put("OptMinTime", BTime1);
      fiterParams.put("OptMaxTime", ETime1);
      fiterParams.put("UserID", "");
      fiterParams.put("ShopID", "");
    }

    iniview();

  }


  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The card read mode comes from the logged-in account's M1Type and is passed straight to the
    // NFC read.
    int m1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
    nfcManager_.readData(intent, m1Type, new OnEventListener() {
      @Override
      public void onCardResultListener(boolean IsSuccess, String cardNo, int CardType, String Message) {
        // Only a successful read with a non-empty number replaces the search text. A failed read
        // is ignored here, unlike the swipe card callback, which restarts checking.
        if (IsSuccess && !TextUtils.isEmpty(cardNo)) {
          LogUtils.i(" " + "卡号: " + cardNo);
          edit.setText(cardNo);
          pageIndex = 1;
          getPointLogByPaged(true);
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // NFC dispatch and the swipe card callback are both set here and undone in onPause, so card
    // reads reach this screen only while it is in the foreground.
    nfcManager_.enableForegroundDispatch(PointRecordActivity.this);
    swipeCardFactory.setOnCallBackListener(new OnEventListener() {
      @Override
      public void onCardResultListener(boolean IsSuccess, String cardNo, int CardType, String Message) {
        if (IsSuccess) {
          LogUtils.v("  从实例回调到页面 的  " + cardNo);
          edit.setText(cardNo);
          pageIndex = 1;
          getPointLogByPaged(true);

        } else {
          // A failed read restarts checking, so the reader keeps listening instead of stopping
          // after one error.
          swipeCardFactory.startCheck();
        }
      }
    });
    swipeCardFactory.startCheck();
  }

  @Override
  protected void onPause() {
    super.onPause();
    nfcManager_.disableForegroundDispatch(this);
    swipeCardFactory.setOnCallBackListener(null);
    swipeCardFactory.stopCheck();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    nfcManager_ = null;
    // Repeats the swipe card teardown from onPause. nfcManager_ is only nulled, because onPause
    // has already disabled its dispatch.
    swipeCardFactory.setOnCallBackListener(null);
    swipeCardFactory.stopCheck();
  }

  private void iniview() {

    View toolbarLay = initToolbar(toolbar);
    TextView title = toolbarLay.findViewById(com.fn.sdk.R.id.title);
    title.setText("积分记录");
    LinearLayout rightLayTwo = toolbarLay.findViewById(R.id.right_lay_two);
    LinearLayout rightLayone = toolbarLay.findViewById(R.id.right_lay_one);
    rightLayTwo.setVisibility(View.VISIBLE);
    rightLayone.setVisibility(View.VISIBLE);
    ImageView rightImgTwo = toolbarLay.findViewById(R.id.right_img_two);
    ImageView rightImgOne = toolbarLay.findViewById(R.id.right_img_one);
    rightImgTwo.setImageResource(R.mipmap.sao);
    rightImgOne.setImageResource(R.mipmap.rli);

    recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    pointRecordAdapter = new PointRecordAdapter(R.layout.pointrecord_item, pointRecordBeans);
    recyclerView.setAdapter(pointRecordAdapter);
    // Before any data arrives the list shows record_empty. Once a load ends with no records at
    // all, it switches to no_data_empty.
    pointRecordAdapter.setEmptyView(R.layout.record_empty, recyclerView);
    getPointLogByPaged(true);
    ivSearch.setOnClickListener(new OnNoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        hintKeyBoard();
        pageIndex = 1;
        getPointLogByPaged(true);
      }
    });
    // Clearing also reloads from page 1, so the list returns to the current filter without a card
    // number.
    ivClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hintKeyBoard();
        edit.setText("");
        pageIndex = 1;
        getPointLogByPaged(true);
      }
    });

    rightLayone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转筛选
        Intent intent = new Intent(PointRecordActivity.this, RecordFilterActivity.class);
        intent.putExtra("title", "积分筛选");
        intent.putExtra("isPointFilter", true);
        // The HashMap goes out as Serializable so the filter screen can start from the current
        // choices. Its reply comes back under the same key and is handled in onActivityResult with
        // request code 201.
        intent.putExtra("params", (Serializable) fiterParams);
        startActivityForResult(intent, 201);
      }
    });
    rightLayTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PointRecordActivity.this, FullScreenScanActivity.class);
        startActivityForResult(intent, 200);
      }
    });
    // This listener replaces the one set just above on the same layout. A tap therefore goes
    // through the camera permission request in searchMemByScan before the scan screen opens.
    rightLayTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchMemByScan();
      }
    });
    edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH:
            hintKeyBoard();
            pageIndex = 1;
            getPointLogByPaged(true);
            break;
          default:
            break;
        }
        // Returning false leaves the key event unconsumed after the search has started.
        return false;
      }
    });
    edit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The clear icon shows only while there is text. INVISIBLE keeps its space in the layout,
        // so the field does not shift.
        if (editable.length() > 0) {
          ivClear.setVisibility(View.VISIBLE);
        } else {
          ivClear.setVisibility(View.INVISIBLE);
        }
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Pull-to-refresh and load-more pass false, so no loading dialog opens over the layout's
        // own header or footer animation.
        getPointLogByPaged(false);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. A failed load-more leaves it advanced,
        // and onFailure then disables load-more until a later page-1 success turns it back on.
        pageIndex++;
        getPointLogByPaged(false);
      }
    });
  }


  private void getPointLogByPaged(boolean isShowDialog) {
    Map<String, String> params = new HashMap<>();
    final int page = pageIndex;
    params.put("Page", "" + page);
    // Fixed page size of 20. The success handler uses the same 20 to decide that no more pages
    // remain.
    params.put("Rows", "20");
    params.put("BTime", fiterParams.get("OptMinTime"));
    params.put("ETime", fiterParams.get("OptMaxTime"));
    params.put("ShopID", fiterParams.get("ShopID"));
    params.put("CreateUid", fiterParams.get("UserID"));
    // PointType is sent only when the filter has set one; the default range from onCreate has
    // none.
    if (!TextUtils.isEmpty(fiterParams.get("PointType"))) {
      params.put("PointType", "" + fiterParams.get("PointType"));
    }
    // Blank or whitespace-only text sends an empty CardID.
    params.put("CardID", edit.getText().toString().trim());
    if (isShowDialog) {
      showLoading();
    }
    NetClient.postJsonAsyn("GetPointLogByPaged", params, new NetClient.ResultCallback<BaseResult<CommonListBean<PointLogBean>, String, String>>() {
      @Override
      public void onSuccess(int code, BaseResult<CommonListBean<PointLogBean>, String, String> response) {
        if (isShowDialog) {
          hideLoading();
        }
        List<PointLogBean> pointLogBeans = null;
        // A null response, null data, null list or empty list all leave pointLogBeans null.
        if (response != null && response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
          pointLogBeans = response.getData().getList();
        }

        // The page is captured when the request is sent, so a search started before this returns
        // does not change whether the page replaces or appends.
        if (page == 1) {
          // A first page resets the list and clears the no-more-data state left by an earlier
          // query, so load-more works again.
          pointRecordBeans.clear();
          refreshLayout.setNoMoreData(false);
          refreshLayout.setEnableLoadMore(true);
        }
        if (pointLogBeans != null && pointLogBeans.size() > 0) {
          pointRecordBeans.addAll(pointLogBeans);
        }
        pointRecordAdapter.notifyDataSetChanged();
        // Any page shorter than 20 ends paging. With 45 records, pages 1 and 2 bring 20 each and
        // page 3 brings 5, which triggers finishLoadMoreWithNoMoreData.
        if (pointLogBeans == null || (pointLogBeans != null && pointLogBeans.size() < 20)) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (pointRecordBeans.size() == 0) {
          pointRecordAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
        }
        finishRefresh();
      }

      @Override
      public void onFailure(int code, String error) {
        if (isShowDialog) {
          hideLoading();
        }
        // After a failure load-more stays off until a later page-1 success. The list keeps
        // whatever records it already showed.
        refreshLayout.setEnableLoadMore(false);
        finishRefresh();
        ToastUtil.show(error);
      }
    });


  }

  private void finishRefresh() {
    // Checks the layout's state so that only the animation actually running is closed. This lets
    // one call serve both refresh and load-more.
    if (refreshLayout.getState().isHeader) {
      refreshLayout.finishRefresh();
    }
    if (refreshLayout.getState().isFooter) {
      refreshLayout.finishLoadMore();
    }
  }

  /**
   * 扫码搜索会员
   */
  private void searchMemByScan() {

    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions
      .request(Manifest.permission.CAMERA)
      .subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(Boolean aBoolean) throws Exception {
          // A denied camera permission shows a toast and never opens the scanner.
          if (!aBoolean) {
            Toast.makeText(PointRecordActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
          } else {
            Intent intent = new Intent(PointRecordActivity.this, FullScreenScanActivity.class);
            startActivityForResult(intent, 200);
          }
        }
      });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // -1 is Activity.RESULT_OK; cancelled results and a null intent are ignored.
    if (-1 == resultCode) {
      if (data != null) {
        switch (requestCode) {
          case 200:
            // The scanned text becomes the card search, and the list restarts at page 1.
            String result = data.getStringExtra("scan_result");
            LogUtils.v("  result : " + result);
            edit.setText(result);
            pageIndex = 1;
            getPointLogByPaged(true);
            break;
          case 201:
            Map<String, String> params = (Map<String, String>) data.getSerializableExtra("params");
            // The map is rebuilt from the returned one, so keys that were not sent back drop out.
            // The time bounds are copied only when they are non-empty.
            fiterParams.clear();
            fiterParams.put("currentSelectTimeIndex", params.get("currentSelectTimeIndex"));
            if (!TextUtils.isEmpty(params.get("OptMinTime"))) {
              fiterParams.put("OptMinTime", params.get("OptMinTime"));
            }
            if (!TextUtils.isEmpty(params.get("OptMaxTime"))) {
              fiterParams.put("OptMaxTime", params.get("OptMaxTime"));
            }
            fiterParams.put("PointType", params.get("PointType"));
            fiterParams.put("ShopID", params.get("ShopID"));
            fiterParams.put("UserID", params.get("UserID"));
            pageIndex = 1;
            getPointLogByPaged(true);
            break;
        }
      }
    }
  }
}
