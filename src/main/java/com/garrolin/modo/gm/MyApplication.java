/*
 * Wires the SDKs into the process. GM gets the base context before onCreate, then onCreate keeps
 * the application context, initializes GM, installs the crash handler, creates NetRequest and
 * starts ModoUtil with the app id from resources, logging its outcome.
 */
package com.garrolin.modo.gm;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.garrolin.modo.gm.crash.CrashHandler;
import com.garrolin.modo.gm.receiver.NetRequest;
import com.gm88.gmcore.GM;
import com.lorriria.sdk.contents.ModoUtil;

public class MyApplication extends Application {
    /**
     * Set in onCreate; getContext returns null before then.
     */
    private static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GM.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        GM.initApplication(this);
        CrashHandler.getInstance().init(mContext);
        new NetRequest();
        ModoUtil.init(getString(R.string.modosdk_appid), new ModoUtil.ModoInitCallback() {
            @Override
            public void success(String msg) {
                Log.i("MyApplication", msg);
            }

            @Override
            public void failed(String errorMsg) {
                Log.e("MyApplication", errorMsg);
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }
}
