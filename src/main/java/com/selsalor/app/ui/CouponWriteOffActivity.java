/*
 * Entry screen for coupon write-off: the user types a code or scans one, and a search opens
 * HeXiaoCouPonActivity with that text as the "parameter" extra. Scanning first passes a camera
 * permission check and then starts NewMipCaptureActivity with request code 250. The scan result
 * fills the input and goes through the same search click handler, as does the keyboard's search
 * key. The clear icon is visible only while the input has text.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.shell.R;

public class CouponWriteOffActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sousou_lay)
    LinearLayout sousuo_lay;
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.saomiao)
    ImageView saomiao;
    @BindView(R.id.del_img)
    ImageView del_img;

    /**
     * Last scan result; written only in onActivityResult.
     */
    String memName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_couponwriteoff);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        tvTitle.setText("优惠券核销");
        sousuo_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is rejected, yet the untrimmed text is sent;
                // clearing the box afterwards also hides del_img through the text watcher.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())){
                    Intent intent = new Intent(CouponWriteOffActivity.this, HeXiaoCouPonActivity.class);
                    intent.putExtra("parameter",editText.getText().toString());
                    startActivity(intent);
                    editText.setText("");
                }else{
                    showMsg("请输入内容");
                }

            }
        });
        saomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 动态获取摄像机权限
                CouponWriteOffActivity activity = CouponWriteOffActivity.this;
                // The callback reports whether the camera permission was granted; only then is the
                // scanner started, with request code 250 to match the case in onActivityResult.
                PermissionChecker.checkPermission(1, activity , activity, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean is) {
                        if (is == true){
                            // 可以调用摄像机
                            startActivityForResult(new Intent(CouponWriteOffActivity.this,
                                    NewMipCaptureActivity.class),
                                    250);

                        }else{
                            showMsg("未提供授权");
                        }
                    }
                },Manifest.permission.CAMERA);

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon's visibility follows the length of the text after every change.
                if(s.length()==0){
                    del_img.setVisibility(View.GONE);
                }else{
                    del_img.setVisibility(View.VISIBLE);
                }
            }
        });
        del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reuses the search button's click handler; returning false leaves
                // the keyboard's default handling in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())){
                        sousuo_lay.performClick();
                    }else {
                        showMsg("请输入搜索内容");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans are handled, so a cancelled scan leaves the input untouched and
        // data is read only when RESULT_OK.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 250:
                    //处理扫描结果（在界面上显示并搜索）
                    memName = data.getStringExtra("result");
                    editText.setText(memName);
                    // The cursor moves to the end before performClick submits the text and then
                    // clears the box.
                    editText.setSelection(editText.length());
                    sousuo_lay.performClick();
                    break;
            }
        }

    }
}
