/*
 * Declares the central entry points a game calls: setting the listener and activity, application
 * and activity initialization, payment from a map or a string, app, channel and user ID queries,
 * role reporting, quit, and forwarding of activity lifecycle, result, permission and back-press
 * events. In the implementation shown, init returns early when no listener has been set, so
 * setListener has to be called before init.
 */
package com.gm88.gmcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.gm88.gmcore.GmListener;

import java.util.Map;

public interface ISDKCentral {

    /* 设置SDK监听器 */
    void setListener(GmListener listener);

    /* 设置当前activity */
    void setActivity(Activity activity);

    void initApplication(Application application);

    void attachBaseContext(Context context);

    void init(Activity activity);

    void pay(Map<String, String> params);

    void pay(String gmPayInfo);

    String getAppId();

    String getChannelId();

    String getUserId();

    String getChannel(Activity activity);

    void submitRoleInfo(Map<String , String> roleInfo);

    void submitRoleInfo(String roleInfo);

    void getSysSetting();

    void quit();

    boolean requestPermissions(Activity activity);

    void onStart();

    void onResume();

    void onRestart();

    void onAttachedToWindow();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();
}
