/*
 * Scans a code with the camera and returns its text. The scanner starts in onResume and stops in
 * onPause. A decoded result is returned as the "result" extra with RESULT_OK, and the screen
 * closes. When the "barcode" extra is true, only one-dimensional codes inside the scan box are
 * decoded; otherwise every type is.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;


import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.selsalor.app.manager.BaseActivity;
import com.selsalor.shell.R;

/**
 * 扫一扫：扫到的内容放在 result 里返回；barcode 为 true 时只扫条形码
 */
public class NewMipCaptureActivity extends BaseActivity implements QRCodeView.Delegate {
    private TextView tvTitle;
    private ZBarView mZBarView;
    private boolean isBarScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_capture);
        tvTitle = findViewById(com.fn.sdk.R.id.tv_title);
        mZBarView = findViewById(R.id.zbarview);
        tvTitle.setText("扫一扫");
        isBarScan = getIntent().getBooleanExtra("barcode", false);
        mZBarView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera and the code type are set up again on each resume, because onPause stops the
        // camera.
        mZBarView.startCamera();
        if (isBarScan) {
            mZBarView.changeToScanBarcodeStyle();
            mZBarView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
            mZBarView.setType(BarcodeType.ONE_DIMENSION, null);
        } else {
            mZBarView.setType(BarcodeType.ALL, null);
        }
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onPause() {
        mZBarView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * After a camera error the screen stays open and only shows a message.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        showMsg("打开相机出错");
    }
}
