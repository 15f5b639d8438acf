/*
 * Shows a web page whose URL and toolbar title come from the "LoadUrl" and "TitleName" intent
 * extras, with JavaScript, wide viewport and zoom turned on. A loading indicator is shown before
 * the page loads and hidden when a page finishes. Links open inside the same WebView, and Back
 * steps through its history before leaving the screen.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.webview)
	WebView webView;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.selsalor.shell.R.layout.activity_webview);
		ButterKnife.bind(this);
		initView();
	}

	void initView(){
		String TitleName = getIntent().getStringExtra("TitleName");
		String LoadUrl = getIntent().getStringExtra("LoadUrl");
		View view = initToolbar(toolbar);
		TextView title = view.findViewById(R.id.title);
		title.setText(TitleName);
		/**
		 * 加载框
		 */
		showLoading();
		/**
		 * 支持Javascript
		 */
		WebSettings localWebSettings = webView.getSettings();
		// A wide viewport together with overview mode zooms the page out to fit the screen width.
		localWebSettings.setUseWideViewPort(true);
		localWebSettings.setLoadWithOverviewMode(true);
		localWebSettings.setLoadWithOverviewMode(true);
		localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		localWebSettings.setDefaultTextEncodingName("utf-8");
		localWebSettings.setJavaScriptEnabled(true);
		//设置可以支持缩放
		localWebSettings.setSupportZoom(true);
		//不保存密码
		localWebSettings.setSavePassword(false);
		//扩大比例的缩放
		localWebSettings.setBuiltInZoomControls(true);

		/**
		 * 加载需要显示的网页
		 */
		webView.loadUrl(LoadUrl);
		// The client is attached after loadUrl is called, and hideLoading runs each time a page
		// finishes, including pages reached by following links.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				hideLoading();
			}
			// Loading the URL here and returning true keeps every link inside this WebView instead
			// of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				/**
				 * 使用WebView加载显示url
				 */
				webView.loadUrl(url);
				/**
				 * 返回true
				 */
				return true;
			}
		});
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back moves through the WebView history while there is any; otherwise the default
			// handling closes the activity.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
