/*
 * Shows a splash ad through FnSplashAd and then moves to LoginActivity. On API 23 and above it
 * first checks the storage-write permission; if that is missing it starts a permission request and
 * skips the ad at once. An ad error, close or click all call next(), which starts LoginActivity,
 * finishes this screen and suppresses the transition animation.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.api.splash.FnSplashAdListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

public class SplashAdActivity extends Activity {

    private final static int PERMISSIONS_REQUEST_CODE = 1024;
    RelativeLayout container;
    String  TAG="SplashAdActivity";
    String CODE_ID_SPLASH = "YOUR_SPLASH_CODE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        container = findViewById(R.id.container);
        LogUtils.e("---------------------------------->Trace "   );

        // A false result both skips the ad and means a permission request has already been
        // started.
        if (checkAndRequestPermission()) {
            loadAd();
        } else  {   //如果 没权限， 直接跳过广告
            LogUtils.f("-----------------------------> no permission " );
            next();
        }
        LogUtils.e("---------------------------------->Trace " );
    }

    private void loadAd() {
        //广告配置id
        new FnSplashAd().loadAd(this, container,"YOUR_SPLASH_AD_ID" ,new FnSplashAdListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onError(int errorCode, String errorMessage) {
                String msg = String.format("error [%d - %s]", errorCode, errorMessage);
                LogUtils.e( TAG,msg   );
                LogUtils.e("---------------------------------->Trace "   );
                next();  //如果加载失败，直接跳过
            }

            @Override
            public void onClose() {
                LogUtils.e("---------------------------------->Trace "   );
                next();
            }

            @Override
            public void onClick() {
                LogUtils.e("---------------------------------->Trace "   );
                next();
            }

            @Override
            public void onExposure() {
                LogUtils.e("---------------------------------->Trace "   );
            }

            @Override
            public void onLoaded() {
                LogUtils.e("---------------------------------->Trace "   );
            }
        });
    }

    private void next() {
        // The launcher check only affects logging; navigation is the same either way.
        if (isLauncher()) {
            LogUtils.f("  !!!! check if is Launcher "   );
        }

        LogUtils.e("---------------------------------->Trace " );

        startActivity(new Intent(this, LoginActivity.class));
        // finish comes right after startActivity so this screen is not left on the back stack, and
        // overridePendingTransition(0, 0) after finish removes the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    private boolean isLauncher() {
        Intent intent = getIntent();
        if (intent != null) {
            // True only when the launching intent has both the launcher category and the MAIN
            // action.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkAndRequestPermission() { //请求全权限
        //SDK小于23是不需要动态申请权限的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtils.e("---------------------------------->Trace " );
            return true;
        }

        // 没有权限,将其加入待授权的权限列表.备注:如果需要其他权限请在此添加
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 全部授权了
        if (lackedPermission.isEmpty()) {
            LogUtils.e("---------------------------------->Trace " );
            return true;
        }

        // The request array holds exactly the permissions found missing, which is at most the one
        // storage permission here.
        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // requestPermissions is asynchronous, so returning false sends onCreate straight to next()
        // without waiting for the user's answer.
        requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
        LogUtils.e("---------------------------------->Trace " );
        return false;
    }


}
