/*
 * Sells count goods to a member: goods classes on the left filter a paged list of count goods on
 * the right, and add or remove taps build a cart that the bottom sheet shows. The cart is the
 * application-wide list from NewNakeApplication.getSelectshoplist, and its bean objects also
 * appear in the right-hand list. Each cart change runs updateTotalInfo and then valueChanged,
 * which matches the discount activities and lets CalcProductPrice work out the amount and points.
 * Paying needs both a member and goods, and it passes the totals to PaymentActivity with
 * ConsumeType 3. Changing the member empties the cart and fetches that member's activities again.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.CalcProductPrice;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.adapter.ProductLisRightAdapter;
import com.lanrobex.app.ui.adapter.ProductListLeftAdapter;
import com.lanrobex.app.ui.adapter.RestCarAdapter;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.app.common.util.CommonUtils;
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
 * 充次续次: buys or renews count cards for a member. The count goods (GetRechargeCountGoodsListPage)
 * are listed by goods class on the right; picked ones go to the cart (the application's selected
 * goods, which PaymentActivity reads) and are paid in PaymentActivity as ConsumeType 3
 * (RechargeCount). The member comes from MemberDetailsActivity ("data") or is searched here.
 */
public class SuccessionActivity extends BaseActivity {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(com.fn.sdk.R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.slide_itemView)
    RelativeLayout slideItemView;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_recy)
    RecyclerView left_recy;
    @BindView(R.id.menu_lay)
    LinearLayout menuLay;
    @BindView(R.id.tv_childClassName)
    TextView tvChildClassName;
    @BindView(R.id.right_recy)
    RecyclerView right_recy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.black_view)
    View blackView;
    @BindView(R.id.shop_redcar)
    RoundTextView red_car;
    @BindView(R.id.ray)
    RelativeLayout ray;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.car_money)
    TextView car_money;
    @BindView(com.fn.sdk.R.id.text)
    TextView text;
    @BindView(R.id.ray_bottm)
    RelativeLayout rayBottm;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.bill_please)
    RoundTextView bill_please;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.activity_name)
    TextView activityName;
    @BindView(R.id.et_searchgoods)
    EditText etSearchgoods;

    /**
     * The left class list. Entry 0 is the "全部商品" item that getGoodsClassList adds before the
     * top-level classes.
     */
    private final List<GoodsClassBean> leftbeans = new ArrayList<>();
    /**
     * The goods on screen. A good already in the cart is held here as the cart's own bean, so both
     * lists show the same quantity.
     */
    private final List<ShowGoodsBean> rightbeans = new ArrayList<>();
    /**
     * The cart: the application's selected goods, which PaymentActivity pays for.
     */
    private final List<ShowGoodsBean> selectshoplist = NewNakeApplication.getSelectshoplist();
    private ProductListLeftAdapter leftAdapter;
    private ProductLisRightAdapter rightAdapter;
    /**
     * Null until createBottomSheetView runs, which is why updateTotalInfo checks it before
     * notifying.
     */
    private RestCarAdapter carAdapter;
    private View mBottomSheet;
    /**
     * Set in createBottomSheetView. updateTotalInfo writes to it, so nothing that updates totals
     * may run before iniview.
     */
    private TextView bottomsize;

    /**
     * The current member, or null. Only setMemberInfo changes it, and only for a member who is
     * neither expired nor locked.
     */
    private MemCardBean memberInfo;
    /**
     * Null when there is no login info, in which case the search box does not open the member
     * search.
     */
    private SysArgumentsBean sysArguments;
    /**
     * "" stands for all classes and leaves ClassID out of the goods request.
     */
    private String currentClassId = "";
    /**
     * Last page that returned goods.
     */
    private int page = 1;

    /**
     * The cart summed at list price, rounded half-up to 2 decimals.
     */
    private double totalPrice;
    /**
     * The cart summed at pay price. After valueChanged it holds the amount CalcProductPrice
     * returns, which is sent to payment and to ChooseOfferActivity.
     */
    private double discountPrice;
    private double totalPoint;
    /**
     * getPoint and activityAmount come only from the CalcProductPrice callback and are passed on
     * to PaymentActivity.
     */
    private double getPoint;
    private double activityAmount;
    /**
     * Null until BindActivityListSelect answers, and reset to null on each member change so that
     * activities of the old member are not matched.
     */
    private List<ActivityBean> activityList;
    /**
     * The activities applied to the current cart, either matched automatically or picked in
     * ChooseOfferActivity, and sent to both screens that follow.
     */
    private final ArrayList<ActivityBean> selectedActList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_succession);
        ButterKnife.bind(this);
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (loginBean != null) {
            sysArguments = loginBean.getSysArguments();
        }
        View toolbarView = initToolbar(toolbar);
        ((TextView) toolbarView.findViewById(com.fn.sdk.R.id.title)).setText("充次续次");
        // The shared cart may still hold goods from another screen, so it is emptied before
        // anything is shown.
        selectshoplist.clear();
        iniview();
        getGoodsClassList();
        getRechargeCountGoodsListPage(1);
        MemCardBean member = getIntent().getParcelableExtra("data");
        // This must come after iniview: setMemberInfo clears the cart, and that reaches
        // rightAdapter and bottomsize. A null member shows the search box.
        setMemberInfo(member);
    }

    private void iniview() {
        left_recy.setLayoutManager(new LinearLayoutManager(this));
        right_recy.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ProductListLeftAdapter(R.layout.left_good_class_item, leftbeans);
        rightAdapter = new ProductLisRightAdapter(R.layout.productlist_right_item, rightbeans);
        // The empty layout shows whenever the current class or search returns no count goods.
        rightAdapter.setEmptyView(R.layout.shop_empty, right_recy);
        left_recy.setAdapter(leftAdapter);
        right_recy.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a class resets the list to its page 1. The search text stays and still
                // narrows the results.
                leftAdapter.setCheckedPosition(position);
                GoodsClassBean bean = leftbeans.get(position);
                tvChildClassName.setText(bean.getClassName());
                // A null id, which is used for the "全部商品" entry, becomes "" so that ClassID is
                // left out.
                currentClassId = bean.getId() == null ? "" : bean.getId();
                getRechargeCountGoodsListPage(1);
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShowGoodsBean bean = rightbeans.get(position);
                // The plus and minus buttons change one unit each. Both go through changeQuantity,
                // which keeps the cart in step.
                if (view.getId() == R.id.shop_add) {
                    changeQuantity(bean, 1);
                } else if (view.getId() == R.id.shop_del) {
                    changeQuantity(bean, -1);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRechargeCountGoodsListPage(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned goods, so an empty page does
                // not move the counter forward.
                getRechargeCountGoodsListPage(page + 1);
            }
        });
        etSearchgoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden and the search restarts at page 1 within the selected
                    // class.
                    hintKeyBoard();
                    getRechargeCountGoodsListPage(1);
                    return true;
                }
                return false;
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typing a card number is allowed only when IsForbidInputCardID is 0.
                if (sysArguments != null && sysArguments.getIsForbidInputCardID() == 0) {
                    // The member search returns through request code 201. When card input is
                    // forbidden, a tap does nothing.
                    startActivityForResult(new Intent(SuccessionActivity.this, SearchVipActivity.class)
                            .putExtra("SearchType", 0).putExtra("IsSearchDaughterCard", 0), 201);
                }
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the member also empties the cart and refetches the activities, through
                // setMemberInfo.
                setMemberInfo(null);
            }
        });
        ray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });
        dw.setText("¥");
        // The sheet view is built once and reused for every show. Its adapter reads selectshoplist
        // directly.
        mBottomSheet = createBottomSheetView();
    }

    @OnClick({R.id.ray_bottm, R.id.bill_please, R.id.activity_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ray_bottm:
                showBottomSheet();
                break;
            case R.id.activity_name:
                // ChooseOfferActivity gets the current pay amount and any activities already
                // applied. The member extras are added only when a member is set. Its result
                // arrives as request code 202.
                Intent act = new Intent(this, ChooseOfferActivity.class);
                if (memberInfo != null) {
                    act.putExtra("memberId", memberInfo.getId());
                    act.putExtra("IsDaughterCard", memberInfo.getIsDaughterCard());
                }
                act.putExtra("ConsumeAmount", discountPrice);
                if (selectedActList.size() > 0) {
                    act.putParcelableArrayListExtra("ActivityList", selectedActList);
                }
                startActivityForResult(act, 202);
                break;
            case R.id.bill_please:
                // Paying requires a member first and then at least one good. Each missing item
                // gets its own toast.
                if (memberInfo == null) {
                    ToastUtil.show("请选择会员");
                } else if (selectshoplist.size() == 0) {
                    ToastUtil.show("请先选择商品");
                } else {
                    gotoPay();
                }
                break;
        }
    }

    private void gotoPay() {
        Intent pay = new Intent(this, PaymentActivity.class);
        // ConsumeType 3 marks the payment as a count recharge. The totals are passed as computed
        // by updateTotalInfo and valueChanged.
        pay.putExtra("ConsumeType", 3); //3 会员充次
        pay.putExtra("MemberInfo", memberInfo);
        pay.putExtra("TotalMoney", totalPrice);
        pay.putExtra("DiscountMoney", discountPrice);
        pay.putExtra("GetPoint", getPoint);
        pay.putExtra("ActivityAmount", activityAmount);
        pay.putParcelableArrayListExtra("ActivityList", selectedActList);
        // Request code 204 lets onActivityResult empty the cart after a finished payment.
        startActivityForResult(pay, 204);
    }

    /**
     * Shows the member, or the search box when there is none. A new member empties the cart,
     * since the prices depend on the member.
     */
    private void setMemberInfo(MemCardBean mcb) {
        if (mcb != null) {
            // An expired or locked member is refused before any state changes, so the previous
            // member and the cart stay as they were.
            if (com.selsalor.modulebase.utils.CommonUtils.checkExpired(mcb.getPassDate())) {
                ToastUtil.show("会员已过期!");
                return;
            }
            if (mcb.getState() == 1) {
                ToastUtil.show("会员已锁定!");
                return;
            }
        }
        memberInfo = mcb;
        // Null clears every member field and brings back the search box in place of the member
        // card.
        if (mcb == null) {
            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);
            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");
        } else {
            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mcb.getAvatar())) {
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                String memName = mcb.getCardName() == null ? "" : mcb.getCardName();
                // Without an avatar, names of 3 or more characters show their last two, so 王小明
                // shows 小明. Shorter names are shown whole.
                if (memName.length() >= 3) {
                    memName = memName.substring(memName.length() - 2);
                }
                tvMemNameShort.setText(memName);
            } else {
                // The avatar path is relative and is appended to NewNakeApplication.ImageAddr.
                Glide.with(this).load(NewNakeApplication.ImageAddr + mcb.getAvatar()).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }
            text.setText("卡号");
            tvMemName.setText(mcb.getCardName());
            tvCardNumber.setText(mcb.getCardID());
            tvMemPhone.setText(mcb.getMobile());
            // Points are rounded half-up to 3 decimals and the balance to 2, and each is then
            // passed through deletePoopZero.
            tvPoint.setText("积分 " + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(mcb.getPoint(), 3)));
            tvMoney.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(mcb.getMoney(), 2)));
            tvTimes.setText("次数 " + mcb.getRemainingCount());
        }
        // Prices and activities depend on the member, so the cart, the selected activities and the
        // cached activity list are reset, and the list is fetched again.
        clearShopCart();
        selectedActList.clear();
        activityList = null;
        getActivityList();
    }

    private void clearShopCart() {
        // The quantities are zeroed before the list is cleared, because the same beans may still
        // appear in rightbeans and would otherwise keep their counts on screen.
        for (ShowGoodsBean bean : selectshoplist) {
            bean.setCurrentQuantity(0);
        }
        selectshoplist.clear();
        rightAdapter.notifyDataSetChanged();
        updateTotalInfo();
    }

    /**
     * Adds (+1) or takes (-1) one of a count good. A good enters the cart at its selling price
     * (the cash register's member pricing would make a count good free: there it is used, not
     * bought) and leaves it at 0.
     */
    private void changeQuantity(ShowGoodsBean bean, int step) {
        // Example: a quantity of 1 with step -1 gives 0, which removes the good from the cart. A
        // quantity of 0 with step 1 gives 1, which adds it.
        double quantity = bean.getCurrentQuantity() + step;
        if (quantity <= 0) {
            bean.setCurrentQuantity(0);
            selectshoplist.remove(bean);
        } else {
            bean.setCurrentQuantity(quantity);
            if (!selectshoplist.contains(bean)) {
                // The pay price is set only when the good first enters the cart, so later taps
                // keep whatever price it already has.
                bean.setPayPrice(bean.getPrice());
                selectshoplist.add(bean);
            }
        }
        rightAdapter.notifyDataSetChanged();
        updateTotalInfo();
    }

    private void updateTotalInfo() {
        if (carAdapter != null) {
            carAdapter.notifyDataSetChanged();
        }
        // The totals are rebuilt from scratch on every change rather than adjusted step by step.
        totalPrice = 0;
        discountPrice = 0;
        totalPoint = 0;
        int totalCount = 0;
        for (ShowGoodsBean sgb : selectshoplist) {
            // The compound assignment casts the double sum back to int, so fractional quantities
            // are truncated in the count badge.
            totalCount += sgb.getCurrentQuantity();
            totalPrice = CommonUtils.doubleSum(totalPrice, CommonUtils.doubleMulti(sgb.getCurrentQuantity(), sgb.getPrice()));
            discountPrice = CommonUtils.doubleSum(discountPrice, CommonUtils.doubleMulti(sgb.getCurrentQuantity(), sgb.getPayPrice()));
            // Points are counted only with a member and only for goods whose IsPoint is 1.
            // PointType 0 earns pointPercent × quantity × pay price, for example 0.1 × 2 × 50 =
            // 10. Any other PointType earns PointType × quantity.
            if (memberInfo != null && sgb.getIsPoint() == 1) {
                if (sgb.getPointType() == 0) {
                    totalPoint += (memberInfo.getPointPercent() * sgb.getCurrentQuantity() * sgb.getPayPrice());
                } else {
                    totalPoint += (sgb.getPointType() * sgb.getCurrentQuantity());
                }
            }
        }
        // Both sums are rounded half-up to 2 decimals, for example 3 × 33.333 = 99.999, which
        // becomes 100.0.
        discountPrice = CommonUtils.doubleHalfUp(discountPrice, 2);
        totalPrice = CommonUtils.doubleHalfUp(totalPrice, 2);
        // The sheet closes by itself once the last good leaves the cart.
        if (selectshoplist.size() == 0 && bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        }
        // The badge is hidden at a count of 0, but its text is still set, so it is correct when it
        // shows again.
        red_car.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        red_car.setText(String.valueOf(totalCount));
        bottomsize.setText("(共" + totalCount + "件商品)");
        valueChanged(false);
    }

    /**
     * Matches the discount activities to the amount (unless changed is true: picked by hand) and
     * works out the amount to pay and the points.
     */
    private void valueChanged(boolean changed) {
        // On automatic matching, the previous selection is discarded and activities are matched
        // again against the current pay amount. With changed true, the hand-picked list is kept.
        if (!changed) {
            selectedActList.clear();
            // Runs against activityList, which is still null before the server answers. A null
            // match list leaves no activity selected.
            List<ActivityBean> matchedList = CalcProductPrice.getMatchedActivity(discountPrice, activityList, memberInfo != null);
            StringBuilder sb = new StringBuilder();
            if (matchedList != null) {
                for (ActivityBean bean : matchedList) {
                    selectedActList.add(bean);
                    sb.append(sb.length() > 0 ? "," : "").append(bean.getActName());
                }
            }
            activityName.setText(sb.length() > 0 ? sb.toString() : "点击选择优惠活动");
        }
        // Without a member, a point percent of 0 is passed.
        double pointPercent = memberInfo != null ? memberInfo.getPointPercent() : 0;
        CalcProductPrice.calcActivity(selectedActList, selectshoplist, discountPrice, totalPoint, 0,
                memberInfo != null, pointPercent, false, sysArguments, new CalcProductPrice.OnCallBack() {
                    @Override
                    public void setCalcedPrice(boolean hasMatched, double activityAmount, double getMoney, double totalPoint,
                                               double discountPrice, double getPoint, String promptText,
                                               String getActivityPointText, double adjustedPrice) {
                        // The callback replaces discountPrice with the amount after activities.
                        // The next updateTotalInfo rebuilds it from the cart before matching
                        // again.
                        SuccessionActivity.this.discountPrice = discountPrice;
                        car_money.setText(promptText);
                        tvGetPoint.setText(getActivityPointText);
                        SuccessionActivity.this.getPoint = getPoint;
                        SuccessionActivity.this.activityAmount = activityAmount;
                    }
                });
    }

    public void getActivityList() {
        Map<String, String> map = new HashMap<>();
        // Activities are requested with ActType 1. MemID stays "" without a member, and the
        // daughter-card flag is added only when a member is set.
        map.put("ActType", "1");
        map.put("MemID", "");
        if (memberInfo != null) {
            map.put("MemID", memberInfo.getId());
            map.put("IsDaughterCard", "" + memberInfo.getIsDaughterCard());
        }
        NetClient.postJsonAsyn("BindActivityListSelect", map, new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<ActivityBean>, String, String> response) {
                // Once the list arrives, the current cart is re-matched against it.
                activityList = response.getData();
                valueChanged(false);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The top-level goods classes, after a "全部商品" entry that lists every count good.
     */
    private void getGoodsClassList() {
        Map<String, String> map = new HashMap<>();
        map.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", map, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> info) {
                leftbeans.clear();
                GoodsClassBean allGoods = new GoodsClassBean();
                allGoods.setClassName("全部商品");
                leftbeans.add(allGoods);
                if (info != null && info.getData() != null) {
                    for (GoodsClassBean bean : info.getData()) {
                        // Only classes whose ParentID is null or "0" are listed, so subclasses do
                        // not appear on the left.
                        if (bean.getParentID() == null || bean.getParentID().equals("0")) {
                            leftbeans.add(bean);
                        }
                    }
                }
                tvChildClassName.setText(allGoods.getClassName());
                // The "全部商品" entry is checked, which agrees with currentClassId being "" at
                // startup.
                leftAdapter.setCheckedPosition(0);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void getRechargeCountGoodsListPage(final int pages) {
        Map<String, String> maps = new HashMap<>();
        // Pages hold 20 goods. The key is the current search text and may be "". IsCombo 0 is
        // always sent.
        maps.put("Page", pages + "");
        maps.put("Rows", "20");
        maps.put("Key", etSearchgoods.getText().toString().trim());
        if (!TextUtils.isEmpty(currentClassId)) {
            maps.put("ClassID", currentClassId);
        }
        maps.put("IsCombo", "0");
        NetClient.postJsonAsyn("GetRechargeCountGoodsListPage", maps, new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<GoodProductBean, String, String> response) {
                // A first-page result replaces the list and resets the page counter. Later pages
                // are appended.
                if (pages == 1) {
                    rightbeans.clear();
                    page = 1;
                }
                List<ShowGoodsBean> goods = response.getData() == null ? null : response.getData().getList();
                if (goods != null && goods.size() > 0) {
                    // A good already in the cart is shown as the cart's own bean, with its quantity.
                    for (ShowGoodsBean bean : goods) {
                        ShowGoodsBean shown = bean;
                        for (ShowGoodsBean inCart : selectshoplist) {
                            if (TextUtils.equals(inCart.getId(), bean.getId())) {
                                shown = inCart;
                                break;
                            }
                        }
                        rightbeans.add(shown);
                    }
                    // The counter moves only when goods came back, so the next load-more asks for
                    // the same next page again.
                    page = pages;
                }
                rightAdapter.notifyDataSetChanged();
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(msg);
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        // Only the gesture in progress is finished, so calls from a class tap or a search, where
        // neither is active, do nothing.
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    private View createBottomSheetView() {
        // The layout is inflated with the decor view as parent for its layout params, but not
        // attached, because the bottom sheet attaches it when shown.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_shoplist, (ViewGroup) getWindow().getDecorView(), false);
        RecyclerView bottomRecy = sheetView.findViewById(R.id.bottom_recy);
        bottomsize = sheetView.findViewById(R.id.xin_size);
        bottomRecy.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new RestCarAdapter(R.layout.bottom_shoplist_item, selectshoplist);
        bottomRecy.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShowGoodsBean bean = selectshoplist.get(position);
                switch (view.getId()) {
                    case R.id.select_add:
                        changeQuantity(bean, 1);
                        break;
                    case R.id.select_del:
                        changeQuantity(bean, -1);
                        break;
                    case R.id.use_delete:
                        // Removes the whole line by stepping down by the rounded-up quantity, for
                        // example 2.5 gives -3, which reaches -0.5 and so removes the good.
                        changeQuantity(bean, -(int) Math.ceil(bean.getCurrentQuantity()));
                        break;
                }
            }
        });
        sheetView.findViewById(R.id.car_shop_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cart and the quantities shown on screen, then updates the totals,
                // which also closes the sheet.
                clearShopCart();
            }
        });
        return sheetView;
    }

    private void showBottomSheet() {
        // The button toggles the sheet, and it does not open while the cart is empty.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectshoplist.size() > 0) {
            bottomSheetLayout.showWithSheetView(mBottomSheet);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 201:
                // A member is taken from the search only on RESULT_OK with data, and it still
                // passes setMemberInfo's expiry and lock checks.
                if (RESULT_OK == resultCode && data != null) {
                    setMemberInfo((MemCardBean) data.getParcelableExtra("data"));
                }
                break;
            case 202:
                // Any returned data replaces the selection, whatever the result code, and
                // valueChanged(true) keeps that choice rather than matching again.
                if (data != null) {
                    selectedActList.clear();
                    ArrayList<ActivityBean> list = data.getParcelableArrayListExtra("ActivityList");
                    StringBuilder sb = new StringBuilder();
                    if (list != null) {
                        selectedActList.addAll(list);
                        for (ActivityBean bean : list) {
                            sb.append(sb.length() > 0 ? "," : "").append(bean.getActName());
                        }
                    }
                    activityName.setText(sb.toString());
                    valueChanged(true);
                }
                break;
            case 204:
                // A finished payment empties the cart and reloads the goods.
                if (RESULT_OK == resultCode) {
                    clearShopCart();
                    // The goods list is reloaded from page 1 after payment.
                    getRechargeCountGoodsListPage(1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cart list is application-wide, so it is emptied when this screen is destroyed, which
        // leaves no goods picked here in the shared list.
        selectshoplist.clear();
    }
}
