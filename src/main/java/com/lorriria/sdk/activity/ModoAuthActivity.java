/*
 * Asks a newly logged-in user to verify their real name and reports the outcome through a callback
 * that open stores statically. Choosing to verify starts the real-name screen; this screen then
 * waits on the EventBus for AUTH_SUCCESS or AUTH_FAIL, reports the result and closes. Choosing
 * later reports failure at once. Any other message goes to the base class.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.lorriria.sdk.R;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The real-name prompt after login (ModoUtil.authen): "now" opens the real-name screen, whose result
 * (100004 done, 100005 closed) comes back to the callback; "later" closes the prompt unauthenticated.
 */
public class ModoAuthActivity extends ModoBasicActivity implements View.OnClickListener {
    /**
     * The callback is static so it survives the hop through the Intent; each call to open replaces
     * it, so only the most recent caller is told the result.
     */
    private static ModoAuthCallback mCallback;
    private String mOpenid;

    public static void open(Context context, String openid, ModoAuthCallback callback) {
        mCallback = callback;
        Intent intent = new Intent(context, ModoAuthActivity.class);
        intent.putExtra("openid", openid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen registers before the real-name screen can be opened, so that screen's result
        // message is not missed; the base class unregisters in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.modo_activity_authen_tips);
        basicInit();
        mOpenid = getIntent().getStringExtra("openid");
        findViewById(R.id.modo_authen_on_btn).setOnClickListener(this);
        findViewById(R.id.modo_authen_later_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modo_authen_on_btn) {
            // This screen stays open behind the real-name screen and finishes only when the result
            // event arrives.
            ModoRealNameAuthenActivity.open(this);
        } else if (v.getId() == R.id.modo_authen_later_btn) {
            if (mCallback != null) {
                mCallback.authFail(mOpenid);
            }
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message msg) {
        // Both outcomes finish this screen; the callback receives the openid taken from the
        // starting intent.
        if (msg.what == ModoContents.AUTH_SUCCESS || msg.what == ModoContents.AUTH_FAIL) {
            if (mCallback != null) {
                if (msg.what == ModoContents.AUTH_SUCCESS) {
                    mCallback.authSuccess(mOpenid);
                } else {
                    mCallback.authFail(mOpenid);
                }
            }
            finish();
        } else {
            super.onEvenMainThread(msg);
        }
    }

    public interface ModoAuthCallback {
        void authSuccess(String openid);

        /** Not authenticated: "later", or the real-name screen closed. */
        void authFail(String openid);
    }
}
