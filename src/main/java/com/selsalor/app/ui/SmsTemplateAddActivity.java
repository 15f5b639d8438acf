/*
 * Creates or edits an SMS template. An id extra switches the screen to edit mode and is sent back
 * as Id. The name and content are checked and posted encrypted. Saving or going back reopens
 * CustomizeTemplateActivity and closes this screen.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 新增/编辑短信模板（编辑时带 id、title、content）；短信模板列表打开本页时已关闭，保存或返回后重新打开它
 */
public class SmsTemplateAddActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private EditText etName;
    private EditText etContent;

    /**
     * Null means a new template; otherwise it holds the template being edited.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_sms_template_add);
        tvTitle = findViewById(com.fn.sdk.R.id.tv_title);
        etName = findViewById(R.id.et_temp_name);
        etContent = findViewById(R.id.et_temp_content);
        // Only the save button is wired, so onClick always means save.
        for (int id : new int[]{R.id.btn_save}) findViewById(id).setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        tvTitle.setText(id == null ? "新增短信模板" : "编辑短信模板");
        etName.setText(getIntent().getStringExtra("title"));
        etContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onClick(View view) {
        String name = etName.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Both fields are trimmed first, so whitespace-only input is refused.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            showMsg("请输入模板名称和内容");
            return;
        }
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // Id is sent only in edit mode.
        if (id != null) map.put("Id", DESEncryption.encrypt(id));
        map.put("TempName", DESEncryption.encrypt(name));
        map.put("TempContent", DESEncryption.encrypt(content));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.SaveSmsTemp));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("保存成功");
                // Reuses the back path, so a save returns to the template list the same way Back
                // does.
                onBackPressed();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }

    @Override
    public void onBackPressed() {
        // Starts the template list again, then closes this screen.
        startActivity(new Intent(this, CustomizeTemplateActivity.class));
        finish();
    }
}
