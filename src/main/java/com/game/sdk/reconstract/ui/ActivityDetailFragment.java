/*
 * Shows one activity's detail page in an embedded WebView with back, forward, refresh, home and
 * close controls. The entity passed in the fragment arguments supplies the title and the page URL,
 * and opening the page marks that activity as read. initEvents wires every control to the single
 * onClick. initWebView then configures the browser, its clients, download handling and a script
 * bridge, and starts loading the URL. Link taps, downloads and script calls can hand a URL to an
 * external app through a VIEW intent, and each of these catches ActivityNotFoundException.
 */
package com.game.sdk.reconstract.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.NumberProgressBar;

/**
 * 活动详情
 */
public class ActivityDetailFragment extends UserBaseFragment implements View.OnClickListener {
    /**
     * Set in onCreate. It is null if the arguments hold no object under the key; in that case no
     * page is loaded and nothing is marked read.
     */
    private ActivityItemEntity entity;//数据实体
    private LinearLayout back_LL, forward_LL, refresh_LL, home_LL;
    private RelativeLayout return_RL, close_RL, whole_RL;
    private ImageView forward_IV, back_IV;
    private TextView title_TV;
    private WebView browser_WV;
    private NumberProgressBar progressBar_NPB;
    private LinearLayout content_LL;
    /**
     * URL last requested by initWebView; it stays empty when entity is null.
     */
    private String curUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must return a bundle here, so the fragment has to be created with
        // arguments set.
        entity = (ActivityItemEntity) getArguments().getSerializable("data_for_activity_detail_page_activity_entity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_user_center_activity_detail"), null, false);
        title_TV = view.findViewById(getIdByName("tv_user_center_activity_detail_title"));
        return_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_return"));
        close_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_close"));
        whole_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_whole"));
        back_IV = view.findViewById(getIdByName("iv_user_center_activity_detail_browser_backward"));
        forward_IV = view.findViewById(getIdByName("iv_user_center_activity_detail_browser_forward"));
        back_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_back"));
        forward_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_forward"));
        refresh_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_refresh"));
        home_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_home"));
        browser_WV = view.findViewById(getIdByName("wv_user_center_activity_content"));
        progressBar_NPB = view.findViewById(getIdByName("npb_user_center_activity_detail_progress"));
        content_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_content"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners and title are set first, then the browser setup starts loading the page, and
        // the read state is saved last.
        initEvents();
        initWebView();
        saveReadStatus();
    }

    /**
     * Records the id in the read store and removes its string form from the unread store; both
     * calls are skipped when no entity was passed.
     */
    private void saveReadStatus() {
        if (entity != null) {
            GlobalUtil.saveReadActivityId(entity.id);
            GlobalUtil.removeUnReadActivityId(String.valueOf(entity.id));
        }
    }

    private void initEvents() {
        return_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        whole_RL.setOnClickListener(this);
        back_LL.setOnClickListener(this);
        forward_LL.setOnClickListener(this);
        refresh_LL.setOnClickListener(this);
        home_LL.setOnClickListener(this);
        // content_LL shares the listener but its onClick branch is empty, so taps on the content
        // area are consumed and do nothing.
        content_LL.setOnClickListener(this);

        title_TV.setText(entity.title);
    }

    private void initWebView() {

        // Mixed-content mode exists only from API 21 onward; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置为允许http和https混合加载
            browser_WV.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Scripted pages and the Native bridge added at the end both need JavaScript, and DOM
        // storage enables page localStorage.
        browser_WV.getSettings().setJavaScriptEnabled(true);
        browser_WV.getSettings().setDomStorageEnabled(true);
        browser_WV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        browser_WV.getSettings().setLoadWithOverviewMode(true);
        // The default user agent is kept and a slash, a fixed marker and the SDK version are
        // appended; with metadata holding 2.0.1 the result is the default UA, then "/", the marker
        // and "2.0.1". vName falls back to "1.0.0" when the app has no metadata bundle or no such
        // key.
        String ua = browser_WV.getSettings().getUserAgentString();
        String vName = null;
        try {
            Bundle metaData = Platform.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(Platform.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
            vName = metaData != null ? metaData.getString("game_sdk_version_guaimao", "1.0.0") : "1.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        browser_WV.getSettings().setUserAgentString(ua + "/" + "GM88SDK_" + vName);
        browser_WV.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit test result describes what the user last touched, which separates tapped
                // links from other navigations.
                WebView.HitTestResult hit = view.getHitTestResult();
                if (hit != null) {
                    switch (hit.getType()) {
                        // A tapped link or image link opens in an external app, and the WebView
                        // keeps its current page because true is returned below.
                        case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                        case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        // When there is no known hit target, returning false lets the WebView load
                        // the URL itself.
                        case WebView.HitTestResult.UNKNOWN_TYPE:
                            return false;
                        // Any other hit type, and a null hit result, load the URL in this same
                        // WebView and consume the request.
                        default:
                            view.loadUrl(url);
                            break;
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, the arrow images are enabled only if history allows
                // that direction, so both are disabled on the first page.
                back_IV.setEnabled(browser_WV.canGoBack());
                forward_IV.setEnabled(browser_WV.canGoForward());
            }

        });
        browser_WV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar_NPB.setProgress(newProgress);
                // Progress runs from 0 to 100; at 100 the bar is removed from layout with GONE.
                if (newProgress >= 100)
                    progressBar_NPB.setVisibility(View.GONE);
            }

        });
        if (entity != null) {
            // A null or empty more_url falls back to a fixed default address.
            if (TextUtils.isEmpty(entity.more_url)) {
                curUrl = "http://www.gamesite.example";
            } else {
                curUrl = entity.more_url;
            }
            browser_WV.loadUrl(curUrl);
        }
        // Downloads are not handled inside the WebView; the URL is passed to an external browsable
        // app instead.
        browser_WV.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Exposes Open to page scripts under the name "Native", so a page can call
        // Native.openInSystemBrowser(url).
        browser_WV.addJavascriptInterface(new Open(), "Native");
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view id. Return and home both go back, and close and the
        // whole-area container both finish the host activity. The back/forward containers and
        // arrow images move through history only when canGoBack or canGoForward allows it.
        if (v.getId() == return_RL.getId()) {
            this.onBackPressed();
        } else if (v.getId() == close_RL.getId()) {
            this.finishActivity();
        } else if (v.getId() == back_LL.getId()) {
            if (browser_WV.canGoBack()) {
                browser_WV.goBack();
            }
        } else if (v.getId() == forward_LL.getId()) {
            if (browser_WV.canGoForward()) {
                browser_WV.goForward();
            }
        } else if (v.getId() == refresh_LL.getId()) {
            browser_WV.reload();
        } else if (v.getId() == home_LL.getId()) {
            this.onBackPressed();
        } else if (v.getId() == whole_RL.getId()) {
            this.finishActivity();
        } else if (v.getId() == content_LL.getId()) {

        } else if (v.getId() == back_IV.getId()) {
            if (browser_WV.canGoBack()) {
                browser_WV.goBack();
            }
        } else if (v.getId() == forward_IV.getId()) {
            if (browser_WV.canGoForward()) {
                browser_WV.goForward();
            }
        }
    }

    class Open {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void openInSystemBrowser(String url) {

            // Opens the given URL with a plain VIEW intent; if no app can handle it, the exception
            // is caught and only its stack trace is printed.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
