/*
 * Lets an operator identify a member and pick which of that member's time-count products to use
 * before handing off to TimesDillNowActivity. A member can be found by NFC/M1 card, swipe-card
 * device, camera scan, card-number search screen or licence-plate recognition. Every path ends in
 * setMemberInfo, which fills the header and reloads the product list from the server through
 * getTimeProductByMemberId. Plus/minus clicks on product rows go through the shared callBack,
 * which changes item quantities and keeps selectshoplist and the summary text in step. Request
 * codes 1000 (scan), 2000 (search), 3000 (consume), 4000 (plate) tie each launched screen to its
 * branch in onActivityResult.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.scan.car.PlateRecognizerActivity;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计次消费
 */

public class TimesConsumeActivity extends BaseActivity {
    
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.text)
    RoundTextView text;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.lv_product)
    ListView lvProduct;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;
    @BindView(R.id.tv_selectcount)
    TextView tvSelectcount;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Backing list of the adapter, which holds this same reference, so it is only cleared and
     * refilled in place, never reassigned.
     */
    private ArrayList<ShowGoodsBean> productList = new ArrayList<>();
    /**
     * Products the operator has chosen with their quantities. It is emptied on every member change
     * and sent as a parcelable list to TimesDillNowActivity.
     */
    public  ArrayList<ShowGoodsBean> selectshoplist = new ArrayList<>();
    private TimeProductAdapter productAdapter;

    /**
     * Created in onCreate, used by onResume, onPause and onNewIntent, and set to null in
     * onDestroy.
     */
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;
    /**
     * Stays null when there is no login info, so every read of it is null-guarded.
     */
    private SysArgumentsBean sysArgumentsBean;
    private MemCardBean currentMember;
    /**
     * Parses PassDate, an eight-digit year-month-day number, in the adapter's expiry check.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_timeconsume);
        ButterKnife.bind(this);
        // initToolbar returns the toolbar content view that holds the title and the two right-hand
        // buttons looked up below.
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(R.id.title);

        LinearLayout right_lay_one = (LinearLayout)view.findViewById(R.id.right_lay_one);
        ImageView right_img_one = (ImageView)view.findViewById(R.id.right_img_one);

        LinearLayout right_lay_two = (LinearLayout)view.findViewById(R.id.right_lay_two);
        ImageView right_img_two = (ImageView)view.findViewById(R.id.right_img_two);


        // The plate button starts hidden and appears only when the device can plate-scan and the
        // login's module JSON text contains "app.consume.licenseplate". A missing login keeps it
        // hidden.
        right_lay_one.setVisibility(View.GONE);
        if (GeneralUtils.canUsePlateScan()) {
            LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
            if (loginBean!=null && loginBean.getSoftModuleJson().contains("app.consume.licenseplate")) {
                right_lay_one.setVisibility(View.VISIBLE);
                right_img_one.setImageResource(R.drawable.icon_carmark);
            }
        }

        right_lay_two.setVisibility(View.VISIBLE);
        right_img_two.setImageResource(R.mipmap.sao);

        title.setText("计次消费");

        //清空计次商品选择集合
        selectshoplist.clear();
        nfcManager_ = new NfcManager();
        // Binds NFC to this activity; card intents then arrive through onNewIntent once onResume
        // enables foreground dispatch.
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();

        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (loginBean != null) {
            sysArgumentsBean = loginBean.getSysArguments();
        }


        // The callBack field is assigned in its declaration, and field initializers run at
        // construction, before onCreate, so it is already set here.
        productAdapter = new TimeProductAdapter(this,productList,R.layout.item_timeproduct);
        productAdapter.setCallBack(callBack);
        lvProduct.setAdapter(productAdapter);

        // Clearing the member also resets the selection and the product list, because
        // setMemberInfo always ends by reloading products.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //置空会员和计次商品
                setMemberInfo(null);
            }
        });

        right_lay_one.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The plate text comes back under "result" for request 4000 and is looked up in
                // getMemByCarNum.
                startActivityForResult(new Intent(TimesConsumeActivity.this,
                        PlateRecognizerActivity.class).putExtra("title", "计次消费"), 4000);
            }
        });

        //右上角的扫描点击事件
        right_lay_two.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //动态权限申请
                RxPermissions rxPermissions = new RxPermissions(TimesConsumeActivity.this);
                // The scanner opens only after the camera permission is granted; its code returns
                // under request 1000.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception{
                        if (!aBoolean){
                            Toast.makeText(TimesConsumeActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
                        }else{
                            Intent open = new Intent(TimesConsumeActivity.this, FullScreenScanActivity.class);
                            startActivityForResult(open, 1000);
                        }
                    }
                });
            }
        });

        //输入卡号
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typing a card number is allowed only when the system arguments are loaded and
                // IsForbidInputCardID is 0; otherwise the click does nothing.
                if (sysArgumentsBean != null && sysArgumentsBean.getIsForbidInputCardID() == 0) {
                    Intent intent = new Intent(TimesConsumeActivity.this,SearchVipActivity.class);
                    intent.putExtra("SearchType",0);
                    intent.putExtra("IsSearchDaughterCard",1);
                    // The input row is the shared element "input" for the transition into the
                    // search screen, whose chosen member returns as "data" under request 2000.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            TimesConsumeActivity.this,editRounlay,"input");
                    startActivityForResult(intent,2000,options.toBundle());

                }
            }
        });

        //立即办理
        tv_sure.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checked in order: a member must be set, the member must have products, then at
                // least one must be selected. The first failing check shows its message.
                if (currentMember == null) {
                    ToastUtil.show("请刷会员卡");
                } else if (productList.size() == 0) {
                    ToastUtil.show("无计次商品");
                } else if (selectshoplist.size() == 0) {
                    ToastUtil.show("请选择计次商品");
                } else {
                    // The consume screen returns under request 3000, where the member is refreshed
                    // or cleared.
                    startActivityForResult(new Intent(TimesConsumeActivity.this, TimesDillNowActivity.class)
                            .putExtra("member", currentMember)
                            .putParcelableArrayListExtra("list", selectshoplist), 3000);
                }
            }
        });
    }

    /**
     * 根据条件精确查找会员
     */
    private void exactSearch(String search) {
        // Empty input is ignored, leaving the current member as it is.
        if (TextUtils.isEmpty(search)) {
            return;
        }

        // Whatever the lookup hands back, including null, goes to setMemberInfo. A failed search
        // therefore clears the current member and toasts the given message or a default text.
        searchMember(true, false, search, false,
                new SearchMemberCallBack() {
                    @Override
                    public void setSearchMember(MemCardBean memCardBean, MemDetailsBean memDetailsBean, String msg) {
                        if (memCardBean == null) {
                            ToastUtil.show(msg == null ? "未找到会员信息" : msg);
                        }
                        setMemberInfo(memCardBean);
                    }
                });
    }

    /**
     * 根据车牌号查会员
     */
    private void getMemByCarNum(String carNum){
        Map<String, String> map = new HashMap<>();
        map.put("PlateNumber", carNum);
        map.put("IsSearchDaughterCard", "1");
        // Searches by plate, with daughter cards included, and uses only the first member
        // returned.
        NetClient.postJsonAsyn("GetMemByPlateNumber", map,
                new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> result) {
                        if(result!=null && result.getData()!=null && result.getData().size()>0){
                            setMemberInfo(result.getData().get(0));
                        }else {
                            ToastUtil.show("未查询到会员信息");
                            setMemberInfo(null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request also clears the member, so the screen never shows a
                        // stale member after a plate lookup.
                        setMemberInfo(null);
                        ToastUtil.show(msg);
                    }
                });
    }



    /**
     * 设置会员信息UI
     * @param memCardBean 会员
     */
    private void setMemberInfo (MemCardBean memCardBean) {
        // Every member change, including clearing, ends by reloading the time-count products for
        // the new currentMember. Every change also empties selectshoplist and resets the summary.
        currentMember = memCardBean;
        // With no member, the member card is hidden, the card-entry row shown, every header text
        // blanked and the bottom bar hidden.
        if(currentMember == null){
            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);
            swipeItem.scrollAuto(1);

            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            text.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");
            // Resets the summary to "0 kinds of goods, 0 times in total"; callBack later rebuilds
            // it from selectshoplist.
            tvSelectcount.setText("0"+ "种商品，共"+ "0"+ "次");
            selectshoplist.clear();
            llBottom.setVisibility(View.GONE);
        }else {
            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvSelectcount.setText("0"+ "种商品，共"+ "0"+ "次");
            selectshoplist.clear();

            //头像
            if(TextUtils.isEmpty(currentMember.getAvatar())){
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                String name = currentMember.getCardName();
                String member_name = null;
                // Without an avatar, the last two characters of the card name stand in for it. A
                // four-character name shows its last two; names of one or two characters are shown
                // whole.
                if(name.length()>=3){
                    member_name = name.substring(name.length() - 2);
                }else {
                    member_name = name;
                }
                tvMemNameShort.setText(member_name);
            }else {
                // The avatar value is a path appended to NewNakeApplication.ImageAddr before Glide
                // loads it.
                String memberImg = NewNakeApplication.ImageAddr + currentMember.getAvatar();
                Glide.with(this)
                        .load(memberImg)
                        .into(ctivMemHeader);
                tvMemNameShort.setText("");
            }

            //主卡信息
            if(currentMember.getIsDaughterCard()==1){
                text.setText("子卡号");
                tvMemName.setText(currentMember.getDauCardName());
                tvCardNumber.setText(currentMember.getDauCardID());
                tvMemPhone.setText("主卡号 "+currentMember.getCardID());
                tvTimes.setText("余额"+" ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getMoney(),2)));
                if (currentMember.getIsLimitQuota() == 0){
                    tvMoney.setText("可用额度：不限额度");
                } else {
                    tvMoney.setText("可用额度"+" ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getSurplusQuota(),2)));
                }
                if(currentMember.getSingleQuota()==0){
                    tvPoint.setText("单笔限额：不限额度");
                }else {
                    tvPoint.setText("单笔限额"+" ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getSingleQuota(),2)));
                }
            }else {
                text.setText("卡号");
                tvMemName.setText(currentMember.getCardName());
                tvCardNumber.setText(currentMember.getCardID());
                tvMemPhone.setText(currentMember.getMobile());
                // Main cards show points with three decimals, balance with two and the remaining
                // count as-is.
                tvPoint.setText("积分"+" "+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getPoint(),3)));
                tvMoney.setText("余额"+" ¥"+CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getMoney(),2)));
                tvTimes.setText("次数"+" "+currentMember.getRemainingCount());
            }
        }

        // Runs for both branches, so a null member leads to the empty-state view and a set member
        // leads to a fresh server request.
        getTimeProductByMemberId();
    }




    /**
     * Hides both the list and the empty image and clears productList first. The state is then
     * rebuilt by the null branch at once, or by the request callbacks later.
     */
    public void getTimeProductByMemberId () {
        ivNull.setVisibility(View.GONE);
        lvProduct.setVisibility(View.GONE);
        productList.clear();
        if(currentMember == null){
            productAdapter.notifyDataSetChanged();
            ivNull.setVisibility(View.VISIBLE);
            ivNull.setImageResource(R.mipmap.icon_qshyk);
            flBack.setBackgroundColor(Color.WHITE);
            lvProduct.setVisibility(View.GONE);
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("Page", "1");
            // A single request for page 1 with up to 200 rows of Type 3 goods for this member;
            // rows past 200 are not loaded.
            params.put("Rows", "200");
            params.put("Key", "");
            params.put("Type", "3");
            params.put("ClassID", "");
            params.put("MemID", currentMember.getId());

            NetClient.postJsonAsyn("GetCashierGoodsListPage", params,
                    new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {
                        @Override
                        public void onSuccess(int code, BaseResult<GoodProductBean, String, String> result) {
                            // Only a non-empty list is shown. A null result, null data or an empty
                            // list all fall to the "no time-count items" image.
                            if(result!=null&&result.getData()!=null&&result.getData().getList()!=null&&result.getData().getList().size()>0){
                                List<ShowGoodsBean> list = result.getData().getList();
                                productList.addAll(list);
                                ivNull.setVisibility(View.GONE);
                                lvProduct.setVisibility(View.VISIBLE);
                            }else {
                                ivNull.setVisibility(View.VISIBLE);
                                ivNull.setImageResource(R.mipmap.icon_wjcxm);
                                flBack.setBackgroundColor(Color.parseColor("#fbfbfb"));
                                lvProduct.setVisibility(View.GONE);
                            }
                            // The adapter is notified in both outcomes, so rows cleared before the
                            // request disappear even when nothing new arrives.
                            productAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure the message is toasted and the empty state is shown, with
                            // productList already cleared.
                            ToastUtil.show(msg);
                            productAdapter.notifyDataSetChanged();
                            ivNull.setVisibility(View.VISIBLE);
                            ivNull.setImageResource(R.mipmap.icon_wjcxm);
                            flBack.setBackgroundColor(Color.parseColor("#fbfbfb"));
                            lvProduct.setVisibility(View.GONE);
                        }
                    });

        }

    }

    /**
     * Inner, non-static adapter, so it can use the activity's simpleDateFormat; its click callback
     * is injected through setCallBack.
     */
    class TimeProductAdapter extends CommonAdapter<ShowGoodsBean> {
        private TimeProductAdapterCallBack callBack;

        public TimeProductAdapterCallBack getCallBack() {
            return callBack;
        }

        public void setCallBack(TimeProductAdapterCallBack callBack) {
            this.callBack = callBack;
        }

        public TimeProductAdapter(Context context, List<ShowGoodsBean> list, int LayoutId) {
            super(context, list, LayoutId);
        }


        /**
         * Rows are recycled, so each property is set in both its branches: visibility, the add
         * icon and its enabled state are reset on every bind.
         */
        @Override
        public void convert(CommonVHolder holder, final ShowGoodsBean item, int position) {

            final LinearLayout ll_times = holder.getView(R.id.ll_times);
            final TextView tv_nolimit = holder.getView(R.id.tv_nolimit);
            final ImageView good_img = holder.getView(R.id.good_img);
            final TextView tv_good_name = holder.getView(R.id.tv_good_name);
            final TextView tv_validity_time = holder.getView(R.id.tv_validity_time);
            final TextView tv_left_times = holder.getView(R.id.tv_left_times);
            final ImageView shop_del = holder.getView(R.id.shop_del);
            final ImageView shop_add = holder.getView(R.id.shop_add);
            final TextView shop_size = holder.getView(R.id.shop_size);

            String images = item.getImages();
            if(TextUtils.isEmpty(images)){
                good_img.setImageResource(R.mipmap.icon_goods);
            }else {
                // Only image paths starting with "/" are loaded, prefixed with ImageAddr,
                // center-cropped with 13-pixel rounded corners and the goods icon as placeholder.
                if(images.startsWith("/")){
                    RequestOptions options = new RequestOptions();
                    options.transforms(new CenterCrop (), new RoundedCorners(13));
                    options.placeholder(R.mipmap.icon_goods);
                    String image =  NewNakeApplication.ImageAddr + images;
                    Glide.with(mContext)
                            .load(image)
                            .apply(options)
                            .into(good_img);
                }
            }

            // IsLimit 1 shows the remaining-times row; any other value shows the no-limit label
            // instead.
            if(item.getIsLimit()==1){
                ll_times.setVisibility(View.VISIBLE);
                tv_nolimit.setVisibility(View.GONE);
            }else {
                ll_times.setVisibility(View.GONE);
                tv_nolimit.setVisibility(View.VISIBLE);
            }

            tv_good_name.setText(item.getGoodsName());

            // StockNum is truncated to int for display, for example 3.0 becomes "3次".
            tv_left_times.setText((int) item.getStockNum()+"次");

            // The minus button and count appear only when the quantity is above 0, matching what
            // callBack does after each click.
            if (item.getCurrentQuantity() > 0) {
                shop_del.setVisibility(View.VISIBLE);
                shop_size.setVisibility(View.VISIBLE);
                shop_size.setText((int) item.getCurrentQuantity()+"");
            } else {
                shop_del.setVisibility(View.GONE);
                shop_size.setVisibility(View.GONE);
            }

            String time;
            shop_add.setImageResource(R.mipmap.wm_add);
            shop_add.setEnabled(true);
            // PassDate 0 means permanently valid. Otherwise the add button is disabled when the
            // parsed date is earlier than TimeUtil.getPointDate(). A parse failure is only printed
            // and leaves the button enabled.
            if (item.getPassDate() == 0) {
                time = "永久有效";
            }else {
                time = TimeUtil.getTime(item.getPassDate());
                try {
                    Date strDate = simpleDateFormat.parse(item.getPassDate() + "");
                    if (strDate.getTime() < TimeUtil.getPointDate().getTime()) {
                        shop_add.setImageResource(R.mipmap.icon_increase_disable);
                        shop_add.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tv_validity_time.setText(time);

            // Add passes itself as v1 and the minus button as v2. Minus passes the add button as
            // v1 and itself as v2, so v2 is always the minus button.
            shop_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.itemClick(true, v, shop_del, shop_size, item);
                    }
                }
            });

            shop_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.itemClick(false, shop_add, v, shop_size, item);
                    }
                }
            });
        }
    }


    /**
     * isAdd tells which button was pressed; v2 is always the minus button and num the count label
     * of the same row.
     */
    private interface TimeProductAdapterCallBack {
        public void itemClick (boolean isAdd, View v1, View v2, TextView num, ShowGoodsBean item);
    }

    /**
     * Quantity is kept on the item itself. Adding to a limited item beyond StockNum is refused
     * with a toast before anything changes, for example stock 3 and quantity 3 gives 4 > 3.
     * Unlimited items have no cap. Removing is reachable only while the minus button shows, so
     * quantity goes from 1 down to 0 and the button hides.
     */
    private TimeProductAdapterCallBack callBack = new TimeProductAdapterCallBack() {
        @Override
        public void itemClick (boolean isAdd, View v1, View v2, TextView num, ShowGoodsBean item) {
            double size = item.getCurrentQuantity();  //获得商品的购物车数量
            if (isAdd) {
                size++;
                if (size > item.getStockNum() && item.getIsLimit() == 1) {
                    ToastUtil.show("可用数量不足");
                    // This early return skips the selection update and summary, so a refused add
                    // leaves both as they were.
                    return;
                } else {
                    item.setCurrentQuantity(size);
                    num.setText("" + (int) size); //设置num的size
                    if (size > 0) {                   //只要有商品数，num和min一定显示出来
                        v2.setVisibility(View.VISIBLE);
                        num.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                size--;
                item.setCurrentQuantity(size);
                num.setText("" + (int) size);
                if (size == 0) {               //0就不显示num和min
                    v2.setVisibility(View.GONE);
                    num.setVisibility(View.GONE);
                }
            }

            // After every accepted change the item and selectshoplist go to
            // NewNakeApplication.addTimeConsume, and the summary is then recomputed from whatever
            // selectshoplist holds.
            NewNakeApplication.addTimeConsume(item, selectshoplist);
            double count = 0;
            for (ShowGoodsBean bean : selectshoplist) {
                // Sums quantities across the selection; items of 2 and 3 give "2种商品，共5次".
                count = CommonUtils.doubleSum(count, bean.getCurrentQuantity());
            }
            tvSelectcount.setText(selectshoplist.size()+ "种商品，共"+ (int) count+ "次");
        }
    };
    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results for every request code are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 && data != null ) {
                String scanCode = data.getStringExtra("scan_result");
                if(!TextUtils.isEmpty(scanCode)){
                    // Shows the loading indicator before the scanned code is searched.
                    showLoading();
                    exactSearch(scanCode);
                }
            }
            if (requestCode == 2000 && data != null) {
                setMemberInfo((MemCardBean) data.getParcelableExtra("data"));
            }

            // Runs after the consume screen returns OK, with or without data.
            if (requestCode == 3000) {
                //消费成功，刷新会员信息显示
                if (currentMember != null && sysArgumentsBean != null && sysArgumentsBean.getIsReservedMember() == 1) {
                    // The card number is read before setMemberInfo(null), which nulls
                    // currentMember; reversing the order would lose it.
                    String search = "";
                    if (currentMember.getIsDaughterCard() == 1) {
                        search = currentMember.getDauCardID();
                    } else {
                        search = currentMember.getCardID();
                    }
                    setMemberInfo(null);
                    exactSearch(search);

                } else {
                    setMemberInfo(null);
                }
            }

            if(requestCode==4000 && data!=null){
                getMemByCarNum(data.getStringExtra("result"));
            }
        }
    }

    /****************************************************M1卡*************************************************/
    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        // The M1 card type comes from the login info and tells readData how to read the tag in the
        // NFC intent.
        int type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, type, new OnEventListener() {
            @Override
            public void onCardResultListener (boolean isSuccess, String message, int type, String cardBean) {
                // Only a successful read with a non-empty card number starts a search; failures
                // are ignored.
                if (isSuccess && !TextUtils.isEmpty(message)) {
                    exactSearch(message);
                }
            }
        });
    }

    @Override
    protected void onResume () {
        super.onResume();
        // NFC dispatch and the swipe listener are active only while resumed. After a failed swipe,
        // the check is started again so the reader keeps listening.
        nfcManager_.enableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener (boolean isSuccess, String message, int type, String memberJsonStr) {
                if (isSuccess) {
                     exactSearch(message);
                } else {
                    //重新启动监听
                    swipeCardFactory.startCheck();
                }

            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause () {
        super.onPause();
        // Mirrors onResume, so card reads while paused do not reach this screen.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // SwipeCardFactory is obtained with getInstance, so its listener is removed again here and
        // the check stopped so this activity is not called back after it is gone.
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }
}
