/*
 * Shows a two-pane picker for choosing one goods item. The left pane holds goods classes, built
 * into a one-level tree from a flat server list. The right pane is a paged goods list for the
 * chosen class, for a search key, or for the default query. Picking a left class loads its goods
 * and fills childTypeList; the dropdown popup shares that list by reference, so choosing a
 * sub-class there reloads the right list too. currentGoodsClass and pageIndex carry the query that
 * pull-to-refresh and load-more repeat. selectedGoods is the single chosen item, which the confirm
 * button returns to the caller as the SelectedGoods extra.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.ProductStaffBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.adapter.PopupWindowAdapter;
import com.lanrobex.app.ui.adapter.ProductListLeftAdapter;
import com.lanrobex.app.ui.adapter.SelectQuickDeductionGoodsAdapter;
import com.selsalor.modulebase.utils.LogUtils;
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

public class SelectQuickDeductionGoodsActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
     @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchgoods;
    @BindView(R.id.rl_search_content)
    RoundRelativeLayout rlSearchContent;
    @BindView(com.fn.sdk.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.left_recy)
    RecyclerView leftRecy;
    @BindView(R.id.tv_childClassName)
    TextView tvChildClassName;
    @BindView(R.id.menu_lay)
    RelativeLayout menuLay;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.right_recy)
    RecyclerView rightRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.black_view)
    View blackView;
    @BindView(R.id.tv_selectedgoods)
    TextView tvSelectedgoods;
    @BindView(com.fn.sdk.R.id.tv_confirm)
    TextView tvConfirm;




    /**
     * Top-level classes for the left pane. After a non-empty load, index 0 is a placeholder that
     * has only a class name, and sub-classes hang off their parent's childGoodsClass instead of
     * appearing here.
     */
    private List<GoodsClassBean> leftbeans = new ArrayList<>();
    /**
     * Goods shown in the right pane; a page-1 load replaces the contents and later pages append to
     * them.
     */
    private List<ShowGoodsBean> rightbeans = new ArrayList<>();

    /**
     * Sub-classes of the chosen left class. The popup adapter is built on this same list object,
     * so it is always cleared and refilled in place, then followed by notifyDataSetChanged, and
     * never reassigned.
     */
    private List<GoodsClassBean> childTypeList = new ArrayList<>();
    private ProductListLeftAdapter leftAdapter;
    private SelectQuickDeductionGoodsAdapter rightAdapter;

    private PopupWindow childTypePop;
    private PopupWindowAdapter childTypePopAdapter=null;
    /**
     * Class whose goods are shown. It is null at start and after a search or resetData, and while
     * it is null, refresh and load-more only end the running animation.
     */
    private GoodsClassBean currentGoodsClass = null;
    /**
     * Last page number that returned goods; load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;

    /**
     * The single chosen item, marked by a current quantity of 1; the right-list click handler sets
     * the previous choice back to 0.
     */
    private ShowGoodsBean selectedGoods =null;

     private ArrayList<ProductStaffBean> totalStaffList = new ArrayList<>();




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectquickdeductiongoods);
        ButterKnife.bind(this);
        iniview();
        getLeftGoodsClass();
        // Both loads run at once and may finish in either order. Each callback touches only its
        // own lists and adapters, so the order does not matter.
        getRightGoodsList("", null, "0", 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void iniview() {
        Toolbar toolbar1 = initToolbar(toolbar);
        TextView title = toolbar1.findViewById(com.fn.sdk.R.id.title);
        String ss="选择计次项目";
        title.setText(ss);

         leftRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
         rightRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

         leftAdapter = new ProductListLeftAdapter(R.layout.left_good_class_item, leftbeans);
         rightAdapter = new SelectQuickDeductionGoodsAdapter(R.layout.selectquickdeductiongoods_item, rightbeans);

         leftRecy.setAdapter(leftAdapter);
         rightRecy.setAdapter(rightAdapter);
         // This must run before the listeners below, because it creates childTypePopAdapter, which
         // the sub-class handler further down registers on.
         initPopupWindow();
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 leftAdapter.setCheckedPosition(position);
                 LogUtils.v("   " + position);
                 GoodsClassBean currentBean = leftbeans.get(position);
                 // The chosen class's sub-classes are copied into the shared list so the popup
                 // shows them. A class without children leaves the list empty, and the menu then
                 // shows a toast instead of opening.
                 childTypeList.clear();
                 if (currentBean.childGoodsClass != null) {
                     childTypeList.addAll(currentBean.childGoodsClass);
                 }
                  tvChildClassName.setText(currentBean.getClassName());
                 childTypePopAdapter.notifyDataSetChanged();
                 // The page and class are reset before the request so that later refresh and
                 // load-more repeat this class's query.
                 pageIndex = 1;
                 currentGoodsClass = currentBean;

                 // The loader sets only a class name on the placeholder entry, so if its id is
                 // null or empty, getRightGoodsList sends no ClassID.
                 getRightGoodsList(currentBean.getId(), null, currentBean.getIsCombo() + "", 1);
             }
         });

         rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The previous choice is cleared first so at most one item holds quantity 1. The
                 // whole list is redrawn because the previous item may be anywhere in it.
                 if (selectedGoods != null) {
                     selectedGoods.setCurrentQuantity(0);
                 }
                 selectedGoods = rightbeans.get(position);
                 selectedGoods.setCurrentQuantity(1);
                   tvSelectedgoods.setText("已选择项目："+selectedGoods.getGoodsName());
                   rightAdapter.notifyDataSetChanged();

             }
         });
         menuLay.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 if (childTypeList.size() > 0) {
                     blackView.setVisibility(View.VISIBLE);
                     // While the popup is open, the arrow is turned 180 degrees about its centre;
                     // the popup's dismiss listener turns it back and hides blackView.
                     ivArrow.setPivotX(ivArrow.getWidth() / 2);
                       ivArrow.setPivotY(ivArrow.getHeight() / 2);
                     ivArrow.setRotation(180);
                     showPopupWindow(v, childTypeList);
                 } else {
                     MToast.message(false, "没有子分类了~");
                 }
             }
         });
         // A sub-class is chosen through item child clicks in a popup row, while a plain row click
         // only dismisses the popup (see initPopupWindow).
         childTypePopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 LogUtils.v("  点击了 " + position);
                 GoodsClassBean currentBean = childTypeList.get(position);
                   tvChildClassName.setText(currentBean.getClassName());
                 childTypePop.dismiss();
                 pageIndex = 1;
                 currentGoodsClass = currentBean;

                 getRightGoodsList(currentBean.getId(), null, currentBean.getIsCombo() + "", 1);
             }
         });

        etSearchgoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query, and returning false leaves the
                // event to default handling. resetData(false) clears the class first, so the query
                // filters by key alone, across all classes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetData(false);
                    hintKeyBoard();
                    String searchkey = etSearchgoods.getText().toString().trim();
                     getRightGoodsList(null, searchkey, "0", 1);
                }
                return false;
            }
        });


         refreshLayout.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                 // After a search currentGoodsClass is null, so pulling only ends the animation
                 // and the search results stay. With a class set, refresh asks for page 1 and so
                 // replaces the list.
                 if (currentGoodsClass != null) {
                     getRightGoodsList(currentGoodsClass.getId(), null, currentGoodsClass.getIsCombo() + "", 1);
                 } else {
                     finishRefresh();
                 }
             }
         });
         refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                 if (currentGoodsClass != null) {
                     // Example: with pageIndex 2 this asks for page 3. pageIndex becomes 3 only if
                     // that page returns goods, so after an empty page the next attempt asks for
                     // page 3 again.
                     getRightGoodsList(currentGoodsClass.getId(), null, currentGoodsClass.getIsCombo() + "", pageIndex + 1);
                 } else {
                     finishRefresh();
                 }
             }
         });

    }
    /**
     * Returns the left pane to its first entry and clears the class and its sub-classes, so no
     * class filter remains. With isget true, it also reloads both lists from scratch.
     * selectedGoods is kept.
     */
    private void resetData(boolean isget) {
        pageIndex = 1;
        currentGoodsClass = null;
        leftAdapter.setCheckedPosition(0);
        leftAdapter.notifyDataSetChanged();
        childTypeList.clear();
         tvChildClassName.setText("全部商品");
        childTypePopAdapter.notifyDataSetChanged();
        if (isget) {
            getLeftGoodsClass();
            getRightGoodsList("", null, "0", 1);
        }
    }
    /**
     * Creates the PopupWindow only on the first call. Every call builds a new adapter over
     * childTypeList and sets the popup's listeners again.
     */
    public void initPopupWindow() {
        //获得系统服务，跟设备相关的服务，如电话，短信，WIFI等等(android提供的服务)
        WindowManager windowManager = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Example: a 1080-pixel-wide display gives a 540-pixel-wide popup.
        int width = defaultDisplay.getWidth() / 2;

        if (childTypePop == null) {
            childTypePop = new PopupWindow(getLayoutInflater().inflate(R.layout.productlist_popup, null), width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //添加内容到popup中
        View view = childTypePop.getContentView();

        RecyclerView recyclerView = view.findViewById(R.id.recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        childTypePopAdapter = new PopupWindowAdapter(R.layout.popup_item, childTypeList);
        recyclerView.setAdapter(childTypePopAdapter);
        childTypePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                childTypePop.dismiss();
            }
        });

        //设置外部触摸popup也能键消失
        childTypePop.setFocusable(true);
        //设置外部可触摸
        childTypePop.setOutsideTouchable(true);
        //背景设为透明
        childTypePop.setBackgroundDrawable(new BitmapDrawable());
        //popup的入场动画
        childTypePop.setAnimationStyle(R.style.popupwindow_animation_style);
        // Runs on any dismissal, whether by row click, sub-class choice or outside touch. It
        // undoes what the menu click did: it hides blackView and turns the arrow back to 0.
        childTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                blackView.setVisibility(View.GONE);
                ivArrow.setPivotX(ivArrow.getWidth() / 2);
                  ivArrow.setPivotY(ivArrow.getHeight() / 2);
                ivArrow.setRotation(0);
            }
        });


    }

    /**
     * Anchors the popup directly below the given view with no offset; its rows come from
     * childTypeList through the popup adapter.
     */
    public void showPopupWindow(View view, List<GoodsClassBean> dataArray) {
        childTypePop.showAsDropDown(view, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 左边树总目录
     */
    public void getLeftGoodsClass() {
        final Map<String, String> data = new HashMap<>();
        data.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", data, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> response) {

                LogUtils.d("  成功了 ");
                // Both lists are cleared before the response is checked, so a null or empty result
                // leaves the left pane and the popup empty.
                leftbeans.clear();
                childTypeList.clear();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<GoodsClassBean> newList = new ArrayList<>();//临时保存递归树的数据

                    GoodsClassBean bean = new GoodsClassBean();
                    bean.setClassName("全部商品");//第一个默认是全部商品
                    newList.add(bean);
                    for (GoodsClassBean bean1 : response.getData()) {
                        String parentID = bean1.getParentID();
                        // A parent id of null or "0" marks a top-level class; any other id
                        // attaches the class to the first entry in newList with that id. Example:
                        // A(id 5, parent "0"), B(id 7, parent "5") and C(id 9, parent "7") give
                        // newList [placeholder, A] with A's children [B]. C is matched only
                        // against newList, finds no id 7, and is left out, as is any child listed
                        // before its parent.
                        if (parentID != null && !parentID.equals("0")) {
                            for (int i = 0; i < newList.size(); i++) {
                                GoodsClassBean treeBean = newList.get(i);
                                String parentIDTemp = treeBean.getId();
                                if (parentIDTemp != null && parentIDTemp.equals(parentID)) {
                                    List<GoodsClassBean> childGoodsClass = treeBean.childGoodsClass;
                                    // The child list is created only when a first child arrives,
                                    // so childGoodsClass stays null for classes without children,
                                    // which the left click handler checks.
                                    if (childGoodsClass == null) {
                                        childGoodsClass = new ArrayList<>();
                                        treeBean.childGoodsClass = childGoodsClass;
                                    }
                                    childGoodsClass.add(bean1);
                                    break;
                                }
                            }
                        } else {
                            newList.add(bean1);
                        }

                    }

                    leftbeans.addAll(newList);
                }
                // Selects the first row, which is the placeholder whenever data arrived.
                leftAdapter.setCheckedPosition(0);
                leftAdapter.notifyDataSetChanged();
                if (childTypePopAdapter != null)
                    childTypePopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 右边产品列表
     */
    public void getRightGoodsList(String classID, String key, String isXF, final int loadPageIndex) {
        // Requests one page of 20 goods. Key is sent whenever it is non-null, so an empty search
        // string still goes out as an empty Key. ClassID is left out when null or empty, and
        // IsCombo is always sent.
        final Map<String, String> data = new HashMap<>();
        data.put("Page", loadPageIndex + "");
        data.put("Rows", "20");
        if (key != null)
            data.put("Key", key);
        if (!TextUtils.isEmpty(classID))
            data.put("ClassID", classID);
        data.put("IsCombo", isXF);
        NetClient.postJsonAsyn("GetRechargeCountGoodsListPage", data, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> response) {
                // Page 1 replaces the list and later pages append. The clear happens even when the
                // returned page is empty.
                if (loadPageIndex == 1)
                    rightbeans.clear();
                // Only a non-empty page advances pageIndex; otherwise the adapter's empty view is
                // set.
                if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    List<ShowGoodsBean> temp = response.getData().getList();
                    // The loaded items are new objects, so the one whose id matches the previous
                    // selection gets quantity 1 and becomes selectedGoods. This keeps the mark
                    // across refresh and paging, and the loop stops at the first match.
                    for (ShowGoodsBean bean : temp) {
                        if (selectedGoods != null && selectedGoods.getId() != null &&
                                bean.getId() != null && selectedGoods.getId().equals(bean.getId())){
                            bean.setCurrentQuantity(1);
                            selectedGoods=bean;
                            break;
                        }
                    }
                    rightbeans.addAll(temp);
                    pageIndex = loadPageIndex;
                } else {
                    rightAdapter.setEmptyView(R.layout.no_data_empty, rightRecy);
                }
                rightAdapter.notifyDataSetChanged();
                // Ends whichever refresh or load-more animation started this load; the failure
                // path does the same.
                finishRefresh();
            }

            @Override
            public void onFailure(int code, String msg) {
                finishRefresh();
                ToastUtil.show(msg);
            }
        });
    }

    private void finishRefresh() {
        // The layout state is checked so only the running header or footer animation is ended;
        // with neither running, nothing happens.
        if (refreshLayout.getState().isHeader)
            refreshLayout.finishRefresh();
        if (refreshLayout.getState().isFooter)
            refreshLayout.finishLoadMore();
    }
     @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_search, com.fn.sdk.R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The search icon runs the same query as the keyboard search action.
                resetData(false);
                hintKeyBoard();
                String searchkey = etSearchgoods.getText().toString().trim();
                getRightGoodsList(null, searchkey, "0", 1);
                break;
            case com.fn.sdk.R.id.tv_confirm:
                if(selectedGoods!=null) {
                    // The choice goes back on the intent that started this activity, with result
                    // code -1 (Activity.RESULT_OK). Without a selection the activity stays open
                    // and shows a toast.
                    Intent intent = getIntent();
                    intent.putExtra("SelectedGoods",selectedGoods);
                    setResult(-1,intent);
                    finish();
                }else{
                    ToastUtil.show("请选择计次项目");
                }
                break;

        }
    }

}
