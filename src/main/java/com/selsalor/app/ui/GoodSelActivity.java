/*
 * Shows one selected good in a dialog-sized window where the user can change its unit price,
 * quantity, line total and assigned staff, then hands the edited GoodBean back to the caller.
 * initView fills the fields from the "good" and "CommType" intent extras. It then attaches two
 * text watchers that keep price and total in step through the shared goodBean, with flag1 and
 * flag2 stopping each watcher from reacting to the other's writes. The quantity buttons go through
 * getTotalNum, the staff row round-trips through SelectEmployeActivity with request code 925, and
 * the confirm button returns goodBean with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.SelectStaffBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.DensityUtils;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MoneyValueFilter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

public class GoodSelActivity extends BaseActivity {
    @BindView(R.id.iv_goods)
    RoundedImageView ivGoods;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    EditText tvGoodsPrice;
    @BindView(R.id.iv_goods_subtract)
    ImageView ivGoodsSubtract;
    @BindView(R.id.et_goods_count)
    EditText etGoodsCount;
    @BindView(R.id.iv_goods_add)
    ImageView ivGoodsAdd;
    @BindView(R.id.tv_total_money)
    EditText tvTotalMoney;
    @BindView(R.id.tv_select_staff)
    TextView tvSelectStaff;
    @BindView(R.id.rel_ticheng_staff)
    RelativeLayout relTichengStaff;

    /**
     * Edited in place by every handler and returned whole on confirm; initView needs the "good"
     * extra to be present because it calls getters on it without a null check.
     */
    GoodBean goodBean;
    @BindView(R.id.tv_zhe)
    TextView tvZhe;
    /**
     * Mode from the "CommType" extra, 0 if absent: 3 shows the list price and locks the price
     * field, 8 lets the add button skip the stock check, and the value is passed on to the staff
     * picker.
     */
    int CommType;
    /**
     * flag1 is true while the price watcher writes the total, and flag2 while the total watcher
     * writes the price; each watcher does nothing while the other's flag is set, which breaks the
     * price-to-total-to-price loop.
     */
    boolean flag1, flag2;
    /**
     * Backing list for the staff chosen in SelectEmployeActivity; it is cleared and refilled on
     * each result and set on goodBean.
     */
    ArrayList<SelectStaffBean> staflist = new ArrayList<>();
    /**
     * Configured in onCreate with no grouping and at least two fraction digits, so a quantity of 3
     * shows as "3.00" and 1200 as "1200.00".
     */
    private NumberFormat nf = NumberFormat.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_sel);
        ButterKnife.bind(this);
        // Must run before initView, which formats the quantity first.
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(2);
        initView();
    }

    /**
     * 初始化view
     */
    void initView() {
        // Sizes the window to 80% of the display width and 70% of its height, but never shorter
        // than 404dp; e.g. on a 1000px-tall display at density 3, 70% is 700px and 404dp is
        // 1212px, so the height becomes 1212px.
        setFinishOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.height = (int) (d.getHeight() * 0.7);    //高度设置为屏幕的0.7
        int size = (int) DensityUtils.dp2px(this, 404);
        if (size > p.height)
            p.height = size;

        goodBean = getIntent().getParcelableExtra("good");
        CommType = getIntent().getIntExtra("CommType", 0);
        LogUtils.v("  number: " + goodBean.getSelectNumber());

        etGoodsCount.setText(nf.format(goodBean.getSelectNumber()));
        if (!TextUtils.isEmpty(goodBean.getImages()))
            Picasso.with(this).load(goodBean.getImages()).error(R.mipmap.goodpic).into(ivGoods);

        tvGoodsName.setText(goodBean.getGoodsName());


        // Joins staff names with commas and no trailing separator, e.g. A and B give "A,B"; an
        // empty list yields empty text.
        if (goodBean.getSelectlist() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < goodBean.getSelectlist().size(); j++) {

                if (j != goodBean.getSelectlist().size() - 1) {
                    stringBuilder.append(goodBean.getSelectlist().get(j).getStaffName());
                    stringBuilder.append(",");
                } else {
                    stringBuilder.append(goodBean.getSelectlist().get(j).getStaffName());
                }
            }
            tvSelectStaff.setText(stringBuilder);
        }

        // The shown unit price is the discount price when one exists, except in CommType 3, which
        // always shows the list price; the total is that price times quantity rounded half-up to
        // two places, e.g. 2.345 × 3 = 7.035 gives 7.04.
        if (goodBean.getDiscountPrice() != null) {
            if(CommType==3){
                tvGoodsPrice.setText(goodBean.getPrice());
                // Cursor is placed at the end so typing appends to the price.
                tvGoodsPrice.setSelection(tvGoodsPrice.length());
                tvTotalMoney.setText(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");
            }else {
                tvGoodsPrice.setText(goodBean.getDiscountPrice());
                tvGoodsPrice.setSelection(tvGoodsPrice.length());
                tvTotalMoney.setText(new BigDecimal(goodBean.getDiscountPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");
            }
        } else {
            tvGoodsPrice.setText(goodBean.getPrice());
            tvGoodsPrice.setSelection(tvGoodsPrice.length());

            tvTotalMoney.setText(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");

        }
        // Price is editable only when the good's type is not "4", the mode is not CommType 3, and
        // the login's price-change permission flag is non-zero.
        if(!"4".equals(goodBean.getGoodsType()) && !(CommType == 3)) {
            // 无改价权限时禁止修改单价
            if (NaKeApplication.getInstance().getLoginInfo().getIsModifyProPriceCons() == 0) {
                tvGoodsPrice.setEnabled(false);
            }
        }else{
            tvGoodsPrice.setEnabled(false);
        }

        // Watchers are attached after the initial texts are set, so filling the fields above does
        // not trigger them.
        tvGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!flag2) {
                    // Set before getTotal writes the total field, so the total watcher skips that
                    // write.
                    flag1 = true;
                    // A cleared price counts as a discount price of 0, giving a total of 0.00; a
                    // lone "." is ignored until a digit follows, and negative values are not
                    // stored.
                    if ("".equals(s.toString())) {
                        goodBean.setDiscountPrice("0");
                        getTotal();
                    }
                    if (!"".equals(s.toString()) && !".".equals(s.toString())) {
                        if (Double.parseDouble(s.toString()) >= 0) {
                            goodBean.setDiscountPrice(s.toString());
                            getTotal();
                        }
                    }
                    flag1 = false;
                }


            }
        });
        tvTotalMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        tvTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!flag1) {
                    flag2 = true;
                    // A cleared total resets the discount price to 0 and writes "0" into the price
                    // field; the price watcher skips that write because flag2 is set.
                    if ("".equals(s.toString())) {
                        goodBean.setDiscountPrice("0");
                        tvGoodsPrice.setText(goodBean.getDiscountPrice());
                        tvGoodsPrice.setSelection(tvGoodsPrice.length());
                    }
                    if (!"".equals(s.toString()) && !".".equals(s.toString())) {
                        if (Double.parseDouble(s.toString()) >= 0) {
                            BigDecimal total = new BigDecimal(s.toString());
                            // Unit price is derived back from the typed total as total ÷ quantity
                            // at two places, half-up, e.g. 10 ÷ 3 = 3.33, so price × quantity can
                            // differ from the typed total by rounding.
                            goodBean.setDiscountPrice(total.divide(new BigDecimal(goodBean.getSelectNumber()), 2, BigDecimal.ROUND_HALF_UP).toString());
                            tvGoodsPrice.setText(goodBean.getDiscountPrice());
                            tvGoodsPrice.setSelection(tvGoodsPrice.length());
                        }
                    }
                    flag2 = false;
                }

            }
        });
    }


    @OnClick({R.id.iv_goods_add, R.id.iv_goods_subtract, R.id.btn_sure, R.id.rel_ticheng_staff})
    void onClick(View v) {
        // Clicks inside CommonUtils.isFastClick's window are dropped for all four buttons.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_goods_add:

                // CommType 8 increments without a stock check; other modes refuse to go past
                // getStockNum unless the good's type is "2", e.g. with stock 5 and 5 selected the
                // shortage toast is shown.
                if (CommType == 8) {
                    goodBean.setSelectNumber(goodBean.getSelectNumber() + 1);
                    getTotalNum();
                    return;
                } else {
                    if (new BigDecimal(goodBean.getStockNum()).compareTo(new BigDecimal(goodBean.getSelectNumber())) <= 0 && !"2".equals(goodBean.getGoodsType())) {
                        ToastUtil.showShortToast(this, "商品数量不足");
                        return;
                    }
                    goodBean.setSelectNumber(goodBean.getSelectNumber() + 1);
                }

                getTotalNum();
                break;
            case R.id.iv_goods_subtract:
                // The quantity never goes below 1 through this button; at 1 the click does
                // nothing.
                if (new BigDecimal(goodBean.getSelectNumber()).compareTo(new BigDecimal(1)) > 0) {
                    goodBean.setSelectNumber(goodBean.getSelectNumber() - 1);
                    getTotalNum();
                }

                break;
            case R.id.btn_sure:
                // Returns the edited goodBean, with its discount price, quantity and staff list,
                // as the "good" extra.
                Intent intent = new Intent();
                intent.putExtra("good", goodBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_ticheng_staff:
                // Request code 925 is matched in onActivityResult.
                startActivityForResult(new Intent(this, SelectEmployeActivity.class).putExtra("CommType", CommType), 925);
                break;
            default:
        }
    }

    /**
     * Recomputes only the total, from the discount price or from the list price when none is set,
     * and leaves the quantity field alone; it is called from the price watcher under flag1, so the
     * total watcher ignores this write.
     */
    private void getTotal() {
        if (goodBean.getDiscountPrice() != null) {
            tvTotalMoney.setText(new BigDecimal(goodBean.getDiscountPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");

        } else {
            tvTotalMoney.setText(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");

        }
    }

    /**
     * Refreshes the quantity text and the total after a button press. Because neither flag is set
     * here, the total watcher then runs, resets the discount price to total ÷ quantity and
     * rewrites the price field, so the discount price ends up set even if it was null.
     */
    private void getTotalNum() {
        if (goodBean.getDiscountPrice() != null) {
            etGoodsCount.setText(nf.format(goodBean.getSelectNumber()));
            tvTotalMoney.setText(new BigDecimal(goodBean.getDiscountPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");
        } else {
            etGoodsCount.setText(nf.format(goodBean.getSelectNumber()));
            tvTotalMoney.setText(new BigDecimal(goodBean.getPrice()).multiply(new BigDecimal(goodBean.getSelectNumber())).setScale(2, RoundingMode.HALF_UP) + "");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*选择员工返回*/
        if (requestCode == 925) {
            // A cancel, or a result without data, clears the staff selection on goodBean instead
            // of keeping the previous one.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<SelectStaffBean> parcelableExtra = data.getParcelableArrayListExtra("staff");
                staflist.clear();
                staflist.addAll(parcelableExtra);
                goodBean.setSelectlist(staflist);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < staflist.size(); i++) {
                    if (i != staflist.size() - 1) {
                        stringBuilder.append(staflist.get(i).getStaffName() + ",");
                    } else {
                        stringBuilder.append(staflist.get(i).getStaffName());
                    }
                }

                tvSelectStaff.setText(stringBuilder);
            } else {
                staflist.clear();
                goodBean.setSelectlist(staflist);
                tvSelectStaff.setText("");
            }
        }
    }
}
