/*
 * Displays a message's detail page in a WebView. onCreate reads the entity from the arguments,
 * onCreateView finds the views, and onViewCreated wires the clicks, configures and loads the
 * browser, then marks the article read through UserCenterManager. The load address is the entity's
 * link resolved by GlobalUtil.getRealUrl, or a fixed default when the link is empty, with the user
 * token appended as a query parameter. Anchor taps, downloads and a JavaScript bridge hand URLs to
 * other apps through ACTION_VIEW intents, and a bottom bar drives back, forward and reload.
 */
package com.game.sdk.reconstract.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.NewMessageItemEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.NumberProgressBar;

/**
 * 根据link加载消息详情页面
 * 这是一个webview 打开对应的消息详情页面
 */
public class MessageDetailH5Fragment extends UserBaseFragment implements View.OnClickListener{
    /**
     * Must be present in the arguments: initEvents and onViewCreated read its fields directly.
     */
    private NewMessageItemEntity entity;
    //顶部标题
    private TextView title_TV;
    private RelativeLayout return_RL,close_RL,whole_RL;
    //内容区域
    private WebView browser_WV;
    private NumberProgressBar progressBar_NPB;
    //底部控制按钮
    private ImageView back_IV,forward_IV;
    private LinearLayout back_LL,forward_LL,refresh_LL,home_LL,content_LL;
    //当前加载页面的url
    private String curUrl="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity= (NewMessageItemEntity) getArguments().getSerializable("data_for_message_h5_detail_page_message_entity");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutByName("fragment_user_center_activity_detail"),null,false);
        title_TV= (TextView) view.findViewById(getIdByName("tv_user_center_activity_detail_title"));
        return_RL= (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_detail_return"));
        close_RL= (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_detail_close"));
        whole_RL= (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_detail_whole"));
        back_IV= (ImageView) view.findViewById(getIdByName("iv_user_center_activity_detail_browser_backward"));
        forward_IV= (ImageView) view.findViewById(getIdByName("iv_user_center_activity_detail_browser_forward"));
        back_LL= (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity_detail_browser_back"));
        forward_LL= (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity_detail_browser_forward"));
        refresh_LL= (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity_detail_browser_refresh"));
        home_LL= (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity_detail_browser_home"));
        browser_WV= (WebView) view.findViewById(getIdByName("wv_user_center_activity_content"));
        progressBar_NPB= (NumberProgressBar) view.findViewById(getIdByName("npb_user_center_activity_detail_progress"));
        content_LL= (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity_detail_content"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        initWebView();
        // Runs after initWebView, so the page load has already started before the read-status
        // request, which passes a plain HttpRequestCallback with no overrides.
        UserCenterManager.requestUpdateMessageReadStatus(entity.article_id, new HttpRequestCallback());
    }
    private void initEvents(){
        return_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        whole_RL.setOnClickListener(this);
        back_LL.setOnClickListener(this);
        forward_LL.setOnClickListener(this);
        refresh_LL.setOnClickListener(this);
        home_LL.setOnClickListener(this);
        content_LL.setOnClickListener(this);
        title_TV.setText(entity.title);
    }
    private void initWebView(){
        // Mixed-content mode exists only from Lollipop on, so older devices keep their default
        // handling.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            browser_WV.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        browser_WV.getSettings().setJavaScriptEnabled(true);
        browser_WV.getSettings().setDomStorageEnabled(true);
        browser_WV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        browser_WV.getSettings().setLoadWithOverviewMode(true);
        // The user agent keeps the WebView default and appends an SDK tag plus the version from
        // the app's manifest meta-data, falling back to 1.0.0 when the bundle or key is missing.
        // If the package lookup throws, versionName stays null and the agent ends in the text
        // null.
        String userAgent=browser_WV.getSettings().getUserAgentString();
        String versionName=null;
        try {
            PackageManager manager = Platform.getInstance().getContext().getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(Platform.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            versionName = info.metaData != null ? info.metaData.getString("game_sdk_version_guaimao", "1.0.0") : "1.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        browser_WV.getSettings().setUserAgentString(userAgent+"/"+"GM88SDK_"+versionName);
        browser_WV.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                if (null != hit) {
                    int hitType = hit.getType();
                    if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE
                            || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //链接交给系统浏览器打开
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                        return false;
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the icons are enabled or disabled. The surrounding LinearLayouts stay
                // clickable, and onClick checks the history again.
                back_IV.setEnabled(browser_WV.canGoBack());
                forward_IV.setEnabled(browser_WV.canGoForward());
            }
        });
        browser_WV.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar_NPB.setProgress(newProgress);
                // Hidden once progress reaches 100; nothing in this class makes the bar visible
                // again.
                if(newProgress>=100){
                    progressBar_NPB.setVisibility(View.GONE);
                }
            }
        });
        if(null!=entity){
            if(TextUtils.isEmpty(entity.link)){
                curUrl="http://www.game-portal.example";
            }else {
                curUrl=GlobalUtil.getRealUrl(entity.link);
            }
            // Uses & when the address already has a query and ? otherwise. For example, a link
            // ending in ?id=7 becomes ?id=7&token=value, while one without a query gets
            // ?token=value.
            curUrl+=(curUrl.contains("?")?"&":"?")+"token="+ UserModel.getInstance().getToken();
            browser_WV.loadUrl(curUrl);
        }
        //处理下载事件
        browser_WV.setDownloadListener(new DownloadListener(){

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri contentUrl=Uri.parse(url);
                intent.setData(contentUrl);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Exposes an Open instance to page scripts as Native, so a page can call
        // Native.openInSystemBrowser(url); on API 17 and later only methods marked
        // @JavascriptInterface are reachable.
        browser_WV.addJavascriptInterface(new Open(), "Native");
    }
    class Open {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void openInSystemBrowser(String url) {
            // 需要打开的网址
            Intent intent = new Intent();
            // The action string is the value of Intent.ACTION_VIEW.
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
    @Override
    public void onClick(View view) {
        if(view.getId()==return_RL.getId()){
            //返回到消息列表
            onBackPressed();
            return;
        }
        if(view.getId()==close_RL.getId()){
            //关闭当前页
            onBackPressed();
            return;
        }
        // Tapping the outer container finishes the whole activity instead of going back one step.
        if(view.getId()==whole_RL.getId()){
            //关闭当前页面
            finishActivity();
            return;
        }
        // Ignored when there is no history in that direction.
        if(view.getId()==back_LL.getId()||view.getId()==back_IV.getId()){
            //返回上个网页
            if(browser_WV.canGoBack()){
                browser_WV.goBack();
            }
            return;
        }
        if(view.getId()==forward_LL.getId()||view.getId()==forward_IV.getId()){
            //前进下个页面
            if(browser_WV.canGoForward()){
                browser_WV.goForward();
            }
            return;
        }
        if(view.getId()==refresh_LL.getId()){
            //刷新
            browser_WV.reload();
            return;
        }
        // Home does not reload the first address; it leaves this page just like the return button.
        if(view.getId()==home_LL.getId()){
            onBackPressed();
            return;
        }
        // Content-area clicks are consumed with no action, unlike taps on whole_RL, which finish
        // the activity.
        if(view.getId()==content_LL.getId()){
            return;
        }
    }

}
