/*
 * Runs the checkout screen for a sale. Up to three pager tabs are shown, depending on two
 * permission flags passed in the intent: quick goods, scan, and count-card consumption. The cart
 * is the application-wide selected list in NaKeApplication, which the pages, the bottom-sheet
 * adapter and this activity all read and edit. GetTotal sums that list into price and point,
 * applying member discounts when a member is chosen, and always ends by calling setCouponMoeny.
 * setCouponMoeny applies the chosen promotion to produce newprice, newpoint and the give* values.
 * The checkout click sends whatever those fields held after the last run to PayActivity. Member,
 * coupon and item-edit screens report back through onActivityResult, keyed by request code.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fn.sdk.R;
import com.google.gson.Gson;
import com.selsalor.app.adapter.SelectAdapter;
import com.selsalor.app.bean.ActInfo;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.GoodData;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.SingleGood;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.fragment.GoodComsumeFragment;
import com.selsalor.app.fragment.JiCiCosumeFragment;
import com.selsalor.app.fragment.ScanCosumeFragment;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.SingleGoodListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.okgo.OkGo;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.widget.NoScrollViewPager;
import com.selsalor.modulebase.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The pager is only built after camera permission is granted, so the fragment fields and fargments
 * stay null until then.
 */
public class XiaoFieShouYinActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(com.selsalor.shell.R.id.tv_kuaisu)
    TextView tvKuaisu;
    @BindView(com.selsalor.shell.R.id.tv_saoma)
    TextView tvSaoma;
    @BindView(com.selsalor.shell.R.id.tv_jici)
    TextView tvJici;
    @BindView(com.selsalor.shell.R.id.iv_kuaisu)
    ImageView ivKuaisu;
    @BindView(com.selsalor.shell.R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(com.selsalor.shell.R.id.iv_jici)
    ImageView ivJici;
    @BindView(com.selsalor.shell.R.id.rel_kuaisu)
    RelativeLayout relKuaisu;
    @BindView(com.selsalor.shell.R.id.rel_saoma)
    RelativeLayout relSaoma;
    @BindView(com.selsalor.shell.R.id.rel_jici)
    RelativeLayout relJici;
    @BindView(com.selsalor.shell.R.id.bt_bottom)
    RelativeLayout btBottom;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(com.selsalor.shell.R.id.mem_root)
    RelativeLayout memRoot;

    @BindView(com.selsalor.shell.R.id.centerContextLayout)
    BottomSheetLayout centerContextLayout;
    @BindView(com.selsalor.shell.R.id.xiaofeirel)
    RelativeLayout xiaofelin;
    @BindView(com.selsalor.shell.R.id.tvCost)
    TextView tvCost;
    @BindView(com.selsalor.shell.R.id.tvCount)
    TextView tvCount;
    @BindView(com.selsalor.shell.R.id.tv_point)
    TextView tvPoint;
    @BindView(com.selsalor.shell.R.id.tv_youhui_huodong)
    TextView tvYouhui;
    /**
     * The cart sheet view is built once in initView and reused each time showBottomSheet opens it.
     */
    private View bottomSheet;
    /**
     * Pages are added in a fixed order (goods pages first, count-card page last), so the
     * count-card page is always at index size()-1.
     */
    private ArrayList<Fragment> fargments;
    private RecyclerView rvSelected;
    private SelectAdapter selectAdapter;

    /**
     * All three fragments are created in initViewPager even when their page is not added; the cart
     * callbacks call fragment1 methods directly.
     */
    GoodComsumeFragment fragment1;
    ScanCosumeFragment fragment2;
    JiCiCosumeFragment fragment3;
    Dialog dialog;
    MemInfo memInfo;

    TextView youhui;

    MemInfoUtils memInfoUtils;
    OperatorMessage operatorMessage;
    String scanResult = "";
    /**
     * Set true only after the member picker returns a usable MemberMessage. It switches GetTotal
     * to the discount path and makes checkout use type 4.
     */
    boolean isMember = false;
    int currentPager = 0;
    //优惠计算
    //获取折扣后金额
    BigDecimal price;
    //获取折扣后积分
    BigDecimal point;

    /**
     * Promotion outputs from setCouponMoeny; checkout sends one of them as ActValue2, chosen by
     * the coupon's ActType.
     */
    double giveMoney;
    double givePoint;
    double givebalance;
    /**
     * Price and points after the promotion; checkout sends them as DiscountPrice and Points.
     */
    BigDecimal newprice;
    BigDecimal newpoint;
    MemberMessage memberMessage;
    /**
     * Index into couponlist of the selected promotion; -1 means none is selected.
     */
    int position = -1;
    /**
     * Records each page index visited, without duplicates.
     */
    ArrayList<Integer> selectPager;
    /**
     * Both flags come from intent extras in initView, and only the value 1 enables the matching
     * tabs and pages.
     */
    int cixiao;//计次消费权限
    int goodcon;//商品消费权限

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views are not found.
        setContentView(com.selsalor.shell.R.layout.activity_xiaofei_shouyin);
        ButterKnife.bind(this);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.M)
    void initView() {
        tvTitle.setText("消费收银");
        // Missing extras default to 0, which hides the matching tabs.
        cixiao = getIntent().getIntExtra("permit2", 0);
        goodcon = getIntent().getIntExtra("permit1", 0);
        // Created here so that getCardByCount, clean and the count-card tab always have a list to
        // fill or pass.
        singleGoods = new ArrayList<>();

        memInfo = new MemInfo();
        memInfo.initMemView(this, memRoot);

        // Built now, so the adapter and its callbacks exist before any cart edit calls
        // selectAdapter.
        if (bottomSheet == null)
            bottomSheet = createBottomSheetView();

        // Zero starting values mean setCouponMoeny and the checkout extras never read null before
        // the first GetTotal.
        price = new BigDecimal(0);
        point = new BigDecimal(0);
        newpoint = new BigDecimal(0);
        newprice = new BigDecimal(0);

        // The pager is built only once CAMERA is granted; on refusal the screen shows a message
        // and closes.
        PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
            @Override
            public void setPermission(Activity activity, Context context, boolean gotPermission) {
                if (gotPermission) {
                    initViewPager();
                } else {
                    showMsg("未提供授权");
                    finish();
                }
            }
        }, Manifest.permission.CAMERA);

    }

    private void initViewPager() {
        selectPager = new ArrayList<>();
        fragment1 = new GoodComsumeFragment();
        fragment2 = new ScanCosumeFragment();
        fragment3 = new JiCiCosumeFragment();
        fargments = new ArrayList<>();
        NaKeApplication.getInstance().getLoginInfo().getPermission();
        // The goods pages take indexes 0 and 1, which the rel_kuaisu and rel_saoma click cases
        // rely on.
        if (goodcon==1){
            fargments.add(fragment1);
            fargments.add(fragment2);
        }else{
            // Without goods permission, the quick and scan tabs, the cart bar and the promotion
            // row are hidden.
            relSaoma.setVisibility(View.GONE);
            relKuaisu.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            btBottom.setVisibility(View.GONE);
            xiaofelin.setVisibility(View.GONE);
        }
        // The count-card page goes last: index 2 with both flags on, or index 0 when only cixiao
        // is 1.
        if (cixiao==1){
            fargments.add(fragment3);
        }else{
            relJici.setVisibility(View.GONE);
        }
        // The offscreen limit equals the page count, so every fragment stays alive and keeps its
        // state while switching tabs.
        viewpager.setOffscreenPageLimit(fargments.size());
        viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPager = position;
                setCurrentPager(position);
                if (!selectPager.contains(position)) {
                    selectPager.add(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the initial item, so page 0 is highlighted and recorded
        // by hand.
        setCurrentPager(0);
        selectPager.add(0);
    }

    public int getCurrentPager() {
        return currentPager;
    }

    public boolean isMember() {
        return isMember;
    }

    public MemberMessage getMemberMessage() {
        return memberMessage;
    }


    @OnClick({com.selsalor.shell.R.id.rel_kuaisu, com.selsalor.shell.R.id.rel_saoma, com.selsalor.shell.R.id.rel_jici, com.selsalor.shell.R.id.bt_bottom, com.selsalor.shell.R.id.tvTips, com.selsalor.shell.R.id.mem_root, com.selsalor.shell.R.id.xiaofeirel})
    void onClick(View view) {
        // Repeated rapid taps are dropped before any navigation or checkout runs.
        if (CommonUtils.isFastClick())
            return;
        switch (view.getId()) {
            case com.selsalor.shell.R.id.rel_kuaisu:
                // Returning to a goods page restores the cart bar and promotion row that the
                // count-card tab hides.
                if (viewpager.getCurrentItem() != 0) {
                    viewpager.setCurrentItem(0);
                    bottom.setVisibility(View.VISIBLE);
                    xiaofelin.setVisibility(View.VISIBLE);
                    btBottom.setVisibility(View.VISIBLE);
                }
                break;
            case com.selsalor.shell.R.id.rel_saoma:
                if (viewpager.getCurrentItem() != 1) {
                    viewpager.setCurrentItem(1);
                    bottom.setVisibility(View.VISIBLE);
                    xiaofelin.setVisibility(View.VISIBLE);
                    btBottom.setVisibility(View.VISIBLE);
                }
                break;

            case com.selsalor.shell.R.id.rel_jici:
                // Goes to the last page, which is the count-card page in every layout. It passes
                // the list filled by getCardByCount, which is empty until a member is chosen.
                if (viewpager.getCurrentItem() != fargments.size()-1) {
                    viewpager.setCurrentItem(fargments.size()-1);
                    bottom.setVisibility(View.GONE);
                    xiaofelin.setVisibility(View.GONE);
                    btBottom.setVisibility(View.GONE);
                    fragment3.setJiCiGoodList(singleGoods);
                }
                break;

            case com.selsalor.shell.R.id.bt_bottom:
                showBottomSheet();
                break;

            case com.selsalor.shell.R.id.tvTips:
                // When the login setting for anonymous consumption is 1, a member must be chosen
                // before checkout.
                if (NaKeApplication.getInstance().getLoginInfo().getIsAnonymousConsumption() == 1 && memberMessage == null) {
                    showMsg("请先选择会员再消费");
                    return;
                }
                if (NaKeApplication.getSelectedList().size() == 0) {
                    showMsg("请先添加商品");
                    return;
                }
                // Despite its name, this sums money at list price, not item counts.
                double totalCount = 0;
                List<GoodData> goodDatas = new ArrayList();

                //商品数量 商品总额 积分
                for (GoodBean goodBean : NaKeApplication.getSelectedList()) {
                    String CurrentPrice;
                    //是否有改价
                    if (goodBean.getDiscountPrice() != null) {
                        CurrentPrice = goodBean.getDiscountPrice();
                    } else {
                        CurrentPrice = goodBean.getPrice();
                    }

                    // Uses the list price even when a discount price exists. Example: price 12.50
                    // × 3 gives 37.50.
                    totalCount += new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    //数量
                    String Number = "" + goodBean.getSelectNumber();
                    //金额
                    String TotalPrice = String.valueOf((new BigDecimal(CurrentPrice)).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, BigDecimal.ROUND_HALF_UP));
                    //积分累积状态
                    int NeedPoint = Integer.parseInt(goodBean.getIsPoint());
                    //赠送积分   积分累积百分比
                    String GivePoint = goodBean.getPointPercent();
                    // The good's selected partner list is sent as a JSON string.
                    String partnerlist = new Gson().toJson(goodBean.getSelectlist());
                    String costPrice = goodBean.getPrice();
                    GoodData goodData = new GoodData(goodBean.getGoodsType(),goodBean.getId(),goodBean.getGoodsID(), goodBean.getGoodsName(), CurrentPrice, Number, TotalPrice, NeedPoint, GivePoint, partnerlist,costPrice);
                    goodDatas.add(goodData);

                }
                //判断是否为会员
                if (isMember()) {
                    if (memberMessage == null) {
                        showMsg("请先输入会员卡号");
                        return;
                    }
                    Intent data = new Intent(this, PayActivity.class);
                    data.putExtra("type", 4);
                    data.putExtra("totalPrice", "" + totalCount);
                    data.putExtra("DiscountPrice", ""+newprice);
                    data.putExtra("Points", ""+newpoint);
                    data.putExtra("memberMessage", memberMessage);
                    data.putExtra("goodDatas", (ArrayList) goodDatas);
                    // Promotion extras are added only for a valid selection. ActValue2 carries
                    // givebalance for type 3, givePoint for types 4 and 5, and giveMoney for type
                    // 2; other types send no ActValue2.
                    if (couponlist!=null&&position!=-1&&position<couponlist.size()) {
                        data.putExtra("ActivityID", couponlist.get(position).getId());
                        data.putExtra("ActType", ""+couponlist.get(position).getActType());
                        data.putExtra("ActName", couponlist.get(position).getActName());
                        data.putExtra("ActValue1", ""+price);
                        if (couponlist.get(position).getActType()==3){
                            data.putExtra("ActValue2", ""+givebalance);
                        }else if (couponlist.get(position).getActType()==4||couponlist.get(position).getActType()==5){
                            data.putExtra("ActValue2", ""+givePoint);
                        }else if (couponlist.get(position).getActType()==2){
                            data.putExtra("ActValue2", ""+giveMoney);
                        }
                    }
                    // A RESULT_OK for request 10001 clears the member and count-card goods in
                    // onActivityResult.
                    startActivityForResult(data, 10001);
                } else {
                    Intent data = new Intent(this, PayActivity.class);
                    if (couponlist!=null&&position!=-1&&position<couponlist.size()) {
                        data.putExtra("ActivityID", couponlist.get(position).getId());
                        data.putExtra("ActType", ""+couponlist.get(position).getActType());
                        data.putExtra("ActName", couponlist.get(position).getActName());
                        data.putExtra("ActValue1", ""+price);
                        if (couponlist.get(position).getActType()==3){
                            data.putExtra("ActValue2", ""+givebalance);
                        }else if (couponlist.get(position).getActType()==4||couponlist.get(position).getActType()==5){
                            data.putExtra("ActValue2", ""+givePoint);
                        }else if (couponlist.get(position).getActType()==2){
                            data.putExtra("ActValue2", ""+giveMoney);
                        }
                    }
                    data.putExtra("totalPrice", ""+totalCount);
                    data.putExtra("DiscountPrice", ""+newprice);
                    data.putExtra("Points", ""+newpoint);
                    data.putExtra("type", 5);
                    data.putExtra("goodDatas", (ArrayList) goodDatas);
                    startActivityForResult(data, 10001);

                }
                break;
            case com.selsalor.shell.R.id.mem_root:
                // Opens the member list in selection mode; the chosen member returns under request
                // 924.
                Intent intent = new Intent(this, MemListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("IsSelect", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 924);
                break;
            case com.selsalor.shell.R.id.xiaofeirel:
                // Passes the current coupon list when there is one, so the chooser can show the
                // earlier selection; the result returns under request 210.
                if (couponlist!=null){
                    startActivityForResult(new Intent(this, ChooseCouponActivity.class).putExtra("member", memberMessage).putExtra("coupon",couponlist), 210);
                }else{
                    startActivityForResult(new Intent(this, ChooseCouponActivity.class).putExtra("member", memberMessage), 210);
                }
                break;
        }
    }

    //切换图标选中状态
    private void setCurrentPager(int position) {
        NaKeApplication.getInstance().getLoginInfo().getPermission();
        if (goodcon==1){
            tvKuaisu.setSelected(position == 0);
            ivKuaisu.setSelected(position == 0);

            tvSaoma.setSelected(position == 1);
            ivSaoma.setSelected(position == 1);

        }
        if (cixiao==1) {

            tvJici.setSelected(position == fargments.size() - 1);
            ivJici.setSelected(position == fargments.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        NaKeApplication.getInstance().getLoginInfo().getPermission();
        // Each request code matches the startActivityForResult call that launched the screen.
        switch (requestCode) {
            case 924:
                // The member, coupons and cart state are reset before the result is checked, so
                // cancelling the picker also drops the previous member. GetTotal then runs while
                // isMember is still false.
                memInfo.CleanData();
                //清空
                memberMessage = null;
                isMember = false;
                couponlist = null;
                tvYouhui.setText("请选择");
                if (goodcon==1) {
                    fragment1.cleanChert();
                    GetTotal();
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    memberMessage = data.getParcelableExtra("mem");
                    if (CommonUtils.canUse(memberMessage)) {
                        memInfo.initData(memberMessage);
                        // Count-card goods are fetched for the new member only when count-card
                        // consumption is enabled.
                        if (cixiao==1) {
                            getCardByCount();
                        }
                        // isMember turns true only when canUse accepts the returned member.
                        isMember = true;
                    }
                }
                break;
            case 700:
                // Writes the edited good back into the selected list at index, which onItemClick
                // set. The discount price and partner list are overwritten only when the edited
                // good carries them; the quantity is always overwritten.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    GoodBean good = (GoodBean) data.getParcelableExtra("good");
                    if (NaKeApplication.getSelectedList().size() > 0) {
                        if (good.getDiscountPrice() != null)
                            NaKeApplication.getSelectedList().get(index).setDiscountPrice(good.getDiscountPrice());
                        NaKeApplication.getSelectedList().get(index).setSelectNumber(good.getSelectNumber());
                        if(good.getSelectlist()!=null){
                            NaKeApplication.getSelectedList().get(index).setSelectlist(good.getSelectlist());
                        }
                    }
                    selectAdapter.notifyDataSetChanged();
                    GetTotal();
                    if (goodcon==1){
                        fragment1.Notify();
                    }
                }
                break;
            case 10001:
                // After a successful payment, clears the member and count-card goods and passes
                // RESULT_OK on to whoever opened this screen.
                if (resultCode == Activity.RESULT_OK) {
                    clean();

                    setResult(Activity.RESULT_OK);
                    if (goodcon==1) {
                        fragment1.cleanChert();
                        GetTotal();
                    }

                }
                break;
            case 210:
                // The first coupon marked selected becomes position and its name is shown. A null
                // result or null list resets to no promotion; in every case, the promotion is then
                // re-applied to the current price.
                if (data != null) {
                    couponlist = data.getParcelableArrayListExtra("coup");
                    if (couponlist!= null) {
                        position = -1;
                        tvYouhui.setText("请选择");
                        for (int i = 0; i < couponlist.size(); i++) {
                            if (couponlist.get(i).getIsSel()) {
                                position = i;
                                tvYouhui.setText(couponlist.get(i).getActName());
                                break;
                            }
                        }
                    }else{
                        couponlist = null;
                        position = -1;
                        tvYouhui.setText("请选择");
                    }
                }else{
                    couponlist = null;
                    position = -1;
                    tvYouhui.setText("请选择");
                }
                setCouponMoeny(""+price);
                break;
        }
    }

    /**
     * Resets only member data and count-card goods; the cart and the coupon selection are left as
     * they are.
     */
    public void  clean() {
        NaKeApplication.getInstance().getLoginInfo().getPermission();
        memInfo.CleanData();
        //清空
        memberMessage = null;
        isMember = false;
        if (cixiao==1) {
            singleGoods.clear();
            fragment3.setJiCiGoodList(singleGoods);
        }
    }

    //扫码
    public String getScanResult() {
        return scanResult;
    }

    //生成购物车列表页面
    private View createBottomSheetView() {
        // The decor view is given only for layout params; the view is not attached here, because
        // showBottomSheet adds it to the sheet layout later.
        View view = LayoutInflater.from(this).inflate(com.selsalor.shell.R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = view.findViewById(com.selsalor.shell.R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        TextView textView = view.findViewById(com.selsalor.shell.R.id.clear);
        // Empties the cart through fragment1, recomputes totals, then toggles the sheet, which
        // closes it because it is open when this button is tapped.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment1.cleanChert();
                GetTotal();
                showBottomSheet();
            }
        });
        // The adapter shares the application's selected list, so changes made elsewhere appear
        // after notifyDataSetChanged.
        selectAdapter = new SelectAdapter(this, NaKeApplication.getSelectedList());
        selectAdapter.setCallBack(new SelectAdapter.OnClickCallBack() {
            @Override
            public void onItemClick(int position) {
                if (NaKeApplication.getSelectedList().size() > 0) {
                    // Remembers which row is being edited, so the request-700 result can write
                    // back to it.
                    index = position;
                    GoodBean good = NaKeApplication.getSelectedList().get(position);
                    Intent data = new Intent(XiaoFieShouYinActivity.this, GoodSelActivity.class);
                    data.putExtra("good", good);
                    data.putExtra("CommType", 5);
                    startActivityForResult(data, 700);
                }
            }

            @Override
            public void onPlusClick(int position) {
                if (NaKeApplication.getSelectedList().size() > 0) {
                    BigDecimal stockNum = new BigDecimal(NaKeApplication.getSelectedList().get(position).getStockNum());
                    BigDecimal selectnum = new BigDecimal(NaKeApplication.getSelectedList().get(position).getSelectNumber());
                    // Blocks adding when the selected count has reached stock, except for
                    // goodsType "2". Example: stock 5 and selected 5 shows the toast.
                    if (stockNum.compareTo(selectnum) <= 0 && !NaKeApplication.getSelectedList().get(position).getGoodsType().equals("2")) {
                        ToastUtil.showShortToast(XiaoFieShouYinActivity.this, "商品数量不足");
                        return;
                    }
                    NaKeApplication.getInstance().addShopCart(NaKeApplication.getSelectedList().get(position));
                    selectAdapter.notifyDataSetChanged();
                    GetTotal();
                    fragment1.Notify();
                }
            }

            @Override
            public void onMinusClick(int position) {
                if (NaKeApplication.getSelectedList().size() > 0) {
                    NaKeApplication.getInstance().delShopCart(NaKeApplication.getSelectedList().get(position));
                    selectAdapter.notifyDataSetChanged();
                    fragment1.Notify();
                    GetTotal();
                    // Removing the last item toggles the sheet closed, because showBottomSheet
                    // dismisses it when it is showing.
                    if (NaKeApplication.getSelectedList().size() == 0) {
                        showBottomSheet();
                    }
                }
            }
        });
        rvSelected.setAdapter(selectAdapter);
        return view;
    }

    public void showBottomSheet() {
        // Toggles the sheet; it opens only when the cart is not empty. The adapter is refreshed in
        // either case.
        if (centerContextLayout.isSheetShowing()) {
            centerContextLayout.dismissSheet();
        } else {
            if (NaKeApplication.getSelectedList().size() != 0)
                centerContextLayout.showWithSheetView(bottomSheet);
        }
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * Count-card goods for the current member; cleared in place so fragment3 keeps the same list
     * reference.
     */
    ArrayList<SingleGood> singleGoods;

    //获取计次商品列表
    public void getCardByCount() {
        // Requires memberMessage to be set. The account name, card ID and action name are
        // DES-encrypted; CompCode is sent as it is.
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardIDorMobile", DESEncryption.encrypt(memberMessage.getCardID()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetCardByCount));
        SmartClient client = new SmartClient(this);
        client.post(HttpUrlConstant.Interface(), params, new SmartCallback<SingleGoodListResult>() {
            @Override
            public void onSuccess(int resultCode, SingleGoodListResult result) {
                // Refills the same list in place, then resets each item's number to "0". Because
                // fragment3 holds these same objects, it sees the reset.
                singleGoods.clear();
                singleGoods.addAll(result.getData());
                fragment3.setJiCiGoodList(singleGoods);
                for (SingleGood goodBean : singleGoods) {
                    goodBean.setNumber("0");
                }
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                // On failure the old list is left unchanged and only the message is shown.
                showMsg(msg);
            }
        }, SingleGoodListResult.class);
    }

    /**
     * Recomputes price, point and the line count from the selected list. For a member, each line's
     * unit price is chosen in this order: an existing discount price; a special price above 0; the
     * list price when isDiscount is "0"; price × minDiscount when minDiscount exceeds the member's
     * discount percent; otherwise price × member percent, rounded to the money precision. Each
     * branch except the first writes the unit price back as the discount price, so later calls
     * reuse it.
     */
    public void GetTotal() {
        ArrayList<GoodBean> list = NaKeApplication.getSelectedList();
        double totalCount = 0;
        price = new BigDecimal(0);
        point = new BigDecimal(0);
        if (isMember()) {
            for (GoodBean goodBean : list) {
                //如果DiscountPrice 不为空直接使用
                if (goodBean.getDiscountPrice() != null) {
                    price = price.add(new BigDecimal(goodBean.getDiscountPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2,BigDecimal.ROUND_HALF_UP));
                }  else if (Double.parseDouble(goodBean.getSpecials())>0){//是否是特价
                    price = price.add((new BigDecimal(goodBean.getSpecials())).multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                    goodBean.setDiscountPrice(""+new BigDecimal(goodBean.getSpecials()));
                }else if ("0".equals(goodBean.getIsDiscount())){
                    price = price.add(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                    goodBean.setDiscountPrice(""+new BigDecimal(goodBean.getPrice()));
                } else if (Double.parseDouble(goodBean.getMinDiscount()) > Double.parseDouble(memberMessage.getDiscountPercent())) {
                    price = price.add(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).multiply(new BigDecimal(goodBean.getMinDiscount()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                    goodBean.setDiscountPrice(""+new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getMinDiscount())).setScale(2,BigDecimal.ROUND_HALF_UP));

                } else {
                    BigDecimal discountPrice =CommonUtils.CheckPrecision(NaKeApplication.getInstance().getLoginInfo().getMoneyPrecision(), new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(memberMessage.getDiscountPercent())).toString());
                    price = price.add(discountPrice.multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                    goodBean.setDiscountPrice(""+discountPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
                }
                if ("1".equals(goodBean.getIsPoint())) {
                    // When the good's pointPercent is 0, points come from the member rate × unit
                    // price × quantity; for example 0.1 × 80 × 2 = 16.00. Otherwise pointPercent
                    // is a fixed number of points per unit.
                    if (new BigDecimal(goodBean.getPointPercent()).compareTo(new BigDecimal(0)) == 0) {
                        if (goodBean.getDiscountPrice() != null) {
                            point = point.add((new BigDecimal(memberMessage.getPointPercent()).multiply(new BigDecimal(goodBean.getDiscountPrice()))).multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                        } else {
                            point = point.add((new BigDecimal(memberMessage.getPointPercent()).multiply(new BigDecimal(goodBean.getPrice()))).multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                        }
                    } else {
                        point = point.add(new BigDecimal(goodBean.getPointPercent()).multiply(new BigDecimal(goodBean.getSelectNumber())));
                    }
                }

                // Counts lines, not units, so 2 lines of quantity 3 each show 2.
                totalCount++;
            }
        } else if (list != null) {
            // A non-member pays the discount price when one is set, otherwise the list price; no
            // points are earned.
            for (GoodBean goodBean : list) {
                if (goodBean.getDiscountPrice() != null) {
                    price = price.add(new BigDecimal(goodBean.getDiscountPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2,BigDecimal.ROUND_HALF_UP));
                } else {
                    price = price.add(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber()))).setScale(2,BigDecimal.ROUND_HALF_UP);
                }
                totalCount++;
            }
        }
        //后台配置 是否精确
        price = CommonUtils.CheckPrecision(NaKeApplication.getInstance().getLoginInfo().getMoneyPrecision(), "" + price);
        point = CommonUtils.CheckPrecision(NaKeApplication.getInstance().getLoginInfo().getPointPrecision(), "" + point);

        tvCost.setText("¥" + price);
        // The points are shown in white through HTML font markup.
        Spanned html = Html.fromHtml("<font color=#ffffff>" + point + "</font>");
        tvPoint.setText(html);
        tvCount.setText("" + (int) totalCount);
        //显示金额 加优惠
        setCouponMoeny("" + price);
    }

    /**
     * Lets other code change a cart quantity through fragment1.
     */
    public void notifyTest (GoodBean goodBean,double number){
        fragment1.changeNumber(goodBean,number);
    }
    /**
     * Last coupon list returned by ChooseCouponActivity; null when there is none.
     */
    ArrayList<CouponBean> couponlist;
    /**
     * Row of the selected list being edited in GoodSelActivity; set in onItemClick.
     */
    int index = -1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending OkGo request and empties the shared cart, so the next checkout
        // screen starts empty.
        OkGo.getInstance().cancelAll();
        NaKeApplication.getInstance().clearShopCart();
    }

    /**
     * Serves the pages from fargments, so its order and size follow the permission flags.
     */
    public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fargments.get(position);
        }

        @Override
        public int getCount() {
            return fargments.size();
        }

    }


    //根据所选优惠活动计算优惠后的金额和积分
    private void setCouponMoeny(String money) {

        // Works from the money string GetTotal passes in. For zero or empty money it shows 0 and
        // sets givePoint to 0, leaving newprice and newpoint as they were. Every path that applies
        // a rule compares money against the threshold value1e.
        if ((!TextUtils.isEmpty(money)) && new BigDecimal(money).compareTo(BigDecimal.valueOf(0)) != 0) {
            if (couponlist != null && couponlist.size() > 0) {
                if (position!=-1&&position != couponlist.size()) {
                // Type 2 takes money off. With isDouble 1, each whole multiple of value1e earns
                // value2e. Example: money 250, value1e 100, value2e 20 gives d = 2.5, cut to 2, so
                // giveMoney is 40 and newprice is 210.00, floored at 0.
                if (couponlist.get(position).getActType()==2){
                        ActInfo actInfo = new Gson().fromJson(couponlist.get(position).getActInfo(), ActInfo.class);
                        if (new Double(money) >= actInfo.getValue1e()) {
                            if (actInfo.getIsDouble() == 1) {

                                double d = new Double(money) / actInfo.getValue1e();
                                giveMoney = actInfo.getValue2e() * (int) d;
                                newprice = new BigDecimal("" + (new Double(money) - giveMoney)).setScale(2,BigDecimal.ROUND_HALF_UP);
                                if (newprice.doubleValue()<0){
                                    newprice=new BigDecimal(0);
                                }
                                tvCost.setText("¥" + newprice);
                            } else  if (new Double(money) >= actInfo.getValue1e()){
                                giveMoney = actInfo.getValue2e();
                                newprice = new BigDecimal("" + (new Double(money) - giveMoney)).setScale(2,BigDecimal.ROUND_HALF_UP);
                                if (newprice.doubleValue()<0){
                                    newprice=new BigDecimal(0);
                                }
                                tvCost.setText("¥" + newprice);
                            }
                        }else{
                            // Below the threshold, nothing is taken off and newprice equals price.
                            giveMoney=0;
                            newprice = price;
                            tvCost.setText("¥" + money);
                        }
                        givePoint=0;givebalance=0;
                        newpoint = point.add(BigDecimal.valueOf(givePoint));
                        tvPoint.setText("" + newpoint);
                    } else if (couponlist.get(position).getActType()==4) {
                    ActInfo actInfo = new Gson().fromJson(couponlist.get(position).getActInfo(), ActInfo.class);

                    if (new Double(money) >= actInfo.getValue1e()) {
                            if (actInfo.getIsDouble() == 1) {

                                double d = new Double(money) / actInfo.getValue1e();
                                givePoint = actInfo.getValue2e() * (int) d;
                                newpoint = point.add(BigDecimal.valueOf(givePoint));
                            } else {
                                givePoint = actInfo.getValue2e();
                                newpoint = point.add(BigDecimal.valueOf(givePoint));
                            }
                    }else{
                      givePoint = 0;
                      newpoint =point;
                    }
                        giveMoney=0;
                        newprice = price;
                        tvPoint.setText("" + newpoint);
                        tvCost.setText("¥" + money);
                    } else if (couponlist.get(position).getActType()==3) {
                        ActInfo actInfo = new Gson().fromJson(couponlist.get(position).getActInfo(), ActInfo.class);

                        if (new Double(money) >= actInfo.getValue1e()) {
                            if (actInfo.getIsDouble() == 1) {
                                double d = new Double(money) / actInfo.getValue1e();
                                givebalance = actInfo.getValue2e() * (int) d;
                            } else {
                                givebalance = actInfo.getValue2e();
                            }
                        } else {
                            givebalance = 0;
                        }
                        giveMoney=0;
                        givePoint=0;
                        newprice = price;
                        newpoint = point.add(BigDecimal.valueOf(givePoint));
                        tvPoint.setText("" + newpoint);
                        tvCost.setText("¥" + money);
                    } else {
                        // Any other type multiplies the points by value2e and stores that
                        // multiplier in givePoint. Example: 16 points × 2 = 32.
                        ActInfo actInfo = new Gson().fromJson(couponlist.get(position).getActInfo(), ActInfo.class);
                        newpoint = point.multiply(BigDecimal.valueOf(actInfo.getValue2e()));
                        tvPoint.setText("" + newpoint);
                        tvCost.setText("¥" + money);
                        giveMoney=0;
                        givebalance=0;
                        newprice = price;
                        givePoint= actInfo.getValue2e();
                    }
                } else {
                    // Without a valid selection, newprice and newpoint simply mirror price and
                    // point.
                    newprice = price;
                    newpoint = point;
                    tvPoint.setText("" + newpoint);
                    tvCost.setText("¥" + money);
                }
            } else {
                // With no coupon list, all give values are zeroed, so checkout sends no promotion
                // amounts.
                giveMoney=0;
                givePoint=0;
                givebalance=0;
                newprice = price;
                newpoint = point.add(BigDecimal.valueOf(givePoint));
                tvPoint.setText("" + newpoint);
                tvCost.setText("¥" + money);
            }
            // Precision settings are applied again to the promoted values. The setText calls here
            // replace the text the branches above wrote.
            newprice = CommonUtils.CheckPrecision(NaKeApplication.getInstance().getLoginInfo().getMoneyPrecision(), "" + newprice);
            newpoint = CommonUtils.CheckPrecision(NaKeApplication.getInstance().getLoginInfo().getPointPrecision(), "" + newpoint);
            tvCost.setText("" + newprice);
            tvPoint.setText("" + newpoint);
        } else {
            tvCost.setText("¥" + 0);
            givePoint=0;
            tvPoint.setText("" + givePoint);
        }
    }



}
