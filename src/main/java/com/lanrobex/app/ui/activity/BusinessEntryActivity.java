/*
 * Shows, in a WebView, the page whose URL a caller passes to runActivity, under the title passed
 * with it. A progress bar tracks loading, and link taps load in the same view. The back key steps
 * back through the page history before it closes the screen. JavaScript and DOM storage are turned
 * on, and the page is fitted to the screen width.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;

/**
 * Mobile-pay merchant onboarding (进件): shows the merchant portal page the caller passes, with a
 * progress bar while it loads. Links stay inside this WebView; back steps through its history.
 */
public class BusinessEntryActivity extends BaseActivity {
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_bar)
    Toolbar toolbar;

    /**
     * Starts the screen with the toolbar title and page URL as the "title" and "url" extras, which
     * onCreate reads back under the same keys.
     */
    public static void runActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, BusinessEntryActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_business_entry);
        ButterKnife.bind(this);
        // initToolbar returns the toolbar's content view, and the title TextView is looked up
        // inside it.
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and shown again for the next page's
                // progress, so it stays visible only while a page is loading.
                pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the tapped URL here and returning true keeps every navigation inside
                // this WebView instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history. On the first page it falls
        // through to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes tearing down, which releases its
        // resources along with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
