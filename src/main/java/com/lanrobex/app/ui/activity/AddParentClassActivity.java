/*
 * Screen for adding or editing a goods class record that is saved with ParentID "0". The launching
 * intent sets the mode: a missing or empty classID means add, otherwise className is pre-filled
 * for editing. On confirm, the trimmed name is checked and posted as SaveGoodsClassData. On
 * success the activity returns RESULT_OK and closes; on failure it shows the server's message and
 * stays open. The title, the request's Id and the success toast all test the same classID, so they
 * always agree on the mode.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品分类设置
 */
public class AddParentClassActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_blance_conversion_cash_percent)
    EditText etBlanceConversionCashPercent;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /**
     * Starts empty, but getStringExtra returns null when the extra is absent, so each check uses
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    private String classID="";
    private String className="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Runs before iniview because the title and the pre-fill depend on classID and className.
        if(intent!=null){
            classID = intent.getStringExtra("classID");
            className = intent.getStringExtra("className");
        }
        iniview();

    }

    private void iniview() {
        Toolbar view = initToolbar(toolbar);
        TextView viewById = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        if(TextUtils.isEmpty(classID)){
            viewById.setText("添加父类");
        }else{
            viewById.setText("修改父类");
            etBlanceConversionCashPercent.setText(className);
            // Places the cursor after the pre-filled name so editing starts at its end.
            etBlanceConversionCashPercent.setSelection(etBlanceConversionCashPercent.length());
        }
    }


    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected below.
        String parentName = etBlanceConversionCashPercent.getText().toString().trim();
        if (TextUtils.isEmpty(parentName)) {
            ToastUtil.show("请输入类名");
            return;
        }
        SaveGoodsClassData(parentName);
    }

    /**
     * 保存分类
     * @param parentName
     */
    private void SaveGoodsClassData(String parentName) {
        Map<String, String> params = new HashMap<>();
        // For a new class, Id is sent as "", even when classID was null, so the map never holds a
        // null. For an edit it holds the existing id; for example, classID "12" and the name
        // "Drinks" send Id "12", ClassName "Drinks" and ParentID "0".
        if(TextUtils.isEmpty(classID)){
            params.put("Id","");
        }else{
            params.put("Id",classID);
        }
        params.put("ClassName",parentName);
        params.put("ParentID","0");
        NetClient.postJsonAsyn("SaveGoodsClassData", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 ");
                if(TextUtils.isEmpty(classID)){
                    ToastUtil.show("新增父类成功");
                }else{
                    ToastUtil.show("修改父类成功");
                }
                // RESULT_OK tells the launching screen that the save succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
