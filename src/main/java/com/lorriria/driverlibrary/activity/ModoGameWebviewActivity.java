/*
 * Screen whose WebView loads the URL that open puts in the "url" extra. A null or empty URL shows
 * a toast and leaves the WebView blank, and the screen stays open. Setting a plain WebViewClient
 * keeps link navigation inside this WebView instead of handing it to another app. The URL is read
 * once in onCreate, so it is fixed for the life of the screen.
 */
package com.lorriria.driverlibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorriria.driverlibrary.R;
import com.lorriria.driverlibrary.util.ToastUtil;

public class ModoGameWebviewActivity extends Activity {
    public static final String URL = "url";
    private WebView my_webview;
    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modogame_webview);
        init();
    }

    private void init() {
        mUrl = getIntent().getStringExtra(URL);
        my_webview = findViewById(R.id.my_webview);
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showMsg(this, "地址不能为空");
            return;
        }

        my_webview.setWebViewClient(new WebViewClient());
        my_webview.loadUrl(mUrl);
    }

    public static void open(Context mContext, String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, ModoGameWebviewActivity.class);
        intent.putExtra(URL, url);
        mContext.startActivity(intent);
    }
}
