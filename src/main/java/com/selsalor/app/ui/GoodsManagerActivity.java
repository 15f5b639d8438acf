/*
 * Shows a paged, searchable list of goods loaded from the server, with actions to open, edit and
 * delete each item and a lookup that shows each item's class name. initView reads the operator's
 * permissions, sets up the list, the swipe helper, the search box and the refresh and load-more
 * listeners, then starts the first search. Every reload goes through searchGood, which posts an
 * encrypted request; its callback either replaces or extends goodList depending on pageindex, then
 * ends the refresh or load-more animation through finshloading. The fields pageindex, goodname and
 * refresh hold the paging, the current search term and how the request's progress is shown.
 */
package com.selsalor.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsalor.app.adapter.GoodsManagerAdapter;
import com.selsalor.app.bean.DataBean;
import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.callback.PlusItemSlideCallback;
import com.selsalor.app.callback.WItemTouchHelperPlus;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.GoodClassResult;
import com.selsalor.app.http.reponse.impl.GoodManagerResult;
import com.selsalor.app.interf.OnVipMenuItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品管理
 */
public class GoodsManagerActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_goods_info)
    EditText etInputGoodsInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.btn_add_new_good)
    Button btn_add;
    /**
     * The adapter holds this same list instance, so it is only cleared and filled in place, each
     * time followed by notifyDataSetChanged.
     */
    ArrayList<GoodBean> goodList;
    GoodsManagerAdapter goodsManagerAdapter;
    WItemTouchHelperPlus wItemTouchHelperPlus;
    int cPosition;//选中的商品位置
    String goodname;
    /**
     * One-based page number. Load-more increments it before sending the request, and a failed
     * request steps it back so the next load-more asks for the same page again.
     */
    int pageindex = 1;
    /**
     * True only while a pull-to-refresh request is running. searchGood then skips the loading
     * dialog, and the callback ends the header animation and resets the flag.
     */
    boolean refresh = false;
    OperatorMessage loginInfo;
    int type = 0;//分类管理权限
    int add = 0; //添加商品权限
    boolean bottom_refresh = false;//是否可以加载更多

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        // Both flags stay 0 unless the operator's permission list holds the exact name; onClick
        // checks them before opening class management or the add screen.
        loginInfo=NaKeApplication.getInstance().getLoginInfo();
        ArrayList<Permission> pem = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
        for (int i = 0; i < pem.size(); i++) {
            if ("Goods.GoodsClass.Index".equals(pem.get(i).getConName())) {
                type = 1;
            }
            if ("Goods.GoodsList.AddGoods".equals(pem.get(i).getConName())) {
                add = 1;
            }
        }
        tvTitle.setText("商品管理");
        tvTitleRight.setText("分类管理");
        tvTitleRight.setVisibility(View.VISIBLE);
        goodList = new ArrayList<>();
        mRecyclerView.setHasFixedSize(false);
        // While the list is refreshing or loading, touches on the content are blocked, so rows
        // cannot be tapped or swiped while goodList is being cleared and refilled.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        goodsManagerAdapter = new GoodsManagerAdapter(this, goodList);
        // The footer is inflated with no parent and handed to the adapter as its load-more view.
        View v=LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer,null);
        goodsManagerAdapter.setCustomLoadMoreView(v);
        mRecyclerView.setAdapter(goodsManagerAdapter);
        PlusItemSlideCallback plusItemSlideCallback = new PlusItemSlideCallback();
        plusItemSlideCallback.setType("itemView");
        wItemTouchHelperPlus = new WItemTouchHelperPlus(plusItemSlideCallback);
        wItemTouchHelperPlus.attachToRecyclerView(mRecyclerView);
        goodsManagerAdapter.setOnItemClickListener(new OnVipMenuItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Clicks are ignored while a row is being swiped (mSelected is set). The size
                // check also drops a position that is past the end of the current list.
                if (wItemTouchHelperPlus.mSelected == null &&goodList.size() > 0 && position < goodList.size()) {
                    cPosition = position;
                    // Request code 200 is also used by the add screen; a RESULT_OK from either
                    // reloads page 1 with the current search term.
                    startActivityForResult(new Intent(GoodsManagerActivity.this, GoodsDetailActivity.class).putExtra("goodBean", goodList.get(position)), 200);
                }
            }

            @Override
            public void onModifyClickListener(int position) {
                //修改商品
                Intent intent = new Intent(GoodsManagerActivity.this, AddGoodActivity.class);
                intent.putExtra("data", goodList.get(position));
                // Request code 201 makes onActivityResult clear the list and auto-refresh, which
                // also resets the search term.
                startActivityForResult(intent, 201);
            }

            @Override
            public void onDelClickListener(int position) {
                //删除商品
                AlertDialog dialog = new AlertDialog.Builder(GoodsManagerActivity.this).setCancelable(false).create();
                Window window = dialog.getWindow();
                // The dialog is shown first, then its window is restyled and given the custom
                // layout; the four views below are looked up in that layout.
                dialog.show();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(R.layout.mydialog);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_anim);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView title = (TextView) window.findViewById(R.id.dialog_title);
                TextView content = (TextView) window.findViewById(R.id.dialog_content);
                TextView cancelButton = (TextView) window.findViewById(R.id.btn_yi);
                TextView okButton = (TextView) window.findViewById(R.id.btn_er);
                title.setText("确认删除");
                content.setText("是否删除" + goodList.get(position).getGoodsName());
                cancelButton.setText("取消");
                okButton.setText("确认");
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showLoading();
                        // The company code is sent as plain text, while the account, the goods Id
                        // and the action name are DES-encrypted. The "do" field chooses the action
                        // on the single interface endpoint.
                        final SmartClient client = new SmartClient(GoodsManagerActivity.this);
                        final HashMap<String, String> map = new HashMap<>();
                        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                        map.put("GID", DESEncryption.encrypt(goodList.get(position).getId()));
                        map.put("do", DESEncryption.encrypt(HttpUrlConstant.DeleteGoodsInfo));
                        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
                            @Override
                            public void onSuccess(int code, Result r) {
                                hideLoading();
                                // The row is removed locally at once; autoRefresh then reloads
                                // page 1 from the server through onRefresh, which also clears the
                                // search term.
                                goodsManagerAdapter.removeDataByPosition(position);
                                Toast.makeText(GoodsManagerActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                refreshLayout.autoRefresh();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                hideLoading();
                                // Codes 280 and 281 get fixed messages; any other code shows the
                                // server's message.
                                switch (code) {
                                    case 280:
                                        showMsg("产品不允许删除或不存在");
                                        break;
                                    case 281:
                                        showMsg("删除失败：会员有未结算的订单 删除失败：会员有未结算的订单");
                                        break;
                                    default:
                                        showMsg(message);
                                        break;
                                }
                            }
                        }, Result.class);
                    }
                });
            }
        });
        etInputGoodsInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A blank or whitespace-only term returns false, so the editor action is left to
                // the system. Otherwise the search restarts at page 1 and the keyboard is hidden.
                goodname = etInputGoodsInfo.getText().toString().trim();
                if (TextUtils.isEmpty(goodname)) {
                    return false;
                } else {
                    pageindex = 1;
                    searchGood(goodname);
                    hideKeyboard();
                }
                return true;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // searchGood sends this incremented index only while the layout is in a footer
                // state; onFailure undoes the increment.
                pageindex++;
                searchGood(goodname);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh resets the page, the stored term and the input box, so a refresh
                // always lists every goods item.
                pageindex = 1;
                refresh = true;
                goodname = "";
                etInputGoodsInfo.setText("");
                searchGood("");
            }
        });
        // goodname is still null here; TextUtils.isEmpty treats null as empty, so no GoodsName is
        // sent, and page 1 is requested because the layout is idle.
        searchGood(goodname);
    }

    /** 商品分类列表：条目按商品的分类 Id 显示分类名（商品列表与选择商品共用） */
    static void getClassNames(Context context, final HashMap<String, String> classNames, final RecyclerView.Adapter<?> adapter) {
        // The caller's map is filled in place, keyed by class Id. Existing keys are overwritten
        // and none are removed, and the whole adapter is redrawn. On failure, or when the data is
        // null, the map and the adapter are left unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsClassList));
        new SmartClient(context).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodClassResult>() {
            @Override
            public void onSuccess(int code, GoodClassResult result) {
                if (result.getData() == null) return;
                for (GoodAndGiftClass c : result.getData()) classNames.put(c.getId(), c.getClassName());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
            }
        }, GoodClassResult.class);
    }

    /**
     * 根据商品名称查询商品,默认空为查全部
     *
     * @param goodsname 商品名称
     */
    private void searchGood(String goodsname) {
        getClassNames(this, goodsManagerAdapter.classNames, goodsManagerAdapter); // a class made since shows its name
        // During pull-to-refresh the header already shows progress, so the dialog is shown only
        // for other requests.
        if (!refresh)
            showLoading();
        HashMap<String, String> map = new HashMap();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(goodsname)) {
            map.put("GoodsName", DESEncryption.encrypt(goodsname));
        }
        // The page sent depends on the layout state. A header state sends 1, and a footer state
        // sends pageindex: after two load-mores pageindex is 3, so "3" is sent. In any other state
        // (search, return from another screen, first load) page 1 is sent.
        if (refreshLayout.getState().isHeader)
            map.put("PageIndex", DESEncryption.encrypt("1"));
        else if (refreshLayout.getState().isFooter)
            map.put("PageIndex", DESEncryption.encrypt(pageindex + ""));
        else
            map.put("PageIndex", DESEncryption.encrypt("1"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));
        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodManagerResult>() {
            @Override
            public void onSuccess(int code, GoodManagerResult goodManagerResult) {
                if (refresh) {
                    finshloading();
                    refresh = false;
                } else
                    hideLoading();
                // The payload is a JSON string that is parsed separately. Gson returns null for a
                // null or empty string, so db can be null.
                String data = goodManagerResult.getData();
                Gson gson = new Gson();
                DataBean db = gson.fromJson(data, DataBean.class);
                if (db != null) {
                    tvGoodsInfo.setText("总库存" + db.getTotalNum() + "件，总成本" + db.getTotalPrice() + "元");
                }
                // Page 1 replaces the list and later pages append to it. The check uses the field,
                // which every path that requests page 1 has already set back to 1.
                if (pageindex == 1) {
                    goodList.clear();
                }
                // A page with rows is appended. An empty page leaves the list as it is, already
                // cleared when pageindex is 1, and shows 暂无记录.
                if (db != null && db.getList().size() > 0) {
                    goodList.addAll(db.getList());
                    goodsManagerAdapter.notifyDataSetChanged();
                    bottom_refresh = true;
                } else {
                    goodsManagerAdapter.notifyDataSetChanged();
                    showMsg("暂无记录");
                    bottom_refresh = false;
                }
                if (goodManagerResult.getTotal() <= pageindex * 20) {
                    finshloading();
                } else {
                    finshloading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (refresh) {
                    finshloading();
                    refresh = false;
                } else
                    hideLoading();
                // This undoes the load-more increment, and the check keeps the index from dropping
                // below 1.
                if (pageindex > 1)
                    pageindex--;
                finshloading();
                showMsg(message);
            }
        }, GoodManagerResult.class);
    }

    /**
     * Ends whichever animation matches the layout's current state. When the layout is idle, as
     * after a search from the box, nothing happens.
     */
    void finshloading() {
        if (refreshLayout.getState().isHeader)
            refreshLayout.finishRefresh();
        if (refreshLayout.getState().isFooter)
            refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.tv_title_right, R.id.roun_ray, R.id.btn_add_new_good})
    void onClick(View view) {
        // A rapid repeat tap returns before any action is taken.
        if (CommonUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.roun_ray:
                // Unlike the editor action, an empty term is allowed here, and it lists all goods
                // from page 1.
                goodname = etInputGoodsInfo.getText().toString().trim();
                pageindex = 1;
                searchGood(goodname);
                hideKeyboard();
                break;
            case R.id.btn_add_new_good:
                if (add == 1)
                    startActivityForResult(new Intent(this, AddGoodActivity.class), 200);
                else
                    ToastUtil.show(this, "未获取权限");
                break;
            case R.id.tv_title_right:
                if (type == 1)
                    startActivity(new Intent(this, TypeManagerActivity.class));
                else
                    ToastUtil.show(this, "未获取权限");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with code 200 (from the detail or add screen) reloads page 1 and keeps the
        // search term. Code 201 (edit) clears the list and auto-refreshes, which runs onRefresh
        // and clears the term.
        if (resultCode == RESULT_OK && requestCode == 200) {
            pageindex = 1;
            searchGood(goodname);
        } else if (resultCode == RESULT_OK && requestCode == 201) {//更新数据
            goodList.clear();
            goodsManagerAdapter.notifyDataSetChanged();
            refreshLayout.autoRefresh();
        }

    }


}
