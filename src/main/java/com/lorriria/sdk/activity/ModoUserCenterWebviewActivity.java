/*
 * Shows the user centre page in a transparent WebView with the UserCenterJs bridge attached,
 * reloading every link in place. File uploads from the page go through a system chooser. The
 * openFileChooser overloads keep a single-Uri callback under FILECHOOSER_RESULTCODE, while
 * onShowFileChooser keeps a Uri-array callback under REQUEST_SELECT_FILE. onActivityResult matches
 * the request code, hands the chosen file or null to the waiting callback and clears it. onDestroy
 * unregisters the bridge from EventBus, removes it from the WebView and destroys the WebView.
 */
package com.lorriria.sdk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorriria.sdk.R;
import com.lorriria.sdk.javascript.UserCenterJs;
import com.lorriria.driverlibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户中心
 */
public class ModoUserCenterWebviewActivity extends ModoBasicActivity {
    public static final String URL = "url";
    private String mUrl;
    private WebView pay_wb;
    private UserCenterJs mUserCenterJs;
    /**
     * Request code for the single-Uri choosers; REQUEST_SELECT_FILE, declared at the end of the
     * class, covers the Uri-array chooser.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Pending single-Uri callback, set when a chooser opens and cleared once a result, even null,
     * is passed back.
     */
    private ValueCallback<Uri> mUploadMessage;


    public static void open(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, ModoUserCenterWebviewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    /**
     * Finishes whichever activity is passed in; it does not look up an instance of this class.
     */
    public static void close(Activity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_pay_web);
        init();
    }

    private void init() {
        mUrl = getIntent().getStringExtra(URL);
        pay_wb = findViewById(R.id.pay_wb);
        // An empty URL finishes the screen at once, so onDestroy can run with mUserCenterJs still
        // null, which its null check covers.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showMsg(this, "地址不能为空");
            finish();
            return;
        }
        pay_wb.loadUrl(mUrl);
        // A color of 0 is fully transparent, and the background alpha is also set to 0, so
        // whatever lies behind the WebView shows through.
        pay_wb.setBackgroundColor(0);
        pay_wb.getBackground().setAlpha(0);
        pay_wb.setWebViewClient(new MyWebviewClient());
        pay_wb.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = pay_wb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        mUserCenterJs = new UserCenterJs(this, this, pay_wb);
        pay_wb.addJavascriptInterface(mUserCenterJs, "UserCenterJs");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pay_wb != null) pay_wb.resumeTimers();
    }


    public class MyWebChromeClient extends WebChromeClient {

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }


        // android 5.0以上调用此方法
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser still waiting is answered with null first, since the WebView waits on each
            // callback until it receives a value.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // createIntent builds the picker intent from the parameters the page supplied.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no app to handle the intent, the callback is dropped and false is returned,
                // telling the WebView that no chooser was shown.
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }


        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

    }

    @Override
    protected void onDestroy() {
        if (mUserCenterJs != null) {
            EventBus.getDefault().unregister(mUserCenterJs);
            mUserCenterJs = null;
        }
        if (pay_wb != null) {
            pay_wb.removeJavascriptInterface("UserCenterJs");
            pay_wb.destroy();
            pay_wb = null;
        }
        super.onDestroy();
    }


    public class MyWebviewClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }


        @Override
        public void onPageFinished(WebView view, String url) {
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, whatever its scheme, loads in this same WebView; returning true stops
            // the default handling.
            view.loadUrl(url);
            return true;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;

            // A cancelled pick or a missing data Intent gives null, which still releases the
            // page's pending upload.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (REQUEST_SELECT_FILE == requestCode) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            if (uploadMessage == null)
                return;
            // parseResult returns null when the result is not RESULT_OK, so the callback is
            // answered on cancel too.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessage = null;
        }
    }

    public static final int REQUEST_SELECT_FILE = 100;
    public ValueCallback<Uri[]> uploadMessage;

}
