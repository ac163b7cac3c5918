package com.lorriria.sdk.activity;

import android.app.Activity;
import android.os.Message;

import com.lorriria.sdk.common.CustomerCommon;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the SDK's screens. A screen that registers itself on the EventBus closes on "close all" (100001);
 * it is unregistered when destroyed.
 */
public class ModoBasicActivity extends Activity {

    /** Called after setContentView: the customer-service icon, where the layout has one and the config shows it. */
    protected void basicInit() {
        new CustomerCommon(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message msg) {
        if (msg.what == ModoContents.CLOSE_WINDOW) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
