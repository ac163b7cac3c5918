/*
 * Shows a web page inside this fragment, loading the URL passed in the fragment's arguments under
 * the key "url" once the view has been created. The close area calls onBackPressed.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class NewVipDetailH5Fragment extends UserBaseFragment {

    private WebView VipDetail_WV;
    private RelativeLayout close_RL;
    private String curUrl="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("gm_new_view_vipdetail"), null, false);
        VipDetail_WV = (WebView) view.findViewById(getIdByName("wv_vip_guaimao"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_vip_close_gm"));
        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    private void initWebView() {
        // JavaScript and DOM storage are enabled so scripted pages and their web storage work
        // inside the WebView.
        VipDetail_WV.getSettings().setJavaScriptEnabled(true);
        VipDetail_WV.getSettings().setDomStorageEnabled(true);
        // 设置此方法可在 WebView 中调整布局行为。
        VipDetail_WV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 加载页面的大小是否应该和 Webview 本身的大小匹配
        VipDetail_WV.getSettings().setLoadWithOverviewMode(true);
        // getArguments must be non-null and hold a "url" string; the value is also kept in curUrl.
        curUrl = getArguments().getString("url");
        VipDetail_WV.loadUrl(curUrl);
    }
}
