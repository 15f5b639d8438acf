package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import okhttp3.HttpUrl;

public class LuckActivity extends AppCompatActivity {
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.et_prefix)
    EditText etPrefix;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.activity_luck)
    LinearLayout activityLuck;
    @BindView(R.id.tv_server_addr)
    TextView tvServerAddr;
    @BindView(R.id.bt_cancle)
    Button btCancle;
    /**
     * Holds the URL box text; the prefix watcher refreshes it before it builds the preview.
     */
    String domain = "";
    String prefix = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck);
        ButterKnife.bind(this);
        // The custom address replaces the constant only when it is non-empty.
        String server_addr = HttpUrlConstant.SERVER_URL;
        if (!StringUtils.isEmpty(NaKeApplication.getInstance().getCustomAddr()))
            server_addr = NaKeApplication.getInstance().getCustomAddr();
        tvServerAddr.setText(server_addr);
        // Read before any watcher is attached, so it is whatever text the box holds at this point.
        domain = etUrl.getText().toString().trim();
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A local that shadows the field, so typing in the URL box never updates the field
                // itself.
                String domain = s.toString().trim();
                // When the box is cleared the preview is left as it was, so Save would still use
                // the last non-empty value.
                if (!TextUtils.isEmpty(domain)) {
                    if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
                        domain = "http://" + domain;
                    }
                    // The prefix is appended as typed with no separator added, so any slash
                    // between host and prefix has to come from what the user types.
                    tvShow.setText(domain + etPrefix.getText().toString().trim());
                }
            }
        });
        etPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputPrefix = s.toString().trim();
                domain = etUrl.getText().toString().trim();
                // Without a URL the preview is not touched, so a prefix alone never reaches Save.
                if (!TextUtils.isEmpty(domain)) {
                    if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
                        domain = "http://" + domain;
                    }
                    tvShow.setText(domain + inputPrefix);
                }
            }
        });
        // Puts the cursor after any existing text in the URL box.
        etUrl.setSelection(etUrl.length());
    }

    @OnClick({R.id.bt_save, R.id.bt_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The preview, not the raw boxes, is what gets saved; it is empty until a URL has
                // been typed, and HttpUrl.parse of an empty string returns null, which leads to
                // the error toast.
                String url = tvShow.getText().toString().trim();
                // A length of 100 or more is refused before any parsing.
                if (url.length() >= 100) {
                    ToastUtil.show(this, " 输入的域名地址格式不正确 ！");
                    return;
                }
                if (HttpUrl.parse(url) == null) {
                    LogUtils.d("unexpected url: " + url);
                    ToastUtil.show(this, " 输入的域名地址格式不正确 ！");
                    return;
                }
                // Updates the static default for the running process and hands the same value to
                // the application, whose stored custom address onCreate prefers the next time this
                // screen opens.
                HttpUrlConstant.SERVER_URL = url;
                NaKeApplication.getInstance().setCustomAddr(url);
                finish();
                break;
            case R.id.bt_cancle:
                finish();
                break;
        }
    }
}
