package com.garrolin.modo.gm;

import android.app.Application;
import android.content.Context;

import com.garrolin.modo.gm.crash.CrashHandler;
import com.garrolin.modo.gm.receiver.NetRequest;
import com.gm88.gmcore.GM;

public class MyApplication extends Application {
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
    }

    public static Context getContext() {
        return mContext;
    }
}
