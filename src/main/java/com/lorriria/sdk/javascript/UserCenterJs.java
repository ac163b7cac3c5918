/*
 * Bridges JavaScript in a user-center WebView to native code and sends native events back into the
 * page. The page calls the annotated methods to switch account, open real-name authentication or
 * close the screen. The constructor subscribes the object to the default EventBus.
 * onEvenMainThread then answers Message events by calling the page's authCallback or by reloading
 * the user center with a new token.
 */
package com.lorriria.sdk.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorriria.sdk.activity.ModoRealNameAuthenActivity;
import com.lorriria.sdk.activity.ModoUserCenterWebviewActivity;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.SPUtil;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterJs {

    private Context mContext;
    private Activity mActivity;

    private WebView mWebview;

    public UserCenterJs(Context mContext, Activity mActivity, WebView wbvWebview) {
        this.mContext = mContext;
        this.mActivity = mActivity;

        this.mWebview = wbvWebview;

        // Registered here; ModoUserCenterWebviewActivity unregisters it in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Called from page JavaScript on the WebView's background thread. It does nothing unless
     * ModoUtil holds a switch callback.
     */
    @JavascriptInterface
    public void swithAccount() {
        if(ModoUtil.getSwithCallback() != null) {
        	//被切换账号了
            SPUtil.getInstance(mContext).putString("isSwitchAccount", "1");
            Message message = Message.obtain();
            message.what = 6;
            EventBus.getDefault().post(message);

            ModoUserCenterWebviewActivity.close(mActivity);
        }
    }

    @JavascriptInterface
    public void certification() {
        ModoRealNameAuthenActivity.open(mContext);
    }

    @JavascriptInterface
    public void close() {
        ModoUserCenterWebviewActivity.close(mActivity);
    }
    
    /**
     * EventBus MAIN mode delivers here on the main thread, where WebView methods must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message msg) {

        switch (msg.what) {
            // real-name authentication succeeded
            case ModoContents.AUTH_SUCCESS :

                // The page must define a global authCallback function, and the argument passed is
                // always 1.
                mWebview.loadUrl("javascript:authCallback(" + 1 + ")");
                break;
            // user switched: reload the user center for the new token
            case ModoContents.LOGIN_SUCCESS :
                // clearCache(false) drops only the in-memory cache. History is cleared so that
                // back navigation cannot reach the previous account's page.
                mWebview.clearCache(false);
                mWebview.clearHistory();
                // Assumes LOGIN_SUCCESS messages carry a ModoUserinfo in obj; any other object
                // type throws ClassCastException.
                ModoUserinfo userinfo = (ModoUserinfo) msg.obj;
                String token = userinfo.getToken();
                mWebview.loadUrl(ModoUtil.getBaseUrl() + "usercenter/to/page?appid=" + ModoUtil.getAppid() + "&token=" + token + "&platform=Android&clid=" + ModoUtil.getClid() + "&version=1.0.2&area=1");

                break;
            default:
                break;
        }

    }
}
