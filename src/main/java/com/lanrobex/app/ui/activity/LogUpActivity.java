/*
 * Uploads one day's xlog file so that a problem can be traced. It lists the files in the xlog
 * folder on external storage whose names match Logluck_*.xlog, newest first, shown by their date
 * part. Tapping one posts it to uploadUrl with the company code typed in the field, which is
 * prefilled from the cached login. logFiles and the displayed days list are built in the same
 * order, so a row position indexes both.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log upload (reached from the feedback screen, or by company code 999999999 at login): lists the
 * day files the xlog appender writes (Logluck_yyyyMMdd.xlog, newest first) and uploads the tapped
 * one to the log server with the company code, as the push-command upload does.
 */
public class LogUpActivity extends BaseActivity {
    /** The log server's upload address (the "lanrobex.logserver" setting). */
    static String uploadUrl = System.getProperty("lanrobex.logserver", "http://127.0.0.1:10240/upload");

    private EditText etCompCode;
    private final List<File> logFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logup);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(com.fn.sdk.R.id.title)).setText("日志上传");

        etCompCode = findViewById(R.id.et_comp_code);
        // The company code is prefilled from the login cached under this key. The field stays
        // empty when that login has no code.
        LoginBean login = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        if (login != null && !TextUtils.isEmpty(login.getCompCode())) {
            etCompCode.setText(login.getCompCode());
        }

        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanrobex/com.selsalor.app.poscash/xlog");
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty and shows tv_empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("Logluck_") && file.getName().endsWith(".xlog")) {
                    logFiles.add(file);
                }
            }
        }
        // File compares by path, and each name is Logluck_ followed by yyyyMMdd in one folder, so
        // reverse order puts the latest day first.
        Collections.sort(logFiles, Collections.reverseOrder());
        List<String> days = new ArrayList<>();
        for (File file : logFiles) {
            // Cuts off the prefix and the suffix, leaving the yyyyMMdd part, for example
            // Logluck_yyyyMMdd.xlog becomes yyyyMMdd.
            days.add(file.getName().substring("Logluck_".length(), file.getName().length() - ".xlog".length()));
        }
        ListView listView = findViewById(R.id.lv_logs);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, days));
        findViewById(R.id.tv_empty).setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position can index logFiles directly because days was built from it in the
                // same order.
                upload(logFiles.get(position));
            }
        });
    }

    private void upload(File file) {
        String compCode = etCompCode.getText().toString().trim();
        // The code is re-read at each tap, so a value edited after prefilling is used. A blank
        // code stops the upload with a toast.
        if (TextUtils.isEmpty(compCode)) {
            ToastUtil.show("请输入企业代码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appversion", "8.1.5");
        params.put("compcode", compCode);
        params.put("packagename", "com.selsalor.app.poscash");
        showLoading();
        try {
            // The request sends the chosen file together with the app version, company code and
            // package name.
            NetClient.postAsyn(uploadUrl, params, "", file, new NetClient.ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    hideLoading();
                    ToastUtil.show("上传成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            });
        } catch (IOException e) {
            // If postAsyn throws IOException before any callback runs, the loading indicator is
            // hidden here and a toast says the log could not be read.
            hideLoading();
            LogUtils.e(" 日志读取失败 " + e);
            ToastUtil.show("日志文件无法读取");
        }
    }
}
