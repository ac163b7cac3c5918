/*
 * Shows a customer-service page in a WebView with JavaScript and DOM storage on, and with text
 * zoom fixed at 100% so the system font size does not rescale the page. The back key first moves
 * through the page's own history before leaving the screen, and the WebView is destroyed along
 * with the screen.
 */
package com.lorriria.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorriria.sdk.R;
import com.lorriria.driverlibrary.util.ToastUtil;

/** The customer-service conversation page (extra "url"), in a WebView. */
public class ModoConversationWebviewActivity extends ModoBasicActivity {
    public static final String URL = "url";
    private WebView mWebView;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, ModoConversationWebviewActivity.class);
        intent.putExtra(URL, url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_pay_web);
        String url = getIntent().getStringExtra(URL);
        // A null or empty url shows a toast and closes the screen before the WebView is touched,
        // so mWebView stays null and the back and destroy handlers skip it.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showMsg(this, "地址不能为空");
            finish();
            return;
        }
        mWebView = findViewById(R.id.pay_wb);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser; the chrome client lets the page show JavaScript dialogs.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; this is skipped when onCreate closed early.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
