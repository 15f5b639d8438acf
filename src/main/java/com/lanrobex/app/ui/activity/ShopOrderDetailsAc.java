/*
 * Shows one mall order and the actions a staff member may take on it. The order comes either as a
 * parcelable extra or, failing that, from a "GetMallOrderDetail" request keyed by the order id; in
 * both cases initUI turns status, order type, group state and logistics way into labels, colours,
 * visible sections and at most one bottom action button, with deliver, logistics and write-off
 * actions gated by permission flags read once in onCreate. Four inner adapters render lists the
 * activity owns and refills in place: products, info rows built by initInfoList, group members and
 * refund photos. Actions open PopActivity, LogistInfoActivity or CommissionEmployeeActivity for a
 * result, or confirm through a dialog and post a request. Results either trigger a re-fetch or
 * fill the commission staff row, and the last result data is handed back to the caller on back
 * press.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.bean.GroupMemberBean;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.OrderDetailsBean;
import com.lanrobex.app.data.bean.OrderInnerPayments;
import com.lanrobex.app.data.bean.OrderProduct;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.InfoBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapGridView;
import com.lanrobex.app.ui.view.WrapListView;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class ShopOrderDetailsAc extends BaseActivity {
    /**
     * Refund detail block; initUI shows it only for statuses 6, 7, 9 and 10.
     */
    @BindView(R.id.ll_tk)
    LinearLayout ll_tk;
    /**
     * Refund method block; of all statuses, only 6 makes it visible, although its text is filled
     * whenever refund payments exist.
     */
    @BindView(R.id.ll_tkfs)
    LinearLayout ll_tkfs;
    /**
     * Container of the single bottom action; hidden on every initUI pass and shown only by the
     * status branches that give an action.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_avatar)
    AvatarImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_cardNum)
    TextView tv_cardNum;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * The label only informs the user; the click handler picks the action from the order status,
     * not from this text.
     */
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_tkreason)
    TextView tv_tkreason;
    @BindView(R.id.tv_tkdesc)
    TextView tv_tkdesc;
    @BindView(R.id.tv_tkfs)
    TextView tv_tkfs;
    /**
     * Empty-state layer shown when fetching details fails or returns no order.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    /**
     * Refuse-refund button; visible only while the order waits for refund approval (status 7).
     */
    @BindView(R.id.bgf_b1)
    BgFrameLayout bgf_b1;
    @BindView(R.id.lv_products)
    WrapListView lv_products;
    @BindView(R.id.lv_info)
    WrapListView lv_info;
    @BindView(R.id.lv_ptlist)
    WrapListView lv_ptlist;
    @BindView(R.id.wgv_photos)
    WrapGridView wgv_photos;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_ptinfo)
    LinearLayout ll_ptinfo;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.tv_infomark)
    TextView tv_infomark;

    /**
     * Adapters are created once in initView and bound to the list fields below, so later updates
     * only need notifyDataSetChanged.
     */
    private ProductAdapter productAdapter;
    private InfoAdapter infoAdapter;
    private MemberAdapter memberAdapter;
    /**
     * Last non-null data returned by any launched screen; replayed to the caller in onBackPressed.
     */
    private Intent intentData;
    /**
     * Reused for every confirmation; each call to getCommonDialog with type 1, 2 or 3 replaces it.
     */
    private CommonDialog commonDialog;

    /**
     * These lists are the adapters' backing data and are cleared and refilled rather than
     * replaced, so the adapters keep seeing the same objects.
     */
    private ArrayList<OrderProduct> productList = new ArrayList<>();
    private ArrayList<InfoBean> infoList = new ArrayList<>();
    private ArrayList<GroupMemberBean> memberList = new ArrayList<>();
    /**
     * Id used by getDetails; overwritten by the bean's id when a bean arrives through the intent.
     */
    private String orderID = "";
    /**
     * Stays null until the intent supplies it or a fetch succeeds; click handlers check for null
     * before using it.
     */
    private OrderDetailsBean orderBean;
    /**
     * Commission staff in the form sent with a whole-order write-off; built from the result of
     * request 5000 and serialised to JSON in orderWriteOff.
     */
    private ArrayList<HXStasffBean> setlectStaff=new ArrayList<>();
    /**
     * Raw staff selection passed back to CommissionEmployeeActivity so earlier picks show up
     * again; initInfoList clears both staff lists, so a refresh discards any selection.
     */
    private ArrayList<StaffAndClassBean> StaffList = new ArrayList<>();

    /**
     * Only the presence of a key matters; its Boolean value is never read.
     */
    private Map<String, Boolean> permmission;
    private boolean canViewLogistics;
    private boolean canWriteoff;
    private boolean canDeliver ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        // Read once per creation, so permission changes made later are not seen by this screen.
        permmission = ActivityShareData.getmInstance().getMapPermission();

        // With no permission map all three flags stay false, which hides the deliver, logistics
        // and per-order write-off buttons.
        if (permmission != null) {
            if (permmission.containsKey("app.workbench.order.mall.deliver")) {
                canDeliver = true;
            }

            if (permmission.containsKey("app.workbench.order.mall.logistics")) {
                canViewLogistics = true;
            }

            if (permmission.containsKey("app.workbench.order.mall.writeoff")) {
                canWriteoff = true;
            }
        }

        initView();
    }

    private void initView() {
        // The toolbar helper returns the bar's root view, from which the title view is looked up.
        TextView tv_title = (TextView) initToolbar(toolbar).findViewById(R.id.title);
        tv_title.setText("订单详情");

        // Adapters are attached before any order data exists; initUI and initInfoList fill the
        // lists afterwards.
        productAdapter = new ProductAdapter(this, productList, R.layout.item_orderproduct);
        lv_products.setAdapter(productAdapter);

        infoAdapter = new InfoAdapter(this, infoList, R.layout.item_order_text);
        lv_info.setAdapter(infoAdapter);

        memberAdapter = new MemberAdapter(this, memberList, R.layout.item_groupmember);
        lv_ptlist.setAdapter(memberAdapter);

        // A parcelable bean takes priority and its id replaces the string extra; only without a
        // bean is the order fetched by the "orderID" extra.
        orderID = getIntent().getStringExtra("orderID");
        orderBean = getIntent().getParcelableExtra("orderDetailsBean");
        if (orderBean != null) {
            orderID = orderBean.getId();
            initUI();
        } else {
            getDetails();
        }

        // The refuse-refund button only asks for confirmation; the request runs from the dialog.
        bgf_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommonDialog(2);
            }
        });

        // Dispatch by status: 8 confirms a whole-order write-off, 2 opens the logistics page, 7
        // and 10 open PopActivity with request codes 2000 and 4000, and 1 either confirms delivery
        // or opens PopActivity with 1000. Any other status only logs.
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean != null) {
                    if (orderBean.getStatus() == 8) {
                        getCommonDialog(3);
                    } else if (orderBean.getStatus() == 2) {
                        // The logistics page gets the express name, number and code plus the order
                        // id.
                        Intent intent = new Intent();
                        intent.putExtra("expressName", orderBean.getExpressName());
                        intent.putExtra("expressNumber", orderBean.getExpressNo());
                        intent.putExtra("expressType", orderBean.getExpressCode());
                        intent.putExtra("orderID", orderID);
                        intent.setClass(ShopOrderDetailsAc.this, LogistInfoActivity.class);
                        startActivity(intent);
                    } else if (orderBean.getStatus() == 7) {
                        Intent intent = new Intent();
                        intent.setClass(ShopOrderDetailsAc.this, PopActivity.class);
                        // PopActivity receives the whole bean; its result comes back through
                        // onActivityResult, which re-fetches the order.
                        intent.putExtra("orderDetailsBean", orderBean);
                        startActivityForResult(intent, 2000);
                    } else if (orderBean.getStatus() == 10) {
                        Intent intent = new Intent();
                        intent.setClass(ShopOrderDetailsAc.this, PopActivity.class);
                        intent.putExtra("orderDetailsBean", orderBean);
                        startActivityForResult(intent, 4000);
                    } else if (orderBean.getStatus() == 1) {
                        // Logistics way 3 (labelled same-city delivery in initInfoList) is
                        // delivered straight through a confirmation dialog; the other ways go
                        // through PopActivity first.
                        if (orderBean.getLogisticsWay() == 3) {
                            getCommonDialog(1);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(ShopOrderDetailsAc.this, PopActivity.class);
                            intent.putExtra("orderDetailsBean", orderBean);
                            startActivityForResult(intent, 1000);
                        }
                    } else {
                        LogUtils.i("ShopOrderDetailsAc", "没有此状态下该按钮操作");
                    }
                }
            }
        });
    }

    private void initUI() {

        // Runs on every initUI, so a bean re-fetched from the server also gets the source passed
        // in the intent; a missing extra gives -1.
        orderBean.setSource(getIntent().getIntExtra("orderSource", -1));

        // The local placeholder is set first so the avatar is not blank or stale while the image
        // loads.
        iv_avatar.setImageResource(R.mipmap.man_img);
        StringUtil.glideLoadImg(ShopOrderDetailsAc.this, iv_avatar, orderBean.getAvatar(), R.mipmap.man_img, null);
        if (!TextUtils.isEmpty(orderBean.getCardName())) {
            // Names longer than eight characters are cut; a ten-character name shows its first
            // eight followed by "...".
            if (orderBean.getCardName().length() > 8) {
                tv_name.setText(orderBean.getCardName().substring(0, 8) + "...");
            } else {
                tv_name.setText(orderBean.getCardName());
            }
        }

        tv_cardNum.setText(orderBean.getCardID());
        tv_orderNum.setText(orderBean.getBillCode());
        tv_phone.setText(orderBean.getMemMobile());

        // The HTML refund method text is set before the status switch, but it is visible only when
        // status 6 shows its block.
        if (orderBean.getRefundPayments() != null && orderBean.getRefundPayments().size() > 0) {
            tv_tkfs.setText(Html.fromHtml(getPayments(orderBean.getRefundPayments())));
        }

        // initUI runs again after every refresh, so texts and sections from the previous status
        // are reset here; without this a button from an earlier state could remain.
        tv_bottom.setText("");
        tv_status.setText("");
        ll_tk.setVisibility(View.GONE);
        ll_tkfs.setVisibility(View.GONE);
        bgf_b1.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);

        // Order type 17 is group buying and 7 is the micro-mall; every other type shows as a plain
        // mall order.
        if (orderBean.getOrderType() == 17) {
            tv_type.setText("拼团订单");
        } else if (orderBean.getOrderType() == 7) {
            tv_type.setText("微商城订单");
        } else {
            tv_type.setText("商城订单");
        }

        // Logistics way 1 is self pickup, so the contact block is titled for the picker-up instead
        // of the recipient.
        if (orderBean.getLogisticsWay() == 1) {
            tv_infomark.setText("提货人信息");
        } else {
            tv_infomark.setText("收货人信息");
        }

        // Each case sets the status text and colour and may reveal the action button or refund
        // blocks. For group-buy orders the text also depends on groupState 0, 1 or 2; a state a
        // case does not cover leaves the text blank, and so does a status outside 0 to 10.
        switch (orderBean.getStatus()) {
            case 0:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 0) {
                        // isTroupe 1 marks the buyer who opened the group, so the unpaid state
                        // reads as waiting to open rather than waiting to form.
                        if (orderBean.getIsTroupe() == 1) {
                            tv_status.setText("待开团（待付款）");
                        } else {
                            tv_status.setText("待成团（待付款）");
                        }
                    }

                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("拼团失败");
                    }

                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（待付款）");
                    }
                } else {
                    tv_status.setText("待付款");
                }

                tv_status.setTextColor(0xFF18B6DE);
                break;
            case 1:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 0) {
                        tv_status.setText("待成团（已付款）");
                    }

                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（待发货）");
                        // A group-buy order can be shipped only once the group has formed, and
                        // only with the deliver permission.
                        if (canDeliver) {
                            tv_bottom.setText("确认发货");
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                    }

                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（已付款）");
                    }
                } else {
                    tv_status.setText("待发货");
                    if (canDeliver) {
                        tv_bottom.setText("确认发货");
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                }

                tv_status.setTextColor(0xFFFF514C);
                break;
            case 2:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（已发货）");
                        // Logistics can be viewed only for express delivery (logistics way 0) and
                        // with the logistics permission.
                        if (canViewLogistics && orderBean.getLogisticsWay() == 0) {
                            tv_bottom.setText("查看物流");
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tv_status.setText("已发货");
                    if (canViewLogistics && orderBean.getLogisticsWay() == 0) {
                        tv_bottom.setText("查看物流");
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                }

                tv_status.setTextColor(0xFF18B6DE);
                break;
            case 3:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（待评价）");
                    }
                } else {
                    tv_status.setText("待评价");
                }

                tv_status.setTextColor(0xFF18B6DE);
                break;
            case 4:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（已完成）");
                    }
                } else {
                    tv_status.setText("已完成");
                }

                tv_status.setTextColor(0xFF35CD94);
                break;
            case 5:
                if (orderBean.getOrderType() == 17) {
                    tv_status.setText("拼团失败");
                } else {
                    tv_status.setText("已取消");
                }

                tv_status.setTextColor(0xFF18B6DE);
                break;
            case 6:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（已退款）");
                    }
                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（已退款）");
                    }
                } else {
                    tv_status.setText("已退款");
                }

                tv_status.setTextColor(0xFF18B6DE);
                // A completed refund shows both the refund details and the refund method.
                ll_tk.setVisibility(View.VISIBLE);
                ll_tkfs.setVisibility(View.VISIBLE);
                setRefundData();
                break;
            case 7:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（待退款）");
                    }
                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（待退款）");
                    }
                } else {
                    tv_status.setText("待退款");
                }

                tv_status.setTextColor(0xFFFF514C);
                // Approving or refusing a refund needs no permission flag; both buttons appear for
                // every status-7 order.
                tv_bottom.setText("同意退款");
                ll_bottom.setVisibility(View.VISIBLE);
                ll_tk.setVisibility(View.VISIBLE);
                bgf_b1.setVisibility(View.VISIBLE);
                setRefundData();
                break;
            case 8:
                if (orderBean.getOrderType() == 17) {
                    if (orderBean.getGroupState() == 0) {
                        tv_status.setText("待成团（已付款）");
                    }
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（待核销）");
                        // Per-order write-off for group buys requires a formed group, matching the
                        // per-product check in ProductAdapter.
                        if (canWriteoff) {
                            tv_bottom.setText("整单核销");
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（已付款）");
                    }
                } else {
                    tv_status.setText("待核销");
                    if (canWriteoff) {
                        tv_bottom.setText("整单核销");
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                }

                tv_status.setTextColor(0xFFFF514C);
                break;
            case 9:
                if (orderBean.getOrderType() == 17){
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（退款中）");
                    }
                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（退款中）");
                    }
                } else{
                    tv_status.setText("退款中");
                }

                tv_status.setTextColor(0xFF18B6DE);
                ll_tk.setVisibility(View.VISIBLE);
                setRefundData();
                break;
            case 10:
                if (orderBean.getOrderType() == 17//拼团订单
                ) {
                    if (orderBean.getGroupState() == 1) {
                        tv_status.setText("已成团（退款失败）");
                    }
                    if (orderBean.getGroupState() == 2) {
                        tv_status.setText("未成团（退款失败）");
                    }
                } else{
                    tv_status.setText("退款失败");
                }

                tv_status.setTextColor(0xFF18B6DE);
                // A failed refund can be retried; the click handler opens PopActivity with request
                // code 4000.
                tv_bottom.setText("重新退款");
                ll_bottom.setVisibility(View.VISIBLE);
                ll_tk.setVisibility(View.VISIBLE);
                setRefundData();
                break;
        }

        // Cleared before refilling so a refresh does not duplicate products; a missing detail list
        // leaves it empty.
        productList.clear();
        if (orderBean.getDetails() != null && orderBean.getDetails().size() > 0) {
            productList.addAll(orderBean.getDetails());
        }
        productAdapter.notifyDataSetChanged();

        // The info rows depend on the status, so they are rebuilt on every refresh as well.
        initInfoList();

        // Group members show only when the order is not cancelled and the bean has members;
        // otherwise the section stays hidden.
        ll_ptinfo.setVisibility(View.GONE);
        memberList.clear();
        if (orderBean.getStatus() != 5 && orderBean.getGroupMember() != null && orderBean.getGroupMember().size() > 0) {
            ll_ptinfo.setVisibility(View.VISIBLE);
            if (orderBean.getGroupState() == 0) {
                // groupNumber is shown as the number of people still needed to form the group.
                tvGroupStatus.setText("待成团，还差" + orderBean.getGroupNumber() + "人成团");
            }
            if (orderBean.getGroupState() == 1) {
                tvGroupStatus.setText("已成团，拼团成功");
            }
            if (orderBean.getGroupState() == 2) {
                tvGroupStatus.setText("未成团，拼团失败");
            }
            memberList.addAll(orderBean.getGroupMember());
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the refund reason, remark and voucher photos. Vouchers arrive as one ";"-separated
     * string and empty pieces are dropped, so "a.jpg;;b.jpg;" gives two photos. A new PhotoAdapter
     * is attached on each call.
     */
    private void setRefundData() {
        tv_tkreason.setText(orderBean.getRefundReason());
        tv_tkdesc.setText(orderBean.getRefundRemark());

        ArrayList<String> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(orderBean.getRefundVoucher())) {
            String[] data = orderBean.getRefundVoucher().split(";");
            for (int i = 0; i < data.length; i++) {
                if (!TextUtils.isEmpty(data[i])) {
                    photos.add(data[i]);
                }
            }
        }

        PhotoAdapter photoAdapter = new PhotoAdapter(this, photos, R.layout.item_photo);
        wgv_photos.setAdapter(photoAdapter);
    }

    /**
     * Rebuilds the info rows in display order: contact, optional pickup time, address, delivery
     * type, optional expected time, buyer message, optional commission staff, goods total,
     * postage, discounts, amount payable, payment methods, points, order time and shop.
     * InfoAdapter styles rows by these exact titles.
     */
    private void initInfoList() {
        if (orderBean != null) {
            infoList.clear();
            StaffList.clear();
            setlectStaff.clear();

            InfoBean info1 = new InfoBean();
            info1.setContentColor(0xFF111111);
            info1.setTitle("姓名/电话");
            // Contact name and mobile joined by two spaces.
            String content1 = orderBean.getName() + "  " + orderBean.getMobile();
            info1.setContent(content1);
            infoList.add(info1);

            InfoBean info2 = new InfoBean();
            info2.setContentColor(0xFF111111);
            // For self pickup on non-micro-mall orders, a pickup time row is added only when both
            // write-off times are non-zero; it is added before the address row, so it shows above
            // it.
            if (orderBean.getLogisticsWay() == 1) {
                info2.setTitle("提货地址");
                info2.setContent(orderBean.getAddress());

                if (orderBean.getOrderType() != 7) {
                    InfoBean info3 = new InfoBean();
                    info3.setContentColor(0xFF111111);
                    info3.setTitle("自提时间");
                    if (orderBean.getWriteOffStartTime() != 0 && orderBean.getWriteOffEndTime() != 0) {
                        String content3 = TimeUtil.getTimeByLong2(orderBean.getWriteOffStartTime())
                                + " - " + TimeUtil.getTimeByLong3(orderBean.getWriteOffEndTime());
                        info3.setContent(content3);
                        infoList.add(info3);
                    }
                }
            } else {
                info2.setTitle("收货地址");
                info2.setContent(orderBean.getAddress());
            }
            infoList.add(info2);

            InfoBean info4 = new InfoBean();
            info4.setContentColor(0xFF111111);
            info4.setTitle("配送类型");
            // Maps logistics way 0 to 3 to a delivery type; any other value leaves the content
            // unset.
            if (orderBean.getLogisticsWay() == 0) {
                info4.setContent("快递物流");
            }
            if (orderBean.getLogisticsWay() == 1) {
                info4.setContent("门店自提");
            }
            if (orderBean.getLogisticsWay() == 2) {
                info4.setContent("门店核销");
            }
            if (orderBean.getLogisticsWay() == 3) {
                info4.setContent("同城配送");
            }
            infoList.add(info4);

            // Same-city delivery always gets an expected-time row; when either time is zero its
            // content is empty.
            if (orderBean.getLogisticsWay() == 3) {
                InfoBean info2_2 = new InfoBean();
                info2_2.setContentColor(0xFF111111);
                info2_2.setTitle("期望送货时间");
                if (orderBean.getCityExpressStartTime() != 0 && orderBean.getCityExpressEndTime() != 0) {
                    String expectedTime = TimeUtil.getTimeByLong2(orderBean.getCityExpressStartTime())
                            + " - " + TimeUtil.getTimeByLong3(orderBean.getCityExpressEndTime());
                    info2_2.setContent(expectedTime);
                } else {
                    info2_2.setContent("");
                }
                infoList.add(info2_2);
            }

            InfoBean info5 = new InfoBean();
            info5.setContentColor(0xFF111111);
            info5.setTitle("买家留言");
            info5.setContent(orderBean.getRemark());
            infoList.add(info5);

            // Placeholder row for the whole-order write-off; its content is filled when request
            // 5000 returns, and InfoAdapter turns it into a tappable staff picker.
            if (orderBean.getStatus() == 8) {
                InfoBean info5_2 = new InfoBean();
                info5_2.setContentColor(0xFF111111);
                info5_2.setTitle("整单提成员工");
                infoList.add(info5_2);
            }

            InfoBean info6 = new InfoBean();
            info6.setContentColor(0xFF111111);
            info6.setTitle("商品合计");
            // Money values pass through StringUtil.formatMoney and get a "¥" prefix.
            info6.setContent("¥" + StringUtil.formatMoney(orderBean.getDiscountMoney()));
            infoList.add(info6);

            InfoBean info7 = new InfoBean();
            info7.setContentColor(0xFF111111);
            info7.setTitle("邮费");
            info7.setContent("¥" + StringUtil.formatMoney(orderBean.getPostage()));
            infoList.add(info7);

            InfoBean info8 = new InfoBean();
            info8.setContentColor(0xFF111111);
            info8.setTitle("优惠信息");

            // Only positive coupon and whole-order discounts are listed; with neither, the row
            // reads "无" (none).
            List<OrderInnerPayments> payments = new ArrayList<>();
            if (orderBean.getCouponAmount() > 0) {
                OrderInnerPayments op = new OrderInnerPayments();
                op.setPaymentName("电子券优惠");
                op.setPayAmount(orderBean.getCouponAmount());
                payments.add(op);
            }

            if (orderBean.getSingleAmount() > 0) {
                OrderInnerPayments op = new OrderInnerPayments();
                op.setPaymentName("整单优惠");
                op.setPayAmount(orderBean.getSingleAmount());
                payments.add(op);
            }

            if (payments.size() > 0) {
                info8.setContent(getPayments(payments));
            } else {
                info8.setContent("无");
            }
            infoList.add(info8);

            InfoBean info2_8 = new InfoBean();
            info2_8.setTitle("应付金额");
            info2_8.setContentColor(0xFFFF514C);
            // Amount payable is goods total plus postage minus both discounts; for 100, 10, 5 and
            // 20 that is 100 + 10 - 5 - 20 = 85 before formatting.
            String content2_8 = "¥" + StringUtil.formatMoney(orderBean.getDiscountMoney() + orderBean.getPostage()
                    - orderBean.getSingleAmount() - orderBean.getCouponAmount());
            info2_8.setContent(content2_8);
            infoList.add(info2_8);

            InfoBean info9 = new InfoBean();
            info9.setTitle("支付方式");
            info9.setContentColor(0xFF111111);
            // getPayments returns an empty string for a null or empty list, so the row is blank
            // rather than failing.
            info9.setContent(getPayments(orderBean.getPayments()));
            infoList.add(info9);

            InfoBean info10 = new InfoBean();
            info10.setTitle("获得积分");
            info10.setContentColor(0xFF111111);
            info10.setContent(StringUtil.formatPoint(orderBean.getTotalPoint()));
            infoList.add(info10);

            InfoBean info11 = new InfoBean();
            info11.setTitle("下单时间");
            info11.setContentColor(0xFF111111);
            info11.setContent(TimeUtil.getTimeByLong(orderBean.getCreateTime()));
            infoList.add(info11);

            InfoBean info12 = new InfoBean();
            info12.setTitle("店铺");
            info12.setContentColor(0xFF111111);
            info12.setContent(orderBean.getShopName());
            infoList.add(info12);

            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the HTML shared by the payment, discount and refund rows. Each entry is the spacing
     * entities, "name:" and "¥ " plus the formatted absolute amount inside a font tag, so a
     * payment of -12.5 named Cash shows as Cash:¥ followed by the formatted 12.5.
     */
    private String getPayments(List<OrderInnerPayments> payments) {
        StringBuilder builder = new StringBuilder();
        if (payments != null && payments.size() > 0) {
            for (int i = 0; i < payments.size(); i++) {
                // Html.fromHtml collapses plain whitespace, so three &#160; entities are needed to
                // keep a visible gap before each entry. There is no other separator between
                // entries.
                builder.append("&#160;&#160;&#160;");
                builder.append(payments.get(i).getPaymentName() + ":");
                // Colour literal used as given; the product count in ProductAdapter uses the same
                // one.
                builder.append("<font color='-44724'>");
                builder.append("¥ " + StringUtil.formatMoney(Math.abs(payments.get(i).getPayAmount())));
                builder.append("</font>");
            }
        }

        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data are ignored completely, including for request 5000.
        if (data != null) {
            intentData = data;
            // Codes 1000, 2000, 3000 and 4000 come from PopActivity (deliver, approve refund,
            // per-product write-off, retry refund); each re-fetches so the status and buttons
            // reflect the change.
            if (requestCode == 1000 || requestCode == 2000 || requestCode == 3000 || requestCode == 4000) {
                getDetails();
            } else if (requestCode == 5000) {
                StaffList.clear();
                setlectStaff.clear();
                ArrayList<StaffAndClassBean> sList = data.getParcelableArrayListExtra("StaffList");
                //提成员工
                StringBuilder sb = new StringBuilder();
                if (sList != null && sList.size() > 0) {
                    StaffList.addAll(sList);
                    // Names are joined with commas (A, B and C give "A,B,C"), and each staff
                    // member becomes a request entry with id, formatted commission money and
                    // remark.
                    for (int i = 0; i < sList.size(); i++) {
                        sb.append(sList.get(i).getStaffName());
                        if (i != sList.size() - 1) {
                            sb.append(",");
                        }
                        HXStasffBean stasff = new HXStasffBean();
                        stasff.setStaffId(sList.get(i).getId());
                        stasff.setCommissionMoney(StringUtil.formatMoney(sList.get(i).commissionMoney));
                        stasff.setRemark(sList.get(i).remark);
                        setlectStaff.add(stasff);
                    }
                }

                // Finds the commission row by title; the last match wins, and position 0 is used
                // if no such row exists.
                int position = 0;
                for (int j=0;j<infoList.size();j++){
                    InfoBean infoBean=infoList.get(j);
                    if(infoBean !=null && infoBean.getTitle().equals("整单提成员工")){
                        position=j;
                    }
                }
                // An empty selection clears the row, which InfoAdapter then shows with its hint.
                if (TextUtils.isEmpty(sb.toString())) {
                    infoList.get(position).setContent("");
                } else {
                    infoList.get(position).setContent(sb.toString());
                }
                infoAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onBackPressed() {
        if (intentData != null) {
            // Result code 200 with the last result data lets the opening screen know the order may
            // have changed.
            setResult(200, intentData);
        }
        super.onBackPressed();
    }

    /**
     * One row per ordered product; views are reused, so every optional view is reset before being
     * shown again.
     */
    class ProductAdapter extends CommonAdapter<OrderProduct> {
        public ProductAdapter(Context context, List<OrderProduct> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, OrderProduct item, final int position) {
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_spec = holder.getView(R.id.tv_spec);
            TextView tv_desc = holder.getView(R.id.tv_desc);
            TextView tv_count = holder.getView(R.id.tv_count);
            final TextView tv_price = holder.getView(R.id.tv_price);
            final TextView tv_alreadyhx = holder.getView(R.id.tv_alreadyhx);
            final BgFrameLayout bgf_hx = holder.getView(R.id.bgf_hx);

            StringUtil.glideLoadImg(ShopOrderDetailsAc.this, iv_icon, item.getImages(),
                    R.mipmap.goodpic, null);
            tv_name.setText(item.getGoodsName());

            String goodType = "";
            // A server-supplied type name wins; otherwise goods types 1 to 5 map to fixed labels,
            // and other codes leave the category line empty.
            if (TextUtils.isEmpty(item.getGoodsTypeName())) {
                if (item.getGoodsType() == 1) {
                    goodType = "普通";
                } else if (item.getGoodsType() == 2) {
                    goodType = "服务类";
                } else if (item.getGoodsType() == 3) {
                    goodType = "计时";
                } else if (item.getGoodsType() == 4) {
                    goodType = "计次";
                } else if (item.getGoodsType() == 5) {
                    goodType = "商品套餐";
                }
            } else {
                goodType = item.getGoodsTypeName();
            }

            if (TextUtils.isEmpty(goodType)) {
                tv_desc.setText("");
            } else {
                tv_desc.setText("类别：" + goodType);
            }

            tv_spec.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getSpecsName())) {
                tv_spec.setVisibility(View.VISIBLE);
                tv_spec.setText(item.getSpecsName());
            }

            // The count is rendered as HTML so only the number takes the highlight colour.
            tv_count.setText(Html.fromHtml("数量 <font color='-44724'>" + item.getNumber() + "</font>"));
            tv_price.setText(StringUtil.formatMoney(item.getTotalMoney()));
            // Resetting visibility and listener keeps a reused row from showing another product's
            // write-off button.
            bgf_hx.setVisibility(View.GONE);
            tv_alreadyhx.setVisibility(View.GONE);
            bgf_hx.setOnClickListener(null);
            // Per-product write-off needs the permission, status 8, and either a non-group-buy
            // order or a formed group.
            if (canWriteoff && orderBean.getStatus() == 8//待核销
                    && (orderBean.getOrderType() != 17//非拼团订单
                    || (orderBean.getOrderType() == 17 && orderBean.getGroupState() == 1))//已成团（待核销）
            ) {
                // isWriteOff 0 means the product is still unwritten and gets the button; other
                // values show the already-written-off label.
                if (item.getIsWriteOff() == 0) {
                    bgf_hx.setVisibility(View.VISIBLE);
                    bgf_hx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the tapped product's index in the bean so PopActivity can
                            // tell which product to write off.
                            orderBean.setCurrentProductPosition(position);
                            Intent intent = new Intent();
                            intent.setClass(ShopOrderDetailsAc.this, PopActivity.class);
                            intent.putExtra("orderDetailsBean", orderBean);
                            startActivityForResult(intent, 3000);
                        }
                    });
                } else {
                    tv_alreadyhx.setVisibility(View.VISIBLE);
                    tv_alreadyhx.setText("已核销");
                }
            }
        }
    }

    /**
     * Renders info rows by title: titles must match those in initInfoList exactly, or the special
     * styling and click behaviour are lost.
     */
    class InfoAdapter extends CommonAdapter<InfoBean> {
        public InfoAdapter(Context context, List<InfoBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final InfoBean item, int position) {
            LinearLayout ll_item = holder.getView(R.id.ll_item);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);
            ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            View v_divider = holder.getView(R.id.v_divider);
            View v_bigdivider = holder.getView(R.id.v_bigdivider);

            tv_title.setText(item.getTitle());
            // Reset first because rows are recycled and only the commission row has a click
            // listener and arrow.
            ll_item.setOnClickListener(null);
            iv_arrow.setVisibility(View.GONE);
            v_divider.setVisibility(View.VISIBLE);
            v_bigdivider.setVisibility(View.GONE);
            tv_content.setTextColor(item.getContentColor());

            // The last row draws no divider.
            if (position == infoList.size() - 1) {
                v_divider.setVisibility(View.GONE);
            }

            // A big gap follows the buyer message, except for status 8, where the commission row
            // comes next and draws the gap itself.
            if (item.getTitle().equals("买家留言") && orderBean.getStatus() != 8) {
                v_divider.setVisibility(View.GONE);
                v_bigdivider.setVisibility(View.VISIBLE);
            }

            if (item.getTitle().equals("整单提成员工")) {
                v_divider.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.VISIBLE);
                v_bigdivider.setVisibility(View.VISIBLE);

                // Opens the staff picker with the current selection; its result arrives as request
                // 5000.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("StaffType", 2);
                        intent.putParcelableArrayListExtra("StaffList", StaffList);
                        intent.setClass(ShopOrderDetailsAc.this, CommissionEmployeeActivity.class);
                        startActivityForResult(intent, 5000);
                    }
                });
            }

            // Payment and discount contents hold the HTML from getPayments, so they are parsed;
            // other rows show plain text.
            if (item.getTitle().equals("支付方式")) {
                tv_content.setText(Html.fromHtml(item.getContent()));
            } else if (item.getTitle().equals("优惠信息")) {
                if (TextUtils.isEmpty(item.getContent())) {
                    tv_content.setText("");
                } else {
                    tv_content.setText(Html.fromHtml(item.getContent()));
                }
            }  else if(item.getTitle().equals("整单提成员工")){
                if (TextUtils.isEmpty(item.getContent())) {
                    // An empty commission row shows a hint prompting the user to choose staff.
                    tv_content.setHint("选择提成员工");
                    tv_content.setText("");
                } else{
                    tv_content.setText(item.getContent());
                }
            } else {
                tv_content.setText(item.getContent());
            }
        }
    }

    /**
     * Lists the group members with avatar, card name, bill code and whether each one opened or
     * joined the group.
     */
    class MemberAdapter extends CommonAdapter<GroupMemberBean> {

        public MemberAdapter(Context context, List<GroupMemberBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, GroupMemberBean item, final int position) {
            AvatarImageView ctiv_mem_header = holder.getView(R.id.ctiv_mem_header);
            TextView tv_shotname = holder.getView(R.id.tv_shotname);
            TextView tv_cardnumber = holder.getView(R.id.tv_cardnumber);
            TextView tv_code = holder.getView(R.id.tv_code);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_tz = holder.getView(R.id.tv_tz);

            tv_shotname.setText("");
            // Without an avatar the last two characters of the card name stand in, so "ABCDE"
            // shows "DE"; names of up to two characters are shown whole.
            if (TextUtils.isEmpty(item.getAvatar())) {
                String cardName = item.getCardName();
                if (cardName.length() >= 3) {
                    cardName = cardName.substring(cardName.length() - 2, cardName.length());
                }
                tv_shotname.setText(cardName);
                Glide.with(mContext).load(R.mipmap.header_default).into(ctiv_mem_header);
            } else {
                // Member avatars are relative paths joined to the app's image base address.
                String imgUrl = NewNakeApplication.ImageAddr + item.getAvatar();
                Glide.with(mContext).load(imgUrl).into(ctiv_mem_header);
            }

            tv_cardnumber.setText(item.getCardName());
            tv_code.setText("订单编号：" + item.getBillCode());
            // isTroupe 1 marks the group opener, who also gets the extra tag view.
            if (item.getIsTroupe() == 1) {
                tv_time.setText(TimeUtil.getTimeDateByLong(item.getCreateTime()) + " 开团");
                tv_tz.setVisibility(View.VISIBLE);
            } else {
                tv_time.setText(TimeUtil.getTimeDateByLong(item.getCreateTime()) + " 参团");
                tv_tz.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grid of refund voucher images; tapping one opens it in PreviewAct.
     */
    class PhotoAdapter extends CommonAdapter<String> {
        public PhotoAdapter(Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final String item, int position) {
            ImageView iv_img = holder.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item)) {
                // Passes 0 as the placeholder resource, so no local placeholder image is used.
                StringUtil.glideLoadImg(mContext, iv_img, item, 0, null);
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent().putExtra("img", item).
                                setClass(mContext, PreviewAct.class));
                    }
                });
            }
        }
    }

    /**
     * Types 1, 2 and 3 build a confirmation dialog for delivery, refusing the refund and
     * whole-order write-off; confirming runs the request and then dismisses the dialog.
     */
    private void getCommonDialog(int messageType) {
        if (messageType == 1) {
            commonDialog = new CommonDialog(this, "确认发货吗？");
            commonDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendOut();
                    commonDialog.dismiss();
                }
            });
        } else if (messageType == 2) {
            commonDialog = new CommonDialog(this, "确认拒绝退款吗？");
            commonDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refundRefuse();
                    commonDialog.dismiss();
                }
            });
        } else if (messageType == 3) {
            commonDialog = new CommonDialog(this, "确认整单核销吗？");
            commonDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderWriteOff();
                    commonDialog.dismiss();
                }
            });
        }

        if (commonDialog != null) {
            commonDialog.show();
        }
    }

    /**
     * Posts the order id; a response with data replaces the bean and redraws everything through
     * initUI, while missing data or a failure shows the empty layer, and a failure also shows the
     * error message.
     */
    private void getDetails() {
        Map<String, String> infos = new HashMap<>();
        infos.put("OrderId", orderID);
        NetClient.postJsonAsyn("GetMallOrderDetail", infos, new NetClient.ResultCallback<BaseResult<OrderDetailsBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<OrderDetailsBean, String, String> response) {
                if (response.getData() != null) {
                    orderBean = response.getData();
                    if (orderBean != null) {
                        initUI();
                    } else {
                        rl_null.setVisibility(View.VISIBLE);
                    }
                } else {
                    rl_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String flag) {
                rl_null.setVisibility(View.VISIBLE);
                ToastUtil.show(flag);
            }
        });
    }

    /**
     * Marks the order shipped, then re-fetches so the status and buttons update.
     */
    private void sendOut() {
        Map<String, String> infos = new HashMap<>();
        infos.put("OrderID", orderBean.getId());
        NetClient.postJsonAsyn("DeliverMallOrder", infos, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                getDetails();
            }

            @Override
            public void onFailure(int code, String flag) {
                ToastUtil.show(flag);
            }
        });
    }

    /**
     * After a refusal the screen does not refresh; it returns result 200 with an empty intent and
     * closes.
     */
    private void refundRefuse() {
        Map<String, String> infos = new HashMap<>();
        infos.put("OrderID", orderBean.getId());
        NetClient.postJsonAsyn("MallOrderRefuseRefund", infos, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                setResult(200, new Intent());
                finish();
            }

            @Override
            public void onFailure(int code, String flag) {
                ToastUtil.show(flag);
            }
        });
    }

    private void orderWriteOff() {
        Map<String, String> infos = new HashMap<>();
        // The id goes under WriteOffId rather than an order id key because the type field selects
        // the whole order.
        infos.put("WriteOffType", "0");//0 整单核销
        infos.put("WriteOffId", orderBean.getId());

        // Staff are sent as a Gson JSON array of the selected entries, and only when at least one
        // was chosen.
        if (setlectStaff.size()>0) {
            String staffname = new Gson().toJson(setlectStaff);
            infos.put("Staffs", staffname);
        }

        NetClient.postJsonAsyn("WriteOffMallOrder", infos,
                new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<String, String, String> response) {
                        // On success the order is re-fetched; initInfoList then clears the staff
                        // selection as part of the rebuild.
                        getDetails();
                    }

                    @Override
                    public void onFailure(int code, String flag) {
                        ToastUtil.show(flag);
                    }
                });
    }
}
