/*
 * Adds goods to the cashier's selection from a one-dimensional barcode read by the ZBar camera
 * view or from a code typed into a text field. Both inputs go to searchGoods, which queries the
 * goods list and uses the first hit: plain goods are added to the host
 * CommodityCashRegisterActivity after stock checks, and goods with specifications either go in
 * directly or open a dialog. The dialog loads every specification combination, groups the values
 * by key, enables only values that can still form a usable combination, and resolves the chosen
 * combination locally or through another request. Lifecycle callbacks start and stop the camera,
 * and an open dialog holds scanning until it closes.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSON;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.LazyLoadFragment;
import com.lanrobex.app.data.bean.ScanCodeAddedBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodProductBean;
import com.lanrobex.app.net.http.response.GoodsSpecsInfo;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.lanrobex.app.ui.activity.CommodityCashRegisterActivity;
import com.lanrobex.app.ui.adapter.ScanCodeAddedAdapter;
import com.lanrobex.app.ui.adapter.SelectSpecsAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives decoded barcodes through QRCodeView.Delegate. The host must be castable to both
 * CommodityCashRegisterActivity and BaseActivity, because the loading, keyboard and cart calls
 * cast getActivity() without a check.
 */
public class ScanCodeAddedFragment extends LazyLoadFragment implements QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.et_goodscode)
    public EditText etGoodscode;

    // 碎片的布局资源
    @Override
    protected int setContentView() {
        return R.layout.fragment_scancodeadded;
    }

    /**
     * Set by every lazyLoad call and released in onDestroyView, so it is null whenever no view is
     * bound.
     */
    private Unbinder unbinder = null;

    @Override
    protected void lazyLoad(View rootView) {
        LogUtils.d("========================= 测试调用");
        // Binding runs on every lazy load, so the fields point at the current rootView even when
        // the rest of the setup is skipped.
        unbinder = ButterKnife.bind(this, rootView);//初始化butterknife
        // The first lazy load of each view builds the views and listeners; later loads only restart
        // barcode scanning.
        if (isone || recy.getAdapter() == null) {
            iniview();
            // Cleared after the first setup. The adapter check still re-runs iniview if the view
            // was rebuilt and the RecyclerView has no adapter.
            isone = false;
        } else {
            LogUtils.v("  不是第一次的  ");
            startCamera();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the delegate first stops further decode results from reaching
        // onScanQRCodeSuccess while the views are torn down. onDestroy repeats this release if the
        // field is still set.
        if (mZBarView != null) {
            mZBarView.setDelegate(null);
            mZBarView.onDestroy(); // 销毁二维码扫描控件
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    /**
     * Runs when the fragment stops being loaded. Only the camera is stopped; the binding and the
     * list stay in place.
     */
    @Override
    protected void stopLoad() {
        LogUtils.v("  停止了 "  );
        if(mZBarView!=null){
            mZBarView.stopCamera();
        }
    }

    /**
     * One-time setup run by the first lazyLoad. It registers this fragment as the scan delegate,
     * opens the camera, binds the scanned-goods list to its adapter, and sends the keyboard search
     * key down the same path as the confirm button. The barcode style and spotting are applied
     * later by startCamera.
     */
    private void iniview() {
        LogUtils.v("        ------------------>  iniview  ");
        //设置二维码监听
        mZBarView.setDelegate(this);
        mZBarView.startCamera();
        scanCodeAddedAdapter = new ScanCodeAddedAdapter(R.layout.productlist_right_item, scanCodeAddedBeans);
        recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recy.setAdapter(scanCodeAddedAdapter);

        etGoodscode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits. The keyboard is hidden first, and then the
                // text goes through the same emptiness check and search as the confirm button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    ((BaseActivity) getActivity()).hintKeyBoard();
                    onViewClicked();
                    // Both branches return false, so the action is reported as not consumed and
                    // the editor's default handling still runs.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment only logs. The camera is managed by lazyLoad, stopLoad
        // and the lifecycle callbacks.
        LogUtils.v(" 是否隐藏 hidden:  " + hidden);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    public void updateSelectedGoodsCount() {
    }

    /**
     * The camera is stopped here as well as in onPause. onStart and onResume reopen it.
     */
    @Override
    public void onStop() {
        LogUtils.v("        ------------------>  onStop ");
        if(mZBarView!=null){
            mZBarView.stopCamera();
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.v("  --------------> onStart");

        // mZBarView stays null until lazyLoad binds the views, so an onStart before binding does
        // nothing. After binding, the camera opens and spotting starts with whatever barcode type
        // was set last.
        if (mZBarView != null) {
            mZBarView.startCamera();
            mZBarView.startSpotAndShowRect();
        }
    }

    @Override
    public void onResume() {
        LogUtils.v("  恢复   ");
        // Reapplies the one-dimensional barcode setup on every resume. startCamera does nothing
        // while the views are unbound.
        startCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.v("        ------------------>  onPause  ");
        if(mZBarView!=null){
            mZBarView.stopCamera();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtils.v("        ------------------>  onDestroy  ");
        // Repeats the release from onDestroyView in case the field is still set when the fragment
        // is destroyed.
        if (mZBarView != null) {
            mZBarView.setDelegate(null);
            mZBarView.onDestroy(); // 销毁二维码扫描控件
        }

        super.onDestroy();
    }

    /**
     * Each decoded code is searched at once, and the camera is stopped so no further decodes
     * arrive while the request runs. Scanning resumes 400 ms later through startCamera unless a
     * spec dialog is open; in that case the dialog's OK or cancel button restarts it.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.v("        ------------------>  onScanQRCode  ");
        Log.e("result", "result:" + result);
        searchGoods(result);
        mZBarView.stopCamera();
        // 规格弹窗未打开时稍后重新开始扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // inputDialog is only set after the spec request returns. If that reply takes
                // longer than 400 ms, scanning restarts anyway, and later scans of spec goods are
                // turned away by isSpecsDialogRequesting inside showSpecsSelectDialog.
                if (inputDialog == null) {
                    startCamera();
                }

            }
        },400);
    }

    /**
     * Shared restart used by resume, repeated lazy loads, the scan timer and both dialog buttons.
     * It switches to the barcode style and limits decoding to one-dimensional formats before
     * spotting begins. The null check covers calls made before binding.
     */
    void startCamera() {
        if (mZBarView != null) {
            LogUtils.v("测试走了没有");
            mZBarView.changeToScanBarcodeStyle();
            mZBarView.setType(BarcodeType.ONE_DIMENSION, null);
            mZBarView.startSpotAndShowRect();
        } else {
            LogUtils.v("没有走");
        }
    }

    /**
     * True until iniview has run once. lazyLoad checks it together with the adapter to choose
     * between full setup and a camera restart.
     */
    boolean isone = true;

    /**
     * An open failure only shows a toast. Nothing retries until the next startCamera path runs.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.v("        ------------------>  iniview  ");
        ToastUtil.show("打开相机出错");
    }

    /**
     * Backing list handed to the scanned-goods adapter in iniview.
     */
    List<ScanCodeAddedBean> scanCodeAddedBeans = new ArrayList<>();
    ScanCodeAddedAdapter scanCodeAddedAdapter;

    /**
     * Looks up a scanned or typed code and adds the result to the host's selection. The loading
     * indicator is shown before the asynchronous request and hidden in both callbacks. Only the
     * first returned entry is used. Plain goods are added with a quantity derived from stock.
     * Goods with specifications are added with their single known spec, or passed to
     * showSpecsSelectDialog.
     */
    public void searchGoods(String goods) {

        ((CommodityCashRegisterActivity) getActivity()).showLoading();

        Map<String, String> dataMap = new HashMap<>();
        // Asks for page 1 of up to 20 rows matching the code, with search type 4. The code is sent
        // exactly as given, without trimming.
        dataMap.put("Page", "1");
        dataMap.put("Rows", "20");
        dataMap.put("Key", goods);
        dataMap.put("Type", "4");

        NetClient.postJsonAsyn("GetCashierGoodsListPage", dataMap,
                new NetClient.ResultCallback<BaseResult<GoodProductBean, String, String>>() {


                    @Override
                    public void onSuccess(int code, BaseResult<GoodProductBean, String, String> result) {
                        ((CommodityCashRegisterActivity) getActivity()).hideLoading();

                        // Loading is hidden before the try, so the spinner closes even if handling
                        // the result throws; such an exception is reported with a toast.
                        try {
                            // A missing result, missing data or empty list all end in the
                            // not-found toast in the else branch.
                            if (result != null && result.getData() != null
                                    && result.getData().getList() != null
                                    && result.getData().getList().size() > 0) {

                                List<ShowGoodsBean> goodsList = result.getData().getList();
                                // Only the first match is examined. For spec goods, extra matches
                                // force the dialog instead of a direct add.
                                ShowGoodsBean showGoodsBean = goodsList.get(0);

                                if (showGoodsBean.getSpecsType() == 1) { // 有规格属性
                                    List<SpecsGoodsBean> specsGoodsList = null;
                                    // 查看商品包含规格列表
                                    String specsListStr = showGoodsBean.getSpecsDetail();
                                    // SpecsDetail is parsed only when SpecsID is non-empty and the
                                    // detail text exists. Otherwise specsGoodsList stays null and
                                    // the goods goes to the dialog.
                                    if ((showGoodsBean.getSpecsID() != null)
                                            && (showGoodsBean.getSpecsID().length() > 0)
                                            && (specsListStr != null)) {
                                        specsGoodsList = JSON.parseArray(specsListStr, SpecsGoodsBean.class);
                                    }
                                    if ((goodsList.size() > 1) || (specsGoodsList == null)) { // 出现多个商品或者无SpecsList了，那么还是弹出

                                        // 商品规格弹窗
                                        showSpecsSelectDialog(showGoodsBean);

                                    } else { // 有且仅有一个商品，而且有规格属性，那么直接使用此规格属性进行加入购物车

                                        // The test uses !(dStock > 0), so zero or negative stock
                                        // blocks the add unless negative inventory is allowed
                                        // globally.
                                        double dStock = showGoodsBean.getStockNum();
                                        if (!(dStock > 0) && (Constant.isAallowNegativeInventory == false)) {
                                            ToastUtil.show("库存数量不足");
                                            return;
                                        }

                                        // 自动匹配规格名称
                                        String strSpecsName1 = "";
                                        String strSpecsName2 = "";
                                        String strSpecsName3 = "";
                                        // Values go into three slots by SoftNum. A later value
                                        // with the same SoftNum overwrites an earlier one, and
                                        // values with any other SoftNum are ignored.
                                        for (SpecsGoodsBean item : specsGoodsList) {
                                            switch (item.getSoftNum()) {
                                                case 1:
                                                    strSpecsName1 = item.getSpecsValueName();
                                                    break;
                                                case 2:
                                                    strSpecsName2 = item.getSpecsValueName();
                                                    break;
                                                case 3:
                                                    strSpecsName3 = item.getSpecsValueName();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        // A comma is added only when text already exists. For
                                        // example, slot 1 "Red", slot 2 empty and slot 3 "XL" give
                                        // "Red,XL". With slot 1 also empty the result is just
                                        // "XL". Slot 1 may be null from the getter, so it is
                                        // normalised before the length checks.
                                        if (strSpecsName1 == null) {
                                            strSpecsName1 = "";
                                        }
                                        if (!TextUtils.isEmpty(strSpecsName2)) {
                                            if (strSpecsName1.length() > 0) {
                                                strSpecsName1 += ",";
                                            }
                                            strSpecsName1 += strSpecsName2;
                                        }
                                        if (!TextUtils.isEmpty(strSpecsName3)) {
                                            if (strSpecsName1.length() > 0) {
                                                strSpecsName1 += ",";
                                            }
                                            strSpecsName1 += strSpecsName3;
                                        }

                                        // The added entry is the object returned by
                                        // createGoodsBean, carrying the joined spec name and a
                                        // fixed quantity of 1.
                                        ShowGoodsBean currentGoodsBean = showGoodsBean
                                                .createGoodsBean();
                                        currentGoodsBean.setSpecsName(strSpecsName1);
                                        currentGoodsBean.setCurrentQuantity(1);//数量直接1

                                        ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(currentGoodsBean, true);

                                    }


                                } else { // 无规格属性
                                    // 组合商品中含有实物商品时需要判断库存
                                    if (showGoodsBean.getGoodsType() == 5) {
                                        // A combo (goods type 5) is flagged for a stock check when
                                        // any component has goods type 1, and the labelled break
                                        // stops at the first such component. A combo without
                                        // components, or with no type-1 component, keeps its flag
                                        // unchanged.
                                        if (showGoodsBean.getComboDetail() != null) {
                                            BLOCKCOMBO:
                                            for (ShowGoodsBean.ComboGoodsBean comboGoods : showGoodsBean.getComboDetail()) {
                                                if (comboGoods.getGoodsType() == 1) {
                                                    showGoodsBean.setComboHasStock(true);
                                                    break BLOCKCOMBO;
                                                }
                                            }
                                        }
                                    }

                                    // Quantity starts at 1. The stock rule applies to goods type 1
                                    // and to flagged combos, when negative inventory is not
                                    // allowed and stock is below 1. A weighable item with positive
                                    // stock is then added with all remaining stock, so 0.35 on
                                    // hand becomes quantity 0.35. Any other case, such as a
                                    // non-weighable item with 0.35 or a weighable one with 0, gets
                                    // the shortage toast and is not added.
                                    double dScanQuantity = 1;
                                    int goodsType = showGoodsBean.getGoodsType();
                                    if (((goodsType == 1) || (goodsType == 5))
                                            && ((showGoodsBean.getGoodsType() != 5)
                                            || (showGoodsBean.isComboHasStock()))
                                            && (Constant.isAallowNegativeInventory == false)
                                            && (dScanQuantity > showGoodsBean
                                            .getStockNum())) { // 库存数量不足
                                        // 称重商品且有库存时取剩余库存量
                                        if ((showGoodsBean.getIsWeighable() != 1)
                                                || !(showGoodsBean.getStockNum() > 0)) {
                                            ToastUtil.show("库存数量不足");
                                            return;
                                        }
                                        dScanQuantity = showGoodsBean.getStockNum();
                                    }

                                    showGoodsBean.setCurrentQuantity(dScanQuantity);
                                    ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(showGoodsBean, true);
                                }
                            } else {
                                ToastUtil.show("商品不存在或库存不足");
                            }
                        } catch (Exception ex) {
                            // Any exception thrown while parsing or handling the reply, such as
                            // malformed spec JSON, is printed and reported as a processing failure
                            // instead of leaving the callback.
                            ex.printStackTrace();
                            ToastUtil.show("商品信息处理失败");
                        }
                    }


                    // A failed lookup only hides the loading indicator and shows no message.
                    @Override
                    public void onFailure(int code, String msg) {
                        ((CommodityCashRegisterActivity) getActivity()).hideLoading();
                    }
                });
    }

    /**
     * Bound to the confirm button and also called by the keyboard search action. Whitespace-only
     * input is rejected with a toast. Otherwise the untrimmed text is searched, and the field is
     * cleared as soon as the request is sent, before any reply.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String goodscode = etGoodscode.getText().toString();
        if (goodscode.trim().length() == 0) {
            ToastUtil.show("请输入商品条码");
            return;

        }
        searchGoods(goodscode);
        etGoodscode.setText("");

    }

    /**
     * Adapter of the current spec dialog, recreated each time a dialog is built. updateSpecsState
     * notifies it, so it must exist before that method runs.
     */
    private SelectSpecsAdapter selectSpecsAdapter;

    /**
     * Set when a spec dialog is created and reset to null by its OK and cancel buttons. While it
     * is set, new dialogs are refused and the scan timer does not restart the camera.
     */
    private MDialog inputDialog = null;

    /**
     * True from sending the spec request until either callback runs, so a second scan in that
     * window cannot start another dialog.
     */
    private boolean isSpecsDialogRequesting = false;

    /**
     * Generation counter for GetGoodsSpecsInfo replies. Each selection change, OK and cancel
     * increments it, and a reply is applied only if the counter still equals the value captured at
     * send time. For example, a request sent at 3 is dropped if another change raises the counter
     * to 4 before the reply arrives.
     */
    private int specsInfoRequestSeq = 0;

    /**
     * Every specification combination of the goods in the open dialog, refilled on each successful
     * spec request. Each row holds up to three value IDs in columns 1 to 3, plus an id, price,
     * stock and an enable flag where 0 counts as usable.
     */
    private ArrayList<SpecsBean> allSpecsList = new ArrayList<>();

    /**
     * Value IDs for which initSpecsState found no usable row. updateSpecsState keeps these
     * disabled whatever is selected.
     */
    private ArrayList<String> specsDisableList = new ArrayList<>();

    /**
     * Current choice per spec dimension, slotted by SoftNum 1 to 3 rather than by list position.
     * The slots are reset when a dialog opens and when it closes.
     */
    private SpecsGoodsBean selectedSpecsGoods1 = null;
    private SpecsGoodsBean selectedSpecsGoods2 = null;
    private SpecsGoodsBean selectedSpecsGoods3 = null;

    /**
     * Group heads shown in the dialog, in SoftNum order. Each head is the first value seen for one
     * SpecsKeyID, and its own specsGoods list holds every value of that key, including itself. The
     * same list object is reused across dialogs and given to the adapter.
     */
    private List<SpecsGoodsBean> specsGoods = null;

    /**
     * Id, price and stock of the fully selected combination, or null while the selection is
     * incomplete. The OK button adds nothing while it is null.
     */
    private GoodsSpecsInfo goodsSpecsInfo = null;


    private MemCardBean memberInfo = null;

    public void setMemberInfo(MemCardBean memberInfo) {
        this.memberInfo = memberInfo;
    }


    /**
     * Fetches all spec combinations of the goods and, when any come back, builds and shows the
     * selection dialog. It groups the goods' spec values by key and keeps as many groups as the
     * first combination names keys. It then disables values without usable combinations and wires
     * selection changes to updateSpecsState and getGoodsSpecsInfo. OK adds the chosen combination
     * with quantity 1 and cancel adds nothing; both clear the selection state and restart
     * scanning.
     */
    private void showSpecsSelectDialog(final ShowGoodsBean showGoodsBean) {

        // 判断输入框是否被打开
        if (inputDialog != null || isSpecsDialogRequesting) {
            // Only one spec dialog at a time: a scan while one is open or being requested is ignored here.
            return;
        }

        // 发送请求获取规格

        Map<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("GoodsID", showGoodsBean.getId());

        ((BaseActivity) getActivity()).showLoading();
        isSpecsDialogRequesting = true;
        NetClient.postJsonAsyn("NewGetGoodsSpecsInfo", dataMap,
                new NetClient.ResultCallback<BaseResult<ArrayList<SpecsBean>, String, String>>() {

                    @Override
                    public void onSuccess(int code, BaseResult<ArrayList<SpecsBean>, String, String> result) {
                        // Cleared first, so a later scan can request a dialog again whatever this
                        // reply contains.
                        isSpecsDialogRequesting = false;

                        ((BaseActivity) getActivity()).hideLoading();

                        boolean bDone = false;

                        // A missing or empty list leaves bDone false. No dialog is built, and the
                        // failure toast at the end is shown.
                        if (result != null && result.getData() != null
                                && result.getData().size() > 0) {
                            bDone = true;
                            // The list object is refilled rather than replaced, because the helper
                            // methods read it through the field.
                            allSpecsList.clear();
                            allSpecsList.addAll(result.getData());

                            // Assigning inputDialog here turns on the open-dialog guard and stops
                            // the scan timer from restarting the camera. The layout is set on the
                            // window after show().
                            inputDialog = new MDialog(getActivity(), R.style.MyDialog);

                            inputDialog.show();
                            Window window = inputDialog.getWindow();
                            window.setContentView(R.layout.dialog_selectgoodsspecification);

                            EditText et_goodsname = (EditText) window.findViewById(R.id.et_goodsname);//商品名称
                            final EditText et_goodsprice = (EditText) window.findViewById(R.id.et_goodsprice);
                            final EditText et_goodsstock = (EditText) window.findViewById(R.id.et_goodsstock);
                            final RecyclerView rv_goodsspecification = (RecyclerView) window.findViewById(R.id.rv_goodsspecification);


                            //商品信息
                            if (showGoodsBean.getSpecsGoods() == null) {
                                // If the goods has no parsed values yet, its SpecsList JSON is
                                // parsed with Gson and stored on the goods object. A parse error
                                // is printed and leaves the goods without values, so the dialog
                                // shows an empty list.
                                if ((showGoodsBean.getSpecsList() != null)) {
                                    try {
                                        Gson gsonSpec = new Gson();
                                        List<SpecsGoodsBean> tempSpecList3 = gsonSpec.fromJson(showGoodsBean.getSpecsList(),
                                                new TypeToken<List<SpecsGoodsBean>>() {
                                                }.getType());
                                        showGoodsBean.setSpecsGoods(tempSpecList3);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            String name = showGoodsBean.getGoodsName();
                            et_goodsname.setText(name);
                            //规格
                            if (specsGoods == null) {
                                specsGoods = new ArrayList<>();
                            } else {
                                // The list is reused, so the previous dialog's groups and chosen
                                // values are dropped here. A new list is created only the first
                                // time.
                                specsGoods.clear();
                                selectedSpecsGoods1 = null;
                                selectedSpecsGoods2 = null;
                                selectedSpecsGoods3 = null;
                            }

                            if (showGoodsBean.getSpecsGoods() != null) {
                                for (SpecsGoodsBean specsGoodsBean : showGoodsBean.getSpecsGoods()) {
                                    // Every value starts unselected and enabled. initSpecsState
                                    // may disable some of them afterwards.
                                    specsGoodsBean.selectedIndex = -1;
                                    specsGoodsBean.isSelected = false;
                                    specsGoodsBean.isEnable = true;

                                    SpecsGoodsBean foundSpecsBean = null;


                                    // Looks for an existing group with the same SpecsKeyID. A
                                    // match appends the value to that group's list and records the
                                    // group's position at that moment as parentIndex.
                                    if (specsGoods.size() > 0) {
                                        int nIndex = 0;
                                        for (SpecsGoodsBean doneBean : specsGoods) {
                                            if (specsGoodsBean.getSpecsKeyID()
                                                    .equals(doneBean.getSpecsKeyID())) {
                                                foundSpecsBean = doneBean;
                                                foundSpecsBean.specsGoods.add(specsGoodsBean);
                                                specsGoodsBean.parentIndex = nIndex;
                                                break;
                                            }
                                            nIndex++;
                                        }
                                    }
                                    // A value of a new key becomes a group head, inserted before
                                    // the first head with a larger SoftNum. For example, heads
                                    // with SoftNum 1 and 3 plus a new key with SoftNum 2 insert at
                                    // index 1. Equal SoftNum values go after the existing ones,
                                    // and the largest is appended at the end.
                                    if (foundSpecsBean == null) {
                                        // 第一次的时候需要保证规格按照软编号排序
                                        boolean isDone = false;
                                        for (int i = 0; i < specsGoods.size(); i++) {
                                            SpecsGoodsBean doneBean = specsGoods.get(i);
                                            if (specsGoodsBean.getSoftNum() < doneBean
                                                    .getSoftNum()) {
                                                specsGoodsBean.parentIndex = i;
                                                specsGoods.add(i, specsGoodsBean);
                                                isDone = true;
                                                break;
                                            }
                                        }
                                        if (isDone == false) { // 说明当前规格值属性软编号是最大的
                                            specsGoodsBean.parentIndex = specsGoods.size();
                                            specsGoods.add(specsGoodsBean);
                                        }

                                        // The head lists itself as the first member, so the
                                        // adapter and the state code reach every value, head
                                        // included, through specsGoods.
                                        specsGoodsBean.specsGoods = new ArrayList<>();
                                        specsGoodsBean.specsGoods.add(specsGoodsBean);
                                    }
                                }
                                // 只保留规格信息中配置了规格名的规格
                                List<SpecsGoodsBean> specsGoodsList = specsGoods;
                                List<SpecsGoodsBean> shouldShowSpecsGoods = null;
                                // Groups are kept only as far as the first combination names keys.
                                // Key 1 set keeps one group, keys 1 and 2 keep two, and all three
                                // keep three, each limited by how many groups exist. An empty key
                                // 1 keeps none, and an empty key 2 drops the third group even if
                                // key 3 is set.
                                if ((specsGoodsList != null) && (specsGoodsList.size() > 0) && (allSpecsList.size() > 0)) {
                                    SpecsBean item1 = allSpecsList.get(0);
                                    if ((item1.getSpecsKey1() != null) && (item1.getSpecsKey1().length() > 0)) {
                                        shouldShowSpecsGoods = new ArrayList<>();
                                        shouldShowSpecsGoods.add(specsGoodsList.get(0));
                                        if ((item1.getSpecsKey2() != null) && (item1.getSpecsKey2().length() > 0)
                                                && (specsGoodsList.size() > 1)) {
                                            shouldShowSpecsGoods.add(specsGoodsList.get(1));
                                            if ((item1.getSpecsKey3() != null) && (item1.getSpecsKey3().length() > 0)
                                                    && (specsGoodsList.size() > 2)) {
                                                shouldShowSpecsGoods.add(specsGoodsList.get(2));
                                            }
                                        }
                                    }
                                }

                                // The trimmed heads replace the contents of the same list object,
                                // so the adapter created below sees the result.
                                specsGoods.clear();
                                if ((shouldShowSpecsGoods != null) && (shouldShowSpecsGoods.size() > 0)) {
                                    specsGoods.addAll(shouldShowSpecsGoods);
                                }
                                // Stock filtering is requested here. initSpecsState switches it
                                // off itself when negative inventory is allowed.
                                initSpecsState(true); // 根据所有规格信息初始规格属性状态
                            }
                            // 商品规格
                            selectSpecsAdapter = new SelectSpecsAdapter(R.layout.selectspecification_item, specsGoods, getActivity(), null);
                            // The dialog list is built over specsGoods, the list this fragment
                            // keeps editing, with one row per group head.
                            rv_goodsspecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_goodsspecification.setAdapter(selectSpecsAdapter);
                            selectSpecsAdapter.notifyDataSetChanged();
                            SelectSpecsAdapter.SelectSpecsInterface selectSpecsInterface = new SelectSpecsAdapter.SelectSpecsInterface() {

                                // Called by the adapter after a value is tapped. The value is
                                // stored in the slot for its SoftNum, and then any slot whose bean
                                // has isSelected false is cleared. When every slot from 1 up to
                                // the group count holds a selected value, the combination is
                                // assembled and resolved. Otherwise goodsSpecsInfo is cleared and
                                // the price and stock fields are emptied.
                                @Override
                                public void changeSelect(int position, SpecsGoodsBean specsGoodsBean1) {
                                    selectSpecsAdapter.notifyDataSetChanged();
                                    // 按软编号记录当前选择的规格值
                                    switch (specsGoodsBean1.getSoftNum()) {
                                        case 1:
                                            selectedSpecsGoods1 = specsGoodsBean1;
                                            break;
                                        case 2:
                                            selectedSpecsGoods2 = specsGoodsBean1;
                                            break;
                                        case 3:
                                            selectedSpecsGoods3 = specsGoodsBean1;
                                            break;
                                        default:
                                            break;
                                    }
                                    String strSkuSpecs = null;
                                    ArrayList<SpecsGoodsBean> skuGoodsList = null;
                                    String strGoodsSpecsKVList = null;
                                    // The group count decides which slots must be filled. With two
                                    // groups only slots 1 and 2 are checked, and with three groups
                                    // slots 1 to 3.
                                    switch (specsGoods.size()) {
                                        case 1:
                                            // 判断选中的规格名称也需要是有效的
                                            if ((selectedSpecsGoods1 != null)
                                                    && (selectedSpecsGoods1.isSelected == false)) {
                                                selectedSpecsGoods1 = null;
                                            }
                                            if (selectedSpecsGoods1 != null) {
                                                skuGoodsList = new ArrayList<>();
                                                skuGoodsList.add(selectedSpecsGoods1);
                                                strSkuSpecs = selectedSpecsGoods1.getSpecsValueName();
                                                // Builds a one-element array of key and value IDs.
                                                // The \\\" escapes in the literal put a backslash
                                                // before each quote, giving text such as
                                                // [{\"SpecsKeyID\":\"k1\",\"SpecsValueID\":\"v1\"}].
                                                strGoodsSpecsKVList = String.format(
                                                        "[{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}]",
                                                        selectedSpecsGoods1.getSpecsKeyID(),
                                                        selectedSpecsGoods1.getSpecsValueID());
                                            }
                                            break;
                                        case 2:
                                            // 判断选中的规格名称也需要是有效的
                                            if ((selectedSpecsGoods1 != null)
                                                    && (selectedSpecsGoods1.isSelected == false)) {
                                                selectedSpecsGoods1 = null;
                                            }
                                            if ((selectedSpecsGoods2 != null)
                                                    && (selectedSpecsGoods2.isSelected == false)) {
                                                selectedSpecsGoods2 = null;
                                            }
                                            if ((selectedSpecsGoods1 != null)
                                                    && (selectedSpecsGoods2 != null)) {
                                                skuGoodsList = new ArrayList<>();
                                                skuGoodsList.add(selectedSpecsGoods1);
                                                skuGoodsList.add(selectedSpecsGoods2);
                                                // The display name joins the chosen value names in
                                                // slot order with commas, for example "Red,XL".
                                                strSkuSpecs = selectedSpecsGoods1.getSpecsValueName()
                                                        + "," + selectedSpecsGoods2.getSpecsValueName();
                                                strGoodsSpecsKVList = String
                                                        .format("[{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"},{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}]",
                                                                selectedSpecsGoods1.getSpecsKeyID(), selectedSpecsGoods1.getSpecsValueID(),
                                                                selectedSpecsGoods2.getSpecsKeyID(), selectedSpecsGoods2.getSpecsValueID());
                                            }
                                            break;
                                        case 3:
                                            // 判断选中的规格名称也需要是有效的
                                            if ((selectedSpecsGoods1 != null)
                                                    && (selectedSpecsGoods1.isSelected == false)) {
                                                selectedSpecsGoods1 = null;
                                            }
                                            if ((selectedSpecsGoods2 != null)
                                                    && (selectedSpecsGoods2.isSelected == false)) {
                                                selectedSpecsGoods2 = null;
                                            }
                                            if ((selectedSpecsGoods3 != null)
                                                    && (selectedSpecsGoods3.isSelected == false)) {
                                                selectedSpecsGoods3 = null;
                                            }
                                            if ((selectedSpecsGoods1 != null)
                                                    && (selectedSpecsGoods2 != null)
                                                    && (selectedSpecsGoods3 != null)) {
                                                skuGoodsList = new ArrayList<>();
                                                skuGoodsList.add(selectedSpecsGoods1);
                                                skuGoodsList.add(selectedSpecsGoods2);
                                                skuGoodsList.add(selectedSpecsGoods3);
                                                strSkuSpecs = selectedSpecsGoods1.getSpecsValueName()
                                                        + "," + selectedSpecsGoods2.getSpecsValueName()
                                                        + "," + selectedSpecsGoods3.getSpecsValueName();
                                                strGoodsSpecsKVList = String
                                                        .format("[{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"},{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"},{\\\"SpecsKeyID\\\":\\\"%s\\\",\\\"SpecsValueID\\\":\\\"%s\\\"}]",
                                                                selectedSpecsGoods1.getSpecsKeyID(), selectedSpecsGoods1.getSpecsValueID(),
                                                                selectedSpecsGoods2.getSpecsKeyID(), selectedSpecsGoods2.getSpecsValueID(),
                                                                selectedSpecsGoods3.getSpecsKeyID(), selectedSpecsGoods3.getSpecsValueID());
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // Availability is recomputed after every change, even an
                                    // incomplete one, so other values are disabled as soon as one
                                    // choice narrows the combinations.
                                    updateSpecsState(); // 根据已经选择的规格数据更新其规格属性
                                    // Incrementing before any new request invalidates replies to
                                    // earlier selections. A request sent just below captures the
                                    // new value.
                                    specsInfoRequestSeq++;
                                    if (skuGoodsList != null) { // 选择的规格全部好了可以获取最终属性值了
                                        getGoodsSpecsInfo(showGoodsBean, strGoodsSpecsKVList, skuGoodsList, strSkuSpecs
                                                , et_goodsprice, et_goodsstock);
                                    } else {
                                        goodsSpecsInfo = null;
                                        et_goodsprice.setText("");
                                        et_goodsstock.setText("");
                                    }
                                }
                            };

                            // 设置选择界面的规格属性选择回调
                            selectSpecsAdapter.setSelectSpecsInterface(selectSpecsInterface);


                            // 按每行3个规格值计算总行数
                            int dy = 0;
                            // Estimates rows at three values per row, rounding each group up.
                            // Groups of 5 and 7 values give 2 + 3 = 5 rows; that is above 4, so
                            // the list is capped at 500 pixels. Four rows or fewer keep the
                            // layout's own height.
                            for (SpecsGoodsBean specBean : specsGoods) {
                                if (specBean.specsGoods != null) {
                                    int size = specBean.specsGoods.size();
                                    dy = dy + (size / 3);
                                    if ((size % 3) > 0) {
                                        dy += 1;
                                    }
                                }
                            }
                            if (dy > 4) { // 设置列表控件高度
                                ViewGroup.LayoutParams lp = rv_goodsspecification
                                        .getLayoutParams();
                                lp.height = 500;
                                rv_goodsspecification.setLayoutParams(lp);
                            }

                            RoundTextView tv_cancel = (RoundTextView) window.findViewById(R.id.cancel);
                            RoundTextView tv_ok = (RoundTextView) window.findViewById(R.id.ok);
                            tv_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Nothing is added until a full combination has been resolved
                                    // into goodsSpecsInfo.
                                    if (goodsSpecsInfo == null) {
                                        ToastUtil.show("请选择规格");
                                        return;
                                    }
                                    // Stock is taken from the combination, not from the goods.
                                    // Zero or negative stock blocks the add unless negative
                                    // inventory is allowed.
                                    if (!(goodsSpecsInfo.getStockNum() > 0)
                                            && (Constant.isAallowNegativeInventory == false)) { // 需要判断库存是否支持负数
                                        ToastUtil.show("库存数量不足");
                                        return;
                                    }

                                    // The cart entry carries the combination's id, joined name,
                                    // price, specials value and stock, with quantity fixed at 1.
                                    ShowGoodsBean sShowGoodsBean = showGoodsBean
                                            .createGoodsBean();
                                    sShowGoodsBean.setSpecsID(goodsSpecsInfo.getSpecsID());
                                    sShowGoodsBean.setSpecsName(goodsSpecsInfo.specsName); //过程中拼接的字符串

                                    sShowGoodsBean.setPrice(goodsSpecsInfo.getPrice());
                                    sShowGoodsBean.setSpecials(goodsSpecsInfo.getSpecials());
                                    sShowGoodsBean.setStockNum(goodsSpecsInfo.getStockNum());

                                    sShowGoodsBean.setCurrentQuantity(1);
                                    ((CommodityCashRegisterActivity) getActivity()).updateSelectedGoods(sShowGoodsBean, true);
                                    // Incremented so that any reply still pending for this dialog
                                    // is ignored once the dialog closes.
                                    specsInfoRequestSeq++;


                                    // 清空选择数据
                                    {
                                        specsGoods.clear();
                                        selectedSpecsGoods1 = null;
                                        selectedSpecsGoods2 = null;
                                        selectedSpecsGoods3 = null;
                                        goodsSpecsInfo = null;

                                    }

                                    // Clearing inputDialog after dismissal lets the next scan open
                                    // a dialog. startCamera resumes the scanning that was stopped
                                    // by the scan leading here.
                                    if (inputDialog.isShowing()) {
                                        inputDialog.dismiss();
                                    }
                                    inputDialog = null;
                                    startCamera();
                                }
                            });

                            // 取消按钮的点击事件
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel discards the selection and invalidates pending
                                    // replies the same way as OK, but adds nothing.
                                    specsInfoRequestSeq++;
                                    // 清空选择数据
                                    {
                                        specsGoods.clear();
                                        selectedSpecsGoods1 = null;
                                        selectedSpecsGoods2 = null;
                                        selectedSpecsGoods3 = null;
                                        goodsSpecsInfo = null;

                                    }

                                    if (inputDialog.isShowing()) {
                                        inputDialog.dismiss();
                                    }
                                    inputDialog = null;
                                    startCamera();
                                }
                            });


                        }
                        // Also reached after a successful reply with no combinations. No dialog
                        // exists then, so the next scan can try again.
                        if (bDone == false) {
                            ToastUtil.show("获取商品规格失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Clears the request flag so a later scan can open a dialog, and shows the
                        // server's message.
                        isSpecsDialogRequesting = false;
                        ((BaseActivity) getActivity()).hideLoading();
                        ToastUtil.show(msg);
                    }
                });


    }


    /**
     * Recomputes which values can still be chosen. For each group position, allSpecsList is
     * filtered by the selections in the other slots and that column's IDs are collected. All
     * positions are merged into one set, and a value is enabled only if its ID is in the set and
     * not in specsDisableList. Example with stock required: rows (R,S,3), (R,M,0), (B,M,2) and R
     * chosen. Column 1, unfiltered, gives R,B; column 2 over R rows with stock gives S; so M is
     * disabled.
     */
    private void updateSpecsState() {
        if (specsGoods == null) {
            return;
        }

        int nCount = specsGoods.size();
        if (nCount <= 0) {
            return;
        }

        if ((allSpecsList == null) || (allSpecsList.size() <= 0)) {
            return;
        }

        // Passed down to getEnableSpecList, which then skips rows whose stock is not above zero.
        boolean isStockRequired = (Constant.isAallowNegativeInventory == false); // true:不允许负库存，只取有库存的规格

        // 将上面三个规格属性的组合都确定出来并合并为一个完整的组合
        ArrayList<String> listSpecs1 = getEnableSpecIDList(1, null, selectedSpecsGoods2,
                selectedSpecsGoods3, allSpecsList, isStockRequired);

        // Columns 2 and 3 are computed only when that many groups are shown. Each call leaves out
        // its own slot, so the current choice in a group does not hide the alternatives in that
        // group.
        ArrayList<String> listSpecs2 = null;
        ArrayList<String> listSpecs3 = null;

        if (nCount > 1) {
            listSpecs2 = getEnableSpecIDList(2, selectedSpecsGoods1, null, selectedSpecsGoods3,
                    allSpecsList, isStockRequired);

            if (nCount > 2) {
                listSpecs3 = getEnableSpecIDList(3, selectedSpecsGoods1, selectedSpecsGoods2, null,
                        allSpecsList, isStockRequired);
            }
        }

        // When no other slot is selected, a column's IDs come from the unfiltered rows, including
        // out-of-stock and disabled ones. The specsDisableList check below keeps such values off.
        ArrayList<String> listAllEnableSpecsIDList = new ArrayList<>();
        if (listSpecs1 != null) {
            listAllEnableSpecsIDList.addAll(listSpecs1);
        }
        if (listSpecs2 != null) {
            listAllEnableSpecsIDList.addAll(listSpecs2);
        }
        if (listSpecs3 != null) {
            listAllEnableSpecsIDList.addAll(listSpecs3);
        }

        // 遍历需要更新的规则属性并判断是否可用
        SpecsGoodsBean specsGoodsBean;
        for (int i = 0; i < nCount; i++) {
            specsGoodsBean = specsGoods.get(i);
            if (specsGoodsBean.specsGoods == null) {
                continue;
            }

            for (SpecsGoodsBean bean : specsGoodsBean.specsGoods) {
                boolean isEnable = false;
                if (bean.getSpecsValueID() != null) {
                    // Matching uses the value ID against the merged set, regardless of which
                    // column the ID came from.
                    for (String enableID : listAllEnableSpecsIDList) {
                        if (enableID.equals(bean.getSpecsValueID())) {
                            isEnable = true;
                            break;
                        }
                    }

                    // 在不可用的列表中存在那么就应该不可用
                    if (isEnable) {
                        if ((specsDisableList != null) && (specsDisableList.size() > 0)) {
                            for (String disableID : specsDisableList) {
                                if (disableID.equals(bean.getSpecsValueID())) {
                                    isEnable = false;
                                    break;
                                }
                            }
                        }
                    }
                }

                bean.isEnable = isEnable;
                if (isEnable == false) {
                    LogUtils.v("PRODUCT", "===========" + isEnable);
                }
            }
        }

        // Redraws the dialog list with the new enable flags. selectSpecsAdapter must already be
        // set.
        selectSpecsAdapter.notifyDataSetChanged();
    }

    /**
     * Narrows the rows by each non-null selection in turn; each step keeps rows that hold that
     * value in the column of its SoftNum. It then returns column nIndex of the rows left. With no
     * selection the rows are not filtered at all, not even by stock. Duplicates and null column
     * values are kept as they are, and an nIndex outside 1 to 3 returns an empty list.
     */
    private ArrayList<String> getEnableSpecIDList(int nIndex, SpecsGoodsBean firstGoodsBean,
                                                  SpecsGoodsBean secondGoodsBean, SpecsGoodsBean thirdGoodsBean,
                                                  ArrayList<SpecsBean> allSpecsList, boolean isStockRequired) {
        ArrayList<SpecsBean> tempList = allSpecsList;
        if (firstGoodsBean != null) {
            tempList = getEnableSpecList(firstGoodsBean, tempList, isStockRequired);
        }
        if (secondGoodsBean != null) {
            tempList = getEnableSpecList(secondGoodsBean, tempList, isStockRequired);
        }
        if (thirdGoodsBean != null) {
            tempList = getEnableSpecList(thirdGoodsBean, tempList, isStockRequired);
        }

        ArrayList<String> tempIDList = new ArrayList<>();
        if (tempList.size() > 0) {
            for (SpecsBean specsBean : tempList) {
                switch (nIndex) {
                    case 1: {
                        tempIDList.add(specsBean.getSpecsValue1());
                    }
                    break;
                    case 2: {
                        tempIDList.add(specsBean.getSpecsValue2());
                    }
                    break;
                    case 3: {
                        tempIDList.add(specsBean.getSpecsValue3());
                    }
                    break;
                    default:
                        break;
                }
            }
        }

        return tempIDList;
    }

    /**
     * Returns a new list of rows whose column for the bean's SoftNum equals its value ID, whose
     * enable flag is 0 and, when stock is required, whose stock is above zero. Null inputs or a
     * SoftNum outside 1 to 3 give an empty list, which leaves every later filtering step empty
     * too.
     */
    private ArrayList<SpecsBean> getEnableSpecList(SpecsGoodsBean specsGoodsBean,
                                                   ArrayList<SpecsBean> tempAllSpecsGoods, boolean isStockRequired) {
        ArrayList<SpecsBean> matchList = new ArrayList<>();

        if ((specsGoodsBean == null) || (specsGoodsBean.getSpecsValueID() == null)
                || (tempAllSpecsGoods == null)) {
            return matchList;
        }

        for (SpecsBean bean : tempAllSpecsGoods) {
            String strValueID = null;
            switch (specsGoodsBean.getSoftNum()) {
                case 1: {
                    strValueID = bean.getSpecsValue1();
                }
                break;
                case 2: {
                    strValueID = bean.getSpecsValue2();
                }
                break;
                case 3: {
                    strValueID = bean.getSpecsValue3();
                }
                break;
                default:
                    break;
            }

            if ((strValueID != null) && strValueID.equals(specsGoodsBean.getSpecsValueID())
                    && (bean.getIsEnable() == 0)) {
                if (isStockRequired) { //只添加库存大于0的
                    if (!(bean.getStockNum() > 0)) {
                        continue;
                    }
                }
                matchList.add(bean);
            }
        }

        return matchList;
    }


    // 获取规格属性信息 当选择全部规格属性后获取最后的信息
    private void getGoodsSpecsInfo(ShowGoodsBean showGoodsBean, String GoodsSpecsKVList,
                                   ArrayList<SpecsGoodsBean> skuGoodsList, String skuSpecs, final EditText et_goodsprice, final EditText et_goodsstock) {
        // Resolves a complete selection to one combination. It first looks in allSpecsList for the
        // first row whose columns 1 to n equal the chosen value IDs in slot order, ignoring the
        // row's enable flag and stock. If none matches, it asks the server. Either path fills
        // goodsSpecsInfo with id, price, specials, stock and the joined name, and shows price and
        // stock in the dialog.
        boolean bDone = false;
        // 先在本地规格列表中查找，找到后直接显示
        {
            // 按选择的规格值去所有规格商品中匹配
            SpecsBean matchItem = null;
            if ((allSpecsList != null) && (allSpecsList.size() > 0)) {
                 // skuGoodsList holds one to three values in slot order, so its size sets how many
                 // columns must match. A null value ID in any position skips the local search.
                 switch (skuGoodsList.size()) {
                    case 1: {
                        String strValue1 = skuGoodsList.get(0).getSpecsValueID();
                        if (strValue1 != null) {
                            for (SpecsBean bean : allSpecsList) {
                                if ((bean.getSpecsValue1() != null)
                                        && bean.getSpecsValue1().equals(strValue1)) {
                                    matchItem = bean;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                    case 2: {
                        String strValue1 = skuGoodsList.get(0).getSpecsValueID();
                        String strValue2 = skuGoodsList.get(1).getSpecsValueID();
                        if ((strValue1 != null) && (strValue2 != null)) {
                            for (SpecsBean bean : allSpecsList) {
                                if ((bean.getSpecsValue1() != null) && (bean.getSpecsValue2() != null)
                                        && bean.getSpecsValue1().equals(strValue1)
                                        && bean.getSpecsValue2().equals(strValue2)) {
                                    matchItem = bean;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                    case 3: {
                        String strValue1 = skuGoodsList.get(0).getSpecsValueID();
                        String strValue2 = skuGoodsList.get(1).getSpecsValueID();
                        String strValue3 = skuGoodsList.get(2).getSpecsValueID();
                        if ((strValue1 != null) && (strValue2 != null) && (strValue3 != null)) {
                            for (SpecsBean bean : allSpecsList) {
                                if ((bean.getSpecsValue1() != null) && (bean.getSpecsValue2() != null)
                                        && (bean.getSpecsValue3() != null)
                                        && bean.getSpecsValue1().equals(strValue1)
                                        && bean.getSpecsValue2().equals(strValue2)
                                        && bean.getSpecsValue3().equals(strValue3)) {
                                    matchItem = bean;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }

                if (matchItem != null) {
                    goodsSpecsInfo = new GoodsSpecsInfo();
                    if (goodsSpecsInfo != null) {
                        goodsSpecsInfo.setSpecsID(matchItem.getId());
                        goodsSpecsInfo.setSpecsNo(matchItem.getSpecsNo());

                        goodsSpecsInfo.setPrice(matchItem.getPrice());
                        goodsSpecsInfo.setSpecials(matchItem.getSpecials());
                        goodsSpecsInfo.setStockNum(matchItem.getStockNum());

                        goodsSpecsInfo.specsName = skuSpecs;

                        // Local matches show the price with a "¥" sign and two decimals and the
                        // stock with a unit label. Server replies below show bare numbers, so a
                        // price of 12.5 appears as ¥12.50 here and 12.50 there.
                        et_goodsprice.setText(String.format("¥%.2f", goodsSpecsInfo.getPrice()));
                        et_goodsstock.setText(String.format("库存%d件", goodsSpecsInfo.getStockNum()));
                        bDone = true;
                    }
                }
            }
        }
        // Reached when nothing matched locally, including when allSpecsList is empty. The
        // key/value string built in changeSelect is sent together with the goods id.
        if (bDone == false) { // 本地匹配失败，进行网络查询
            // 通过规格获取具体值
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("GoodsID", showGoodsBean.getId());
            dataMap.put("GoodsSpecsKVList", GoodsSpecsKVList);

            // Captures the counter at send time. changeSelect has already incremented it for this
            // selection.
            final int requestSeq = specsInfoRequestSeq;
            ((BaseActivity) getActivity()).showLoading();
            NetClient.postJsonAsyn("GetGoodsSpecsInfo", dataMap,
                    new NetClient.ResultCallback<BaseResult<GoodsSpecsInfo, String, Object>>() {
                        @Override
                        public void onSuccess(int code, BaseResult<GoodsSpecsInfo, String, Object> result) {
                            ((BaseActivity) getActivity()).hideLoading();
                            // The loading indicator is hidden before the staleness check, so a
                            // dropped reply still closes it. A reply for an older selection or a
                            // closed dialog is then ignored.
                            if (requestSeq != specsInfoRequestSeq) {
                                return;
                            }
                            LogUtils.d("  成功了 ");
                            // A null result or null data leaves goodsSpecsInfo and the fields as
                            // they were.
                            if (result != null && result.getData() != null) {
                                goodsSpecsInfo = result.getData();
                                if (goodsSpecsInfo != null) {
                                    goodsSpecsInfo.specsName = skuSpecs;

                                    et_goodsprice.setText(String.format("%.2f", goodsSpecsInfo.getPrice()));
                                    et_goodsstock.setText(String.format("%d", goodsSpecsInfo.getStockNum()));
                                }
                            }

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ((BaseActivity) getActivity()).hideLoading();
                            // Failures are shown even for stale requests, because this callback
                            // does not compare requestSeq.
                            ToastUtil.show(msg);
                        }
                    });

        }
    }


    /**
     * 初始化规格属性状态：找不到有效规格（未停用，b 为 true 时还需有库存）的规格值
     * 置为不可用，并加入不可用列表。
     *
     * @param b 是否过滤库存为零的规格（允许负库存时不过滤）
     */
    private void initSpecsState(boolean b) {
        // Stock filtering is switched off whenever negative inventory is allowed, whatever the
        // caller passes.
        if (Constant.isAallowNegativeInventory) {
            b = false;
        }

        if (specsGoods == null) {
            return;
        }

        int nCount = specsGoods.size();
        if (nCount <= 0) {
            return;
        }

        if ((allSpecsList == null) || (allSpecsList.size() <= 0)) {
            return;
        }

        // Replaced rather than cleared on each call that gets past the checks above, so the
        // disabled IDs come from the current goods only.
        specsDisableList = new ArrayList<>();
        boolean isFind = false;
        SpecsGoodsBean specsGoodsBean = null;
        for (int i = 0; i < nCount; i++) {
            specsGoodsBean = specsGoods.get(i);
            if (specsGoodsBean.specsGoods == null) { // 当前规格属性值列表为空
                continue;
            }

            // Values with a null ID are skipped and keep the enabled state set during dialog
            // setup.
            for (SpecsGoodsBean bean : specsGoodsBean.specsGoods) {
                String strValueID = bean.getSpecsValueID();
                if (strValueID == null) {
                    continue;
                }
                isFind = false;
                for (SpecsBean specsBean : allSpecsList) {
                    String strItemValueID = null;
                    // The column is chosen by the group's position i, not by SoftNum: the first
                    // shown group is checked against column 1, the second against column 2, the
                    // third against column 3.
                    switch (i) {
                        case 0: {
                            strItemValueID = specsBean.getSpecsValue1();
                        }
                        break;
                        case 1: {
                            strItemValueID = specsBean.getSpecsValue2();
                        }
                        break;
                        case 2: {
                            strItemValueID = specsBean.getSpecsValue3();
                        }
                        break;
                        default:
                            break;
                    }
                    if ((strItemValueID != null) && strItemValueID.equals(strValueID)
                            && (specsBean.getIsEnable() == 0)) {
                        // A matching row with stock at or below zero is skipped, but the search
                        // continues. A value stays enabled if any other usable row holding it has
                        // stock. For example, value S in rows with stock 0 and 4 is kept, while S
                        // in a single row with stock 0 is disabled.
                        if (b && (specsBean.getStockNum() <= 0)) { // 当前规格值库存为零直接过滤
                            continue;
                        }
                        isFind = true;
                        break;
                    }
                }
                // Values with no usable row are disabled now and recorded. updateSpecsState then
                // keeps them disabled even when its own filtering would allow them.
                if (isFind == false) { // 当前没有找到该属性值的有效规格
                    bean.isEnable = false;

                    // 添加到无效列表中
                    specsDisableList.add(strValueID);
                }
            }
        }
    }
}
