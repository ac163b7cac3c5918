/*
 * Opens a single page in an embedded WebView, with the URL passed as an intent extra by open(). An
 * empty or missing URL shows a toast and leaves the view blank, and the activity stays open.
 */
package com.garrolin.modo.gm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorriria.driverlibrary.util.ToastUtil;

public class WebviewActivity extends Activity {
    /**
     * Extra key read by init(); open() writes the same "url" key as a literal.
     */
    public final static String URL = "url";
    private WebView my_webview;
    private String mUrl;

    public static void open(Context ctx,String url){
        Intent intent = new Intent();
        intent.setClass(ctx, WebviewActivity.class);
        intent.putExtra("url",url);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modogame_webview);
        init();

    }

    private void init() {

        mUrl = getIntent().getStringExtra(URL);

        my_webview = (WebView) findViewById(R.id.my_webview);
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showMsg(this,"地址不能为空");
            return;
        }
        // A plain WebViewClient keeps link navigation inside this WebView.
        my_webview.setWebViewClient(new WebViewClient());
        my_webview.loadUrl(mUrl);
    }
}
