/*
 * Shows a support web page in a WebView, with two ways to leave: a close area and a script call
 * from the page. onCreateView inflates the layout, finds the WebView and wires the close area to
 * onBackPressed. onViewCreated then configures the WebView and loads the release URL. Links stay
 * inside the same WebView. The page can call window.gmservice.close(), which takes the same back
 * path as the close area.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.utils.ULogUtil;

public class NewKFH5Fragment extends UserBaseFragment{
    private static final String TAG=NewKFH5Fragment.class.getName();
    /**
     * Assigned in onCreateView; initWebView depends on it, which works because onViewCreated runs
     * only after onCreateView has returned the view.
     */
    private WebView KF_WV;
    private RelativeLayout close_RL;
    private static final String KF_RELEASE_URL="https://m.support.example/kefu?type=v2";
    private static final String KF_DEBUG_URL=" https://demo.support.example/kefu ";

    /**
     * Starts empty and holds whatever URL initWebView last handed to loadUrl.
     */
    private String curUrl="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("gm_new_view_kf"), null, false);
        KF_WV=(WebView)view.findViewById(getIdByName("wv_kf_guaimao"));
        close_RL=(RelativeLayout) view.findViewById(getIdByName("rl_new_kf_close"));
        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        initWebView();
    }

    private void initEvents() {

    }

    private void initWebView(){
        // JavaScript must be on for the gmservice bridge and page scripts to run; DOM storage lets
        // the page use localStorage.
        KF_WV.getSettings().setJavaScriptEnabled(true);
        KF_WV.getSettings().setDomStorageEnabled(true);
        //自适应屏幕
        KF_WV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        KF_WV.getSettings().setLoadWithOverviewMode(true);

        // Exposes the bridge to page scripts as window.gmservice; only methods marked
        // @JavascriptInterface are reachable from JavaScript.
        KF_WV.addJavascriptInterface(new gmservice(), "gmservice");
        KF_WV.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KF_WV.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        KF_WV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        curUrl=KF_RELEASE_URL;
        KF_WV.loadUrl(curUrl);
    }
    public class gmservice {
        @JavascriptInterface
        public void close() {
            ULogUtil.d(TAG, "[window.gmservice.close]....");
            onBackPressed();
        }
    }
}
