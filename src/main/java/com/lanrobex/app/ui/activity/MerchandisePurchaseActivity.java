/*
 * A barcode screen that collects goods into a list, either to buy them in from a supplier or to
 * count stock, depending on the "ActivityType" extra (1 is stocktaking, anything else is
 * purchasing). A scan result or a typed code goes to getStockGoodsList, which asks the server for
 * matching goods. processSelectedGoods then merges them into tempGoodsList, the list that
 * GoodsStockInAdapter displays. In stocktaking mode, each change is followed by updateErrorTotal,
 * and editing continues in InventoryInformationActivity through a static field. In purchasing
 * mode, goodsStockIn sends the list to the server once a supplier has been chosen. The camera
 * starts in onResume, stops in onStop and before the supplier or inventory screens open, and
 * restarts 400 ms after each scan.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.GoodsStockInBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.lanrobex.app.ui.adapter.GoodsStockInAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implementing QRCodeView.Delegate lets the ZBarView report decoded barcodes and camera failures
 * back to this activity.
 */
public class MerchandisePurchaseActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.zbarview)
    ZBarView mZBarView;

    @BindView(R.id.rtv_action)
    RoundTextView rtvAction;

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    @BindView(R.id.et_goodscode)
    EditText etGoodscode;

    @BindView(R.id.iv_clear_all)
    ImageView ivClearAll;

    @BindView(R.id.v_search)
    View vSearch;

    /**
     * Many branches test ==1 or !=1 only, so any value other than 1, such as 2, behaves exactly
     * like purchasing.
     */
    private int activityType = 0;//0 商品进货   1商品盘点

    /**
     * Set only from the supplier picker result (request 200), and reset to null after a successful
     * stock-in; while it is null, goodsStockIn refuses to submit.
     */
    private String supplierID = null;//供应商ID
    private String supplierName = null;//供应商

    /**
     * The same instance is handed to the adapter and to InventoryInformationActivity, so every
     * change must be followed by notifyDataSetChanged, and the list must never be replaced by a
     * new one; new goods are inserted at index 0.
     */
    private ArrayList<GoodsStockInBean> tempGoodsList = new ArrayList<GoodsStockInBean>();//进货的商品列表
    private GoodsStockInAdapter goodsStockInAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_purchase);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, which means purchasing mode.
        activityType = getIntent().getIntExtra("ActivityType", 0);

        // Must run after ButterKnife.bind, because it uses the bound views straight away.
        iniview();
    }

    TextView tv_righttitle;

    LinearLayout ll_right_lay;

    private void iniview() {
        // The title and the right-hand action are looked up inside the view that initToolbar
        // returns, not in the activity layout.
        View view = initToolbar(toolbar);

        TextView tv_title = (TextView) view.findViewById(R.id.title);
        // In stocktaking mode, rtvAction stops being a supplier picker and becomes the "items
        // (anomalies)" summary that updateErrorTotal rewrites.
        if (activityType == 1) {
            tv_title.setText("商品盘点");
            rtvAction.setText("0件商品(0异常)");
            rtvConfirm.setText("盘点信息编辑");
        } else
            tv_title.setText("商品进货");

        ll_right_lay = (LinearLayout) view.findViewById(R.id.ll_right_lay);
        tv_righttitle = (TextView) view.findViewById(R.id.tv_righttitle);

        ll_right_lay.setVisibility(View.VISIBLE);
        tv_righttitle.setText("清空商品");


        // The clear action does nothing on an empty list; otherwise it asks for confirmation
        // before emptying it.
        ll_right_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempGoodsList.size() > 0) {
                    new MaterialDialog.Builder(MerchandisePurchaseActivity.this)
                            .title("是否清空商品")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The search field is reset together with the list; in
                                    // stocktaking mode the summary is recounted, giving
                                    // "0件商品(0异常)".
                                    etGoodscode.setText("");
                                    tempGoodsList.clear();
                                    goodsStockInAdapter.notifyDataSetChanged();
                                    if (activityType == 1)
                                        updateErrorTotal();
                                    dialog.dismiss();
                                }
                            }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // The delegate is registered before the camera opens so that no decode result is lost;
        // recognition itself only begins in startCamera, called from onResume.
        mZBarView.setDelegate(this);

        mZBarView.startCamera();

        // The adapter is given the mode so its rows can differ between purchasing and stocktaking,
        // and it holds the same list object as this activity.
        goodsStockInAdapter = new GoodsStockInAdapter(R.layout.goodsstockin_item, tempGoodsList, activityType);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(goodsStockInAdapter);

        // Handles the delete and modify buttons inside each row; the position is captured when the
        // button is tapped and used later, when the dialog is confirmed.
        goodsStockInAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.delete:
                        final GoodsStockInBean model = tempGoodsList.get(position);
                        String goodsname = model.getGoodsName();
                        if (!TextUtils.isEmpty(model.getSpecsName())) {//拼接规格
                            goodsname += "(" + model.getSpecsName() + ")";
                        }
                        new MaterialDialog.Builder(MerchandisePurchaseActivity.this)
                                .title("是否删除商品：" + goodsname + "？")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removes by the index captured at tap time, then
                                        // refreshes all rows and, when stocktaking, the anomaly
                                        // count.
                                        tempGoodsList.remove(position);
                                        goodsStockInAdapter.notifyDataSetChanged();
                                        if (activityType == 1)
                                            updateErrorTotal();
                                        dialog.dismiss();
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.modify:
                        // Reuses the dialog_input layout: et_handcode is the upper field and
                        // et_remark the lower one, and both labels are reassigned per mode below.
                        final MDialog dialog = new MDialog(MerchandisePurchaseActivity.this, R.style.MyDialog);
                        dialog.show();
                        Window window = dialog.getWindow();

                        window.setContentView(R.layout.dialog_input);
                        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
                        TextView tv_handcode = (TextView) window.findViewById(R.id.tv_handcode);
                        final EditText et_handcode = (EditText) window.findViewById(R.id.et_handcode);
                        TextView tv_remark = (TextView) window.findViewById(R.id.tv_remark);
                        final EditText et_remark = (EditText) window.findViewById(R.id.et_remark);

                        final GoodsStockInBean goodsStockInBean = tempGoodsList.get(position);
                        tv_title.setText(goodsStockInBean.getGoodsName());

                        // In stocktaking mode, the upper field shows the current stock read-only;
                        // weighable goods go through convertNumberToString, and other goods are
                        // cast to int, so 12.0 shows as "12".
                        if (activityType == 1) {
                            tv_handcode.setText("当前库存");
                            tv_remark.setText("盘点数量");
                            et_remark.setHint("请输入盘点数量");
                            et_handcode.setEnabled(false);
                            if (goodsStockInBean.getIsWeighable() == 1) {//称重商品
                                et_handcode.setText(CommonUtils.convertNumberToString(goodsStockInBean.getStockNum()));
                            } else
                                et_handcode.setText((int) goodsStockInBean.getStockNum() + "");
                        } else {
                            // In purchasing mode, the upper field is an editable price, prefilled
                            // to two decimals (3.5 shows as "3.50") with the cursor placed at the
                            // end.
                            tv_handcode.setText("进货价");
                            et_handcode.setHint("请输入进货价");
                            tv_remark.setText("进货数量");
                            et_remark.setHint("请输入进货数量");
                            et_handcode.setText(String.format("%.2f", goodsStockInBean.getPayPrice()));
                            et_handcode.setSelection(et_handcode.length());
                            et_handcode.setTextColor(Color.parseColor("#999999"));
                            et_handcode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            // The price field allows decimal input; the quantity filters below use
                            // different EditInputFilter arguments for weighable and for whole-unit
                            // goods.
                            EditInputFilter editInputFilter = new EditInputFilter(0.0, 0, 8, 2);
                            et_handcode.setFilters(new InputFilter[]{editInputFilter});
                        }

                        // Weighable goods take decimal quantities; other goods get a plain number
                        // input type, and their current count is shown truncated to an int.
                        if (goodsStockInBean.getIsWeighable() == 1) {//称重商品
                            et_remark.setText(CommonUtils.convertNumberToString(goodsStockInBean.getSelectedCount()));
                            et_remark.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            EditInputFilter editInputFilter = new EditInputFilter(0.0, 0, 8, 3);
                            et_remark.setFilters(new InputFilter[]{editInputFilter});

                        } else {
                            et_remark.setText((int) goodsStockInBean.getSelectedCount() + "");
                            et_remark.setInputType(InputType.TYPE_CLASS_NUMBER);
                            EditInputFilter editInputFilter = new EditInputFilter(0.0, 8, 0, 0);
                            et_remark.setFilters(new InputFilter[]{editInputFilter});

                        }
                        et_remark.setSelection(et_remark.length());
                        et_remark.setTextColor(Color.parseColor("#999999"));

                        RoundTextView cancel = (RoundTextView) window.findViewById(R.id.cancel);
                        RoundTextView ok = (RoundTextView) window.findViewById(R.id.ok);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Holds the price text; it is read only in purchasing mode and
                                // stays null in stocktaking, where parsing it is skipped.
                                String remark = null;
                                if (activityType != 1) {
                                    remark = et_handcode.getText().toString().trim();
                                    // An empty field shows its own hint as the toast and keeps the
                                    // dialog open.
                                    if (remark.length() == 0) {
                                        ToastUtil.show(et_handcode.getHint().toString());
                                        return;
                                    }
                                }

                                String num = et_remark.getText().toString().trim();
                                if (num.length() == 0) {
                                    ToastUtil.show(et_remark.getHint().toString());
                                    return;
                                }


                                // Price and count are parsed in one try block, so if the price
                                // fails to parse, the count is not updated either; the error is
                                // printed and the dialog still closes.
                                try {
                                    if (activityType != 1)
                                        goodsStockInBean.setPayPrice(Double.parseDouble(remark));
                                    goodsStockInBean.setSelectedCount(Double.parseDouble(num));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The bean was changed in place, so a refresh is enough to show
                                // the new price or count; in stocktaking the anomaly total can
                                // change when the count moves away from stock.
                                goodsStockInAdapter.notifyDataSetChanged();

                                if (activityType == 1)
                                    updateErrorTotal();

                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                        });

                        break;
                }

            }
        });

        etGoodscode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while there is text; INVISIBLE keeps its space in
                // the layout.
                if (s.length() > 0)
                    ivClearAll.setVisibility(View.VISIBLE);
                else
                    ivClearAll.setVisibility(View.INVISIBLE);
            }
        });
        etGoodscode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's search key hides the keyboard and takes the same path as tapping
                // v_search; returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    hintKeyBoard();
                    onViewClicked(vSearch);
                    return false;
                } else return false;
            }
        });
    }

    @Override
    public void onStop() {
        // Releases the camera while the screen is hidden; onResume starts it again.
        LogUtils.v("        ------------------>  onStop ");
        if (mZBarView != null)
            mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.v("  --------------> onStart");
    }

    @Override
    public void onResume() {
        LogUtils.v("  恢复   ");
        // Runs on every resume, including the return from the supplier, inventory and add screens,
        // so the scan configuration is applied again each time.
        startCamera();
        super.onResume();
    }


    @Override
    public void onPause() {
        LogUtils.v("        ------------------>  onPause  ");
        super.onPause();
    }


    @Override
    public void onDestroy() {
        LogUtils.v("        ------------------>  onDestroy  ");

        // The delegate is cleared before the view is destroyed, so no scan callback reaches the
        // activity while it is finishing.
        if (mZBarView != null) {
            mZBarView.setDelegate(null);
            mZBarView.onDestroy();
        }

        super.onDestroy();
    }

    void startCamera() {

        if (mZBarView != null) {
            LogUtils.v("测试走了没有");
            // Switches to barcode styling and limits decoding to the scan box before any
            // recognition starts.
            mZBarView.changeToScanBarcodeStyle();
            mZBarView.getScanBoxView().setOnlyDecodeScanBoxArea(true);//设置为只识别 扫描区域内的条码
            mZBarView.setType(BarcodeType.HIGH_FREQUENCY, null); // 只识别高频率格式
            mZBarView.setType(BarcodeType.ONE_DIMENSION, null); // 只识别一维条形码格式

            // Must come after the configuration above; it shows the scan box and begins decoding.
            mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        } else
            LogUtils.v("没有走");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.v("        ------------------>  onScanQRCode  ");
        // The code is shown in the field, and the lookup passes true, so scanning goods already in
        // the list raises their count by one instead of adding a second row.
        etGoodscode.setText(result);
        getStockGoodsList(true, result);

        // Recognition pauses between reads: the camera stops now and startCamera runs again 400 ms
        // later, applying the full configuration once more.
        mZBarView.stopCamera();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        }, 400);

    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.v("        ------------------>  iniview  ");
        ToastUtil.show("打开相机出错");
    }

    /**
     * One handler for five views; the editor action also calls it directly with vSearch.
     */
    @OnClick({R.id.tv_add, R.id.rtv_action, R.id.rtv_confirm, R.id.v_search, R.id.iv_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only purchasing mode opens the supplier picker, so tapping the summary during
            // stocktaking does nothing. The current supplier ID is passed so the picker can show
            // it, and the reply comes back under request 200.
            case R.id.rtv_action:
                //供应商选择
                if (activityType != 1) {
                    stopCameraFirst();

                    Intent intent = new Intent(MerchandisePurchaseActivity.this, SelectSupplierActivity.class);
                    if (supplierID != null)
                        intent.putExtra("SelectedSupplierID", supplierID);
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.rtv_confirm:
                //盘点信息
                if (tempGoodsList.size() == 0) {
                    ToastUtil.show("请添加商品");
                } else {
                    if (activityType == 1) {//盘点信息编辑
                        stopCameraFirst();
                        Intent intent = new Intent(MerchandisePurchaseActivity.this, InventoryInformationActivity.class);

                        // The list is passed through a static field rather than the intent, so the
                        // inventory screen works on these same bean objects.
                        InventoryInformationActivity.goodsList = tempGoodsList;
                        startActivityForResult(intent, 201);
                    } else {//商品进货
                        goodsStockIn();
                    }
                }
                break;
            // Passes the mode to the add screen; the goods chosen there come back under request
            // 300.
            case R.id.tv_add://商品添加

                Intent intent = new Intent(MerchandisePurchaseActivity.this, ProductAddActivity.class);
                intent.putExtra("ActivityType", activityType);
                startActivityForResult(intent, 300);
                break;
            case R.id.v_search:
                //搜索商品
                getStockGoodsList(true, etGoodscode.getText().toString().trim());
                break;
            case R.id.iv_clear_all:
                etGoodscode.getText().clear();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Apart from the non-OK branch for request 201 below, results are handled only when they
        // return RESULT_OK.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 200://供应商选择
                    if (data != null) {
                        supplierID = data.getStringExtra("SelectedSupplierID");
                        supplierName = data.getStringExtra("SelectedSupplierName");
                        rtvAction.setText("供应商:" + supplierName);
                    }

                    break;
                // An OK result from the inventory screen ends the stocktake, so the list, search
                // field and summary are all reset.
                case 201://盘点信息编辑返回，清空已选的商品

                    etGoodscode.setText("");
                    tempGoodsList.clear();
                    goodsStockInAdapter.notifyDataSetChanged();
                    updateErrorTotal();
                    break;
                case 300://商品录入选择的商品列表

                    if (data != null && data.getBundleExtra("bundle") != null) {
                        Bundle bundle = data.getBundleExtra("bundle");

                        // Goods arrive serialized in a bundle. AddSuccess is false, so goods
                        // already listed are left as they are, and excuteSpecsVerify is true, so
                        // spec names are not rebuilt from specsDetail.
                        ArrayList<GoodsStockInBean> selectedList = (ArrayList<GoodsStockInBean>) bundle.getSerializable("selectedList");//获得已选的数据
                        if (selectedList != null && selectedList.size() > 0)
                            processSelectedGoods(selectedList, false, true);
                    }
                    break;
            }
        } else if (requestCode == 201) {
            // Leaving the inventory screen without OK drops the static reference, then redraws the
            // rows and summary from the shared beans.
            InventoryInformationActivity.goodsList = null;
            goodsStockInAdapter.notifyDataSetChanged();
            updateErrorTotal();
        }

    }

    /**
     * Counts rows whose count differs from stock by exact double comparison; with 3 rows and one
     * counted 4 against a stock of 5, the label reads "3件商品(1异常)".
     */
    private void updateErrorTotal() {
        int errorTotal = 0;
        for (GoodsStockInBean model : tempGoodsList) {
            if (model.getSelectedCount() != model.getStockNum()) {
                errorTotal++;
            }
        }
        rtvAction.setText(String.format("%d件商品(%d异常)", tempGoodsList.size(), errorTotal));
    }

    /**
     * @param selectedList      已选的数据
     * @param AddSuccess        已存在的商品是否叠加件数
     * @param excuteSpecsVerify 为 false 时根据规格详情拼接规格名称
     */
    private void processSelectedGoods(ArrayList<GoodsStockInBean> selectedList, boolean AddSuccess, boolean excuteSpecsVerify) {
        //处理已选的数据
        for (int i = 0; i < selectedList.size(); i++) {
            // Each incoming bean either matches a row already in tempGoodsList or is added as a
            // new row.
            GoodsStockInBean specsModel = selectedList.get(i);
            boolean isSpecsGoods;
            // Goods without a SpecsId are plain goods, matched by GoodsID alone.
            if (TextUtils.isEmpty(specsModel.getSpecsId())) {
                isSpecsGoods = false;
            } else {//规格商品


                // Builds the spec name from the specsDetail JSON by SoftNum slots 1 to 3, joined
                // with commas: slot 1 "Red", slot 3 "L" and no slot 2 gives "Red,L". If slot 1 is
                // empty and slot 2 is "M", the result is ",M". Other SoftNum values are ignored,
                // and a parse error leaves the name unchanged.
                if (!excuteSpecsVerify && specsModel.getSpecsDetail() != null) {
                    try {
                        List<SpecsGoodsBean> specsGoodsBeans = JSON.parseArray(specsModel.getSpecsDetail(), SpecsGoodsBean.class);
                        if (specsGoodsBeans != null && specsGoodsBeans.size() > 0) {
                            String name1 = "";
                            String name2 = "";
                            String name3 = "";
                            for (SpecsGoodsBean beans : specsGoodsBeans) {
                                String specsValueName = beans.getSpecsValueName();
                                if (specsValueName == null) {
                                    specsValueName = "";
                                }
                                switch (beans.getSoftNum()) {
                                    case 1:
                                        name1 = specsValueName;
                                        break;
                                    case 2:
                                        name2 = specsValueName;
                                        break;
                                    case 3:
                                        name3 = specsValueName;
                                        break;
                                }
                            }

                            if (!TextUtils.isEmpty(name2))
                                name1 += "," + name2;
                            if (!TextUtils.isEmpty(name3))
                                name1 += "," + name3;

                            specsModel.setSpecsName(name1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Counts as spec goods even when the name rebuild was skipped or failed.
                isSpecsGoods = true;
            }

            boolean isHadGoods = false;

            // An incoming bean with no GoodsID never matches, so it is always added as a new row.
            if (tempGoodsList.size() > 0 && specsModel.getGoodsID() != null) {
                for (int j = 0; j < tempGoodsList.size(); j++) {
                    GoodsStockInBean tmp = tempGoodsList.get(j);
                    // Spec goods match only a row with the same GoodsID and the same non-empty
                    // SpecsId. Plain goods match the first row with the same GoodsID, whatever
                    // that row's SpecsId is. The first match ends the search.
                    if (tmp.getGoodsID() != null && tmp.getGoodsID().equals(specsModel.getGoodsID())) {//判断是否已经存在 进货列表
                        if (isSpecsGoods) {//规格商品判断是否有相同的规格ID
                            if (!TextUtils.isEmpty(tmp.getSpecsId()) && !TextUtils.isEmpty(specsModel.getSpecsId()) && tmp.getSpecsId().equals(specsModel.getSpecsId())) {
                                isHadGoods = true;
                                // The increment happens only when AddSuccess is set, in either
                                // mode: scanning an item whose count is 2 makes it 3.
                                if (AddSuccess) {//新增商品的时候
                                    tmp.setSelectedCount(tmp.getSelectedCount() + 1);//直接往控件上 去更新数量
                                }
                                break;
                            }
                        } else {
                            isHadGoods = true;
                            if (AddSuccess) {//新增商品的时候
                                tmp.setSelectedCount(tmp.getSelectedCount() + 1);//直接往控件上 去更新数量
                            }
                            break;
                        }
                    }
                }
            }
            // A new row takes its pay price from PXPrice when that is positive, otherwise from
            // GXPrice.
            if (!isHadGoods) {
                //设置进货价
                if (specsModel.getPXPrice() > 0) {
                    specsModel.setPayPrice(specsModel.getPXPrice());
                } else {
                    specsModel.setPayPrice(specsModel.getGXPrice());
                }
                //设置进货数量
                if (activityType == 1) //盘点数量
                    specsModel.setSelectedCount(specsModel.getStockNum());
                else                     //进货数量
                    specsModel.setSelectedCount(1);
                tempGoodsList.add(0, specsModel);
            }
        }

        // A single refresh after the whole batch, rather than one per item.
        goodsStockInAdapter.notifyDataSetChanged();

        if (activityType == 1)
            updateErrorTotal();
    }

    /**
     * 根据扫码结果 进货|盘点结果
     * @param isSacnScan 已存在的商品是否叠加件数
     * @param result     商品编码/货号
     */
    private void getStockGoodsList(final boolean isSacnScan, String result) {
        // An empty code stops here with a prompt, and nothing is sent.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.show("请输入商品编码/货号");
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("Code", result);
        // Type is "0" for stocktaking and "1" for purchasing; all values are sent as strings.
        map.put("Type", activityType == 1 ? "0" : "1");
        map.put("Page", "0");
        map.put("Rows", "0");

        // Every showLoading is matched by hideLoading in both callbacks.
        showLoading();
        NetClient.postJsonAsyn("GetStockGoodsList", map, new NetClient.ResultCallback<BaseResult<ArrayList<GoodsStockInBean>, String, String>>() {
            @Override
            public void onSuccess(int requestId, BaseResult<ArrayList<GoodsStockInBean>, String, String> responseInfo) {
                hideLoading();

                ArrayList<GoodsStockInBean> list = responseInfo.getData();
                if (list != null && list.size() > 0) {
                    // Server results go through with excuteSpecsVerify false, so their spec names
                    // are rebuilt from specsDetail.
                    processSelectedGoods(list, isSacnScan, false);
                } else {
                    // A null or empty result only shows a toast; the list is not touched.
                    ToastUtil.show("暂无商品信息");
                }
            }

            @Override
            public void onFailure(int requestId, String error) {
                hideLoading();
                MToast.message(false, error);
            }
        });
    }

    /**
     * 商品进货
     */
    private void goodsStockIn() {
        // A supplier is required before anything is built or sent.
        if (supplierID == null) {
            ToastUtil.show("请选择供应商");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The order header is built by string formatting, with an empty Remark.
        String Order = String.format("{\"SupplierNo\":\"%s\",\"Remark\":\"%s\"}", supplierID, "");//供应商ID,备注
        map.put("Order", Order);
        String Details = "";

        // isFirst puts a comma before every detail object except the first, so the pieces join
        // into a valid array body.
        boolean isFirst = false;
        for (GoodsStockInBean goodsModel : tempGoodsList) {

            // Any row with a count of zero or less stops the whole submission, with a toast naming
            // that item (and its spec), so nothing is sent.
            if (goodsModel.getSelectedCount() <= 0) {
                String goodsName = goodsModel.getGoodsName();
                if (!TextUtils.isEmpty(goodsModel.getSpecsName())) {//拼接规格
                    goodsName += "(" + goodsModel.getSpecsName() + ")";
                }
                ToastUtil.show(goodsName + ":进货数量不能为0");
                return;
            }


            if (isFirst)
                Details += ",";
            else
                isFirst = true;

            String SpecsId = goodsModel.getSpecsId();//规格ID
            // A null SpecsId is sent as an empty string.
            if (SpecsId == null) {
                SpecsId = "";
            }
            //进货数量
            String qty = "";
            // Weighable quantities keep the double's text (1.25 becomes "1.25", 2.0 becomes
            // "2.0"); other goods are truncated (3.0 becomes "3").
            if (goodsModel.getIsWeighable() == 1) {//称重商品
                qty += goodsModel.getSelectedCount();
            } else
                qty += (int) goodsModel.getSelectedCount();


            // 编码和名称按 JSON 字符串转义
            String str = String.format(Locale.US, "{\"Id\":\"%s\",\"GoodsCode\":%s,\"GoodsName\":%s,\"Price\":%.2f,\"Qty\":\"%s\",\"Money\":%.2f,\"SpecsId\":\"%s\"}",
                    goodsModel.getGoodsID(), JSON.toJSONString(String.valueOf(goodsModel.getGoodsCode())), JSON.toJSONString(String.valueOf(goodsModel.getGoodsName())), goodsModel.getPayPrice(), qty, goodsModel.getSelectedCount() * goodsModel.getPayPrice(), SpecsId);
            Details += str;
        }


        // Wraps the joined objects into a JSON array, sent as a string value.
        map.put("Details", "[" + Details + "]");

        showLoading();
        NetClient.postJsonAsyn("GoodsStockIn", map, new NetClient.ResultCallback<BaseResult<Object, String, String>>() {
            @Override
            public void onSuccess(int requestId, BaseResult<Object, String, String> responseInfo) {
                hideLoading();
                LogUtils.d("  成功了 ");
                ToastUtil.show("进货成功");

                // On success the supplier, its label, the search field and the list are all reset;
                // on failure nothing is cleared, so the same list can be sent again.
                supplierID = null;
                supplierName = null;
                rtvAction.setText("选择供应商");
                etGoodscode.setText("");
                tempGoodsList.clear();
                goodsStockInAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int requestId, String error) {
                hideLoading();
                MToast.message(false, error);
            }
        });
    }

    /**
     * Called before the supplier and inventory screens open, so the camera is released before
     * leaving this screen.
     */
    private void stopCameraFirst() {

        if (mZBarView != null)
            mZBarView.stopCamera();
    }


}
