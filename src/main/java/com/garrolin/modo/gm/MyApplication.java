package com.garrolin.modo.gm;

import android.app.Application;
import android.content.Context;

import com.garrolin.modo.gm.receiver.NetRequest;

public class MyApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        new NetRequest();
    }

    public static Context getContext() {
        return mContext;
    }
}
