/*
 * Hosts a payment page in a WebView and reports its outcome to the caller's PayCallback. open
 * stores the callback in a static field and starts the activity with the page URL as an extra.
 * onCreate reads the URL and configures the WebView, and the first onResume loads the page. The
 * page signals completion through the object exposed as androidJs, whose String methods turn its
 * JSON into a PayFinishBean, pass it to the stored callback and finish the activity. WeChat and
 * Alipay scheme links go to their apps through intents, and other links reload inside the same
 * WebView.
 */
package com.lorriria.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.PayFinishBean;
import com.lorriria.sdk.callback.PayCallback;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.driverlibrary.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用做支付的 webview
 */
public class ModoPayWebView extends ModoBasicActivity {

    public static final String URL = "url";

    private final String TAG = "ModoPayWebView.class";
    private String mUrl;
    private WebView pay_wb;

    private Activity activity;
    /**
     * 当前界面title
     */
    private TextView modo_title_tv;

    /**
     * 支付回调/关闭界面的回调
     */
    private static PayCallback mPaycallback;


    public static void open(Context context, String url, PayCallback callback) {
        // The callback is static, so each open call replaces the one held for the previous
        // payment, and the JS bridge reads it without any reference to the caller.
        mPaycallback = callback;
        Intent intent = new Intent();
        intent.setClass(context, ModoPayWebView.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_pay_web);
        init();
        activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page loads on the first resume only; a return from the wallet app keeps it.
        if (pay_wb != null && !TextUtils.isEmpty(mUrl) && pay_wb.getUrl() == null) pay_wb.loadUrl(mUrl);
        if (pay_wb != null) pay_wb.resumeTimers();
    }

    private void init() {
        mUrl = getIntent().getStringExtra(URL);
        pay_wb = (WebView) findViewById(R.id.pay_wb);
        // With an empty URL only the toast is shown, and the WebView gets no clients, settings or
        // bridge; the onResume check then also skips loading.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showMsg(this, "地址不能为空");
            return;
        }
        pay_wb.setWebViewClient(new MyWebViewClient());
        pay_wb.setWebChromeClient(new WebChromeClient());
        // Page script reaches AndroidJs as androidJs, which needs JavaScript enabled below; both
        // happen before the first load in onResume.
        pay_wb.addJavascriptInterface(new AndroidJs(), "androidJs");
        WebSettings webSettings = pay_wb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Fixing text zoom at 100 keeps the page layout independent of the system font size
        // setting.
        webSettings.setTextZoom(100);
    }

    /**
     * Each method name has two overloads: the no-argument payFinish and closePay only close the
     * screen, while the String versions first report a result to the callback.
     */
    class AndroidJs {

        @JavascriptInterface
        public void payFinish() {
            ModoPayWebView.this.finish();
        }

        @JavascriptInterface
        public void payFinish(String orderId) {
            LogUtil.i(TAG, "pay finish:" + orderId);
            try {
                // The argument is a JSON object parsed into PayFinishBean; a null argument gives a
                // null bean, which the check below skips, so the screen closes with no callback.
                PayFinishBean payFinishBean = new Gson().fromJson(orderId, PayFinishBean.class);
                if (mPaycallback != null && payFinishBean != null) {
                    mPaycallback.payFinish(payFinishBean);
                }
            } catch (Exception e) {
                // Malformed JSON lands here, and the caller still gets a callback, with
                // orderStatus "-2" and no other field set by this code.
                PayFinishBean payFinishBean = new PayFinishBean();
                payFinishBean.orderStatus = "-2";
                if (mPaycallback != null && payFinishBean != null) {
                    mPaycallback.payFinish(payFinishBean);
                }
                LogUtil.e(TAG, "post payData fail");
            }
            ModoPayWebView.this.finish();
        }


        @JavascriptInterface
        public void closePay(String orderId) {
            LogUtil.e(TAG, "close pay :" + orderId);
            try {
                // closePay reports through the same payFinish callback, so the caller can tell a
                // close from a finish only by the bean's contents.
                PayFinishBean payFinishBean = new Gson().fromJson(orderId, PayFinishBean.class);
                if (mPaycallback != null && payFinishBean != null) {
                    mPaycallback.payFinish(payFinishBean);
                }
            } catch (Exception e) {
                PayFinishBean payFinishBean = new PayFinishBean();
                payFinishBean.orderStatus = "-2";
                if (mPaycallback != null && payFinishBean != null) {
                    mPaycallback.payFinish(payFinishBean);
                }
                LogUtil.e(TAG, "post payData fail");
            }
            ModoPayWebView.this.finish();
        }

        @JavascriptInterface
        public void closePay() {
            ModoPayWebView.this.finish();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both wallet schemes are launched as intents; returning true keeps the WebView from
            // trying to load a scheme it cannot display.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
                startAlipayActivity(url);
            } else {
                // Other links are loaded here instead of returning false so that a fixed Referer
                // header is sent with each request.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://payment.example");
                view.loadUrl(url, extraHeaders);
            }
            return true;
        }
    }


    /**
     * 通过 intent 调起微信/支付宝客户端
     */
    private void startAlipayActivity(String url) {
        try {
            Intent intent;
            // URI_INTENT_SCHEME lets the link carry intent details; the BROWSABLE category and
            // cleared component leave the target to normal intent resolution. A missing wallet app
            // throws ActivityNotFoundException, which is only logged, so the payment page stays
            // open.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            Log.d("alipay", "start intent = "
                    + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("alipay", "error " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Calls the page's pageClose function while the WebView is still alive, before the
        // superclass tears the activity down.
        pay_wb.loadUrl("javascript:pageClose()");
        super.onDestroy();
    }

}
