/*
 * Shows one order's details and lets the user act on it according to the order's status. onCreate
 * reads a BiliBean from the "bili" intent extra and fills the member, payment and shipping views.
 * It picks the goods list adapter's mode from the status and the express id, then calls GetDetail,
 * which appends the order's line items to the shared data list. The send button then ships the
 * order with a chosen courier and number, opens the logistics screen, or posts whole-order
 * verification, depending on status. Tapping an item verifies that line alone. The courier choice
 * comes back from WuLiuActivity through onActivityResult under request code 100.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selsalor.app.adapter.BiliGoodAdapter;
import com.selsalor.app.bean.BiliBean;
import com.selsalor.app.bean.BiliDetailBean;
import com.selsalor.app.bean.WuLiuBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.BiliDetailResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MyItemDecoration;
import com.selsalor.app.widget.MyLinearLayoutManager;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class BiliActivity extends BaseActivity {
    @BindView(R.id.iv_mem)
    RoundedImageView ivMem;
    @BindView(com.fn.sdk.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(com.fn.sdk.R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.good_list)
    RecyclerView goodList;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bilicode)
    TextView tvBilicode;
    @BindView(R.id.tv_pay_point)
    TextView tvPayPoint;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.iv_choose1)
    ImageView ivChoose1;
    @BindView(R.id.iv_choose2)
    ImageView ivChoose2;
    @BindView(R.id.iv_choose3)
    ImageView ivChoose3;
    @BindView(R.id.iv_choose4)
    ImageView ivChoose4;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    BiliBean biliBean;
    @BindView(R.id.lin_wuliu)
    LinearLayout linWuliu;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.tv_kuai)
    EditText tvKuai;

    @BindView(R.id.tv_wuliu)
    TextView tvWu;
    /**
     * ExpressName and ExpressType come from the courier picked in WuLiuActivity, and ExpressNumber
     * from the input box at send time; SendGood posts all three.
     */
    String ExpressName, ExpressType, ExpressNumber;

    BiliGoodAdapter biliGoodAdapter;
    /**
     * Line items shared by reference with the adapter. GetDetail appends to this list and HeDetail
     * marks entries in it, so it must stay the same list object the adapter was built with.
     */
    ArrayList<BiliDetailBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bili);
        ButterKnife.bind(this);
        // Without the "bili" extra, biliBean stays null and everything below, including the detail
        // request, is skipped; the screen then shows only its title.
        biliBean = getIntent().getParcelableExtra("bili");
        data = new ArrayList<>();
        tvTitle.setText("订单详情");
        goodList.setLayoutManager(new MyLinearLayoutManager(this));
        goodList.addItemDecoration(new MyItemDecoration());

        if (biliBean != null) {
            tvBilicode.setText("订单号：" + biliBean.getBillCode());
            tvPayPoint.setText(biliBean.getPayPointNum() + "");
            tvTotalMoney.setText(biliBean.getTotalMoney() + "");
            tvYu.setText("¥" + biliBean.getPayMoney());
            tvWei.setText("¥" + biliBean.getPayOther());
            tvDiscount.setText(biliBean.getDiscountMoney() + "");
            tvYouhui.setText("¥" + biliBean.getVolumeMoney());
            // A payment row gets a check mark only when its amount is positive; otherwise the
            // layout's default image stays. For example, a pay-point count of 0 with a pay money
            // of 20 checks only ivChoose2.
            if (biliBean.getPayPointNum() > 0) {
                ivChoose3.setImageResource(R.mipmap.icon_check);
            }
            if (biliBean.getPayMoney() > 0) {
                ivChoose2.setImageResource(R.mipmap.icon_check);
            }
            if (biliBean.getPayOther() > 0) {
                ivChoose1.setImageResource(R.mipmap.icon_check);
            }
            if (biliBean.getVolumeMoney() > 0) {
                ivChoose4.setImageResource(R.mipmap.icon_check);
            }
            tvBili.setText(biliBean.getBillCode());
            tvTime.setText(CommonUtils.getDate(biliBean.getCreateTime() + ""));


            // The status chooses the shipping section. 2 shows the stored courier and number and
            // turns the button into a logistics link. 1 hides those two lines but keeps linWuliu
            // visible for entering them. 8 hides shipping and relabels the button for whole-order
            // verification. Any other value hides the whole section, including rel1.
            if (biliBean.getStatus() == 2) {
                linWuliu.setVisibility(View.GONE);
                btnSend.setText("查看物流");
                tvCompany.setText("物流公司：" + biliBean.getExpressName());
                tvSendCode.setText("物流单号：" + biliBean.getExpressID());
            } else if (biliBean.getStatus() == 1) {
                tvCompany.setVisibility(View.GONE);
                tvSendCode.setVisibility(View.GONE);
            } else if (biliBean.getStatus() == 4) {
                // Status 4 behaves like 2 when an express id is present, and like the
                // unknown-status case when it is null or empty.
                if (!TextUtils.isEmpty(biliBean.getExpressID())) {
                    linWuliu.setVisibility(View.GONE);
                    btnSend.setText("查看物流");
                    tvCompany.setText("物流公司：" + biliBean.getExpressName());
                    tvSendCode.setText("物流单号：" + biliBean.getExpressID());
                } else {
                    tvCompany.setVisibility(View.GONE);
                    tvSendCode.setVisibility(View.GONE);
                    linWuliu.setVisibility(View.GONE);
                    rel1.setVisibility(View.GONE);
                }
            } else if (biliBean.getStatus() == 8) {
                btnSend.setText("整单核销");
                tvCompany.setVisibility(View.GONE);
                tvSendCode.setVisibility(View.GONE);
                linWuliu.setVisibility(View.GONE);
            } else {
                tvCompany.setVisibility(View.GONE);
                tvSendCode.setVisibility(View.GONE);
                linWuliu.setVisibility(View.GONE);
                rel1.setVisibility(View.GONE);
            }
            // The adapter's third argument follows the same split: 1 for status 8, 3 for status 4
            // without an express id, and 2 for everything else, including status 4 with an id.
            if (biliBean.getStatus() == 8) {
                biliGoodAdapter = new BiliGoodAdapter(this, data, 1);
            } else if (biliBean.getStatus() == 4&&TextUtils.isEmpty(biliBean.getExpressID())) {
                biliGoodAdapter = new BiliGoodAdapter(this, data, 3);
            } else {
                biliGoodAdapter = new BiliGoodAdapter(this, data, 2);
            }

            // The tapped item's position and state TextView are stored in fields before the
            // request, because HeDetail's response handler reads index to update that row.
            biliGoodAdapter.setOnItemClickListener(new BiliGoodAdapter.OnClickCallBack() {
                @Override
                public void onSelectClick(View v, int i, TextView textView) {
                    stateText = textView;
                    index = i;
                    HeDetail(data.get(i).getId());
                }
            });
            goodList.setAdapter(biliGoodAdapter);
            tvName.setText(biliBean.getCardName());
            tvCard.setText("卡号：" + biliBean.getCardID());
            tvLevel.setText(biliBean.getLevelName());
            tvPhone.setText("手机号：" + biliBean.getMobile());
            // Html.fromHtml colours only the point and balance numbers, leaving their labels in
            // the default colour.
            Spanned spanned = Html.fromHtml("积分：<font color=#FF9900>" + biliBean.getPoint() + "</font>");
            tvPoint.setText(spanned);
            Spanned yue = Html.fromHtml("余额：<font color=#FF9900>" + biliBean.getMoney() + "</font>");
            tvYue.setText(yue);
            // A null or empty avatar URL falls back to loading the no_photo resource directly.
            if (biliBean.getAvatar() != null && !"".equals(biliBean.getAvatar())) {
                Picasso.with(this).load(biliBean.getAvatar())
                        .centerCrop()
                        .resizeDimen(R.dimen.iv_width1, R.dimen.iv_height1)
                        .placeholder(R.mipmap.no_photo)//设置图片未加载出来时默认显示的图片
                        .config(Bitmap.Config.RGB_565).into(ivMem);
            } else {
                Picasso.with(this).load(R.mipmap.no_photo).into(ivMem);
            }
            // Line items are fetched only after the adapter is attached, so the response can
            // append to data and refresh the adapter.
            GetDetail(biliBean.getBillCode());
        }
    }
    /**
     * Position of the item being verified; HeDetail's success handler uses it to mark and redraw
     * that row.
     */
    int index = 0;
    TextView stateText;

    @OnClick({R.id.btn_send, R.id.rel_kuai})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_kuai:
                // Request code 100 is the one onActivityResult checks for a courier choice.
                startActivityForResult(new Intent(this, WuLiuActivity.class), 100);
                break;
            case R.id.btn_send:
                // The action follows the status that shaped the screen in onCreate. 1 validates
                // and ships; 2 and 4 open the logistics page with the whole order; 8 verifies the
                // whole order; other statuses do nothing.
                if (biliBean.getStatus() == 1) {
                    // The number must be non-blank after trimming, and a courier must have been
                    // picked. Otherwise a toast asks for the missing value and nothing is sent.
                    ExpressNumber = tvKuai.getText().toString().trim();
                    if (TextUtils.isEmpty(tvKuai.getText().toString().trim())) {
                        ToastUtil.showShortToast(this, "请输入物流单号");
                        return;
                    }
                    if (TextUtils.isEmpty(ExpressName)) {
                        ToastUtil.showShortToast(this, "请选择物流");
                        return;
                    }
                    SendGood();
                } else if (biliBean.getStatus() == 2 || biliBean.getStatus() == 4) {
                    startActivity(new Intent(this, LogisticsInformActivity.class).putExtra("data", biliBean));
                } else if (biliBean.getStatus() == 8) {
                    BiliHe(biliBean.getBillCode());
                }
                break;
        }
    }


    /**
     * Posts the bill code to the GetWeChatOrderDetail action. CompCode is sent in plain text,
     * while the account, bill code and action name are DES-encrypted, the pattern every request in
     * this class follows.
     */
    private void GetDetail(String billcode) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        mData.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        mData.put("BillCode", DESEncryption.encrypt(billcode));
        mData.put("do", DESEncryption.encrypt(HttpUrlConstant.GetWeChatOrderDetail));
        new SmartClient(this).post(HttpUrlConstant.Interface(),
                mData, new SmartCallback<BiliDetailResult>() {

                    @Override
                    public void onSuccess(int msg, BiliDetailResult detailResult) {
                        // A null or empty list leaves data and the adapter untouched; otherwise
                        // the items are appended, not replaced.
                        if (detailResult.getData() != null && detailResult.getData().size() > 0) {
                            data.addAll(detailResult.getData());
                            biliGoodAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int msg, String statusCode) {
                        dismissProgress();
                        showMsg(statusCode);
                    }
                }, BiliDetailResult.class);
    }

    /**
     * Verifies a single line item by its detail id under the current bill code. On success it sets
     * that entry's verification flag to 1 locally and redraws only that row instead of reloading
     * the list.
     */
    private void HeDetail(String detailid) {
        showProgress();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        mData.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        mData.put("BillCode", DESEncryption.encrypt(biliBean.getBillCode()));
        mData.put("DetailID", DESEncryption.encrypt(detailid));
        mData.put("do", DESEncryption.encrypt(HttpUrlConstant.DetailVerification));
        new SmartClient(this).post(HttpUrlConstant.Interface(),
                mData, new SmartCallback<Result>() {

                    @Override
                    public void onSuccess(int msg, Result detailResult) {
                        dismissProgress();
                        data.get(index).setIsVerification(1);
                        biliGoodAdapter.notifyItemChanged(index);
                        ToastUtil.showShortToast(BiliActivity.this, "核销成功");

                    }

                    @Override
                    public void onFailure(int msg, String statusCode) {
                        dismissProgress();
                        showMsg(statusCode);
                    }
                }, Result.class);
    }

    /**
     * Posts the OrderVerification action for the whole bill. On success it returns RESULT_OK to
     * the caller and closes this screen.
     */
    private void BiliHe(String order) {
        showProgress();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        mData.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        mData.put("BillCode", DESEncryption.encrypt(order));
        mData.put("do", DESEncryption.encrypt(HttpUrlConstant.OrderVerification));
        new SmartClient(this).post(HttpUrlConstant.Interface(),
                mData, new SmartCallback<Result>() {

                    @Override
                    public void onSuccess(int msg, Result detailResult) {
                        dismissProgress();
                        ToastUtil.showShortToast(BiliActivity.this, "核销成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int msg, String statusCode) {
                        dismissProgress();
                        showMsg(statusCode);
                    }
                }, Result.class);
    }

    /**
     * Ships the order by its id with the courier number, type and name. Like BiliHe, it ends with
     * RESULT_OK on success; a failure keeps the screen open and shows the returned message.
     */
    private void SendGood() {
        showProgress();
        HashMap<String, String> mData = new HashMap<>();
        mData.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        mData.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        mData.put("OrderId", DESEncryption.encrypt(biliBean.getId()));
        mData.put("ExpressNumber", DESEncryption.encrypt(ExpressNumber));
        mData.put("ExpressType", DESEncryption.encrypt(ExpressType));
        mData.put("ExpressName", DESEncryption.encrypt(ExpressName));
        mData.put("do", DESEncryption.encrypt(HttpUrlConstant.DeliverGoods));
        new SmartClient(this).post(HttpUrlConstant.Interface(),
                mData, new SmartCallback<Result>() {

                    @Override
                    public void onSuccess(int msg, Result detailResult) {
                        dismissProgress();
                        ToastUtil.showShortToast(BiliActivity.this, "发货成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int msg, String statusCode) {
                        dismissProgress();
                        showMsg(statusCode);
                    }
                }, Result.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the courier picker counts, so cancelling keeps any earlier
        // choice. The picked courier's name is shown and kept for the name check in OnClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            WuLiuBean bean = data.getParcelableExtra("wuliu");
            ExpressName = bean.getExpName();
            ExpressType = bean.getSimpleName();
            tvWu.setText(ExpressName);
        }
    }

}
