/*
 * A singleton facade through which the game drives the SDK. It handles setup, login, logout,
 * payment, ads, role reporting, customer service, the floating window and shutdown, mostly by
 * handing work to presenters and managers. initPlatform must run first: it stores the current
 * Activity in static mContext, which later calls use for dialogs, screens and the float window.
 * Login goes through a version check, which ends on either the download screen or the login
 * activity. exit() undoes what initPlatform set up (receiver, heartbeat executor, unread listener,
 * float window) and drops the singleton so the next getInstance builds a fresh one.
 */
package com.game.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.game.sdk.ad.ADMix;
import com.game.sdk.ad.callback.AdCallBack;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.listeners.InitCallback;
import com.game.sdk.reconstract.listeners.LoginCallback;
import com.game.sdk.reconstract.listeners.LogoutCallback;
import com.game.sdk.reconstract.listeners.PurchaseCallback;
import com.game.sdk.reconstract.listeners.RegistRealNameCallback;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.manager.FileUserInfoManagerOld;
import com.game.sdk.reconstract.manager.GameInfoManager;
import com.game.sdk.reconstract.manager.SystemManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.BannerResultEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.VersionCheckResultEntity;
import com.game.sdk.reconstract.permission.PermissionUtils;
import com.game.sdk.reconstract.permission.request.IRequestPermissions;
import com.game.sdk.reconstract.permission.request.RequestPermissions;
import com.game.sdk.reconstract.permission.requestresult.IRequestPermissionsResult;
import com.game.sdk.reconstract.permission.requestresult.RequestPermissionsResultSetApp;
import com.game.sdk.reconstract.presenter.PurchasePresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.ui.SDKInitActivity;
import com.game.sdk.reconstract.ui.dialog.DialogCaveatOrSelNum;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.popupfloat.floatwindow.FloatWindow;
import com.gm88.gmutils.SDKLog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.reyun.tracking.sdk.Tracking;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类(单例对象)
 */
public class Platform {

    /**
     * Log tag is the fully qualified class name, as returned by getName().
     */
    private static final String TAG = Platform.class.getName();

    /**
     * Created lazily by getInstance and set back to null by exit(), so a call after exit gets a
     * new object with a new unread listener.
     */
    private static Platform ourInstance;

    /**
     * Built in the constructor; initPlatform adds it to the customer-service unread counter and
     * exit() removes it again.
     */
    private UnreadCountChangeListener listener;

    /**
     * The receiver and the Activity it was registered on are kept as a pair, so exit() unregisters
     * on that same Activity even if mContext has since been replaced by floatResume or setContext.
     */
    private DynamicReceiver dynamicReceiver;

    private Activity receiverContext;

    /**
     * Filled only by a successful, non-null version check; getVersionEntity falls back to an empty
     * entity while this is null.
     */
    private VersionCheckResultEntity versionCheckResultEntity;

    /**
     * Set only when a banner result is about to be shown, just before the banner screen starts.
     */
    private BannerResultEntity bannerResultEntity;

    private HashMap<String, String> map;

    /**
     * 是否用户主动弹出登录页
     */
    private boolean shouldShowLoginView = false;

    /**
     * 是否隐藏登出按钮
     */
    private boolean hideLogout = false;

    /**
     * Reads the same flag as shouldHideLogout.
     */
    public boolean isHideLogout() {
        return hideLogout;
    }

    private int channel_value = 0;
    /**
     * Both permission helpers are singletons fetched in the constructor: the first issues the
     * runtime request, the second judges the result in onRequestPermissionsResult.
     */
    private IRequestPermissions requestPermissions;
    private IRequestPermissionsResult requestPermissionsResult;
    /**
     * Static, so one heartbeat schedule exists across instances; doSomething replaces it and
     * exit() shuts it down.
     */
    private static ScheduledExecutorService timeExecutor;
    //间隔时间，时间单位 秒
    private static int intervalTime = 60;

    /**
     * Holds at most one caveat dialog at a time, so a new broadcast can dismiss the old one and
     * the cancel button can dismiss the current one.
     */
    private DialogCaveatOrSelNum dialogCaveatOrSelNum;

    /**
     * The current Activity, shared through a static field. initPlatform, floatResume and
     * setContext set it, and dialogs, started screens, payments and the float window all read it.
     */
    private static Activity mContext;
    /**
     * These two are matched as substrings of the broadcast's title. They pick between dismissing
     * only (warning) and dismissing plus going back to login (ban).
     */
    private static final String mCaveat = "警告";
    private static final String mSelNum = "封号";

    /**
     * Only fetches the permission helpers and builds the listener; registering anything is left to
     * initPlatform.
     */
    private Platform() {
        requestPermissions = RequestPermissions.getInstance();
        requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

        listener = new UnreadCountChangeListener() {
            @Override
            public void onUnreadCountChange(int count) {
                // The count is stored first in every case. For example, a count of 3 sets both
                // "has new" flags, shows the tip image on the float window and toasts "新消息3条"; a
                // count of 0 clears both flags and shows nothing.
                SharedPreferencesUtil.saveInt("gm_user_kf_message_number", count);
                if (count >= 1) {
                    SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", true);
                    SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", true);
                    FloatWindow.getInstance(getContext()).showCertainTipsImage();
                    Toast.makeText(getContext(), "新消息" + count + "条", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", false);
                    SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
                }
            }
        };
    }


    public static Platform getInstance() {
        // The instance is built on the first call, and again on the first call after exit() has
        // cleared it.
        if (null == ourInstance) {
            ourInstance = new Platform();
        }
        return ourInstance;
    }

    public boolean requestPermissions() {
        // Asks for external storage read/write and phone state under ResultCode1. The answer comes
        // back through onRequestPermissionsResult, which must use the same code.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

        // mContext must already be set, which is why initPlatform assigns it before calling this.
        return requestPermissions.requestPermissions(mContext, permissions, PermissionUtils.ResultCode1);
    }

    public Platform initPlatform(Activity context, String gameId) {
        ULogUtil.setLogLevel(Log.DEBUG);
        ULogUtil.d(TAG, "[initPlatform]....  初始化");
        // The Activity and game id are saved before the permission check. That way a later
        // permission result can call initPlatform again with Config.getGameId() and a valid
        // Activity.
        this.mContext = context;
        Config.setGameId(gameId);

        // A null return means initialisation is waiting on the permission dialog, not that it
        // failed. The host must forward onRequestPermissionsResult so that this method runs again.
        if (!requestPermissions()) {
            return null;
        }

        PurchasePresenter.initNowPay(context);
        // Clears the "user logged out" flag, which requestBannerInfo checks before showing a
        // banner.
        SharedPreferencesUtil.saveBoolean("gm_is_logout_by_user", false);
        UserCenterManager.activateGame("device_activated");

        // The flag defaults to true, so the old user-info migration runs when the key has never
        // been written.
        if (SharedPreferencesUtil.getBoolean("gm_is_first_to_initialize", true)) {
            FileUserInfoManagerOld.CheckAndTranslationUserInfo();
        }
        PluginDataUtils.getInstance().initInMainActivity(context);

        // Tracking is set up only when an Application is available and the configured channel id
        // is non-empty; otherwise the Tracking calls below run without this setup.
        if (GMSDK.getApplication() != null && !ConfigManager.getInstance().getRyChannelId(GMSDK.getApplication()).equals("")) {
            Tracking.initWithKeyAndChannelId(GMSDK.getApplication(), ConfigManager.getInstance().getRyAppKey(GMSDK.getApplication()), ConfigManager.getInstance().getRyChannelId(GMSDK.getApplication()));
            Tracking.setDebugMode(true);
        }
        GMSDK.doSaveTime();
        ULogUtil.d(TAG, "AppDuration=" + SharedPreferencesUtil.getLong("gm_app_live_time_total", 0));
        // exit() stores the total as now minus the saved start stamp. For example, a start of
        // 1,000,000 ms and an exit at 1,600,000 ms gives 600,000, which is passed on here at the
        // next launch. A stored 0 is skipped.
        if (SharedPreferencesUtil.getLong("gm_app_live_time_total", 0) != 0) {
            Tracking.setAppDuration(SharedPreferencesUtil.getLong("gm_app_live_time_total", 0));
        }

        ConfigManager.requestLoginTypeByGMConfig(mContext);

        // Registers on mContext, so it has to come after the assignment above. Its own null check
        // stops a second init from registering twice.
        registeBroadcst();
        addUnreadCountChangeListener(true);

        // Called synchronously with no null check, so an init callback should already be set in
        // CallbackManager, for example through setCallbacks, before initPlatform runs.
        CallbackManager.getInitCallback().initSuccess();

        SimpleDateFormat df = new SimpleDateFormat("HH");//设置日期格式
        ULogUtil.e(TAG, df.format(new Date()));// 输出当前小时

        // The callback ignores the result, so any effect of this request happens inside
        // UserCenterManager.
        UserCenterManager.getAdSettingInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {

            }
        });
        UserCenterManager.getLocalConfig();
        // Returning this lets calls be chained, and marks a completed init as opposed to the null
        // returned while permissions are pending.
        return this;

    }

    private void requestCheckVersion() {
        // Every path below ends on either the download screen or the login activity, so a failed
        // or empty version check never blocks login.
        ULogUtil.d(TAG, "[requestCheckVersion  获取版本信息中] ... ");
        SystemManager.getCheckVersion(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                ULogUtil.d(TAG, "[requestCheckVersion] success..." + obj);
                super.onSuccess(obj);
                VersionCheckResultEntity result = (VersionCheckResultEntity) obj;
                if (result != null) {
                    versionCheckResultEntity = result;
                    //区分QQ登录是走web流程还是app流程，以及支付是走web流程还是ali-wx流程
                    if (!TextUtils.isEmpty(result.qq_login_type)) {
                        // The pay type is copied only when a QQ login type is present; otherwise
                        // neither ConfigManager value is changed.
                        ConfigManager.getInstance().setQQLOGIN_WEB_OR_APP(result.qq_login_type);
                        ConfigManager.getInstance().setPAY_WEB_OR_APP(result.pay_type);
                    }

                    if (result.hasNewVersion) {
                        showSDKInitActivity(SDKInitActivity.VIEW_TYPE_INIT_DOWNLOAD);
                    } else {
                        UserPresenter.showLoginActivity(mContext);
                    }
                } else {
                    UserPresenter.showLoginActivity(mContext);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ULogUtil.d(TAG, "[requestCheckVersion] failed... ");
                UserPresenter.showLoginActivity(mContext);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ULogUtil.d(TAG, "[requestCheckVersion] onError... ");
                UserPresenter.showLoginActivity(mContext);
            }
        });
    }

    public void requestBannerInfo() {
        // A banner screen opens only for a non-null result that has a banner while the user-logout
        // flag is false. Failures and errors are only logged.
        ULogUtil.d(TAG, "[requestBannerInfo  获取banner信息中] ... ");
        SystemManager.getBannerInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BannerResultEntity result = (BannerResultEntity) obj;
                if (result != null && result.hasBanner && !SharedPreferencesUtil.getBoolean("gm_is_logout_by_user", false)) {
                    bannerResultEntity = result;
                    showSDKInitActivity(SDKInitActivity.VIEW_TYPE_INIT_BANNER);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ULogUtil.d(TAG, "[requestBannerInfo] onFail... ");
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ULogUtil.d(TAG, "[requestBannerInfo] onError... ");
            }
        });
    }

    /**
     * Uses one scheduler thread with no initial delay. Calling this again first shuts down the
     * previous scheduler, so two schedules never run side by side.
     */
    public static void doSomething() {
        //先将上一个定时器关闭
        endExecutorScan(timeExecutor);
        //关闭完了在开启新的
        timeExecutor = Executors.newScheduledThreadPool(1);
        heartLink();
        //每隔intervalTime秒循环执行
        timeExecutor.scheduleAtFixedRate(heartLink(), 0, intervalTime, TimeUnit.SECONDS);
    }

    //执行内容
    private static Runnable heartLink() {
        // Each tick is skipped while there is no Activity. Otherwise it reports "1" for foreground
        // or "0" for background, together with the interval in seconds.
        return new Runnable() {
            @Override
            public void run() {
                if (null != Platform.getInstance().getContext()) {
                    //背景为0 前台为1
                    GameInfoManager.heartLink(Platform.isBackground(Platform.getInstance().getContext().getApplicationContext()), intervalTime);
                }
            }
        };
    }

    /**
     * 是否前后台 "1"前台 "0"后台
     */
    public static String isBackground(Context context) {
        // Looks for the running process whose name equals the package name and returns "1" only if
        // its importance is IMPORTANCE_FOREGROUND, "0" otherwise. When no process matches, or any
        // exception is thrown (including a null process list in the loop), the result is "1".
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                //如果名字对应 进行判断
                if (appProcess.processName.equals(context.getPackageName())) {
                    ULogUtil.d(TAG, context.getPackageName() + "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                    //时状态不是ACTIVITY 不在前台
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        ULogUtil.d(TAG, context.getPackageName() + "处于后台" + appProcess.processName);
                        return "0";
                    } else {//处于前台
                        ULogUtil.d(TAG, context.getPackageName() + "处于前台" + appProcess.processName);
                        return "1";
                    }
                }
            }
        } catch (Exception e) {
            return "1";
        }
        return "1";
    }

    //关闭定时器
    private static void endExecutorScan(ScheduledExecutorService scheduledExecutorScan) {
        // shutdownNow interrupts a running tick and drops pending ones. A null executor, as on the
        // first call, is simply skipped.
        if (scheduledExecutorScan != null) {
            scheduledExecutorScan.shutdownNow();
        }
    }

    private void showSDKInitActivity(int viewType) {
        // SDKInitActivity reads the view type from the "data_for_init_view_type" extra. Starting
        // from an Activity context means no new-task flag is needed.
        Intent intent = new Intent();
        intent.putExtra("data_for_init_view_type", viewType);
        intent.setClass(mContext, SDKInitActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 控制登出按钮的显示与隐藏
     * @param choose true:登出按钮不显示/false:显示 default 显示
     */
    public void hideLogoutButton(boolean choose) {
        // true hides the logout button; the default false shows it.
        hideLogout = choose;
    }

    /**
     * 判断是否隐藏登出按钮
     */
    public boolean shouldHideLogout(){
        return hideLogout;
    }

    /**
     * 询问是否登录
     *
     * @return true 已经登录  false 未登录
     */
    public boolean isLogin() {
        // Asks UserPresenter, whereas logout() and floatResume check UserModel directly.
        return UserPresenter.isLogin();
    }

    /**
     * 退出登录
     */
    public void logout(Activity context, LogoutCallback callback) {
        // The callback is stored before the logout starts, so it is in place when the logout
        // reports back. The float window is hidden even if nobody was logged in.
        CallbackManager.setLogoutCallback(callback);
        UserPresenter.logoutAccount(context);
        FloatWindow.getInstance(mContext).hide();
    }

    public void logout() {
        ULogUtil.d(TAG, "[logout...start]");
        // The red dot is set on every call. Logging out and hiding the window happen only when
        // UserModel reports a login, and the logout callback is left as it was.
        FloatWindow.getInstance(mContext).setRedDot();
        if (UserModel.getInstance().isLogin()) {
            UserPresenter.logoutAccount();
            FloatWindow.getInstance(mContext).hide();
        }
    }

    /**
     * 获取用户信息
     *
     * @return 用户uid
     */
    public String getUserInfo() {
        // Returns only the uid, read from the current user object without a null check.
        return UserModel.getInstance().getUser().getUid();
    }

    /**
     * 获取手机信息
     *
     * @return JSON字符串
     */
    public String getPhoneInfo() {
        // Produces an object such as {"phone_model":…,"phone_brand":…,"phone_version":…} from the
        // Build fields. If put throws, the keys added so far are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone_model", Build.MODEL);//手机型号
            jsonObject.put("phone_brand", Build.BRAND);//手机品牌
            jsonObject.put("phone_version", Build.VERSION.RELEASE);//手机版本
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject.toString();
    }

    public void login() {
        // The plain login allows auto-login, while both switch variants pass false so the user
        // picks an account.
        login(true);
    }

    public void loginSwitch() {
        // Logs out first, unlike switchCount, which only reopens login with auto-login off.
        logout();
        login(false);
    }

    public void switchCount() {
        login(false);
    }

    private void login(boolean isAutoLogin) {
        // Without a login callback only a toast is shown. Otherwise the auto-login choice is saved
        // before the version check, which then leads to the login screen.
        if (CallbackManager.getLoginCallback() == null) {
            GlobalUtil.shortToast("请先设置登录回调");
            return;
        } else {
            SharedPreferencesUtil.saveBoolean("gm_is_need_auto_login", isAutoLogin);
            requestCheckVersion();
        }
    }

    /**
     * 实名认证
     */
    public void realNameCheck() {
        // Passes no callback, so the caller gets nothing back from this call.
        UserCenterManager.getUserRealNameInfo(null);
    }

    public void showLoginView(Activity activity) {
        UserPresenter.showLoginActivity(activity);
    }

    public void purchase(Activity activity, Purchase entity, PurchaseCallback callback) {
        // The callback is stored before payment starts, and the given Activity is used. Unlike
        // purchase(Purchase), the product name is not checked here.
        CallbackManager.setPurchaseCallback(callback);
        PurchasePresenter.doPay(activity,entity);
    }

    public void doCustomService(String key,String groupId,String url){
        ConsultSource source = new ConsultSource(key, groupId, url);
        // When the service is not available nothing opens and nothing is reported.
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(getContext(), "怪猫客服", source);
        }
    }

    public void selNumGoNormolLoginView(){
        // Used by the ban dialog: it logs out, reopens login without auto-login, then clears the
        // ban-redirect flag.
        logout();
        login(false);
        SharedPreferencesUtil.saveBoolean("gm_selnum_go_to_normol_login_view", false);
    }

    public void creatRole(){
        // "1" reports role creation, while overBeginnerGuide sends "2" through the same call.
        GameInfoManager.creatRoleOrbeginnerGuide("1");
    }

    public void overBeginnerGuide(){
        GameInfoManager.creatRoleOrbeginnerGuide("2");
    }

    /**
     * 更新游戏角色信息
     * @param roleId     当前登录的玩家角色ID
     * @param roleName   当前登录的玩家角色名
     * @param serverName 服务器
     */
    public void updateRole(String roleId, String roleName, String serverName) {
        GameInfoManager.doUpdateRole(roleId, roleName, serverName);
    }

    public void showAd(int type, String placeId) {
        // Passes straight to ADMix.
        ADMix.showVideoAD(type, placeId);
    }

    public void purchase(Purchase entity) {
        // Checks run in order: purchase callback, then product name (null or empty). Each failure
        // only shows a toast, and payment runs on mContext.
        if (CallbackManager.getPurchaseCallback() == null) {
            GlobalUtil.shortToast("请先设置PurchaseCallback");
        } else if (TextUtils.isEmpty(entity.getProductName())) {
            GlobalUtil.shortToast("请调用purchase.setProductName()方法设置商品名称");
        } else {
            PurchasePresenter.doPay(mContext, entity);
        }
    }


    /**
     * 同时设置各个回调
     *
     * @param loginCallback    登录回调
     * @param logoutCallback   登出回调
     * @param purchaseCallback 支付回调
     * @param initCallback     初始化回调
     * @param realNameCallback 实名认证回调
     * @param adCallBack       广告回调
     */
    public void setCallbacks(LoginCallback loginCallback, LogoutCallback logoutCallback, PurchaseCallback purchaseCallback, InitCallback initCallback, RegistRealNameCallback realNameCallback, AdCallBack adCallBack) {
        // The ad callback goes to ADMix; the other five go to CallbackManager. Calling this before
        // initPlatform provides the init callback it invokes.
        CallbackManager.setLoginCallback(loginCallback);
        CallbackManager.setLogoutCallback(logoutCallback);
        CallbackManager.setPurchaseCallback(purchaseCallback);
        CallbackManager.setInitCallback(initCallback);
        CallbackManager.setRegistRealNameCallback(realNameCallback);
        ADMix.setAdCallBack(adCallBack);
    }

    public void setLogoutCallback(LogoutCallback logoutCallback) {
        CallbackManager.setLogoutCallback(logoutCallback);
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        CallbackManager.setLoginCallback(loginCallback);
    }

    public void setPurchaseCallback(PurchaseCallback purchaseCallback) {
        CallbackManager.setPurchaseCallback(purchaseCallback);
    }

    /**
     * 设置是否弹出自定义的登录页
     */
    public void setShouldShowLoginViewAuto(boolean isCustomActive) {
        // Only stored here; read back through isShouldShowLoginView.
        this.shouldShowLoginView = isCustomActive;
    }

    public void startFloatView(Context context) {
        // Uses the window bound to mContext and returns early if it is already showing, so
        // repeated resumes don't show it twice. It is shown only for an Activity with a logged-in
        // user.
        if (FloatWindow.getInstance(mContext).isShowing()) {
            return;
        }
        if (context instanceof Activity && UserPresenter.isLogin()) {
            FloatWindow.getInstance(mContext).show();
        }
    }

    //恢复显示悬浮窗
    public void floatResume(Activity context) {

        ULogUtil.d(TAG, "floatResume");
        // Replaces mContext with the resumed Activity, so later dialogs, screens and payments use
        // it.
        mContext = context;
        PluginDataUtils.getInstance().onResume(context);

        if (UserModel.getInstance().isLogin()) {
            startFloatView(context);
        }
    }

    public void exit() {
        ULogUtil.d("Platform", "exit");
        // If no start stamp was saved, the default is the current time, which makes the stored
        // duration 0, and initPlatform then skips it.
        SharedPreferencesUtil.saveLong("gm_app_live_time_total", System.currentTimeMillis() - SharedPreferencesUtil.getLong("gm_app_live_time", System.currentTimeMillis()));
        // Unregisters through receiverContext rather than mContext, and clears both so that the
        // next initPlatform registers afresh.
        if (dynamicReceiver != null) {
            receiverContext.unregisterReceiver(dynamicReceiver);
            dynamicReceiver = null;
            receiverContext = null;
        }
        if (timeExecutor != null) {
            timeExecutor.shutdownNow();
        }

        PluginDataUtils.getInstance().exitApp();
        addUnreadCountChangeListener(false);

        // The float window is destroyed and the local user is logged out before the singleton is
        // dropped, so a later init starts with no session or window.
        FloatWindow.destroy();
        UserModel.getInstance().logout();
        SharedPreferencesUtil.saveBoolean("gm_is_logout_by_user",false);
        ourInstance = null;
    }

    public Activity getContext() {
        return mContext;
    }

    public void setContext(Activity context) {
        mContext = context;
    }

    public VersionCheckResultEntity getVersionEntity() {
        // Never returns null; before the first successful check each call returns a new empty
        // entity without storing it.
        if (null != versionCheckResultEntity) {
            return versionCheckResultEntity;
        }
        return new VersionCheckResultEntity();
    }

    /**
     * The null check keeps the receiver from being registered twice when initPlatform() runs
     * again. On API 33 and later it is registered as not exported, and before that it takes only
     * broadcasts from holders of the app's own signature permission, so only the app's reach it.
     */
    private void registeBroadcst() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts only to the "caveat" action.
        intentFilter.addAction("caveat");
        if (dynamicReceiver == null) {
            dynamicReceiver = new Platform.DynamicReceiver();
            receiverContext = mContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(dynamicReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(dynamicReceiver, intentFilter, mContext.getPackageName() + ".permission.CAVEAT", null);
            }
        }
    }

    private void showDialogCaveatOrSelNum(Context context, String title, String message, View.OnClickListener cancelListener) {

        // Returns silently unless the context's class name matches what
        // AppInfoUtils.getTopActivity reports, so no dialog is shown over a different screen.
        if (!context.getClass().getName().equals(AppInfoUtils.getTopActivity(context))) {
            return;
        }
        // Dismisses any earlier dialog, so only the latest broadcast's dialog stays on screen.
        if (dialogCaveatOrSelNum != null) {
            dialogCaveatOrSelNum.dismiss();
        }
        dialogCaveatOrSelNum = new DialogCaveatOrSelNum.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelButton(cancelListener)
                .create();
        dialogCaveatOrSelNum.show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only ResultCode1 is handled; other request codes are ignored.
        if (requestCode == PermissionUtils.ResultCode1) {

            if (requestPermissionsResult.doRequestPermissionsResult(mContext, permissions, grantResults)) {
                // On a grant, init reruns with the saved game id. This time requestPermissions
                // returns true and setup continues.
                this.initPlatform(mContext, Config.getGameId());
            } else {
                // On denial, the init callback gets initFail and a toast asks the user to grant
                // the permissions.
                CallbackManager.getInitCallback().initFail();
                Toast.makeText(mContext, "请给APP授权，否则功能无法正常使用！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An inner class, so it can reach the dialog field and selNumGoNormolLoginView. It builds the
     * dialog from the "title" and "message" extras. A title containing neither keyword leaves the
     * cancel button doing nothing.
     */
    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            showDialogCaveatOrSelNum(context, intent.getStringExtra("title"), intent.getStringExtra("message"), new View.OnClickListener() {//取消
                @Override
                public void onClick(View v) {
                    if (intent.getStringExtra("title").contains(mCaveat)) {
                        ULogUtil.d(TAG, "[platform..]dialogCaveatOrSelNum.dismiss().....警告");
                        dialogCaveatOrSelNum.dismiss();
                    } else if (intent.getStringExtra("title").contains(mSelNum)) {
                        ULogUtil.d(TAG, "[platform..]dialogCaveatOrSelNum.dismiss().....封号");
                        dialogCaveatOrSelNum.dismiss();
                        selNumGoNormolLoginView();
                    }
                }
            });
        }
    }

    /**
     * Returns the flag set by setShouldShowLoginViewAuto.
     */
    public boolean isShouldShowLoginView() {
        return shouldShowLoginView;
    }

    //退出app
    public void exitApp() {
        // exit() runs first, because it unregisters the receiver through its Activity before the
        // Activity finishes and the process ends.
        exit();
        // finish closes the current Activity, and System.exit(0) then ends the whole process, so
        // nothing after this line runs.
        mContext.finish();
        System.exit(0);
    }

    private void addUnreadCountChangeListener(boolean flag) {
        // initPlatform passes true to add the listener and exit() passes false to remove the same
        // instance.
        Unicorn.addUnreadCountChangeListener(listener, flag);
    }

    public void isDebug(boolean isDebug) {
        // Only forwards the flag to Config.
        Config.setIsDebug(isDebug);
    }

    public void updateRoleLevel(int level) {
        // The empty callback subclass means the level update's result is ignored.
        UserCenterManager.requestUpdateUserLevelInfo(level, new HttpRequestCallback() {
        });
    }

    //stag app pause
    public void onPause(Context context){
        // Forwarded to PluginDataUtils, mirroring the onResume call in floatResume.
        PluginDataUtils.getInstance().onPause(context);
    }

    //显示退出确认框
    public void quit(){
        // Same as showQuitDialog.
        showQuitDialog();
    }



    public void showQuitDialog() {
        // Without an Activity, only an error is logged and no dialog appears.
        if (mContext == null) {
            SDKLog.e(TAG, "showQuitDialog context is null...");
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("是否确认退出游戏？")
                .setTitle("提示")

                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm and cancel report to the exit callback's onSuccess and onCancel;
                        // the dialog itself does not end the app.
                        CallbackManager.getExitCallback().onSuccess();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CallbackManager.getExitCallback().onCancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
