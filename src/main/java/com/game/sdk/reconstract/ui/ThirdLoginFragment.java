/*
 * Opens a WebView on the SDK server's third-party page for the chosen provider and operation, and
 * checks each navigation for a token query parameter. The first URL that carries a non-empty token
 * is handled by the fragment and not loaded. In bind mode that URL confirms the bind, refreshes
 * the account and leaves the screen. Otherwise LoginPresenter logs in with the token, and
 * loginSuccess closes the activity. The back control steps through WebView history before it
 * leaves.
 */
package com.game.sdk.reconstract.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.gm88.gmcore.SDKConfigManager;

/**
 * QQ (argument type 1) or Weibo (type 2) web login: the SDK server's third-party page runs the
 * provider's authorisation and ends on a redirect that carries the SDK account's token. With
 * action 3 that token logs in; with action 4 (bind) the current account was bound.
 */
public class ThirdLoginFragment extends UserBaseFragment {

    private WebView webView;
    private LoginPresenter loginPresenter;
    /**
     * The defaults 1 and 3 (QQ, login) apply when there are no arguments or a key is missing. Any
     * type other than 2 is treated as QQ, and any action other than 4 as login.
     */
    private int type = 1;
    private int action = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter takes this fragment as its view, so loginByToken reports back through
        // loginSuccess or loginFail.
        loginPresenter = new LoginPresenter(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            action = getArguments().getInt("action", 3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_third_login"), null, false);
        TextView title_TV = (TextView) view.findViewById(getIdByName("third_login_title"));
        webView = (WebView) view.findViewById(getIdByName("third_login_webview"));
        view.findViewById(getIdByName("third_login_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks through the pages already visited, and only leaves the fragment
                // from the first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        title_TV.setText(type == 2 ? "微博登录" : "QQ登录");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL with no token (null or empty) returns false, and the WebView loads it as
                // usual. Returning true stops the redirect page from loading. For example,
                // "...?token=abc" leads to onTokenReceived("abc").
                String token = Uri.parse(url).getQueryParameter("token");
                if (TextUtils.isEmpty(token)) {
                    return false;
                }
                onTokenReceived(token);
                return true;
            }
        });
        // buildUrl reads type and action, which onCreate has already set.
        webView.loadUrl(buildUrl());
        return view;
    }

    private String buildUrl() {
        // For example, type 2 and action 4 give the API URL +
        // "index.php?action=user.third_login&type=weibo&op=bind&game_id=" + the game id.
        StringBuilder url = new StringBuilder(SDKConfigManager.getInstance(getActivity()).getApiUrl())
                .append("index.php?action=user.third_login")
                .append("&type=").append(type == 2 ? "weibo" : "qq")
                .append("&op=").append(action == 4 ? "bind" : "login")
                .append("&game_id=").append(Config.getGameId());
        // Uri.encode keeps characters such as & or = inside the user_token value. When no one is
        // logged in, a bind URL goes out without user_token.
        if (action == 4 && UserModel.getInstance().isLogin()) {
            url.append("&user_token=").append(Uri.encode(UserModel.getInstance().getToken()));
        }
        return url.toString();
    }

    private void onTokenReceived(String token) {
        // In bind mode the token is not used. The redirect only signals that the bind is done, so
        // refreshUserInfo reloads the account and the screen closes.
        if (action == 4) {
            GlobalUtil.shortToast("绑定成功");
            refreshUserInfo();
            onBackPressed();
        } else {
            loginPresenter.loginByToken(token);
        }
    }

    @Override
    public void loginSuccess(boolean isFastLogin) {
        // super dismisses the loading indicator before the whole activity is finished.
        super.loginSuccess(isFastLogin);
        finishActivity();
    }
}
