/*
 * Shows one web page in an embedded WebView, with a title bar and back, forward, refresh and home
 * controls around it. onCreate reads the data entity from the fragment arguments, and onCreateView
 * looks up each view by resource name. onViewCreated then wires the click listeners and configures
 * and loads the WebView, so the entity and every view field must be set before that step.
 * Navigation state flows back from the WebViewClient to the back and forward icons, and load
 * progress drives the progress bar. Downloads leave for an external app through an ACTION_VIEW
 * intent.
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
import com.game.sdk.reconstract.model.InnerUrlEntity;
import com.game.sdk.reconstract.widget.NumberProgressBar;

/**
 * @Module： 内置浏览器（根据传递的链接，只打开一个网页）
 */
public class InnerBrowserFragment extends UserBaseFragment implements View.OnClickListener {
    /**
     * 返回、关闭、全屏/退出全屏
     */
    private RelativeLayout return_RL, close_RL, whole_RL;
    /**
     * 后退、前进、刷新、首页
     */
    private LinearLayout back_LL, forward_LL, refresh_LL, home_LL;
    /**
     * 后退、前进
     */
    private ImageView back_IV, forward_IV;
    /**
     * 浏览器组件
     */
    private WebView browser_WV;
    /**
     * 加载进度
     */
    private NumberProgressBar progressBar_NPB;
    /**
     * 内容标题
     */
    private TextView title_TV;
    /**
     * 带进度的显示内容背景
     */
    private LinearLayout content_LL;
    /**
     * 数据源对象
     */
    private InnerUrlEntity entity;
    /**
     * 当前Url
     */
    private String curUrl = "";

    /**
     * Reads the entity under a fixed argument key. The opening code must put an InnerUrlEntity
     * there as a Serializable, because title, url and fromBanner are all read from it later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (InnerUrlEntity) getArguments().getSerializable("data_for_activity_detail_page_activity_entity");
    }

    /**
     * Views are resolved by resource name at runtime rather than by generated ids, so renaming an
     * entry in the layout breaks these lookups without a compile error. The layout is inflated
     * with no parent, so its root does not take layout params from the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定布局文件
        View view = inflater.inflate(getLayoutByName("fragment_user_center_activity_detail"), null, false);
        // 内容
        title_TV = view.findViewById(getIdByName("tv_user_center_activity_detail_title"));
        // 返回、关闭按钮、全屏按钮
        return_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_return"));
        close_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_close"));
        whole_RL = view.findViewById(getIdByName("rl_user_center_activity_detail_whole"));
        // 后退、前进
        back_IV = view.findViewById(getIdByName("iv_user_center_activity_detail_browser_backward"));
        forward_IV = view.findViewById(getIdByName("iv_user_center_activity_detail_browser_forward"));
        // 后退、前进、刷新、首页
        back_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_back"));
        forward_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_forward"));
        refresh_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_refresh"));
        home_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_browser_home"));
        // 浏览器组件
        browser_WV = view.findViewById(getIdByName("wv_user_center_activity_content"));
        // 加载进度
        progressBar_NPB = view.findViewById(getIdByName("npb_user_center_activity_detail_progress"));
        // 带进度的显示内容背景
        content_LL = view.findViewById(getIdByName("ll_user_center_activity_detail_content"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Listeners and WebView setup run here because both need the view fields assigned in
        // onCreateView.
        super.onViewCreated(view, savedInstanceState);
        // 初始化UI事件
        initEvents();
        // 初始化浏览器组件
        initWebView();
    }

    /**
     * 初始化UI事件
     */
    private void initEvents() {
        // 返回
        return_RL.setOnClickListener(this);
        // 关闭浏览器页面
        close_RL.setOnClickListener(this);
        // 点击全屏区域关闭浏览器页面
        whole_RL.setOnClickListener(this);
        // 后退、前进、刷新、首页
        back_LL.setOnClickListener(this);
        forward_LL.setOnClickListener(this);
        refresh_LL.setOnClickListener(this);
        home_LL.setOnClickListener(this);
        // 拦截内容区域的点击
        content_LL.setOnClickListener(this);

        // 设置内容标题
        title_TV.setText(entity.title);
    }

    /**
     * 初始化浏览器组件
     */
    private void initWebView() {
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources on API 21 and
            // later; older versions keep their own default.
            browser_WV.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /*
         * 设置是否是支持JS
         */
        browser_WV.getSettings().setJavaScriptEnabled(true);
        // JavaScript and DOM storage are both switched on, since script-driven H5 pages depend on
        // them.
        browser_WV.getSettings().setDomStorageEnabled(true);
        // 关于屏幕大小设置
        //设置布局方式
        browser_WV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置各种页面大小的适配方式
        browser_WV.getSettings().setLoadWithOverviewMode(true);
        // 获取用户代理
        String userAgent = browser_WV.getSettings().getUserAgentString();
        // 获取SDK版本号
        String version = null;
        try {
            // The version comes from the application's manifest meta-data and falls back to
            // "1.0.0" when there is no meta-data bundle or no such key. For example, a stock user
            // agent U with version "2.3.1" becomes "U/PortalSDK_2.3.1", which the page can read.
            Bundle metaData = Platform.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(Platform.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
            version = metaData != null ? metaData.getString("game_sdk_version_guaimao", "1.0.0") : "1.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 加上用户代理后缀*/PortalSDK_x.x.x
        browser_WV.getSettings().setUserAgentString(userAgent + "/PortalSDK_" + version);

        // 设置对网页中超连接按钮的响应
        browser_WV.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null hit test result or any known hit type, such as a tapped link, loads the
                // URL in this same WebView and returns true. UNKNOWN_TYPE, a navigation with no
                // tapped element, returns false so the WebView performs the load itself.
                WebView.HitTestResult hit = view.getHitTestResult();
                if (hit == null) {
                    view.loadUrl(url);
                    return true;
                }
                if (hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each finished page the icons are enabled or disabled from the WebView
                // history, so they stay in step whether navigation came from the buttons or from
                // links.
                super.onPageFinished(view, url);
                // 判断是否能前进、后退
                back_IV.setEnabled(browser_WV.canGoBack());
                forward_IV.setEnabled(browser_WV.canGoForward());
            }
        });

        // 设置加载进度的响应
        browser_WV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. At 100 the bar is set to GONE, so the content also
                // takes the bar's space.
                progressBar_NPB.setProgress(newProgress);
                //判断是否加载完毕
                if (newProgress >= 100) {
                    //加载完毕，进度条消失
                    progressBar_NPB.setVisibility(View.GONE);
                }

            }
        });

        browser_WV.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // Downloads are not saved here. The URL is handed to whatever app handles a
                    // browsable VIEW intent, and any failure, such as no matching activity or a
                    // missing context, is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 加载Url
        if (entity != null) {
            // A null or empty url falls back to a fixed default page, and when entity is null
            // nothing is loaded at all. curUrl keeps the address that was actually requested.
            if (TextUtils.isEmpty(entity.url)) {
                curUrl = "https://www.game-portal.example";
            } else {
                curUrl = entity.url;
            }
            browser_WV.loadUrl(curUrl);
        }
    }

    // 自定义一个类供H5调用
    class Open {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void openInSystemBrowser(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id in this order, and the first matching branch wins. Return, home
        // and close all leave the page: when it was opened from a banner, it goes back through
        // onBackPressed; otherwise the whole activity is finished.
        if (v.getId() == return_RL.getId() || v.getId() == home_LL.getId() || v.getId() == close_RL.getId()) {
            // 如果是从Banner打开的
            if (entity.fromBanner) {
                onBackPressed();
            } else {
                finishActivity();
            }
        } else if (v.getId() == back_LL.getId() || v.getId() == back_IV.getId()) {
            // canGoBack is checked first, so a tap with an empty history does nothing;
            // canGoForward guards the forward branch the same way.
            if (browser_WV.canGoBack()) {
                browser_WV.goBack();
            }
        } else if (v.getId() == forward_LL.getId() || v.getId() == forward_IV.getId()) {
            if (browser_WV.canGoForward()) {
                browser_WV.goForward();
            }
        } else if (v.getId() == refresh_LL.getId()) {
            browser_WV.reload();
        } else if (v.getId() == whole_RL.getId()) {
            // The full-screen area always finishes the activity, even for pages opened from a
            // banner.
            finishActivity();
        } else if (v.getId() == content_LL.getId()) {
        }
    }

}
