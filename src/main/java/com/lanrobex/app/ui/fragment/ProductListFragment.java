/*
 * Runs the goods-picking side of the cash register. It shows goods classes on the left and a paged
 * goods list on the right, and adds a child-class pop-up, a keyword search box and a dialog for
 * choosing combined specifications. getGoodsClassList builds the left column from one flat server
 * list. Class taps, child-class taps, pull-to-refresh and load-more all go through
 * getGoodUsedCashByClassId, which fills the shared rightbeans list page by page. Quantity taps,
 * single keyword hits and confirmed specs each end by handing a ShowGoodsBean to the host
 * CommodityCashRegisterActivity through updateSelectedGoods, so the fragment must sit in that
 * activity. The spec dialog shares its selection fields with changeSelect, updateSpecsState,
 * initSpecsState and getGoodsSpecsInfo, and a request counter drops stale price lookups.
 */
package com.lanrobex.app.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.callback.GetGoodClassCallback;
import com.lanrobex.app.common.util.LazyLoadFragment;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.GoodsSpecsInfo;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.lanrobex.app.ui.activity.CommodityCashRegisterActivity;
import com.lanrobex.app.ui.adapter.PopupWindowAdapter;
import com.lanrobex.app.ui.adapter.ProductLisRightAdapter;
import com.lanrobex.app.ui.adapter.ProductListLeftAdapter;
import com.lanrobex.app.ui.adapter.SelectSpecsAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.DensityUtils;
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

/**
 * 商品 - 商品列表
 */
public class ProductListFragment extends LazyLoadFragment {

    /**
     * Starts true so that the first lazyLoad call builds adapters and listeners. lazyLoad clears
     * it straight after iniview runs.
     */
    private boolean isone = true;

    @BindView(R.id.type_recy)
    RecyclerView left_recy;
    @BindView(R.id.shop_recy)
    RecyclerView rightRecy;
    @BindView(R.id.menu_lay)
    LinearLayout menuLay;

    /**
     * Dimming overlay shown while the child-class pop-up is open. The pop-up's dismiss listener
     * set in initPopupWindow hides it again.
     */
    @BindView(R.id.black_view)
    View blackView;
    private ProductListLeftAdapter leftAdapter;
    private ProductLisRightAdapter rightAdapter;

    private SelectSpecsAdapter selectSpecsAdapter;

    /**
     * Views of the goods row most recently tapped. They are looked up again on every child click,
     * so the handlers below change the text and visibility of the row that was tapped.
     */
    private ImageView shop_add;
    private ImageView shop_del;
    private TextView shop_size_view;

    /**
     * Top-level classes shown on the left. Index 0 is always the synthetic all-goods entry. When
     * the server reports combos, index 1 is the combo class.
     */
    private List<GoodsClassBean> leftbeans = new ArrayList<>();
    /**
     * Goods shown on the right. rightAdapter holds this very list, so it is cleared and refilled
     * in place and never replaced.
     */
    public List<ShowGoodsBean> rightbeans = new ArrayList<>();
    /**
     * Child classes of the chosen left class, backing the pop-up adapter. Emptied by resetData and
     * by every class reload.
     */
    private List<GoodsClassBean> content = new ArrayList<>();

    @BindView(R.id.tv_childClassName)
    TextView tvChildClassName;
    /**
     * Created once in initPopupWindow and reused for every later show.
     */
    private PopupWindow mPop;
    private PopupWindowAdapter popupWindowAdapter = null;

    /**
     * Target view for the fly-to-cart animation, given by the host through setShopRedcar. While it
     * is null, setAnim returns without animating.
     */
    private RoundTextView shopRedcar = null;

    private Unbinder unbinder = null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MemCardBean memberInfo = null;

    /**
     * Last page loaded into rightbeans, counted from 1. Load-more asks for pageIndex + 1, and a
     * successful reply stores the page it asked for.
     */
    private int pageIndex = 1;

    /**
     * Class whose goods are listed, with null meaning all goods. Its isCombo flag makes
     * getGoodUsedCashByClassId send Type 2 instead of 1, and keeps resetData(false) from dropping
     * it.
     */
    private GoodsClassBean currentGoodsClass = null;
    /**
     * Spec groups of the open spec dialog, one head entry per SpecsKeyID and sorted by SoftNum.
     * Each head holds all values of its key, itself included, in its own specsGoods list.
     */
    private List<SpecsGoodsBean> specsGoods = null;
    /**
     * Picks for the groups with SoftNum 1, 2 and 3. changeSelect fills them and nulls any whose
     * value is no longer marked selected. Dialog open, OK and cancel reset all three.
     */
    private SpecsGoodsBean selectedSpecsGoods1 = null;   // 选择的第一个规格
    private SpecsGoodsBean selectedSpecsGoods2 = null;
    private SpecsGoodsBean selectedSpecsGoods3 = null;
    /**
     * Id, price, specials and stock of the fully picked combination. The OK button refuses to add
     * goods while it is null, and any incomplete pick clears it.
     */
    private GoodsSpecsInfo goodsSpecsInfo = null;
    /**
     * Bumped on every spec pick, on OK and on cancel. A GetGoodsSpecsInfo reply whose captured
     * value no longer matches is ignored, so a slow reply cannot overwrite a newer choice or a
     * closed dialog.
     */
    private int specsInfoRequestSeq = 0;

    /**
     * Receives the server's flat class list after each successful class load.
     */
    private GetGoodClassCallback getCallback = null;
    /**
     * Set by a keyword search reply and cleared at the end of dealGood. While it is true, dealGood
     * acts on the first hit instead of only listing it.
     */
    private boolean isType4Search = false;

    /**
     * Every combination row returned by NewGetGoodsSpecsInfo for the goods in the dialog. Refilled
     * each time the dialog opens, and searched locally for price and stock before asking the
     * server.
     */
    private ArrayList<SpecsBean> allSpecsList = new ArrayList<>();  // 该商品所有的组合规格商品
    /**
     * Value ids that initSpecsState found to have no usable combination row. updateSpecsState
     * keeps these disabled whatever else is picked.
     */
    private ArrayList<String> specsDisableList = new ArrayList<>();    // 不可用的规格值ID

    /**
     * Keyword box. Its search action runs type4Search, and refresh and load-more also send its
     * trimmed text as the Key.
     */
    @BindView(R.id.et_searchgoods)
    EditText etSearchgoods;

    /**
     * Registers the listener that gets the flat class list each time classes load.
     */
    public void setCallBack(GetGoodClassCallback callback) {
        this.getCallback = callback;
    }

    /**
     * Binds the views each time a view is handed in. Adapters and listeners are built on the first
     * call, or when the left list has lost its adapter. Classes and page 1 of all goods are loaded
     * only while leftbeans is still empty.
     */
    @Override
    protected void lazyLoad(View view) {
        unbinder = ButterKnife.bind(this, view);
        // iniview runs once per fragment view, so adapters and listeners are not registered
        // twice.
        if (isone || left_recy.getAdapter() == null) {
            iniview();
            isone = false;
        }

        // An empty leftbeans means classes never arrived or came back empty, so both are fetched.
        // The empty class id and null key ask for goods of every class.
        if (leftbeans.size() == 0) {
            getGoodsClassList(true, "0");
            getGoodUsedCashByClassId("", null, 1);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_productlist;
    }

    @Override
    protected void stopLoad() {

    }

    /**
     * Releases the ButterKnife bindings with the view. The next lazyLoad binds the new view again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up both lists, the child-class pop-up, the search action, refresh and load-more. It
     * must run after ButterKnife binding, because every bound view is used here.
     */
    private void iniview() {
        left_recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rightRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapters get the field lists themselves, so later clear and addAll calls on
        // leftbeans and rightbeans show after notifyDataSetChanged.
        leftAdapter = new ProductListLeftAdapter(R.layout.left_good_class_item, leftbeans);
        rightAdapter = new ProductLisRightAdapter(R.layout.productlist_right_item, rightbeans);
        // An empty rightbeans shows the shop_empty layout inside the right list.
        rightAdapter.setEmptyView(R.layout.shop_empty, rightRecy);
        left_recy.setAdapter(leftAdapter);
        rightRecy.setAdapter(rightAdapter);
        // Built before initPopupWindow, which puts this adapter into the pop-up's list.
        popupWindowAdapter = new PopupWindowAdapter(R.layout.popup_item, content);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setCheckedPosition(position);
                LogUtils.v("   " + position);
                GoodsClassBean bean = leftbeans.get(position);
                // The chosen class's children replace the pop-up list. A class without children
                // leaves it empty, so the menu button shows a toast instead of the pop-up.
                content.clear();
                if (bean.childGoodsClass != null) {
                    content.addAll(bean.childGoodsClass);
                }
                tvChildClassName.setText(bean.getClassName());
                popupWindowAdapter.notifyDataSetChanged();
                // Paging restarts because the goods list now belongs to another class.
                pageIndex = 1;
                // Set before the fetch, because getGoodUsedCashByClassId reads isCombo to pick
                // Type 2. The combo class built in getGoodsClassList never gets an id, so it is
                // found by that flag alone.
                currentGoodsClass = bean;
                getGoodUsedCashByClassId(bean.getId(), null, 1);
            }
        });

        // Handles taps inside a goods row. The spec button opens the spec dialog. Plus, minus and
        // the quantity number change currentQuantity on the shared bean and pass the row to the
        // host order.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ShowGoodsBean showGoodsBean = rightbeans.get(position);
                if (view.getId() == R.id.tv_selectspecs) {  // 商品规格
                    showSpecsSelectDialog(showGoodsBean);
                } else {
                    // Fetched by adapter position on each tap, so the plus, minus and dialog
                    // handlers below update the tapped row.
                    shop_size_view = (TextView) adapter.getViewByPosition(rightRecy, position,
                            R.id.shop_size);
                    shop_add = (ImageView) adapter.getViewByPosition(rightRecy, position, R.id.shop_add);
                    shop_del = (ImageView) adapter.getViewByPosition(rightRecy, position, R.id.shop_del);

                    double buynum_double = showGoodsBean.getCurrentQuantity();
                    switch (view.getId()) {
                        case R.id.shop_add:
                            double bn = buynum_double + 1;
                            // Stock limits apply only to type 1 goods and to type 5 combos that
                            // contain a type 1 item, and only when negative inventory is off.
                            // Example: stock 3 and quantity 3 give bn 4, which is more than 3, so
                            // the tap is refused with a toast.
                            if (showGoodsBean.getGoodsType() == 1 || (showGoodsBean.getGoodsType() == 5 && showGoodsBean.isComboHasStock())) {
                                if (!Constant.isAallowNegativeInventory) {
                                    // 判断是否允许负库存售卖
                                    if (bn > showGoodsBean.getStockNum()) {
                                        // Weighable goods may take less than one unit on the first
                                        // tap. With quantity 0 and stock 0.4, bn becomes 0.4
                                        // instead of 1. A later tap, or a stock of 0, is refused.
                                        if (showGoodsBean.getIsWeighable() == 1) {
                                            if (showGoodsBean.getCurrentQuantity() == 0 && showGoodsBean.getStockNum() > 0) {
                                                // 计重商品首次添加时取剩余库存数量
                                                bn = showGoodsBean.getStockNum();
                                            } else {
                                                ToastUtil.show("库存数量不足");
                                                return;
                                            }
                                        } else {
                                            ToastUtil.show("库存数量不足");
                                            return;
                                        }
                                    }
                                }
                            }
                            showGoodsBean.setCurrentQuantity(bn);
                            // 数量为0时将套餐商品状态改为原始状态
                            if (showGoodsBean.getCurrentQuantity() == 0) {
                                showGoodsBean.setIsModify(0);
                            }
                            // Weighable quantities show as a double such as 0.4; other quantities
                            // are cut to int for display.
                            if (showGoodsBean.getIsWeighable() == 1) {
                                shop_size_view.setText(bn + "");
                            } else {
                                shop_size_view.setText((int) bn + "");
                            }

                            // Flies an icon from the plus button toward the cart; see setAnim.
                            startAnim(shop_add);

                            // Count and minus stay hidden while the quantity is 0, so they are
                            // shown once it leaves zero.
                            if (bn != 0) {
                                shop_size_view.setVisibility(View.VISIBLE);
                                shop_del.setVisibility(View.VISIBLE);
                            }

                            ((CommodityCashRegisterActivity)getActivity()).updateSelectedGoods(showGoodsBean, false);
                            break;
                        case R.id.shop_del:
                            // Minus clamps at 0, so a weighable item at 0.4 goes to 0 and never to
                            // -0.6.
                            double bal = buynum_double - 1;
                            if (bal < 0) {
                                bal = 0;
                            }
                            showGoodsBean.setCurrentQuantity(bal);
                            if (showGoodsBean.getIsWeighable() == 1) {
                                // Weighable quantities are shown with three decimals through
                                // convertNumberToString.
                                shop_size_view.setText(CommonUtils.convertNumberToString(showGoodsBean.getCurrentQuantity(), 3));
                            } else {
                                shop_size_view.setText("" + (int) bal);
                            }
                            // Reaching 0 hides count and minus again, the reverse of the plus
                            // branch.
                            if (bal == 0) {
                                shop_size_view.setVisibility(View.GONE);
                                shop_del.setVisibility(View.GONE);
                            }
                            ((CommodityCashRegisterActivity)getActivity()).updateSelectedGoods(showGoodsBean, false);
                            break;
                        case R.id.shop_size:
                            // Tapping the number opens an input dialog that sets the quantity
                            // outright instead of stepping it by one.
                            final MDialog inputDialog = new MDialog(getActivity(), R.style.MyDialog);
                            inputDialog.show();
                            Window window = inputDialog.getWindow();
                            // The layout is set on the dialog's window after show(), and every
                            // view below is looked up from that window.
                            window.setContentView(R.layout.dialog_input);
                            TextView tv_title = window.findViewById(R.id.tv_title);
                            TextView tv_handcode = window.findViewById(R.id.tv_handcode);
                            final EditText etHandCode = window.findViewById(R.id.et_handcode);
                            RelativeLayout rl_remark = window.findViewById(R.id.rl_remark);

                            tv_title.setText("输入数量");
                            tv_handcode.setText("数量");
                            etHandCode.setHint("请输入数量");
                            rl_remark.setVisibility(View.GONE);

                            String text;
                            // Weighable goods get a decimal keyboard and pass 3 as the filter's
                            // last argument; other goods get a digit keyboard and pass 0.
                            if(showGoodsBean.getIsWeighable() == 1){ // 是否允许计重
                                text = CommonUtils.convertNumberToString(showGoodsBean.getCurrentQuantity(),3);
                                etHandCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);   // 输入框小数键盘
                                etHandCode.setFilters(new InputFilter[]{new EditInputFilter(0.0, 0, 8, 3)});
                            }else {
                                text = String.valueOf((int)showGoodsBean.getCurrentQuantity());
                                etHandCode.setInputType(InputType.TYPE_CLASS_NUMBER);   // 输入框数字键盘
                                etHandCode.setFilters(new InputFilter[]{new EditInputFilter(0.0, 0, 8, 0)});
                            }
                            etHandCode.setText(text);
                            // The cursor goes to the end of the prefilled quantity so typing
                            // continues after it.
                            etHandCode.setSelection(etHandCode.length());
                            // 自动弹出输入法
                            etHandCode.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs 360 ms after the dialog is shown. The null check skips
                                    // the keyboard when no input service is returned.
                                    etHandCode.requestFocus();
                                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null) {
                                        inputManager.showSoftInput(etHandCode, 0);
                                    }
                                }
                            }, 360);
                            // The live stock cap is installed only for type 1 goods and for type 5
                            // combos flagged as holding a stocked item. Other goods accept any
                            // typed number.
                            if ((showGoodsBean.getGoodsType() == 1 || showGoodsBean.getGoodsType() == 5)) {
                                if (showGoodsBean.getGoodsType() != 5 ||(showGoodsBean.getGoodsType() == 5 && showGoodsBean.isComboHasStock())) { // 判断是否是 套餐 且套餐里面有商品
                                    etHandCode.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            String text = s.toString();
                                            if (!TextUtils.isEmpty(text)) {
                                                // A number over stock, with negative inventory off,
                                                // is replaced by the stock amount. The replacement
                                                // fires this watcher again, but the new text no
                                                // longer exceeds stock, so it stops there. Example:
                                                // with stock 5, typing 12 becomes 5.
                                                double number = CommonUtils.getDoubleValue(text);
                                                switch (showGoodsBean.getGoodsType()) {
                                                    case 1:
                                                    case 5:
                                                        if ((showGoodsBean.getGoodsType() != 5 || (showGoodsBean.getGoodsType() == 5 && showGoodsBean.isComboHasStock()))
                                                                && !Constant.isAallowNegativeInventory && number > showGoodsBean.getStockNum()) {
                                                            if (showGoodsBean.getIsWeighable() == 1) {
                                                                // Weighable goods keep the fractional stock; other
                                                                // goods show it cut to int.
                                                                etHandCode.setText(showGoodsBean.getStockNum() + "");
                                                            } else {
                                                                etHandCode.setText((int) showGoodsBean.getStockNum() + "");
                                                            }
                                                            etHandCode.setSelection(etHandCode.length());
                                                            ToastUtil.show("数量不能超过库存数量");
                                                        }
                                                        break;
                                                    case 4:
                                                        if (number > showGoodsBean.getStockNum()) {
                                                            etHandCode.setText((int) showGoodsBean.getStockNum() + "");
                                                            etHandCode.setSelection(etHandCode.length());
                                                            ToastUtil.show("数量不能超过可用数量");
                                                        }
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {

                                        }
                                    });
                                }
                            }

                            RoundTextView cancel = window.findViewById(R.id.cancel);
                            final RoundTextView ok = window.findViewById(R.id.ok);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty field only repeats the hint as a toast and leaves
                                    // the dialog open.
                                    String s = etHandCode.getText().toString().trim();
                                    if (s.length() == 0) {
                                        ToastUtil.show(etHandCode.getHint().toString());
                                        return;
                                    }

                                    if (inputDialog.isShowing()) {
                                        inputDialog.dismiss();
                                    }

                                    // The typed text is parsed with getDoubleValue and stored
                                    // unchanged. A value of 0 hides count and minus, the same as
                                    // stepping down to zero.
                                    double number = CommonUtils.getDoubleValue(s);
                                    showGoodsBean.setCurrentQuantity(number);
                                    if (showGoodsBean.getIsWeighable() == 1) { // 是否允许计重
                                        shop_size_view.setText(String.valueOf(number));
                                    } else {
                                        shop_size_view.setText((int) number + "");
                                    }
                                    if (number != 0) {
                                        shop_size_view.setVisibility(View.VISIBLE);
                                        shop_del.setVisibility(View.VISIBLE);
                                    } else {
                                        shop_size_view.setVisibility(View.GONE);
                                        shop_del.setVisibility(View.GONE);
                                    }
                                    ((CommodityCashRegisterActivity)getActivity()).updateSelectedGoods(showGoodsBean, false);
                                }
                            });

                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (inputDialog.isShowing()) {
                                        inputDialog.dismiss();
                                    }
                                }
                            });
                            break;
                    }
                }
            }
        });
        // Redraws the right list with whatever rightbeans holds now.
        rightAdapter.notifyDataSetChanged();
        // Builds the pop-up before the child-click listener below is attached to its adapter.
        initPopupWindow();
        // Choosing a child class sets the label, closes the pop-up and reloads page 1 for that
        // class. It works like a left-column tap but leaves the child list as it is.
        popupWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("  点击了 " + position);
                GoodsClassBean bean = content.get(position);
                tvChildClassName.setText(bean.getClassName());
                mPop.dismiss();
                pageIndex = 1;
                currentGoodsClass = bean;
                getGoodUsedCashByClassId(bean.getId(), null, 1);
            }
        });

        // Opens the child-class pop-up only when the current class has children. The overlay is
        // shown first and hidden by the pop-up's dismiss listener.
        menuLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content == null || content.size() == 0) {
                    MToast.message(false, "没有子分类了~");
                } else {
                    blackView.setVisibility(View.VISIBLE);
                    showPopupWindow(v, content);
                }
            }
        });

        etSearchgoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action resets the class filter unless the combo class is
                // chosen, hides the keyboard and runs a type 4 keyword search. Both paths return
                // false, so the editor still does its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索按钮按下
                    LogUtils.d(" 搜索 按下了  ");
                    resetData(false);

                    ((BaseActivity) getActivity()).hintKeyBoard();
                    // The key is read before type4Search runs, because type4Search empties the
                    // box.
                    String key = etSearchgoods.getText().toString().trim();
                    type4Search(null, key, 1);
                    return false;
                }
                return false;
            }
        });

        // Pull-to-refresh reloads page 1 of the current class, or all goods when none is chosen,
        // with the current keyword.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String currentID = null;
                if(currentGoodsClass != null){
                    currentID = currentGoodsClass.getId();
                }
                String key = etSearchgoods.getText().toString().trim();
                getGoodUsedCashByClassId(currentID, key, 1);
            }
        });
        // Load-more asks for the page after pageIndex. pageIndex itself moves only when that reply
        // succeeds, so a failed load can be retried for the same page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String currentID = null;
                if(currentGoodsClass != null){
                    currentID = currentGoodsClass.getId();
                }else {
                    currentID = null;
                }
                String key = etSearchgoods.getText().toString().trim();
                getGoodUsedCashByClassId(currentID, key, pageIndex + 1);
            }
        });
    }


    public void setMemberInfo(MemCardBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Without this call shopRedcar stays null and the add animation is skipped.
     */
    public void setShopRedcar(RoundTextView shopRedcar){
        this.shopRedcar = shopRedcar;
    }

    /**
     * 刷新商品列表里面的已选择数量
     */
    public void updateSelectedGoodsCount(){
        // Redraws the rows so quantities changed on the shared ShowGoodsBean objects elsewhere
        // show up. It does nothing before iniview has built the adapter.
        if(rightAdapter != null){
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always returns to page 1. Unless force is false while the combo class is chosen, it also
     * drops the class filter: the left selection returns to index 0, the child list empties and
     * the label shows all goods. Each view and adapter is null-checked, so the call also works
     * before iniview.
     */
    public void resetData(boolean force) {
        pageIndex = 1;

        // A non-forced reset keeps the combo class, so a later getGoodUsedCashByClassId still
        // sends Type 2.
        if (!force && currentGoodsClass != null && currentGoodsClass.isCombo) {
            return;
        }
        currentGoodsClass = null;
        if (leftAdapter != null) {
            leftAdapter.setCheckedPosition(0);
            leftAdapter.notifyDataSetChanged();
        }
        content.clear();
        if (tvChildClassName != null) {
            tvChildClassName.setText("全部商品");
        }
        if (popupWindowAdapter != null) {
            popupWindowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载PopupWindow
     */
    public void initPopupWindow() {
        // The pop-up is half the display width and wraps its height. It is built once, but its
        // list's layout manager, adapter and item listener are set again on every call.
        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;
        if (mPop == null) {
            mPop = new PopupWindow(getLayoutInflater()
                    .inflate(R.layout.productlist_popup, null), width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recy = mPop.getContentView().findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recy.setAdapter(popupWindowAdapter);
        // A plain item tap only closes the pop-up. The class switch is done by the child-click
        // listener set in iniview.
        popupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPop.dismiss();
            }
        });
        // Focusable and outside-touchable together with a background drawable let a touch outside
        // the pop-up, or back, dismiss it.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setAnimationStyle(R.style.popupwindow_animation_style);
        // Every way of dismissing the pop-up hides the dimming overlay.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                blackView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示子分类PopupWindow
     */
    public void showPopupWindow(View view, List<GoodsClassBean> list) {
        // Anchors the pop-up directly below the tapped view with no offset, showing the content
        // already bound to its adapter.
        mPop.showAsDropDown(view, 0, 0);
    }

    /**
     * 将选中的商品添加动画
     * 点击的商品图标会飞入购物车
     */
    public void startAnim(View v) {
        // Builds a fresh icon image, uses the tapped view's window position as the start point and
        // hands both to setAnim. A null view is only logged.
        if (v == null) {
            LogUtils.e(" not found view !!! ");
            return;
        }
        ImageView animImage = new ImageView(getActivity());
        animImage.setBackgroundResource(R.mipmap.icon_goods_add_item);
        int[] positions = new int[2];
        v.getLocationInWindow(positions);
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        setAnim(animImage, loc);

    }

    /**
     * 设置购物车动画效果
     */
    private ViewGroup anim_mask_layout; // 动画层
    /**
     * Moves the icon from startLocation toward the cart in 350 ms. X runs at constant speed while
     * Y accelerates, which bends the path into a curve. Nothing happens while shopRedcar is null.
     */
    public void setAnim(final View v, int[] startLocation) {
        if (shopRedcar == null) {
            return;
        }
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v); // 把动画小球添加到动画层
        // Sets the icon's margins to the start position inside the layer that was just added to
        // the decor view.
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的x，y坐标

        shopRedcar.getLocationInWindow(endLocation); // shopcar 是购物车图标

        // 计算位移
        int endX = 0 - startLocation[0]+ DensityUtils.dip2px(getActivity(),65);// 动画位移的x坐标

        // endX ignores the cart's x: it moves left by the start x and back right by 65 dp, so the
        // icon ends 65 dp from the window's left edge. endY is the vertical gap to the cart; a
        // start y of 800 and a cart y of 100 give -700, an upward move.
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标

        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // AnimationSet(false) lets each part keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        // The set does not keep its end state. The end listener hides the icon and removes its
        // layer instead.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(350);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // Removing the layer from the decor view is posted, so it runs after this
                // animation callback has returned.
                final ViewGroup layer = (ViewGroup) v.getParent();
                if (layer != null) {
                    layer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (layer.getParent() != null) {
                                ((ViewGroup) layer.getParent()).removeView(layer);
                            }
                        }
                    });
                }

            }
        });

    }

    /**
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Adds a full-window transparent LinearLayout on top of the activity's decor view and
        // returns it, with id Integer.MAX_VALUE - 1.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);// 背景为透明
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将执行动画的view添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Uses the window coordinates as left and top margins, so the view's top-left sits at the
        // given location inside the layer. Returns the same view.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 获取商品分类
     */
    public void getGoodsClassList(final boolean isFirstClass, String ParentID) {
        // Fetches all classes as one flat list, then nests each item whose ParentID is set and not
        // "0" under the top-level class with that id already in the list. A child must therefore
        // come after its parent in the response to be kept. The result starts with an all-goods
        // entry, and a combo entry is added when the response reports combos.
        Map<String, String> map = new HashMap<>();
        map.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", map, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> info) {
                LogUtils.d("  成功了 ");
                // Cleared first, so a null or empty reply leaves the left column and pop-up empty.
                leftbeans.clear();
                content.clear();
                if (info != null && info.getData() != null) {
                    LogUtils.v("  isFirstClass: " + isFirstClass);
                    if (info.getData().size() > 0) {
                        List<GoodsClassBean> list = new ArrayList<>();
                        GoodsClassBean allGoods = new GoodsClassBean();
                        allGoods.setClassName("全部商品");
                        list.add(allGoods);
                        // The callback gets the server's flat list before any nesting.
                        if(getCallback != null){
                            getCallback.refreshData(info.getData());
                        }
                        for (GoodsClassBean bean : info.getData()) {
                            // Example: A (id 7, ParentID "0"), B (ParentID 7) and C (ParentID 9,
                            // with no class 9 earlier) give list [all goods, A] with
                            // A.childGoodsClass [B], and C is skipped. A null ParentID counts as
                            // top level.
                            if (bean.getParentID() != null && !bean.getParentID().equals("0")) {
                                for (int j = 0; j < list.size(); j++) {
                                    GoodsClassBean bean1 = list.get(j);
                                    if (bean1.getId() != null && bean1.getId().equals(bean.getParentID())) {
                                        List<GoodsClassBean> l = bean1.childGoodsClass;
                                        if (l == null) {
                                            l = new ArrayList<>();
                                            bean1.childGoodsClass = l;
                                        }
                                        l.add(bean);
                                        break;
                                    }
                                }

                            } else {
                                list.add(bean);
                            }
                        }

                        // 添加套餐
                        boolean existCombo = false;
                        // extend arrives untyped. When it is a Map, IsExistCombo is read as a
                        // Double, so a 1 parsed as 1.0 compares equal to 1.
                        Object extend = info.getExtend();
                        if(extend != null && extend instanceof Map){
                            Map<String,Double> extendInfo = (Map<String,Double>)extend;
                            Double dExistCombo = extendInfo.get("IsExistCombo");
                            if(dExistCombo.doubleValue() == 1){
                                existCombo = true;
                            }
                        };
                        if(existCombo){
                            // 添加一个套餐的类别在左侧 在list里面的 第二个位置第一个位置是 所有商品
                            GoodsClassBean comboClass = new GoodsClassBean();
                            comboClass.setClassName("套餐");
                            comboClass.isCombo = true;
                            // list always holds the all-goods entry at this point, so the combo
                            // class lands at index 1.
                            if(list.size() >= 1){
                                list.add(1,comboClass);
                            }else {
                                list.add(0, comboClass);
                            }
                        }
                        leftbeans.addAll(list);
                    }
                }
                // Selection returns to index 0, the all-goods entry, after every reload.
                leftAdapter.setCheckedPosition(0);
                leftAdapter.notifyDataSetChanged();
                if (popupWindowAdapter != null) {
                    popupWindowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /*
     * 按关键字搜索商品  type = 4
     * */
    public void type4Search(String classid, final String key, final int targetIndex) {
        ((CommodityCashRegisterActivity)getActivity()).showLoading();
        // Runs a Type 4 keyword search for Page 1 with 20 rows and clears the search box at once.
        // Hits go through dealGood, which can add a lone hit straight to the order. No hits fall
        // back to an ordinary query for classid and the same key. targetIndex never changes the
        // Page sent here; it only reaches pageIndex and the fallback query.
        final Map<String, String> map = new HashMap<>();
        map.put("Page", "1");
        map.put("Rows", "20");
        map.put("Key", key);
        map.put("Type", "4");
        etSearchgoods.setText("");
        NetClient.postJsonAsyn("GetCashierGoodsListPage", map, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> info) {
                // The reply may arrive after the fragment has left its activity; it is then
                // ignored.
                if (getActivity() == null) {
                    return;
                }
                ((CommodityCashRegisterActivity)getActivity()).hideLoading();

                try {
                    // Set before dealGood, which reads it and clears it on return. When there are
                    // no hits it stays true, so the fallback query's own dealGood still acts on
                    // its first hit.
                    isType4Search = true;
                    pageIndex = 1;
                    rightbeans.clear();
                    if (info != null && info.getData() != null && info.getData().getList() != null && info.getData().getList().size() > 0) {
                        List<ShowGoodsBean> list = info.getData().getList();

                        // 标记含有库存商品的套餐
                        for(ShowGoodsBean item:list){
                            if(item.getGoodsType() == 5 && item.getComboDetail() != null){
                                for(ShowGoodsBean.ComboGoodsBean comboGoods : item.getComboDetail()){
                                    if(comboGoods.getGoodsType() == 1){
                                        item.setComboHasStock(true);
                                        break;
                                    }
                                }
                            }
                        }
                        CommodityCashRegisterActivity crActivity = (CommodityCashRegisterActivity) getActivity();
                        if(crActivity != null){
                            // The host gets the full page before dealGood may keep only the first
                            // hit.
                            crActivity.goodsListUpdated(list);
                        }
                        dealGood(true,list);
                    } else {
                        // No hits: the same key is sent as an ordinary query. That query clears
                        // rightbeans itself when targetIndex is 1.
                        getGoodUsedCashByClassId(classid, key, targetIndex);
                    }
                    pageIndex = targetIndex;
                }catch (Exception e){
                    e.printStackTrace();
                }
                rightAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    // Only the gesture that is running is finished, so a search started from the
                    // keyboard, with no gesture, finishes nothing.
                    if (refreshLayout.getState().isHeader) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState().isFooter) {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (getActivity() == null) {
                    return;
                }
                ((CommodityCashRegisterActivity)getActivity()).hideLoading();
            }
        });
    }

    private void dealGood(boolean type4Search,List<ShowGoodsBean> list ){
        // Both callers pass only non-empty lists, so index 0 exists. For a keyword search whose
        // first hit has SpecsType 1, only that hit is listed. Otherwise the whole page is
        // appended. When the flag is set, spec hits either open the spec dialog or, as a single
        // hit with a parsed spec list, go straight into the order. A single plain hit is added
        // with quantity 1 after the stock checks.
        ShowGoodsBean goodsBean = list.get(0);
        if(type4Search){
            if(goodsBean.getSpecsType() == 1){
                rightbeans.add(goodsBean);
            }
            else{
                rightbeans.addAll(list);
            }
        }else if(!type4Search){
            rightbeans.addAll(list);
        }

        // The isType4Search field, not the parameter, decides whether hits are acted on. Ordinary
        // class loads reach here with it false and only list goods.
        if(isType4Search){
            if(goodsBean.getSpecsType() == 1){     // 组合规格
                List<SpecsGoodsBean> specsGoodsBeanList = null;
                String specsList = goodsBean.getSpecsDetail();
                // The spec detail JSON is parsed with fastjson only when the goods has a non-empty
                // SpecsID.
                if (goodsBean.getSpecsID() != null && goodsBean.getSpecsID().length() > 0 && specsList != null) {
                    specsGoodsBeanList = JSON.parseArray(specsList, SpecsGoodsBean.class);
                }
                // More than one hit, or no parsed spec list, opens the spec dialog for the first
                // hit. Otherwise its single combination is added with quantity 1 when stock is
                // above 0 or negative inventory is allowed.
                if(list.size() > 1 || (specsGoodsBeanList == null)){   // 弹出规格选择框
                    showSpecsSelectDialog(goodsBean);
                }else {
                    if (goodsBean.getStockNum() > 0 || Constant.isAallowNegativeInventory) {
                        String specsName = "";
                        String specs1 = "";
                        String specs2 = "";
                        // Values are placed by SoftNum and joined with commas in SoftNum order,
                        // skipping empty ones. SoftNum 1 "Red" and SoftNum 3 "XL" give "Red,XL".
                        for(SpecsGoodsBean item:specsGoodsBeanList){
                            switch (item.getSoftNum()){
                                case 1:
                                    specsName = item.getSpecsValueName();
                                    break;
                                case 2:
                                    specs1 = item.getSpecsValueName();
                                    break;
                                case 3:
                                    specs2 = item.getSpecsValueName();
                                    break;
                            }
                        }
                        if(specsName ==null){
                            specsName = "";
                        }
                        if(!TextUtils.isEmpty(specs1)){
                            if(specsName.length() > 0){
                                specsName += ",";
                            }
                            specsName += specs1;
                        }
                        if(!TextUtils.isEmpty(specs2)){
                            if(specsName.length() > 0){
                                specsName += ",";
                            }
                            specsName += specs2;
                        }
                        // Spec lines are passed to the host with true, like the spec dialog's OK;
                        // plain goods below pass false.
                        ShowGoodsBean targetGoods = goodsBean.createGoodsBean();
                        targetGoods.setSpecsName(specsName);
                        targetGoods.setCurrentQuantity(1);
                        ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(targetGoods, true);
                    } else {
                        ToastUtil.show("库存数量不足");
                    }
                }
            }else {
                // Plain hits are added only when the search returned exactly one goods. With
                // several, they are only listed.
                if(list.size() == 1){
                    if (goodsBean.getGoodsType() == 5) { // 判断是不是套餐
                        if (goodsBean.getComboDetail() != null) {
                            boolean hasStock = false;
                            for (ShowGoodsBean.ComboGoodsBean comboGoodsBean : goodsBean.getComboDetail()) {
                                if (comboGoodsBean.getGoodsType() == 1) { // 判断是不是需要库存的商品
                                    hasStock = true;
                                    break;
                                }
                            }
                            if (hasStock) {
                                goodsBean.setComboHasStock(true);
                            }
                        }
                    }

                    // Quantity defaults to 1. With stock below 1 and negative inventory off,
                    // weighable goods with some stock take the remainder (for example 0.3) and
                    // everything else is refused. The refusal clears the flag before returning
                    // early.
                    double quantity = 1;
                    if ((goodsBean.getGoodsType() == 1 || goodsBean.getGoodsType() == 5) ) {
                        if (goodsBean.getGoodsType() != 5 ||(goodsBean.getGoodsType() == 5 && goodsBean.isComboHasStock())) { // 判断是否是 套餐 且套餐里面有商品
                            // 判断是否允许负库存售卖
                            if (!Constant.isAallowNegativeInventory && 1 > goodsBean.getStockNum()) {
                                if (goodsBean.getIsWeighable() == 1 && goodsBean.getStockNum() > 0) {
                                    quantity = goodsBean.getStockNum();
                                } else {
                                    ToastUtil.show("库存数量不足");
                                    isType4Search = false;
                                    return;
                                }
                            }
                        }
                    }
                    goodsBean.setCurrentQuantity(quantity);

                    ((CommodityCashRegisterActivity)getActivity()).updateSelectedGoods(goodsBean, false);
                }
            }
        }

        isType4Search = false;
    }

    /**
     * 按商品分类获取相应商品
     * type 1 普通商品  2 套餐商品
     */
    public void getGoodUsedCashByClassId(final String classid, final String key, final int targetIndex) {
        // Requests one page of 20 goods. Type is 2 for the combo class and 1 otherwise. Key and
        // ClassID are sent only when non-empty, so null or empty means no keyword or all classes.
        // Page 1 replaces rightbeans and later pages append, and pageIndex takes targetIndex on
        // every success, even an empty page.
        Map<String, String> map = new HashMap<>();
        map.put("Page", targetIndex + "");
        map.put("Rows", "20");
        if (!TextUtils.isEmpty(key)) {
            map.put("Key", key);
        }
        if(currentGoodsClass != null && currentGoodsClass.isCombo){
            map.put("Type","2");
        }else{
            map.put("Type", "1");
        }
        if (!TextUtils.isEmpty(classid)) {
            map.put("ClassID", classid);
        }
        NetClient.postJsonAsyn("GetCashierGoodsListPage", map, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> info) {
                // Cleared in the reply and not before the request, so the old list stays visible
                // until data arrives.
                if (targetIndex == 1) {
                    rightbeans.clear();
                }
                if (info != null && info.getData() != null && info.getData().getList() != null && info.getData().getList().size() > 0) {
                    List<ShowGoodsBean> list = info.getData().getList();
                    // 标记含有库存商品的套餐
                    for(ShowGoodsBean item:list){
                        if(item.getGoodsType() == 5 && item.getComboDetail() != null){
                            for(ShowGoodsBean.ComboGoodsBean comboGoods : item.getComboDetail()){
                                if(comboGoods.getGoodsType() == 1){
                                    item.setComboHasStock(true);
                                    break;
                                }
                            }
                        }
                    }
                    CommodityCashRegisterActivity crActivity = (CommodityCashRegisterActivity) getActivity();
                    if(crActivity != null){
                        crActivity.goodsListUpdated(list);
                    }
                    dealGood(false,list);
                }
                pageIndex = targetIndex;

                rightAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    if (refreshLayout.getState().isHeader) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState().isFooter) {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure pageIndex and the list keep their values, the gesture stops and the
                // server message is shown.
                if (refreshLayout != null) {
                    if (refreshLayout.getState().isHeader) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.getState().isFooter) {
                        refreshLayout.finishLoadMore();
                    }
                }

                ToastUtil.show(msg);
            }
        });
    }

    /*
    * 显示商品规格信息对话框
    * */
    private void showSpecsSelectDialog(final ShowGoodsBean showGoodsBean){
        // Fetches every combination row for the goods, then builds a dialog of spec groups from
        // the goods' own spec list. Each pick changes which values stay enabled. Once every group
        // has a pick, price and stock are resolved. OK adds the combination with quantity 1 when
        // stock allows.
        final Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("GoodsID",showGoodsBean.getId());
        ((BaseActivity) getActivity()).showLoading();
        NetClient.postJsonAsyn("NewGetGoodsSpecsInfo", paramsMap, new NetClient.ResultCallback<BaseResult<ArrayList<SpecsBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<ArrayList<SpecsBean>, String, String> info) {
                ((BaseActivity) getActivity()).hideLoading();
                // A null or empty reply ends with a failure toast and no dialog.
                boolean getSuccess = false;
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    getSuccess = true;

                    allSpecsList.clear();
                    allSpecsList.addAll(info.getData());

                    final MDialog inputDialog = new MDialog(getActivity(), R.style.MyDialog);
                    inputDialog.show();
                    Window window = inputDialog.getWindow();
                    window.setContentView(R.layout.dialog_selectgoodsspecification);

                    EditText et_goodsname = window.findViewById(R.id.et_goodsname);
                    EditText et_goodsprice = window.findViewById(R.id.et_goodsprice);
                    EditText et_goodsstock = window.findViewById(R.id.et_goodsstock);
                    RecyclerView rv_goodsspecification = window.findViewById(R.id.rv_goodsspecification);

                    // The spec list JSON is parsed with Gson once and cached on the goods. A parse
                    // error is printed and leaves it null, which gives a dialog with no groups.
                    if(showGoodsBean.getSpecsGoods() == null){
                        if(showGoodsBean.getSpecsList() != null){
                            try {
                                Gson gson = new Gson();
                                List<SpecsGoodsBean> goodsBeans = gson.fromJson(showGoodsBean.getSpecsList(), new TypeToken<List<SpecsGoodsBean>>(){}.getType());
                                showGoodsBean.setSpecsGoods(goodsBeans);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    // Clearing also drops the picks and resolved info left by an earlier dialog.
                    if(specsGoods == null){
                        specsGoods = new ArrayList<>();
                    }else {
                        specsGoods.clear();
                        goodsSpecsInfo = null;
                        selectedSpecsGoods1 = null;
                        selectedSpecsGoods2 = null;
                        selectedSpecsGoods3 = null;
                    }
                    if(showGoodsBean.getSpecsGoods() != null) {
                        for (SpecsGoodsBean specsGoodsBean : showGoodsBean.getSpecsGoods()) {
                            // Every value starts unpicked and enabled; initSpecsState later
                            // disables the values that have no usable row.
                            specsGoodsBean.selectedIndex = -1;
                            specsGoodsBean.isSelected = false;
                            specsGoodsBean.isEnable = true;
                            SpecsGoodsBean parentSpecs = null; // 父规格 如 尺寸
                            // Values are grouped by SpecsKeyID. The first value of a key becomes
                            // the group head and lists itself in its own specsGoods, and later
                            // values of that key are added to that list. Example: (Size M, SoftNum
                            // 1), (Color Red, 2), (Size L, 1) give groups [Size: M, L] and [Color:
                            // Red].
                            if (specsGoods.size() > 0) {
                                // 是否是 同一种类型规格 (都是尺寸 ，都是颜色)
                                int indexParent = 0;
                                for (SpecsGoodsBean parentTarget : specsGoods) {
                                    // 同一种类型的规格下的 不同项 (如 M L 在尺寸下 、 黑 白 在颜色下)
                                    if (specsGoodsBean.getSpecsKeyID().equals(parentTarget.getSpecsKeyID())) {
                                        specsGoodsBean.parentIndex = indexParent;
                                        parentTarget.specsGoods.add(specsGoodsBean);
                                        parentSpecs = parentTarget;
                                        break;
                                    }
                                    indexParent++;
                                }
                            }
                            // 创建
                            if (parentSpecs == null) {
                                boolean insert = false;
                                int indexSpecs = 0;
                                for (SpecsGoodsBean parentTarget : specsGoods) {
                                    // A new group goes before the first group with a larger
                                    // SoftNum, or at the end, which keeps the groups sorted by
                                    // SoftNum.
                                    if (specsGoodsBean.getSoftNum() < parentTarget.getSoftNum()) {
                                        specsGoodsBean.parentIndex = indexSpecs;
                                        specsGoods.add(indexSpecs, specsGoodsBean);
                                        insert = true;
                                        break;
                                    }
                                    indexSpecs++;
                                }
                                if (!insert) {
                                    specsGoodsBean.parentIndex = specsGoods.size();
                                    specsGoods.add(specsGoodsBean);
                                }

                                List<SpecsGoodsBean> list = new ArrayList<>();
                                list.add(specsGoodsBean);
                                specsGoodsBean.specsGoods = list;
                            }
                        }

                        // 更新一下 specsGoods 只显示已启用的组合规格
                        List<SpecsGoodsBean> enableList = null;
                        // Only as many groups are kept as the first combination row has non-empty
                        // SpecsKey1, SpecsKey2, SpecsKey3, counted in order. A row with only the
                        // first two set keeps the first two groups. An empty SpecsKey1 keeps none.
                        if(specsGoods != null){
                            int size = specsGoods.size();
                            if(size > 0 && allSpecsList.size() > 0){
                                SpecsBean parentSpecs = allSpecsList.get(0);
                                if(parentSpecs.getSpecsKey1() != null && parentSpecs.getSpecsKey1().length() > 0){
                                    enableList = new ArrayList<>();
                                    enableList.add(specsGoods.get(0));
                                    if(parentSpecs.getSpecsKey2() != null && parentSpecs.getSpecsKey2().length() > 0 && size > 1){
                                        enableList.add(specsGoods.get(1));
                                        if(parentSpecs.getSpecsKey3() != null && parentSpecs.getSpecsKey3().length() > 0 && size > 2){
                                            enableList.add(specsGoods.get(2));
                                        }
                                    }
                                }
                            }
                        }
                        specsGoods.clear();
                        if(enableList != null && enableList.size() > 0){
                            specsGoods.addAll(enableList);
                        }

                        // 初始化规格状态
                        initSpecsState(true);
                    }

                    // The adapter shows specsGoods itself, so flag changes on its groups appear
                    // after notifyDataSetChanged.
                    selectSpecsAdapter = new SelectSpecsAdapter(R.layout.selectspecification_item, specsGoods, getActivity(),null);
                    rv_goodsspecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    rv_goodsspecification.setAdapter(selectSpecsAdapter);
                    selectSpecsAdapter.notifyDataSetChanged();

                    SelectSpecsAdapter.SelectSpecsInterface selectSpecsInterface = new SelectSpecsAdapter.SelectSpecsInterface() {
                        // Called by the adapter after a value's selection flips. It records the
                        // value in the slot for its SoftNum and forgets slots whose value is no
                        // longer selected. Once every group has a pick, it builds the display name
                        // and the key list for getGoodsSpecsInfo. Example: with two groups and M
                        // then Red picked, name is "M,Red" and postKV holds two
                        // SpecsKeyID/SpecsValueID objects.
                        @Override
                        public void changeSelect(int parentId, SpecsGoodsBean subSpecsBean) {
                            selectSpecsAdapter.notifyDataSetChanged();
                            // 记录一下当前每种类型中选择了哪一款规则 （1 2）
                            switch (subSpecsBean.getSoftNum()) {
                                case 1:
                                    selectedSpecsGoods1 = subSpecsBean;
                                    break;
                                case 2:
                                    selectedSpecsGoods2 = subSpecsBean;
                                    break;
                                case 3:
                                    selectedSpecsGoods3 = subSpecsBean;
                                    break;
                            }

                            // 更新页面
                            ArrayList<SpecsGoodsBean> selectedList = null;
                            String name = null;
                            String postKV = null;

                            // The group count sets how many picks are needed. A name and postKV
                            // are built only when each of the 1, 2 or 3 groups has a pick;
                            // otherwise selectedList stays null.
                            switch (specsGoods.size()) {
                                case 1:
                                    if (selectedSpecsGoods1 != null && !selectedSpecsGoods1.isSelected) {
                                        selectedSpecsGoods1 = null;
                                    }
                                    if (selectedSpecsGoods1 != null) {
                                        ArrayList<SpecsGoodsBean> temp = new ArrayList<>();
                                        temp.add(selectedSpecsGoods1);
                                        selectedList = temp;

                                        name = selectedSpecsGoods1.getSpecsValueName();

                                        // The literal \\\" writes a backslash and a quote, so
                                        // every quote in postKV comes out escaped.
                                        postKV = "["
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods1.getSpecsKeyID(), selectedSpecsGoods1.getSpecsValueID())
                                                + "]";
                                    }
                                    break;
                                case 2:
                                    if (selectedSpecsGoods1 != null && !selectedSpecsGoods1.isSelected) {
                                        selectedSpecsGoods1 = null;
                                    }
                                    if (selectedSpecsGoods2 != null && !selectedSpecsGoods2.isSelected) {
                                        selectedSpecsGoods2 = null;
                                    }
                                    if (selectedSpecsGoods1 != null && selectedSpecsGoods2 != null) {
                                        ArrayList<SpecsGoodsBean> temp = new ArrayList<>();
                                        temp.add(selectedSpecsGoods1);
                                        temp.add(selectedSpecsGoods2);
                                        selectedList = temp;

                                        name = selectedSpecsGoods1.getSpecsValueName() + "," + selectedSpecsGoods2.getSpecsValueName();

                                        postKV = "["
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods1.getSpecsKeyID(), selectedSpecsGoods1.getSpecsValueID())
                                                + ","
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods2.getSpecsKeyID(), selectedSpecsGoods2.getSpecsValueID())
                                                + "]";

                                    }
                                    break;
                                case 3:
                                    if (selectedSpecsGoods1 != null && !selectedSpecsGoods1.isSelected) {
                                        selectedSpecsGoods1 = null;
                                    }
                                    if (selectedSpecsGoods2 != null && !selectedSpecsGoods2.isSelected) {
                                        selectedSpecsGoods2 = null;
                                    }
                                    if (selectedSpecsGoods3 != null && !selectedSpecsGoods3.isSelected) {
                                        selectedSpecsGoods3 = null;
                                    }
                                    if (selectedSpecsGoods1 != null && selectedSpecsGoods2 != null && selectedSpecsGoods3 != null) {
                                        ArrayList<SpecsGoodsBean> temp = new ArrayList<>();
                                        temp.add(selectedSpecsGoods1);
                                        temp.add(selectedSpecsGoods2);
                                        temp.add(selectedSpecsGoods3);
                                        selectedList = temp;

                                        name = selectedSpecsGoods1.getSpecsValueName() + "," + selectedSpecsGoods2.getSpecsValueName() + "," + selectedSpecsGoods3.getSpecsValueName();

                                        postKV = "["
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods1.getSpecsKeyID(), selectedSpecsGoods1.getSpecsValueID())
                                                + ","
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods2.getSpecsKeyID(), selectedSpecsGoods2.getSpecsValueID())
                                                + ","
                                                + String.format("{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}", selectedSpecsGoods3.getSpecsKeyID(), selectedSpecsGoods3.getSpecsValueID())
                                                + "]";
                                    }
                                    break;
                            }

                            // 更新规格状态
                            updateSpecsState();
                            // The counter moves on every change, so a lookup started for an
                            // earlier pick is ignored when it replies.
                            specsInfoRequestSeq++;

                            // 更新商品价格、库存
                            if (selectedList != null) {
                                getGoodsSpecsInfo(showGoodsBean, postKV, selectedList, name, et_goodsprice, et_goodsstock);
                            } else {
                                // An incomplete pick clears the price and stock fields and
                                // goodsSpecsInfo, so OK then asks for a selection.
                                goodsSpecsInfo = null;

                                et_goodsprice.setText("");
                                et_goodsstock.setText("");
                            }
                        }
                    };
                    selectSpecsAdapter.setSelectSpecsInterface(selectSpecsInterface);

                    // Counts display rows at three values per row, rounding up per group. Groups
                    // of 4 and 2 values need 2 + 1 = 3 rows. More than 4 rows fixes the list
                    // height at 500 pixels.
                    int count = 0;
                    for(SpecsGoodsBean goodsBean:specsGoods){
                        if(goodsBean.specsGoods != null){
                            int subSize = goodsBean.specsGoods.size();
                            count = count + (subSize/3);
                            if(subSize%3>0){
                                count++;
                            }
                        }
                    }
                    if(count > 4){
                        ViewGroup.LayoutParams params = rv_goodsspecification.getLayoutParams();
                        params.height = 500;
                        rv_goodsspecification.setLayoutParams(params);
                    }


                    RoundTextView cancel = window.findViewById(R.id.cancel);
                    final RoundTextView ok = window.findViewById(R.id.ok);
                    et_goodsname.setText(showGoodsBean.getGoodsName());

                    //加入监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Adds only after a full combination has been resolved whose stock is
                            // above 0, or when negative inventory is allowed. The bean from
                            // createGoodsBean gets the specs id, name, price, specials and stock
                            // of that combination, with quantity 1.
                            if(goodsSpecsInfo == null){
                                ToastUtil.show("请选择规格");
                            }else {
                                if(goodsSpecsInfo.getStockNum() > 0 || Constant.isAallowNegativeInventory){
                                    ShowGoodsBean goodsBean = showGoodsBean.createGoodsBean();
                                    goodsBean.setSpecsID(goodsSpecsInfo.getSpecsID());
                                    goodsBean.setSpecsName(goodsSpecsInfo.specsName);
                                    goodsBean.setPrice(goodsSpecsInfo.getPrice());
                                    goodsBean.setSpecials(goodsSpecsInfo.getSpecials());
                                    goodsBean.setStockNum(goodsSpecsInfo.getStockNum());
                                    goodsBean.setCurrentQuantity(1);
                                    ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(goodsBean, true);
                                    // Bumping the counter and clearing the picks keeps a pending
                                    // lookup from writing into the closed dialog.
                                    specsInfoRequestSeq++;
                                    specsGoods.clear();
                                    selectedSpecsGoods1 = null;
                                    selectedSpecsGoods2 = null;
                                    selectedSpecsGoods3 = null;
                                    goodsSpecsInfo = null;

                                    if (inputDialog.isShowing()) {
                                        inputDialog.dismiss();
                                    }
                                }else {
                                    ToastUtil.show("库存数量不足");
                                }

                            }
                        }
                    });
                    // Cancel resets the same shared state as OK, so the next dialog starts empty
                    // and a pending lookup is ignored.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            specsInfoRequestSeq++;
                            specsGoods.clear();
                            selectedSpecsGoods1 = null;
                            selectedSpecsGoods2 = null;
                            selectedSpecsGoods3 = null;
                            goodsSpecsInfo = null;
                            if (inputDialog.isShowing()) {
                                inputDialog.dismiss();
                            }
                        }
                    });
                }
                if(!getSuccess){
                    ToastUtil.show("获取商品规格失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ((BaseActivity) getActivity()).hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取商品指定规格的价格、库存信息
     */
    private void getGoodsSpecsInfo(final ShowGoodsBean goodsBean, String postKv, ArrayList<SpecsGoodsBean> selectedList, final String name, final EditText et_goodsprice, final EditText et_goodsstock) {
        // Resolves price and stock for the picks. It first matches the picked value ids, in group
        // order, against SpecsValue1 to SpecsValue3 of the cached rows. Only when no row matches
        // does it ask the server with postKv. A local hit shows the price with a ¥ sign and two
        // decimals and a stock label; the server path shows bare numbers.
        boolean has = false;
        if(allSpecsList != null && allSpecsList.size() > 0){
            SpecsBean findBean = null;
            // selectedList holds one pick per group in group order, so pick i is compared with
            // column i + 1; the first fully matching row wins.
            switch (selectedList.size()) {
                case 1:
                    String v1 = selectedList.get(0).getSpecsValueID();
                    if(v1 != null){
                        for(SpecsBean bean:allSpecsList){
                            if(bean.getSpecsValue1() != null && bean.getSpecsValue1().equals(v1)){
                                findBean = bean;
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    String k1 = selectedList.get(0).getSpecsValueID();
                    String k2 = selectedList.get(1).getSpecsValueID();
                    if(k1 != null && k2 != null){
                        for(SpecsBean bean:allSpecsList){
                            if(bean.getSpecsValue1() != null && bean.getSpecsValue2() != null){
                                if(bean.getSpecsValue1().equals(k1) && bean.getSpecsValue2().equals(k2)){
                                    findBean = bean;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    String m1 = selectedList.get(0).getSpecsValueID();
                    String m2 = selectedList.get(1).getSpecsValueID();
                    String m3 = selectedList.get(2).getSpecsValueID();
                    if(m1 != null && m2 != null & m3 != null){
                        for(SpecsBean bean:allSpecsList){
                            if(bean.getSpecsValue1() != null && bean.getSpecsValue2() != null && bean.getSpecsValue3() != null){
                                if(bean.getSpecsValue1().equals(m1) && bean.getSpecsValue2().equals(m2) && bean.getSpecsValue3().equals(m3)){
                                    findBean = bean;
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
            if(findBean != null){
                goodsSpecsInfo = new GoodsSpecsInfo();
                if(goodsSpecsInfo != null){
                    goodsSpecsInfo.setSpecsID(findBean.getId());
                    goodsSpecsInfo.setSpecsNo(findBean.getSpecsNo());
                    goodsSpecsInfo.setPrice(findBean.getPrice());
                    goodsSpecsInfo.setSpecials(findBean.getSpecials());
                    goodsSpecsInfo.setStockNum(findBean.getStockNum());
                    goodsSpecsInfo.specsName = name;
                    // %.2f turns a price of 12.5 into ¥12.50.
                    et_goodsprice.setText(String.format("¥%.2f",goodsSpecsInfo.getPrice()));
                    et_goodsstock.setText(String.format("库存%d件",goodsSpecsInfo.getStockNum()));
                    has = true;
                }
            }
        }

        if(!has){
            final Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("GoodsID", goodsBean.getId());
            paramsMap.put("GoodsSpecsKVList", postKv);
            // Captures the counter so the reply can tell whether the picks changed in the
            // meantime.
            final int requestSeq = specsInfoRequestSeq;
            ((BaseActivity) getActivity()).showLoading();
            NetClient.postJsonAsyn("GetGoodsSpecsInfo", paramsMap, new NetClient.ResultCallback<BaseResult<GoodsSpecsInfo, String, Object>>() {
                @Override
                public void onSuccess(int code, BaseResult<GoodsSpecsInfo, String, Object> info) {
                    ((BaseActivity) getActivity()).hideLoading();
                    // The loading indicator is hidden before this check, so it stops even for a
                    // reply that is ignored.
                    if (requestSeq != specsInfoRequestSeq) {
                        return;
                    }
                    LogUtils.d("  成功了 ");

                    if (info != null && info.getData() != null) {
                        goodsSpecsInfo = info.getData();

                        if (goodsSpecsInfo != null) {
                            goodsSpecsInfo.specsName = name;
                            et_goodsprice.setText(String.format("%.2f", goodsSpecsInfo.getPrice()));
                            et_goodsstock.setText(String.format("%d", goodsSpecsInfo.getStockNum()));
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ((BaseActivity) getActivity()).hideLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    /**
     * 更新商品规格启用状态
     */
    private void updateSpecsState() {
        // Works out which values can still be picked given the current picks. For each group, rows
        // are filtered by the picks of the other groups, and the values those rows use in this
        // group are enabled; ids in specsDisableList stay disabled. Example: with Size M picked, a
        // Color value stays enabled only if some usable row pairs it with M.
        if (specsGoods != null) {
            int count = specsGoods.size();
            if (count > 0 && allSpecsList != null && allSpecsList.size() > 0) {
                boolean useStock = true;
                if (Constant.isAallowNegativeInventory) {
                    useStock = false;
                }

                ArrayList<String> specsIDList1 = null;
                ArrayList<String> specsIDList2 = null;
                ArrayList<String> specsIDList3 = null;

                // A group's own pick is left out when filtering for that group, so another value
                // in the same group can still be chosen.
                specsIDList1 = getEnableSpecIDList(1, null, selectedSpecsGoods2, selectedSpecsGoods3, allSpecsList, useStock);
                if (count > 1) {
                    specsIDList2 = getEnableSpecIDList(2, selectedSpecsGoods1, null, selectedSpecsGoods3, allSpecsList, useStock);
                    if (count > 2) {
                        specsIDList3 = getEnableSpecIDList(3, selectedSpecsGoods1, selectedSpecsGoods2, null, allSpecsList, useStock);
                    }
                }

                ArrayList<String> enableSpecsIDList = new ArrayList<>();
                if (specsIDList1 != null) {
                    enableSpecsIDList.addAll(specsIDList1);
                }
                if (specsIDList2 != null) {
                    enableSpecsIDList.addAll(specsIDList2);
                }
                if (specsIDList3 != null) {
                    enableSpecsIDList.addAll(specsIDList3);
                }

                // 更新状态
                for (int i = 0; i < count; i++) {
                    SpecsGoodsBean parentSpecs = specsGoods.get(i);
                    if (parentSpecs.specsGoods != null) {
                        for (SpecsGoodsBean specs : parentSpecs.specsGoods) {
                            boolean able = false;
                            String specsValueID = specs.getSpecsValueID();
                            if (specsValueID != null) {
                                for (String enableID : enableSpecsIDList) {
                                    if (enableID.equals(specsValueID)) {
                                        able = true;
                                        break;
                                    }
                                }
                                if (able) {
                                    if (specsDisableList != null && specsDisableList.size() > 0) {
                                        for (String addID : specsDisableList) {
                                            if (addID.equals(specsValueID)) {
                                                able = false;
                                                break;

                                            }
                                        }
                                    }
                                }
                            }

                            specs.isEnable = able;
                            if (!able) {
                                LogUtils.v("PRODUCT", "===========" + String.valueOf(able));
                            }
                        }
                    }
                }

                // 刷新
                selectSpecsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Narrows the rows by each non-null pick in turn, then returns this group's value id, column
     * insertType, from every remaining row. With no picks, every row's id is returned.
     */
    private ArrayList<String> getEnableSpecIDList(int insertType, SpecsGoodsBean selectedSpecs1, SpecsGoodsBean selectedSpecs2, SpecsGoodsBean selectedSpecs3, ArrayList<SpecsBean> allSpecsList, boolean useStock) {
        ArrayList<SpecsBean> tempSpecsList = allSpecsList;
        if (selectedSpecs1 != null) {
            tempSpecsList = getEnableSpecList(selectedSpecs1, tempSpecsList, useStock);
        }
        if (selectedSpecs2 != null) {
            tempSpecsList = getEnableSpecList(selectedSpecs2, tempSpecsList, useStock);
        }
        if (selectedSpecs3 != null) {
            tempSpecsList = getEnableSpecList(selectedSpecs3, tempSpecsList, useStock);
        }

        ArrayList<String> tempIDList = new ArrayList<>();
        if (tempSpecsList.size() > 0) {
            for (SpecsBean temp : tempSpecsList) {
                switch (insertType) {
                    case 1:
                        tempIDList.add(temp.getSpecsValue1());
                        break;
                    case 2:
                        tempIDList.add(temp.getSpecsValue2());
                        break;
                    case 3:
                        tempIDList.add(temp.getSpecsValue3());
                        break;
                }
            }
        }
        return tempIDList;
    }

    /**
     * Keeps rows whose value in the pick's SoftNum column equals the pick's value id and whose
     * IsEnable is 0. When useStock is true, the row's stock must also be above 0. A null pick, id
     * or list gives an empty result.
     */
    private ArrayList<SpecsBean> getEnableSpecList(SpecsGoodsBean selectedSpecs0, ArrayList<SpecsBean> allSpecsList, boolean useStock) {
        ArrayList<SpecsBean> enableSpecsList = new ArrayList<>();
        if (selectedSpecs0 != null && selectedSpecs0.getSpecsValueID() != null && allSpecsList != null) {
            for (SpecsBean specs : allSpecsList) {
                String value = null;
                switch (selectedSpecs0.getSoftNum()) {
                    case 1:
                        value = specs.getSpecsValue1();
                        break;
                    case 2:
                        value = specs.getSpecsValue2();
                        break;
                    case 3:
                        value = specs.getSpecsValue3();
                        break;
                }
                if (value != null && value.equals(selectedSpecs0.getSpecsValueID())) {
                    if (specs.getIsEnable() == 0) {
                        if (!useStock || (useStock && specs.getStockNum() > 0)) {
                            enableSpecsList.add(specs);
                        }
                    }
                }
            }
        }
        return enableSpecsList;
    }

    /**
     * 初始化规格启用状态
     */
    private void initSpecsState(boolean useStock) {
        // Runs once when the dialog opens, before any pick. A value stays enabled only if some row
        // holds it in the column for its group position and passes the IsEnable and stock tests.
        // Every other value is disabled and its id added to a new specsDisableList. Negative
        // inventory turns useStock off.
        if (Constant.isAallowNegativeInventory) {
            useStock = false;
        }

        if (specsGoods != null) {
            int count = specsGoods.size();
            if (count > 0 && allSpecsList != null && allSpecsList.size() > 0) {
                specsDisableList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    SpecsGoodsBean parentSpecs = specsGoods.get(i);
                    if (parentSpecs.specsGoods != null) {
                        for (SpecsGoodsBean specsBean : parentSpecs.specsGoods) {
                            boolean able = false;
                            String specsValueID = specsBean.getSpecsValueID();
                            if (specsValueID != null) {
                                for (SpecsBean specs : allSpecsList) {
                                    String value = null;
                                    // Group position i reads column i + 1, so the first group is
                                    // checked against SpecsValue1.
                                    switch (i) {
                                        case 0:
                                            value = specs.getSpecsValue1();
                                            break;
                                        case 1:
                                            value = specs.getSpecsValue2();
                                            break;
                                        case 2:
                                            value = specs.getSpecsValue3();
                                            break;
                                    }
                                    if (value != null && value.equals(specsValueID)) {
                                        if (specs.getIsEnable() == 0) {
                                            if (!useStock || (useStock && specs.getStockNum() > 0)) {
                                                able = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!able) {
                                    specsBean.isEnable = false;

                                    specsDisableList.add(specsValueID);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
