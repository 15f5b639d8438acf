/*
 * Shows a help-centre web page inside this activity under a fixed title. A progress indicator
 * appears before loading starts and is dismissed when a page finishes loading. Links open in the
 * same WebView, and the back key steps through the WebView's history before falling back to the
 * default back handling.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.selsalor.app.manager.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_webview);
        // Must run after setContentView, because the views are looked up in the inflated layout,
        // and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("帮助中心");
        // Stays visible until onPageFinished calls dismissProgress.
        showProgress();
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        webSettings.setJavaScriptEnabled(true);// 设置js可用
        webSettings.setSupportZoom(true);
        webSettings.setSavePassword(false);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("https://www.helpcenter.example");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key pops WebView history while there is any; only when canGoBack is false does
        // the default handling run. Every other key goes straight to the default handling.
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
