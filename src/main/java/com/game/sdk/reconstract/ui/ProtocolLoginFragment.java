/*
 * Shows the agreement page inside the login flow. onCreateView loads PROTOCOL_URL into a WebView,
 * and the back area calls onBackPressed to return to the screen that opened this fragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * The user agreement ("游戏服务使用协议") in a WebView; back returns to the login screen.
 */
public class ProtocolLoginFragment extends UserBaseFragment {

    private static final String PROTOCOL_URL = "https://www.game-portal.example/protocol.html";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("gm_new_view_login_protocol"), null, false);
        WebView protocol_WV = (WebView) view.findViewById(getIdByName("wv_user_center_login_entrance_protocol"));
        RelativeLayout back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));
        back_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A plain WebViewClient keeps navigation to other pages inside this WebView rather than
        // handing it to an external browser.
        protocol_WV.setWebViewClient(new WebViewClient());
        protocol_WV.loadUrl(PROTOCOL_URL);
        return view;
    }
}
