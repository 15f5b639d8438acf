/*
 * Shows a full-screen camera scanner and returns the first decoded text to the caller as the
 * scan_result extra with RESULT_OK. A boolean barcode extra, read once in onCreate, picks the mode
 * each time onResume restarts the camera: barcode style limited to the scan box, or all code
 * types. The camera is stopped in both onPause and onStop and released in onDestroy. The view
 * calls back into this activity as its delegate.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

public class FullScreenScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    /**
     * False unless the caller passes barcode as true.
     */
    private boolean isBarScan = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescan);
        ButterKnife.bind(this);
        // Read before iniview and before the first onResume, which uses it.
        isBarScan =  getIntent().getBooleanExtra("barcode",false);
        iniview();
    }

    private void iniview() {
        // Registers this activity for the decode and camera callbacks below.
        mZBarView.setDelegate(this);
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        title.setText("扫一扫");

    }


    @Override
    protected void onResume() {
        // Restarted on every resume because onPause stops it.
        mZBarView.startCamera();
        if(isBarScan){
            mZBarView.changeToScanBarcodeStyle();
            // In barcode mode only the box region is decoded.
            mZBarView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
            mZBarView.setType(BarcodeType.HIGH_FREQUENCY, null);
            mZBarView.setType(BarcodeType.ONE_DIMENSION, null);
        }else{
            mZBarView.setType(BarcodeType.ALL, null);
        }
        mZBarView.startSpotAndShowRect();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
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
        LogUtils.i("result","result:"+result);
      Intent intent = new Intent();
      intent.putExtra("scan_result",result);
      setResult(RESULT_OK,intent);
      // Finishing right after the first result means later decodes never reach the caller.
      finish();

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isBright) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the screen stays open without a camera.
        ToastUtil.show("打开相机出错");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow the back key so the scan screen cannot be left with it
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both the press and the release of back are consumed; other keys go through.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
