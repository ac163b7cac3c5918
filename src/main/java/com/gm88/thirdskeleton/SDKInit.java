/*
 * Bridges the game-side SDK to the third-party platform. Application hooks forward to GMSDK, and
 * init registers login, logout, purchase, init, real-name and ad callbacks on the UI thread, then
 * starts the platform with the configured app id. Each callback turns a platform event into a
 * numeric code sent through SDKCentral.makeCallBack. Login success also fills SDKUser's info and
 * calls loginVerify. init depends on SDKCentral already holding an activity.
 */
package com.gm88.thirdskeleton;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.game.sdk.GMSDK;
import com.game.sdk.Platform;
import com.game.sdk.ad.callback.AdCallBack;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.InitCallback;
import com.game.sdk.reconstract.listeners.LoginCallback;
import com.game.sdk.reconstract.listeners.LogoutCallback;
import com.game.sdk.reconstract.listeners.PurchaseCallback;
import com.game.sdk.reconstract.listeners.RegistRealNameCallback;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;
import com.gm88.gmcore.SDKConfigManager;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmutils.SDKLog;

import java.lang.reflect.Method;
import java.util.List;

public class SDKInit {

    private static final String TAG = SDKInit.class.toString();

    protected static void initApp(Context context){
    }

    protected static void init() {
        SDKLog.d(TAG, "start init");
        final Activity context = SDKCentral.getActivity();
        // Without an activity there is nothing to run on the UI thread or to pass to initPlatform,
        // so init stops after a log and sends no callback.
        if (context == null) {
            SDKLog.e(TAG, "init failed, context is null !!!");
            return;
        }

        //根据参数初始化sdk
        context.runOnUiThread(new Runnable() {
            // Callbacks are registered in the same runnable before initPlatform, so any event
            // raised during initialization already has a handler.
            @Override
            public void run() {
                Platform.getInstance().setShouldShowLoginViewAuto(true);

                Platform.getInstance().setCallbacks( new LoginCallback() {
                    @Override
                    public void loginSuccess(User user) {
                        SDKLog.d(TAG,"login succ...");
                        // Reuses the stored user info when present, so only name, token and uid
                        // change; a new object is created on first login.
                        SDKUserInfo userInfo = SDKUser.getInstance().getUserInfo();
                        if (userInfo == null){
                            userInfo = new SDKUserInfo();
                        }
                        userInfo.setGmUserName(user.getNickName());
                        userInfo.setGmUserToken(user.getToken());
                        userInfo.setGmUserUid(user.getUid());
                        SDKUser.getInstance().setUserInfo(userInfo);
                        // This branch sends no code itself and ends by calling loginVerify.
                        SDKUser.getInstance().loginVerify();
                    }

                    @Override
                    public void loginFail(String s) {
                        SDKLog.d(TAG,"login failed...:"+s);
                        SDKCentral.makeCallBack(201, "登陆验证失败:" + s);
                    }

                    @Override
                    public void loginCancel(String s) {
                        SDKLog.d(TAG,"loginCancel...:"+s);
                        SDKCentral.makeCallBack(202, "登陆验证取消:" + s);
                    }
                }, new LogoutCallback() {

                    public void onLogoutSuccess() {
                        // The login flag is cleared before notifying, so isLogin already reads
                        // false inside the game's 300 handler.
                        SDKUser.getInstance().setmIsLogin(false);
                        SDKCentral.makeCallBack(300, "User logout Succ...");

                    }

                    @Override
                    public void onLogoutFail() {
                        SDKCentral.makeCallBack(301, "User logout Failed...");
                    }

                }, new PurchaseCallback() {
                    @Override
                    public void onSuccess(String s, Purchase purchase) {
                        // Success sends an empty payload; the purchase details are not passed on.
                        SDKCentral.makeCallBack(400, "");
                    }

                    @Override
                    public void onFail(String s) {
                        SDKCentral.makeCallBack(401, "pay failed:" + s);
                    }

                    @Override
                    public void onCancel(String s) {
                        SDKCentral.makeCallBack(402, "pay cancel:" + s);
                    }
                }, new InitCallback() {
                    @Override
                    public void initSuccess() {
                        // initSucc is updated before the callback so the game's 100 or 101 handler
                        // sees the new state.
                        SDKCentral.getInstance().setInitSucc(true);
                        SDKCentral.makeCallBack(100, "INIT_SUCCESS");
                    }

                    @Override
                    public void initFail() {
                        SDKCentral.getInstance().setInitSucc(false);
                        SDKCentral.makeCallBack(101, "INIT_FALIED");
                    }
                },new RegistRealNameCallback() {
                    @Override
                    public void registRealNameSuccChild() {
                        // All real-name outcomes share code 609 and differ by payload: 601 from
                        // registRealNameSuccChild, 602 from registRealNameSuccMinor, 603 from
                        // registRealNameSuccAudlt, 600 on failure.
                        SDKCentral.makeCallBack(609, 601);
                    }

                    @Override
                    public void registRealNameSuccMinor() {
                        SDKCentral.makeCallBack(609, 602);
                    }

                    @Override
                    public void registRealNameSuccAudlt() {
                        SDKCentral.makeCallBack(609, 603);
                    }

                    @Override
                    public void registRealNameFailed() {
                        SDKCentral.makeCallBack(609, 600);
                    }


                }, new AdCallBack() {
                    @Override
                    public void onAdFailed(String s) {
                        // Ad events use the same number as code and payload: 701 on failure, 702
                        // when a video completes.
                        SDKCentral.makeCallBack(701, 701);
                    }

                    //广告视频播放完成
                    @Override
                    public void onVideoComplete(String s) {
                        SDKCentral.makeCallBack(702, 702);
                    }
                });

                // Runs last inside the runnable, with the app id read from config through this
                // activity.
                Platform.getInstance().initPlatform(context,SDKConfigManager.getInstance(context).getAppId());
            }
        });

    }

    public static void getDebug(Context context) {
        SDKLog.e(TAG, "start  getDebug");
        String buildMode = SDKConfigManager.getInstance(context).getValue("gameinfo", "appMode");
        // Only the exact, case-sensitive value release turns debug off; any other mode, for
        // example Release or test, turns it on.
        if(buildMode.equals("release")){
            Config.setIsDebug(false);
        }else{
            Config.setIsDebug(true);
        }
    }

    protected static void initApplication(Application context){
        GMSDK.initApp(context);
    }

    protected static void attachBaseContext(Context context){
        GMSDK.attachBaseContext(context);
    }

    private static void initMiliModels(Context context) {
        List<String> miliModels = SDKConfigManager.getInstance(context).readMiliModels();
        if (miliModels == null){
            //no init class
            return ;
        }
        for (String clzz: miliModels
                ) {
            try {
                Class<?> clz = Class.forName(clzz);
                Method initMethod = clz.getDeclaredMethod("init", Context.class);
                initMethod.invoke(clz,context);

            } catch (Exception e) {
                SDKLog.e(TAG ,"init modle error， model name:"+clzz,e );
            }
        }

    }
}
