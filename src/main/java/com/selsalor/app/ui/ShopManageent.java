/*
 * Lets the user pick one goods item or, when the launching intent carries a "lipin" extra, one
 * gift from a paged server list, then broadcasts the pick and closes. The extra is read again on
 * each refresh, load-more and search to choose between the goods path (inidata with
 * ShopManageentAdapter) and the gift path (giftdata with GiftManageentAdapter). Both paths share
 * the page counter, the refresh flag, the optional class filter and the four selection strings.
 * Row clicks fill those strings and the save button sends them, so until a row is clicked they are
 * null.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selsalor.app.adapter.GiftManageentAdapter;
import com.selsalor.app.adapter.ShopManageentAdapter;
import com.selsalor.app.bean.GiftMessage;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GiftListResult;
import com.selsalor.app.http.reponse.impl.ShopManageentResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopManageent extends BaseActivity {


    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.baocun)
    LinearLayout bc_btn;

    @BindView(R.id.sousuo_lay)
    LinearLayout sousuo_lay;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(com.fn.sdk.R.id.tv_title)TextView tvTitle;
    @BindView(R.id.shop_edit)EditText shop_edit;

    private ShopManageentAdapter adapterMain;
    private GiftManageentAdapter giftadapterman;


    /**
     * True from a pull-to-refresh until its request succeeds or fails; while it is set, the touch
     * listener swallows list touches, so rows cannot be clicked in a list that is about to be
     * cleared.
     */
    private boolean mIsRefreshing = false;

    /**
     * Backing lists handed to the adapters; a page-1 response clears them and later pages append.
     */
    private List<GoodBean> Shop = new ArrayList<>();
    private List<GiftMessage> Gift = new ArrayList<>();
    /**
     * Last page that returned at least one item; load-more asks for PageIndex+1. Refresh and
     * search pass page 1, and a non-empty first page sets this back to 1.
     */
    int PageIndex=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopset);
        ButterKnife.bind(this);
        iniview();

    }

    GoodBean goodBean;

    /**
     * Optional class filter from the launching intent; when non-empty it is sent encrypted as
     * GoodsClass or GiftClass on every request.
     */
    String classID=null;

    void iniview(){
        // Load-more may run even when a short list does not fill the screen, but only on an
        // explicit pull, never automatically at the bottom.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadMore(false);
         classID= getIntent().getStringExtra("classID");

        // Any non-null "lipin" extra, whatever its value, switches the screen to gift mode.
        if (getIntent().getStringExtra("lipin")!=null){
            tvTitle.setText("选择礼品");
            shop_edit.setHint("请输入礼品名称");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            giftadapterman = new GiftManageentAdapter(this, Gift);
            recyclerView.setAdapter(giftadapterman);
            showProgress();
            giftdata("",1);
            giftadapterman.setOnItemClickListener(new GiftManageentAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Reads the selection from the row's views, so the row must still be laid out
                    // at that position; in gift mode all four values come from the row text.
                    View c =  recyclerView.getLayoutManager().findViewByPosition(position);
                    TextView title_name = c .findViewById(com.fn.sdk.R.id.title);
                    TextView leixing_name = c .findViewById(R.id.leixing);
                    TextView shopid = c .findViewById(R.id.shop_id);
                    TextView shopclass = c.findViewById(R.id.shop_class);

                    titlestr = title_name.getText().toString().trim();
                    leixingstr = leixing_name.getText().toString().trim();
                    shopidstr=shopid.getText().toString().trim();
                    shopclassstr=shopclass.getText().toString().trim();

                }
            });
        }else {
            tvTitle.setText("选择商品");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapterMain = new ShopManageentAdapter(this, Shop);
            recyclerView.setAdapter(adapterMain);
            showProgress();
            inidata("",1);
            GoodsManagerActivity.getClassNames(this, adapterMain.classNames, adapterMain);

            adapterMain.setOnItemClickListener(new ShopManageentAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    View c =  recyclerView.getLayoutManager().findViewByPosition(position);
                    TextView title_name = c .findViewById(com.fn.sdk.R.id.title);
                    TextView leixing_name = c .findViewById(R.id.leixing);
                    TextView shopid = c .findViewById(R.id.shop_id);
                    TextView shopclass = c.findViewById(R.id.shop_class);

                    titlestr          = title_name.getText().toString().trim();
                    leixingstr        = leixing_name.getText().toString().trim();
                    shopidstr         = shopid.getText().toString().trim();
                    // Unlike the gift listener, the class comes from the backing list item rather
                    // than from the row text.
                    shopclassstr      = Shop.get(position).getGoodsClass();

                }
            });
        }



        // Pull-to-refresh reloads page 1 with an empty keyword, so text typed in the search box is
        // not applied.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (getIntent().getStringExtra("lipin")!=null){
                    mIsRefreshing = true;
                    giftdata("",1);
                }else {
                    mIsRefreshing = true;
                    inidata("",1);
                }

            }

        });

        // Requests the page after the last non-empty one, again without the keyword; with
        // PageIndex 3 it asks for page 4.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (getIntent().getStringExtra("lipin")!=null){

                    giftdata("",PageIndex+1);
                }else {
                    inidata("",PageIndex+1);
                }

            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores it while a refresh is in
                // flight.
                if (mIsRefreshing){
                    return true;
                }else
                    return false;
            }
        });
        sousuo_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchGoods();
            }
        });
        bc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Broadcast action "title" carries the four selection strings; onBackPressed then
                // closes the screen.
                Intent  intent = new Intent("title");
                intent.putExtra("title", titlestr);
                intent.putExtra("leixing", leixingstr);
                intent.putExtra("shopid",shopidstr);
                intent.putExtra("shopclass",shopclassstr);
                sendBroadcast(intent);

                onBackPressed();
            }
        });
        //搜索框回车键
        shop_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A hardware Enter key-down arrives with action id 0 (KEYCODE_UNKNOWN has the same
                // value as IME_NULL), so it searches just like the keyboard's search action; any
                // other event falls through to the switch.
                if (event != null) {
                    if (((event.getAction() == KeyEvent.ACTION_DOWN) && (actionId == KeyEvent.KEYCODE_UNKNOWN))) {
                        LogUtils.v(" 向下按了 ,开始搜索 ");
                        hideKeyboard();
                        searchGoods();
                        return true ;
                    }
                }
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        Log.i("---", "搜索操作执行");
                        hideKeyboard();
                        searchGoods();
                        return true;
                    default:
                        return false;
                }

            }
        });


    }
    /**
     * Searches always restart from page 1 with the trimmed text; an empty box means no name
     * filter, because empty keywords are not sent.
     */
    void searchGoods(){
        if (getIntent().getStringExtra("lipin")!=null){
            showProgress();

            giftdata(shop_edit.getText().toString().trim(),1);
        }else {
            showProgress();

            inidata(shop_edit.getText().toString().trim(),1);
        }

    }
    /**
     * Builds the goods request: every parameter except CompCode is DES-encrypted, the do parameter
     * names the server operation, and the page size is fixed at 20.
     */
    void inidata(String keyWord , int loadPageIndex){
        HashMap map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("GoodsName", DESEncryption.encrypt(keyWord));
        }
        if (!TextUtils.isEmpty(classID)) {
            map.put("GoodsClass", DESEncryption.encrypt(classID));
        }
        map.put("PageIndex", DESEncryption.encrypt(loadPageIndex+""));
        map.put("PageSize", DESEncryption.encrypt("20"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));

        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<ShopManageentResult>() {
            @Override
            public void onSuccess(int code, ShopManageentResult data) {
                // Page 1 (initial load, refresh or search) replaces the list; later pages append.
                if (loadPageIndex==1){
                    Shop.clear();
                }
                // The goods payload is a JSON string inside the result, parsed here into a
                // GoodBean whose list holds the items; a null parse adds nothing and counts as an
                // empty page below.
                final  String data1 = data.getData();

                Gson gson = new Gson();
                GoodBean shopdata = gson.fromJson(data1,GoodBean.class);

                for (int i = 0; shopdata != null && i < shopdata.getList().size(); i++) {
                    Shop.add(shopdata.getList().get(i));
                    adapterMain.setList(Shop);
                    // The fall-down layout animation is set only when the layout is not loading
                    // more, so appended pages do not replay it.
                    if(!refreshLayout.getState().isFooter){
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(ShopManageent.this,
                                R.anim.layout_animation_fall_down);
                        recyclerView.setLayoutAnimation(animation);
                    }
                    adapterMain.notifyDataSetChanged();
                }

                // Closes whichever indicator started this request, judged from the layout's
                // current state.
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                // Only a non-empty page advances PageIndex. An empty one marks no more data and
                // shows a no-more-records message for later pages or a no-records message for page
                // 1. For example, asking for page 2 and getting nothing keeps PageIndex at 1.
                if (shopdata!=null&&shopdata.getList().size()>0) {
                    PageIndex = loadPageIndex;
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    if (loadPageIndex > 1) {
                        showMsg("暂无更多记录");
                    } else {
                        showMsg("暂无记录");
                    }
                }

                dismissProgress();
                mIsRefreshing = false;
            }

            @Override
            public void onFailure(int code,String errorMsg){
                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                mIsRefreshing = false;
                dismissProgress();
                showMsg(errorMsg);
            }
        }, ShopManageentResult.class);
    }
    /**
     * Same shape as inidata but for gifts: it also sends the login's ShopID, uses GiftName and
     * GiftClass for the filters, and its result data is already a list rather than a JSON string.
     */
    void giftdata(String keyWord , int loadPageIndex){
        HashMap map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("GiftName", DESEncryption.encrypt(keyWord));
        }
        if (!TextUtils.isEmpty(classID)) {
            map.put("GiftClass", DESEncryption.encrypt(classID));
        }
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("ShopID", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getShopID()));
        map.put("PageIndex", DESEncryption.encrypt(loadPageIndex+""));
        map.put("PageSize", DESEncryption.encrypt("20"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GiftList));


        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<GiftListResult>() {
            @Override
            public void onSuccess(int code, GiftListResult data) {
                if (loadPageIndex==1){
                    Gift.clear();
                }

                for (int i = 0; i < data.getData().size(); i++) {
                    GiftMessage sourceMessage = data.getData().get(i);
                    // Each gift is copied field by field into a fresh GiftMessage built with blank
                    // defaults, so the adapter list holds new objects rather than the parsed ones.
                    GiftMessage giftMessage = new GiftMessage("", 0, "", "", "",0);

                    giftMessage.setGiftName(sourceMessage.getGiftName());
                    giftMessage.setExchangeNum(sourceMessage.getExchangeNum());
                    giftMessage.setGoodsType(sourceMessage.getGoodsType());
                    giftMessage.setPhotoUrl(sourceMessage.getPhotoUrl());
                    giftMessage.setNumber(sourceMessage.getNumber());
                    giftMessage.setID(sourceMessage.getID());
                    Gift.add(giftMessage);
                    giftadapterman.setList(Gift);
                }
                // In gift mode both the animation and notifyDataSetChanged happen only when the
                // layout is not in its footer (load-more) state.
                if(!refreshLayout.getState().isFooter){
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(ShopManageent.this,
                            R.anim.layout_animation_fall_down);
                    recyclerView.setLayoutAnimation(animation);
                    giftadapterman.notifyDataSetChanged();
                }

                if (refreshLayout.getState().isHeader) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.getState().isFooter) {
                    refreshLayout.finishLoadMore();
                }
                // Same paging rule as for goods: a non-empty page advances PageIndex, and an empty
                // page ends load-more with a message.
                if (data!=null&&data.getData().size()>0) {
                    PageIndex = loadPageIndex;
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    if (loadPageIndex > 1) {
                        showMsg("暂无更多记录");
                    } else {
                        showMsg("暂无记录");
                    }
                }

                dismissProgress();
                mIsRefreshing = false;
            }

            @Override
            public void onFailure(int code,String errorMsg){
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                mIsRefreshing = false;
                dismissProgress();
                showMsg(errorMsg);
            }
        }, GiftListResult.class);
    }

    /**
     * Selection filled by the row click listeners and sent by the save button; null until a row is
     * clicked.
     */
    String titlestr;
    String leixingstr;
    String shopidstr;
    String shopclassstr;
}
