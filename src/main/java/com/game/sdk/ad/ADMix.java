package com.game.sdk.ad;

import android.app.Application;
import android.util.Log;

import com.game.sdk.ad.callback.AdCallBack;

/**
 * The SDK's ad entry. This build carries no ad network, so every video request is answered with onAdFailed.
 */
public class ADMix {
    private static final String TAG = ADMix.class.getName();
    private static AdCallBack adCallBack;

    public static void initApp(Application application) {
        Log.d(TAG, "no ad network in this build");
    }

    public static void setAdCallBack(AdCallBack callBack) {
        adCallBack = callBack;
    }

    public static void showVideoAD(int type, String placeId) {
        Log.d(TAG, "video ad asked, type " + type + ", place " + placeId);
        if (adCallBack != null) {
            adCallBack.onAdFailed("no ad");
        }
    }
}
