/*
 * Shows a barcode scanner above a list on a stock-count screen. The scanner reads one-dimensional
 * barcodes. Its camera starts on create and on every resume, stops on pause and on stop, and is
 * released on destroy. Results arrive through the QRCodeView.Delegate callbacks, where only a
 * camera error produces output. The list is filled locally with twelve named items, not loaded
 * from the network.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.ProductInVentoryBean;
import com.lanrobex.app.ui.adapter.ProductlnVentoryAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductInVentoryActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(com.fn.sdk.R.id.text)
    RoundTextView text;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built on productInVentoryBeans, so rows added to that list appear after
     * notifyDataSetChanged.
     */
    ProductlnVentoryAdapter productlnVentoryAdapter;

    List<ProductInVentoryBean> productInVentoryBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinventory);
        ButterKnife.bind(this);
        iniview();
    }


    private void iniview() {
        TextView tvTitle = initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("商品盘点");

        mZBarView.setDelegate(this);
        mZBarView.changeToScanBarcodeStyle();
        // The ONE_DIMENSION type limits detection to the library's linear barcode formats; the
        // second argument is passed as null.
        mZBarView.setType(BarcodeType.ONE_DIMENSION, null);
        // The camera and detection start here when the activity is created, and again in onResume.
        mZBarView.startSpotAndShowRect();

        productlnVentoryAdapter = new ProductlnVentoryAdapter(R.layout.productlnventory_item, productInVentoryBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(productlnVentoryAdapter);
        // Twelve items named 商品0 to 商品11 are added before the adapter is notified, so the list
        // opens with those rows.
        for (int i = 0; i < 12; i++) {
            ProductInVentoryBean productInVentoryBean = new ProductInVentoryBean();
            productInVentoryBean.setName("商品" + i);
            productInVentoryBeans.add(productInVentoryBean);
        }
        productlnVentoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure only shows a toast; scanning is not retried here.
        MToast.message(false, "相机打开出错");
    }

    @Override
    public void onDestroy() {
        LogUtils.v("        ------------------>  onDestroy  ");
        // The null checks cover a scanner field that has been cleared, for example by unbind.
        if (mZBarView != null) {
            mZBarView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        LogUtils.v("        ------------------>  onStop ");
        if (mZBarView != null) {
            mZBarView.stopCamera();
        }
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mZBarView != null) {
            // The camera restarts here because onPause and onStop stop it.
            mZBarView.startSpotAndShowRect();
        }
    }

    @Override
    public void onPause() {
        LogUtils.v("        ------------------>  onPause  ");
        if (mZBarView != null) {
            mZBarView.stopCamera();
        }
        super.onPause();
    }
}
