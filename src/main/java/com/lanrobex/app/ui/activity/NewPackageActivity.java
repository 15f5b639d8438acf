/*
 * Runs the screen that creates a package or edits an existing one, shown in edit mode when the
 * launching intent carries a parcelable "ComboDetail" extra. The goods in the package live in the
 * list held by ActivityShareData. That same list is shown by the adapter, totalled by
 * calculatePrice, refreshed after returning from AddProductActivity and released in onDestroy.
 * Saving runs pararmsCheck, which validates the form. If a new picture was picked, it then calls
 * uploadImg, whose success stores the server image path and calls saveComboData. Otherwise it
 * calls saveComboData directly, which posts everything to "SaveComboData" and closes the screen on
 * success.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.ComboDetailBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.lanrobex.app.ui.adapter.PackageSelectGoodAdapter;
import com.selsalor.modulebase.callback.GoodItemAddDellCallback;
import com.selsalor.modulebase.utils.Base64Utils;
import com.selsalor.modulebase.utils.FilesUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.wildma.pictureselector.PictureSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Klass: NewPackageActivity
 * @Description : 新增套餐
 */

public class NewPackageActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_add_picture)
    AvatarImageView ctivAddPicture;
    @BindView(R.id.packagename)
    TextView packagename;
    @BindView(R.id.packagename_input)
    EditText packagenameInput;
    @BindView(R.id.packagenumber)
    TextView packagenumber;
    @BindView(R.id.et_package_code)
    EditText etPackageCode;
    @BindView(R.id.sellingprice)
    TextView sellingprice;
    @BindView(R.id.et_selling_price)
    EditText etSellingPrice;
    @BindView(R.id.sb_min_discount)
    SwitchButton sbMinDiscount;
    @BindView(R.id.et_min_distcount)
    EditText etMinDistcount;
    @BindView(R.id.sb_point_method)
    SwitchButton sbPointMethod;
    @BindView(R.id.et_point_num)
    EditText etPointNum;
    @BindView(R.id.remarks_input)
    EditText remarksInput;
    @BindView(R.id.addproduct)
    TextView addproduct;
    @BindView(R.id.tv_select_good_info)
    TextView tvSelectGoodInfo;
    @BindView(R.id.rrl_add_package_goods)
    RoundRelativeLayout rrlAddPackageGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_bottom_save)
    RelativeLayout rlBottomSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;

    /**
     * The list instance is taken once, when the activity object is built, and the adapter gets
     * this same reference. Changes made to it through ActivityShareData elsewhere therefore show
     * up after notifyDataSetChanged, with no copying back.
     */
    private List<ListGoodsBean> addedGoods = ActivityShareData.getmInstance().getListGoods();
    String TAG = "NewPackage";
    private PackageSelectGoodAdapter recycleAdapter = null;
    /**
     * Local path of a picture picked on this screen; a non-empty value makes saving upload the
     * image first.
     */
    private String packageImgPath = "";
    private String packageName = "";
    private String packageCode = "";
    private String packagePrice = "";
    /**
     * These mirror the two switches and are changed only by edit-mode loading and the switch
     * listeners; they decide whether the discount and point fields are parsed and sent.
     */
    private boolean openDiscount = true;
    private boolean openPointMethod = true;
    /**
     * Server-side image path sent as "Images": either the edited package's existing image or the
     * value returned by uploadImg.
     */
    private String imgpath = "";

    /**
     * Filled only by pararmsCheck while the matching switch is on; when a switch is off,
     * saveComboData sends "0" instead.
     */
    private double minDiscount = 0;
    private double pointMethod = 0;
    private String remark = "";

    private ComboDetailBean comboDetailBean = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpackage);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A null result means create mode; every later branch on comboDetailBean relies on this.
        comboDetailBean = intent.getParcelableExtra("ComboDetail");
        iniview();
    }

    /**
     * Fills the form for edit or create mode, then wires the switches, the goods list and the
     * price watcher.
     */
    private void iniview() {
        Toolbar toolbar1 = initToolbar(toolbar);
        TextView titletext = toolbar1.findViewById(com.fn.sdk.R.id.title);
        if (comboDetailBean != null) {
            titletext.setText("修改套餐");
            // The package's goods are appended to the shared list, so the adapter and
            // calculatePrice see them; the total is computed right away for the summary line.
            addedGoods.addAll(comboDetailBean.getComboDetail());
            calculatePrice();
            packagenameInput.setText(comboDetailBean.getComboName());//套餐名称
            etPackageCode.setText(comboDetailBean.getComboCode());  //套餐编码
            // Two fixed decimals, e.g. a price of 12.5 is shown as "12.50".
            String price = String.format("%.2f", comboDetailBean.getPrice());
            etSellingPrice.setText(price);  //套餐价格--销售价格
            remarksInput.setText(comboDetailBean.getRemark());//描述

            // A flag of 0 means the option is off: the switch is unchecked and its field hidden,
            // so pararmsCheck will not parse it.
            if (comboDetailBean.getIsDiscount() == 0) {
                openDiscount = false;
                sbMinDiscount.setChecked(false);
                etMinDistcount.setVisibility(View.INVISIBLE);
            } else {
                String minstr = String.format("%.2f", comboDetailBean.getMinDiscount());
                etMinDistcount.setText(minstr);//最低折扣
            }
            if (comboDetailBean.getIsPoint() == 0) {
                openPointMethod = false;
                sbPointMethod.setChecked(false);
                etPointNum.setVisibility(View.INVISIBLE);
            } else {
                String pointstr = String.format("%.2f", comboDetailBean.getPointType());
                etPointNum.setText(pointstr); //积分方式
            }

            String url = comboDetailBean.getImages();
            if (!TextUtils.isEmpty(url)) {
                imgpath = url;
                // Only values starting with "/" are displayed, by prefixing
                // NewNakeApplication.ImageAddr; any other non-empty value is still kept in imgpath
                // and sent back unchanged.
                if (url.startsWith("/")) {
                    RequestOptions options = new RequestOptions();
                    String urlpath = NewNakeApplication.ImageAddr + url;
                    Glide.with(this).load(urlpath).apply(options).into(ctivAddPicture);
                }
            }
        } else {
            titletext.setText("新增套餐");
            // The default package code is the current time as 17 digits: year 4, then month, day,
            // hour, minute and second 2 each, then milliseconds 3.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String date = format.format(new Date(System.currentTimeMillis()));
            LogUtils.d(" 当前的  " + date);
            etPackageCode.setText(date); //套餐编码
            etPackageCode.setSelection(etPackageCode.length());
        }
        // Puts the cursor after any prefilled text in the two option fields.
        etMinDistcount.setSelection(etMinDistcount.length());
        etPointNum.setSelection(etPointNum.length());
        sbMinDiscount.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LogUtils.v("  最低折扣 " + isChecked);
                openDiscount = isChecked;
                // Both switching off and switching on clear the field, so a value typed earlier is
                // discarded either way.
                if (!isChecked) {
                    etMinDistcount.setText("");
                    etMinDistcount.setVisibility(View.INVISIBLE);
                } else {
                    etMinDistcount.setVisibility(View.VISIBLE);
                    etMinDistcount.setText("");
                    etMinDistcount.setSelection(etMinDistcount.length());
                }
            }
        });

        sbPointMethod.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LogUtils.v("   积分方式 " + isChecked);
                openPointMethod = isChecked;
                // Same pattern as the discount switch: a hidden, empty field is skipped at save
                // time and saveComboData sends IsPoint "0".
                if (!isChecked) {
                    etPointNum.setText("");
                    etPointNum.setVisibility(View.INVISIBLE);
                } else {
                    etPointNum.setVisibility(View.VISIBLE);
                    etPointNum.setText("");
                    etPointNum.setSelection(etPointNum.length());
                }
            }
        });


        recycleAdapter = new PackageSelectGoodAdapter(this, addedGoods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(recycleAdapter);
        // The adapter reports each add or remove of a good here, keeping the count and price
        // summary in step with the list.
        recycleAdapter.setOperateCallback(new GoodItemAddDellCallback() {
            @Override
            public void changeGood(boolean addAction) {
                calculatePrice();
            }
        });

        nsvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {


            }
        });
        etSellingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = editable.toString().trim();
                // Empty text skips the check; otherwise the text and the arguments 8, 2 and true
                // are passed to NewNakeApplication.canInputDecimal together with the field itself.
                if (!TextUtils.isEmpty(inputText)) {
                    NewNakeApplication.canInputDecimal(etSellingPrice, inputText, 8, 2, true, null, null, null);
                }
            }
        });
    }

    /**
     * Both save views lead to the same validation, so either one can be used to submit.
     */
    @OnClick({R.id.ctiv_add_picture, R.id.rrl_add_package_goods, R.id.rl_bottom_save, R.id.rtv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctiv_add_picture:
                LogUtils.v("  增加图片");
                FilesUtils.removeSelectFile();
                // Request code 21 is matched in onActivityResult, which reads the picked path from
                // the returned intent.
                PictureSelector.create(NewPackageActivity.this, 21).selectPicture(true, 300, 300, 1, 1);
                break;
            case R.id.rrl_add_package_goods:
                LogUtils.d(" 增加商品 ");
                Intent intent = new Intent(NewPackageActivity.this, AddProductActivity.class);
                // Request code 340 is matched in onActivityResult, which re-reads the shared goods
                // list whatever the result code is.
                startActivityForResult(intent, 340);
                break;
            case R.id.rl_bottom_save:
            case R.id.rtv_save:
                LogUtils.d(" 保存 商品 ");
                pararmsCheck();
                break;

        }
    }

    /**
     * Reads every field, then checks them in order; the first failure shows a message and stops,
     * leaving nothing sent.
     */
    private void pararmsCheck() {
        packageName = packagenameInput.getText().toString().trim();
        packageCode = etPackageCode.getText().toString().trim();
        packagePrice = etSellingPrice.getText().toString().trim();
        remark = remarksInput.getText().toString().trim();
        String discount = etMinDistcount.getText().toString().trim();
        String point = etPointNum.getText().toString().trim();
        if (TextUtils.isEmpty(packageName)) {
            ToastUtil.show("请输入套餐名称");
            return;
        }
        if (TextUtils.isEmpty(packageCode)) {
            ToastUtil.show("请输入套餐编码");
            return;
        }

        if (TextUtils.isEmpty(packagePrice)) {
            ToastUtil.show("请输入套餐售价");
            return;
        }
        if (openDiscount) {
            try {
                // An empty discount counts as 0; a value above 1 is rejected, e.g. "0.85" passes
                // and "1.5" fails.
                minDiscount = Double.parseDouble(TextUtils.isEmpty(discount) ? "0" : discount);
            } catch (NumberFormatException e) {
                ToastUtil.show("输入的折扣有误");
                return;
            }
            if (minDiscount > 1) {
                ToastUtil.show("输入的折扣有误");
                return;
            }
        }
        if (openPointMethod) {
            try {
                // An empty point value counts as 0; only a value that cannot be parsed is rejected
                // here.
                pointMethod = Double.parseDouble(TextUtils.isEmpty(point) ? "0" : point);
            } catch (NumberFormatException e) {
                ToastUtil.show("输入的积分方式有误");
                return;
            }
        }
        // A package must hold at least one good.
        if (addedGoods == null || addedGoods.size() == 0) {
            ToastUtil.show("请选择套餐中的商品");
            return;
        }
        // With a freshly picked image the save is chained through uploadImg, which calls
        // saveComboData once the upload succeeds.
        if (!TextUtils.isEmpty(packageImgPath)) {
            uploadImg();
        } else {
            saveComboData();
        }


    }

    /**
     * Builds the request from the fields filled by pararmsCheck. Id is empty for a new package and
     * the edited package's id otherwise. The loading view is hidden in both callbacks, and only
     * success closes the screen.
     */
    private void saveComboData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        if (comboDetailBean != null) {
            params.put("Id", comboDetailBean.getId());
        } else {
            params.put("Id", "");
        }
        params.put("ComboCode", packageCode);
        params.put("ComboName", packageName);
        params.put("Images", imgpath);
        // "Number" is the sum of quantities, not the number of list entries, e.g. quantities 2 and
        // 3 give "5".
        int totalNum = 0;
        if (addedGoods != null && addedGoods.size() > 0) {
            for (ListGoodsBean good : addedGoods) {
                totalNum += good.getQty();
            }
        }
        params.put("Number", "" + totalNum);
        params.put("Price", packagePrice);
        if (openPointMethod) {
            params.put("IsPoint", "1");
            params.put("PointType", Double.toString(pointMethod));
        } else {
            params.put("IsPoint", "0");
            params.put("PointType", "0");
        }
        if (openDiscount) {
            params.put("IsDiscount", "1");
            // Double.toString writes the parsed value, e.g. 0.85 is sent as "0.85".
            params.put("MinDiscount", Double.toString(minDiscount));
        } else {
            params.put("IsDiscount", "0");
            params.put("MinDiscount", "0");
        }
        params.put("Remark", remark);
        // The whole goods list goes as one JSON array string.
        params.put("ComboDetail", new Gson().toJson(addedGoods));

        NetClient.postJsonAsyn("SaveComboData", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int responseCode, BaseResult<String, String, String> netBeanBaseResult) {
                hideLoading();
                LogUtils.d("  成功了 ");
                if (comboDetailBean != null) {
                    ToastUtil.show("修改套餐操作成功");
                } else {
                    ToastUtil.show("新增套餐操作成功");
                }
                closeActivity();

            }

            @Override
            public void onFailure(int responseCode, String msg) {
                hideLoading();
                ToastUtil.show(msg);

            }
        });
    }

    /**
     * Recomputes the summary from the shared list: item count is the sum of quantities and price
     * is the sum of quantity times unit price. For example, 2 goods at 3.5 plus 1 at 10 show 3
     * items and 17.0, printed by Double.toString with no rounding.
     */
    private void calculatePrice() {
        int num = addedGoods.size();
        double totalPrice = 0;
        int selectedNum = 0;
        for (int i = 0; i < num; i++) {
            ListGoodsBean goodsBean = addedGoods.get(i);
            selectedNum += goodsBean.getQty();
            totalPrice += goodsBean.getQty() * goodsBean.getPrice();
        }
        tvSelectGoodInfo.setText("共" + Integer.toString(selectedNum) + "件商品，" + "价格¥ " + Double.toString(totalPrice));
    }


    /**
     * Handles the two request codes started from onViewClicked; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
        if (requestCode == 21) {
            // No data means the picker returned nothing, so the previous image is kept.
            if (data != null) {
                String path = data.getStringExtra("image_Path");
                LogUtils.d("  " + path);
                packageImgPath = path;
                // Memory and disk caching are turned off, so the picture is read from the file
                // itself rather than from a cached copy.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(NewPackageActivity.this).load(packageImgPath).apply(options).into(ctivAddPicture);
            }
        } else if (requestCode == 340) {
            LogUtils.v(" 返回了 " + new Gson().toJson(addedGoods));
            recycleAdapter.notifyDataSetChanged();
            nsvScroll.fullScroll(View.FOCUS_DOWN);
            LogUtils.v("   " + recyclerView.getMeasuredHeight());
            LogUtils.v("   " + nsvScroll.getMeasuredHeight());
            LogUtils.d("   " + ((nsvScroll.getChildAt(0).getMeasuredHeight() - (nsvScroll.getMeasuredHeight()))));
            calculatePrice();
        }

    }


    /**
     * Sends the picked file as Base64 under a fixed file name. On success the returned data
     * becomes imgpath and saveComboData runs while the loading view is still shown. On failure the
     * loading view is hidden, the message is shown and no package is saved.
     */
    public void uploadImg() {
        if (TextUtils.isEmpty(packageImgPath)) {
            ToastUtil.show("没有获取到上传图片路径");
            return;
        }
        showLoading();
        String imgstr = "";
        Map<String, String> params = new HashMap<>();
        imgstr = Base64Utils.fileEncoder(packageImgPath);
        params.put("Type", "1");
        params.put("ImgData", imgstr);
        params.put("FileName", "memheader.jpg");
        NetClient.postJsonAsyn("UploadImg", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int responseCode, BaseResult<String, String, String> netBeanBaseResult) {
                LogUtils.d("  成功了 ");
                imgpath = netBeanBaseResult.getData();
                saveComboData();
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Releases the shared goods list through ActivityShareData, since the list outlives this
     * activity object.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityShareData.getmInstance().freeListGoods();
    }
}
