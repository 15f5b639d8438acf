/*
 * Shows a paged, searchable list of express carriers and returns the one the user taps to the
 * calling activity. Pulling down, scrolling to the end and typing in et_order_input each reset or
 * advance currentPageIndex and currentExpressName and then call getList, which posts
 * GetExpressList asynchronously with those values. A response is applied only if both values are
 * unchanged since the request was sent. Page 1 replaces arrayList and later pages append to it;
 * because the adapter displays that same list, notifyDataSetChanged is what shows the change.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.CommonListBean;
import com.lanrobex.app.data.bean.LogistBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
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

public class LogistActivity extends BaseActivity {
  @BindView(com.fn.sdk.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.et_order_input)
  EditText et_order_input;
  /**
   * Backing list handed to InnerAdapter. It is changed in place and never replaced, so the adapter
   * always sees its current contents.
   */
  private List<LogistBean> arrayList = new ArrayList<>();
  /**
   * 1-based page number sent as Page; each request asks for 20 rows.
   */
  private int currentPageIndex = 1;
  /**
   * Carrier-name filter sent as ExpressName; it is the empty string while the search box is empty.
   */
  private String currentExpressName = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_logist);
    // Binding has to come after setContentView and before initView, which uses the bound views.
    ButterKnife.bind(this);
    initView();
  }


  private void initView() {
    TextView tv = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
    tv.setText("选择物流");
    adapter = new InnerAdapter(R.layout.item_logistname, arrayList);
    recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recycler_view.setAdapter(adapter);
    // Loads page 1 with an empty filter before any listener is attached.
    getList();
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        getList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex++;
        getList();
      }
    });

    et_order_input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any edit, including clearing the box, restarts at page 1. For example, typing S and then
        // SF sends two requests, and only the one whose name still matches when it returns is
        // applied.
        if (s.length() == 0) {
          currentPageIndex = 1;
          currentExpressName = "";
          getList();
        } else {
          currentPageIndex = 1;
          currentExpressName = s.toString();
          getList();
        }
      }
    });
  }

  private InnerAdapter adapter;

  public void getList() {
    Map<String, String> map = new HashMap<>();
    map.put("Page", "" + currentPageIndex);
    map.put("Rows", "20");
    map.put("ExpressName", currentExpressName);
    // Snapshot of this request's page and filter, which the callbacks compare against the fields
    // at response time.
    final int requestPage = currentPageIndex;
    final String requestName = currentExpressName;
    NetClient.postJsonAsyn("GetExpressList", map, new NetClient.ResultCallback<BaseResult<CommonListBean<LogistBean>, String, String>>() {
      @Override
      public void onSuccess(int code, BaseResult<CommonListBean<LogistBean>, String, String> result) {
        // Discards a stale response. If page 2 of the empty filter was in flight when the user
        // typed S, the fields are now 1 and S, so those page-2 rows are not appended to the new
        // search.
        if (requestPage != currentPageIndex || !requestName.equals(currentExpressName)) {
          return;
        }
        // Page 1 replaces the list; higher pages append to it.
        if (currentPageIndex == 1) {
          arrayList.clear();
        }
        if (result.getData() != null) {
          CommonListBean<LogistBean> data = result.getData();
          List<LogistBean> list = data.getList();
          if (list.size() > 0) {
            arrayList.addAll(list);
          } else {
            // Registers the no_data_empty layout as the adapter's empty view when a page returns
            // no rows.
            adapter.setEmptyView(R.layout.no_data_empty, recycler_view);
          }
        }
        adapter.notifyDataSetChanged();
        finishRefresh();

      }

      @Override
      public void onFailure(int code, String msg) {
        // Rolls back a failed load-more so the next one asks for the same page again: if page 3
        // fails, currentPageIndex drops to 2 and the next load-more requests 3. Failures on page 1
        // and on stale requests leave the index alone.
        if (requestPage > 1 && requestPage == currentPageIndex && requestName.equals(currentExpressName)) {
          currentPageIndex--;
        }
        finishRefresh();
        ToastUtil.show(msg);

      }
    });
  }

  /**
   * Stops whichever indicator the layout's current state shows is running, the pull-down header or
   * the load-more footer.
   */
  private void finishRefresh() {
    if (refreshLayout.getState().isHeader) {
      refreshLayout.finishRefresh();
    }
    if (refreshLayout.getState().isFooter) {
      refreshLayout.finishLoadMore();
    }
  }


  class InnerAdapter extends BaseQuickAdapter<LogistBean, BaseViewHolder> {

    public InnerAdapter(int layoutResId, @Nullable List<LogistBean> data) {
      super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogistBean item) {
      LinearLayout ll_item = (LinearLayout) helper.getView(R.id.ll_item);

      TextView name = helper.getView(com.fn.sdk.R.id.tv_name);
      name.setText(item.getExpName());

      ll_item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent();
          // Returns the tapped carrier under the key logistBean with result code 200 and closes
          // the list.
          intent.putExtra("logistBean", item);
          setResult(200, intent);
          finish();

        }
      });
    }
  }
}
