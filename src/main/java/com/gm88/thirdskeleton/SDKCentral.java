/*
 * Implements the central interface as a singleton that holds the game's listener and current
 * activity and routes each call to the third-party platform or to sibling helpers. Initialization,
 * payment and user queries go to SDKInit, SDKPay, SDKUser and the config manager. Resume, pause,
 * destroy and permission results are forwarded to the platform, and the other lifecycle events are
 * only logged. Results reach the game only through makeCallBack, which wraps a numeric code and a
 * payload in a Message for the listener. setListener must come before init.
 */
package com.gm88.thirdskeleton;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.game.sdk.Platform;
import com.gm88.gmcore.GM;
import com.gm88.gmcore.GmListener;
import com.gm88.gmcore.SDKConfigManager;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmcore.SDKUtil;
import com.gm88.gmcore.core.ISDKCentral;
import com.gm88.gmutils.SDKLog;

import java.util.Map;

public class SDKCentral implements ISDKCentral
{
    private static SDKCentral mInstance;

    private GmListener mListener;

    private Activity mActivity;

    /**
     * Written by SDKInit's init callback: true on platform init success, false on failure.
     */
    private boolean initSucc = false;


    private static final String TAG = SDKCentral.class.toString();

    private SDKCentral(){}

    /**
     * Created on the first call; later calls return the same object.
     */
    public static SDKCentral getInstance(){
        if (mInstance == null){
            mInstance = new SDKCentral();
        }

        return mInstance;
    }

    /**
     * Used by SDKInit and the lifecycle forwarders; null until setActivity or init supplies an
     * activity.
     */
    public static Activity getActivity(){
        return SDKCentral.getInstance().mActivity;
    }

    @Override
    public void setListener(GmListener listener) {
        // A null listener is rejected with a log, and any earlier listener stays in place.
        if (listener == null){
            SDKLog.d(TAG,"回调不能为空，请设置listener");
            return;
        }

        mListener = listener;
    }

    public boolean isInitSucc() {
        return initSucc;
    }

    public void setInitSucc(boolean initSucc) {
        this.initSucc = initSucc;
    }

    /**
     * 设置activity
     *
     * @param activity
     */
    @Override
    public void setActivity(Activity activity) {
        // A null activity is ignored, and the previously stored one is kept.
        if (activity == null) {
            SDKLog.d(TAG, "[setActivity]  activity is null");
            return;
        }
        mActivity = activity;
    }

    @Override
    public void initApplication(Application application) {
        SDKLog.d(TAG,"init Application ... ");
        SDKInit.initApplication(application);
    }

    protected GmListener getListener()
    {
        return mListener;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SDKInit.attachBaseContext(newBase);
    }

    @Override
    public void init(Activity activity) {
        // Without a listener, init stops before storing the activity, so platform events would
        // have no receiver.
        if (!hasSetListener()){
            return ;
        }

        SDKLog.d(TAG,"init ... ");
        // Stored here because SDKInit.init reads it back through getActivity; unlike setActivity,
        // null is not filtered out, and SDKInit then logs and stops.
        mActivity = activity;
        //start to init third sdk
        SDKInit.init();
    }

    private boolean hasSetListener() {
        if (mListener == null){
            SDKLog.w(TAG,"did not set the listener. init failed");
            return false;
        }

        return true;
    }

    @Override
    public void pay(Map<String, String> params) {
        SDKLog.d(TAG, "pay with map params...");
        // Both pay overloads turn their input into a pay-info bean with SDKUtil and hand it to
        // SDKPay's singleton.
        SDKPay.getInstance().pay(SDKUtil.buildSDKPayInfoBean(params));
    }

    @Override
    public void pay(String gmPayInfo) {
        SDKLog.d(TAG, "pay with json params...");
        SDKPay.getInstance().pay(SDKUtil.buildSDKPayInfoBean(gmPayInfo));
    }

    @Override
    public String getAppId() {
        // The stored activity serves as the config manager's context.
        return SDKConfigManager.getInstance(getActivity()).getAppId();
    }

    @Override
    public String getChannelId() {
        return SDKConfigManager.getInstance(getActivity()).getChannelId();
    }

    @Override
    public String getUserId() {
        // Returns an empty string rather than null when logged out or when no user info is stored;
        // otherwise returns the uid saved at login success.
        if (!SDKUser.getInstance().isLogin()){
            SDKLog.w(TAG,"user is not on login success status");
            return "";
        }

        SDKUserInfo info = SDKUser.getInstance().getUserInfo();
        if (info == null){
            SDKLog.w(TAG,"userInfo is null");
            return "";
        }
        return info.getGmUserUid();
    }

    @Override
    public String getChannel(Activity activity) {
        return "";
    }

    @Override
    public void submitRoleInfo(Map<String, String> roleInfo) {
        // Reads dataType, roleLevel, roleName and zoneName; a missing or empty role name falls
        // back to the stored user's name.
        String dataType = roleInfo.get("dataType");
        String ingameLevel = roleInfo.get("roleLevel");
        String ingameName = roleInfo.get("roleName");
        SDKLog.d(TAG,"dataType -->" + dataType + "/t  game_level-->" + ingameLevel + "/t role_name-->" + ingameName);

        if (ingameName == null || ingameName.isEmpty() || ingameName.equals("")){
            ingameName = SDKUser.getInstance().getUserInfo().getGmUserName();
        }
        String ingameServer = roleInfo.get("zoneName");//服务器

        // Codes 1 and 2 report role creation and 5 reports that the beginner guide is finished,
        // each before the role update that runs for every dataType; for example, dataType 5 calls
        // overBeginnerGuide and then updateRole.
        switch (dataType) {
            case "1":
            case "2":
                //创建角色
                Platform.getInstance().creatRole();
                break;

            case "5":
                //完成新手引导
                Platform.getInstance().overBeginnerGuide();
                break;
            default:
        }

        //更新角色信息
        Platform.getInstance().updateRole(ingameLevel, ingameName, ingameServer);
    }



    /**
     * The string overload does nothing; only the map overload reports roles.
     */
    @Override
    public void submitRoleInfo(String roleInfo) {

    }

    @Override
    public void getSysSetting() {

    }

    @Override
    public void quit() {
        // Calls nothing on the platform; it only sends code 500 with game_exit to the listener.
        SDKCentral.makeCallBack(500, "game_exit");
    }

    @Override
    public boolean requestPermissions(Activity activity) {
        // Reports false without requesting any permission.
        return false;
    }

    @Override
    public void onStart() {
        SDKLog.d(TAG,"onStart");
    }

    @Override
    public void onResume() {
        Platform.getInstance().floatResume(getActivity());
        SDKLog.d(TAG,"onResume");
    }

    @Override
    public void onRestart() {
        SDKLog.d(TAG,"onRestart");
    }

    @Override
    public void onAttachedToWindow() {
        SDKLog.d(TAG,"onAttachedToWindow");
    }

    @Override
    public void onPause() {
        SDKLog.d(TAG,"onPause");
        Platform.getInstance().onPause(getActivity());
    }

    @Override
    public void onStop() {
        SDKLog.d(TAG,"onStop");
    }

    @Override
    public void onDestroy() {
        // The platform is shut down through exit before the log line.
        Platform.getInstance().exit();


        SDKLog.d(TAG,"onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDKLog.d(TAG,"onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLog.d(TAG,"onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Platform.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
        SDKLog.d(TAG,"onRequestPermissionsResult");
    }

    @Override
    public void onBackPressed() {
        SDKLog.d(TAG,"onBackPressed");

        quitDialog();

    }

    public void quitDialog() {
        // Needs a stored activity; the call is posted to that activity's UI thread, so it can be
        // made from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GM.showQuitDialg();
            }
        });
    }

    /**
     * Codes used: 100/101 init, 201/202 login fail/cancel, 300/301 logout, 400-402 pay, 500 quit,
     * 609 real-name with payload 600-603, 701/702 ads.
     */
    protected static void makeCallBack(int code, Object obj) {
        SDKCentral centralInstance = SDKCentral.getInstance();
        GmListener listener = centralInstance.getListener();
        // With no listener the event is dropped after a warning and nothing is queued for later.
        if (listener == null) {
            SDKLog.w(TAG, "game did not set the listener..");
            return;
        }
        // The Message goes straight to onCallBack on the calling thread; no Handler is involved.
        Message msg = new Message();
        msg.what = code;
        msg.obj = obj;
        centralInstance.getListener().onCallBack(msg);
    }
}
