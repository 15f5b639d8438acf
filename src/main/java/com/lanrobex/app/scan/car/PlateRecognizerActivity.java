/*
 * Screen that holds a CameraPreviews view inside preview_fl and returns the plate text to its
 * caller as the "result" extra with RESULT_OK. The preview is built in onResume and torn down in
 * onPause. Plates arrive as PlateInfo events on the main thread while the activity is between
 * onStart and onStop. A saved "CAR_NUMBER_LAN" switch chooses between returning automatically on
 * the first plate and letting the user edit, rescan or confirm by hand. The flash toggle is shown
 * only on devices that report a camera flash.
 */
package com.lanrobex.app.scan.car;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.SPUtil;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlateRecognizerActivity extends BaseActivity implements View.OnClickListener {
    CameraPreviews cameraPreview = null;
    FrameLayout previewFl;
    EditText plateTv;
    ImageView image;
    BgFrameLayout bgf_reload, bgf_sure;
    ImageView iv_noreload;
    /**
     * Saved under "CAR_NUMBER_LAN". When true, a received plate is returned at once and the rescan
     * and confirm buttons are hidden.
     */
    private boolean carNumberLAN;
    @BindView(R.id.flashLightIv)
    AppCompatImageView flashLightIv;
    @BindView(R.id.flashLightLayout)
    LinearLayoutCompat flashLightLayout;
    @BindView(R.id.flashLightTv)
    TextView flashLightTv;

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_recognizer);

        ButterKnife.bind(this);
        Toolbar view = initToolbar(toolbar);
        TextView tv = view.findViewById(com.fn.sdk.R.id.title);
        tv.setText(getIntent().getStringExtra("title"));
        if (isSupportCameraLedFlash(getPackageManager())) {
            flashLightLayout.setVisibility(View.VISIBLE);
        } else {
            flashLightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every system feature the package manager reports for FEATURE_CAMERA_FLASH. A null
     * manager, a null list or no match yields false, which hides the flash control in onCreate.
     */
    public boolean isSupportCameraLedFlash(PackageManager pm) {
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { //判断设备是否支持闪光灯
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs from onResume whenever cameraPreview is null, which after onPause is every resume, so
     * the lookups and listeners are redone and a fresh CameraPreviews is added each time. The
     * saved switch is read last, so it overrides the button visibility set just above it.
     */
    private void initCamera() {
        previewFl = findViewById(R.id.preview_fl);
        plateTv = findViewById(R.id.plate_tv);
        bgf_reload = findViewById(R.id.bgf_reload);
        bgf_sure = findViewById(R.id.bgf_sure);
        image = findViewById(com.fn.sdk.R.id.image);
        iv_noreload = findViewById(R.id.iv_noreload);

        bgf_reload.setOnClickListener(this);
        iv_noreload.setOnClickListener(this);
        bgf_sure.setOnClickListener(this);
        flashLightLayout.setOnClickListener(this);
        if (cameraPreview == null) {
            cameraPreview = new CameraPreviews(PlateRecognizerActivity.this);
        }
        previewFl.addView(cameraPreview);   //预览

        bgf_reload.setVisibility(View.VISIBLE);
        bgf_sure.setVisibility(View.VISIBLE);

        carNumberLAN = SPUtil.getBooleanSpVal(PlateRecognizerActivity.this, "CAR_NUMBER_LAN");

        if (carNumberLAN) {
            iv_noreload.setImageResource(R.drawable.icon_swon);
            bgf_reload.setVisibility(View.GONE);
            bgf_sure.setVisibility(View.GONE);
        } else {
            iv_noreload.setImageResource(R.drawable.icon_swoff);
            bgf_reload.setVisibility(View.VISIBLE);
            bgf_sure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraPreview == null) {
            initCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removing the view and nulling the field is what makes onResume and the rescan button build a
     * new preview. The flash flag and icon are reset to off to match.
     */
    private void stopPreview() {
        //停止推流
        previewFl.removeAllViews();
        cameraPreview = null;
        isOpened = false;
        switchFlashImg(false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.v("  开始订阅 ");
        // Because the activity registers in onStart and unregisters in onStop, plates posted while
        // it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.v("  停止订阅  ");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the plate with the cursor at its end so it can be edited, then stops the preview, so a
     * new scan needs the rescan button. In automatic mode the plate is returned straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlateInfo plateNumber) {
        LogUtils.v("  接收数据 ");
        plateTv.setText(plateNumber.plateName);
        plateTv.setSelection(plateTv.length());
        stopPreview();
        if (carNumberLAN) {
            setCallBack();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bgf_reload) {
            stopPreview();  //停止推流
            if (cameraPreview == null) {
                // stopPreview has just cleared the field, so a new preview is always created here.
                cameraPreview = new CameraPreviews(PlateRecognizerActivity.this);
            }
            previewFl.removeAllViews();
            previewFl.addView(cameraPreview);   //预览
        } else if (R.id.bgf_sure == v.getId()) {
            setCallBack();
        } else if (R.id.iv_noreload == v.getId()) {
            // Flips the saved mode. Turning automatic mode on with a plate already in the field
            // returns that plate at once, like setCallBack but without its empty-text toast.
            if (carNumberLAN) {
                iv_noreload.setImageResource(R.drawable.icon_swoff);
                bgf_reload.setVisibility(View.VISIBLE);
                bgf_sure.setVisibility(View.VISIBLE);
                carNumberLAN = false;
                SPUtil.changeBooleanSp(PlateRecognizerActivity.this, "CAR_NUMBER_LAN", carNumberLAN);
            } else {
                iv_noreload.setImageResource(R.drawable.icon_swon);
                bgf_reload.setVisibility(View.GONE);
                bgf_sure.setVisibility(View.GONE);
                carNumberLAN = true;
                SPUtil.changeBooleanSp(PlateRecognizerActivity.this, "CAR_NUMBER_LAN", carNumberLAN);
                String plate = plateTv.getText().toString();
                if (!TextUtils.isEmpty(plate)) {
                    Intent intent = new Intent();
                    intent.putExtra("result", plate);
                    // -1 is Activity.RESULT_OK.
                    setResult(-1, intent);
                    finish();
                }
            }

        } else if (R.id.flashLightLayout == v.getId()) {
            // The flash state is tracked only in isOpened. With no preview the tap does nothing.
            if (null != cameraPreview) {
                cameraPreview.setFlashModle(!isOpened);
                isOpened = !isOpened;
                switchFlashImg(isOpened);
            }
        }
    }

    private boolean isOpened = false;

    public void switchFlashImg(boolean isOpened) {
        if (isOpened) {
            flashLightIv.setImageResource(R.drawable.ic_open);
            flashLightTv.setText("关闭闪光灯");
        } else {
            flashLightIv.setImageResource(R.drawable.ic_close);
            flashLightTv.setText("打开闪光灯");
        }
    }

    public void finish(View view) {
        LogUtils.v("关闭 ");
        finish();
    }

    /**
     * Returns the current field text rather than the last recognised value, so manual edits reach
     * the caller. An empty field only shows a toast and keeps the screen open.
     */
    private void setCallBack() {
        String plate = plateTv.getText().toString();
        if (TextUtils.isEmpty(plate)) {
            ToastUtil.show("没有车牌号信息");
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", plate);
            setResult(-1, intent);
            finish();
        }
    }
}
