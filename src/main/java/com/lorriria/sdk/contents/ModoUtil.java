/*
 * Static entry point of the SDK. init fetches the remote configuration through ModoInitPresenter
 * and caches feature flags, update info and anti-addiction rules in static fields. initGMSDK
 * registers a GM listener that routes GM's init, login, logout, pay and exit messages to the
 * callbacks saved by login and pay. The remaining methods build query strings from the cached
 * appid, token and clid and open the SDK's web-view activities. init has to run before addRole or
 * postDeviceActive, because it creates the presenter those two methods use.
 */
package com.lorriria.sdk.contents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gm.library.bean.GMLoginBean;
import com.gm.library.intf.GMLoginCallback;
import com.gm.library.intf.GMPayCallback;
import com.gm88.gmcore.GM;
import com.gm88.gmcore.GmListener;
import com.gm88.gmutils.SDKLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriria.driverlibrary.bean.GMPayBean;
import com.lorriria.sdk.activity.ModoAntiAddictionActivity;
import com.lorriria.sdk.activity.ModoAuthActivity;
import com.lorriria.sdk.activity.ModoConversationWebviewActivity;
import com.lorriria.sdk.activity.ModoMainActivity;
import com.lorriria.sdk.activity.ModoPayWebView;
import com.lorriria.sdk.activity.ModoUserCenterWebviewActivity;
import com.lorriria.sdk.bean.AntiAddictionBean;
import com.lorriria.sdk.bean.DeviceTokenModel;
import com.lorriria.sdk.bean.ModoConfigBean;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.callback.PayCallback;
import com.lorriria.sdk.http.ModoLoginHttp;
import com.lorriria.sdk.presenter.ModoInitPresenter;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.sdk.util.SPUtil;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.sdk.widget.WindowUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModoUtil {
    /**
     * SPUtil key of the JSON-serialized ModoUserinfo that login and updateDeviceToken read back.
     */
    public static final String LOCAL_USER = "local_user";
    private static final String TAG = ModoUtil.class.getSimpleName().toString();
    private static String mAppid;
    private static boolean mIsShowCustomer;
    private static boolean mIsShowApp;
    private static boolean mIsShowUser;
    private static boolean mIsNeedNameAuth;//是否开启实名认证
    private static boolean isInitSuccess;
    private static String token;
    private static String customerUrl;
    private static boolean isAllowPay;
    /**
     * Stays 1 until setClid is called; it is sent with role, device, pay and user-center requests.
     */
    private static int clid = 1;//渠道号
    private static String loginType;
    private static boolean isDebug;

    //更新的 apk文件路径
    private static String apkUrl;
    //版本的更新信息
    private static String versionInfo;
    //最新的版本号
    private static String versionNum;
    //是否强制更新
    private static boolean isForceUpdate;

    //获取apk的文件下载路径
    public static String getApkUrl() {
        return apkUrl;
    }

    //apk的版本更新信息；
    public static String getVersionInfo() {
        return versionInfo;
    }

    //最新的版本号
    public static String getVersionNum() {
        return versionNum;
    }

    //是否强制更新
    public static boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    private static WindowUtil windowUtil;
    public static final int WINDOW_PERMISON_RESULT_CODE = 21;
    public static ModoMainActivity.ModoLoginCallback modoLoginCallback;
    public static List<AntiAddictionBean> antiList;
    /**
     * Set only from a successful init; showAntiAddiction does nothing while this is false.
     */
    public static boolean isAntiAddiction;

    private static ModoInitPresenter mModoInitPresenter;

    public static String getDevice_token(Context context) {
        // Reads the private "config" preferences and returns an empty string if no token was ever
        // saved.
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getString("device_token", "");
    }

    public static void setDevice_token(Context context, String device_token) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // apply writes the value to disk in the background, but a read right after it already sees
        // the new value.
        sp.edit().putString("device_token", device_token).apply();
    }

    public static void init(String appid, ModoInitCallback callback) {
        LogUtil.i(TAG, "版本号：1.0.2");
        // The appid is stored before the query, so getAppid returns it whatever the outcome of the
        // config request.
        mAppid = appid;
        mModoInitPresenter = new ModoInitPresenter(new ModoInitPresenter.ModoConfigCallback() {
            @Override
            public void success(ModoConfigBean responseBean) {
                isInitSuccess = true;
                // The server sends its flags as strings, and only exactly "1" counts as true; null
                // or any other value gives false.
                mIsShowApp = "1".equals(responseBean.getIsShowApp());
                mIsShowCustomer = "1".equals(responseBean.getIsShowCustomer());
                mIsNeedNameAuth = "1".equals(responseBean.getIsNeedNameAuth());
                mIsShowUser = "1".equals(responseBean.getIsShowUser());
                customerUrl = responseBean.getCustomerUrl();
                loginType = responseBean.getLoginType();
                apkUrl = responseBean.getApkUrl();
                versionInfo = responseBean.getVersionInfo();
                versionNum = responseBean.getVersionNum();
                isForceUpdate = "1".equals(responseBean.getIsForceUpdate());
                isAntiAddiction = "1".equals(responseBean.getIsAntiAddiction());
                antiList = responseBean.getAntiList();
                if (null != callback) {
                    callback.success("modo SDK init success");
                }
            }

            @Override
            public void failed(String errorMsg) {
                // A failure only clears isInitSuccess; flags and URLs cached by an earlier success
                // stay in place.
                isInitSuccess = false;
                if (null != callback) {
                    callback.failed("modo SDK init failed:" + errorMsg);
                }
            }
        });
        mModoInitPresenter.queryConfi(appid);
    }

    /**
     * Set only when GM reports init success (message 100); login checks it to decide between
     * GM.login and GM.init.
     */
    public static boolean initsucc = false;

    public static void initGMSDK(Activity activity) {
        // Once GM has reported success, later calls neither register a listener nor call GM.init
        // again.
        if (!initsucc) {
            GM.setListener(new GmListener() {

                @Override
                public void onCallBack(Message msg) {
                    // Codes come from GM in msg.what; msg.obj carries a String for most of them
                    // and an int for 609.
                    switch (msg.what) {
                        case 100: // init success
                            String inti_success_obj = (String) msg.obj;
                            Log.d(TAG, "初始化sdk成功回调  " + inti_success_obj);
                            initsucc = true;
                            Log.i(TAG, "初始化成功");
                            break;
                        case 101: // init failed
                            String inti_fail_obj = (String) msg.obj;
                            Log.d(TAG, "初始化sdk失败回调  " + inti_fail_obj);
                            break;
                        case 200: // login success
                            String login_obj = (String) msg.obj;
                            JSONObject all = null;
                            try {
                                all = new JSONObject(login_obj);
                                // getString throws JSONException when token or uid is missing,
                                // which skips the callback; the local token is not written to the
                                // static token field.
                                String token = all.getString("token");
                                String uid = all.getString("uid");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<GMLoginBean>() {
                                }.getType();
                                // The full login string, not just the two checked keys, is mapped
                                // by Gson onto GMLoginBean.
                                GMLoginBean gmLoginBean = gson.fromJson(login_obj, type);
                                if (null != gmLoginCallback) {
                                    gmLoginCallback.success(gmLoginBean);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            break;
                        case 300: // logout success
                            // Marks an account switch, posts an EventBus Message with what = 6 and
                            // closes the user center.
                            SPUtil.getInstance(activity).putString("isSwitchAccount", "1");//用于判定切换帐号的时候使用；
                            Message registerEvent = Message.obtain();
                            registerEvent.what = 6;
                            EventBus.getDefault().post(registerEvent);
                            ModoUserCenterWebviewActivity.close(activity);
                            break;
                        case 400: // pay success
                            String pay_success_obj = (String) msg.obj;
                            // gmPayCallback is whatever the last pay call stored; without one, the
                            // result is ignored.
                            if (null != gmPayCallback) {
                                gmPayCallback.success();
                            }
                            break;
                        case 401: // pay failed
                            String pay_fail_obj = (String) msg.obj;
                            if (null != gmPayCallback) {
                                gmPayCallback.failed();
                            }
                            break;
                        case 402: // pay cancelled
                            String pay_cancel_obj = (String) msg.obj;
                            if (null != gmPayCallback) {
                                gmPayCallback.cancel();
                            }
                            break;
                        case 500: // exit success
                            // Exit success finishes the activity that was passed to initGMSDK;
                            // exit failure shows GM's quit dialog instead.
                            activity.finish();
                            break;
                        case 501: // exit failed
                            GM.showQuitDialg();
                            break;
                        case 609:
                            int id = (int) msg.obj;
                            switch (id) {
                                case 1:
                                    break;
                            }
                            break;
                    }
                }
            });
            GM.init(activity);
        }

    }

    public static void setSwitchCallback(ModoMainActivity.ModoLoginCallback callback) {
        modoLoginCallback = callback;
    }

    public interface ModoInitCallback {
        void success(String msg);

        void failed(String errorMsg);
    }

    public static void addRole(String serverId, String role) {
        // Throws NullPointerException if init has not been called, because the presenter is only
        // created there.
        mModoInitPresenter.addRole(getAppid(), serverId, role, getClid(), getToken());
    }

    public static void postDeviceActive(String device_token) {
        mModoInitPresenter.deviceActive(getAppid(), getClid(), device_token);
    }


    public static void updateDeviceToken(Context context, String device_token) {
        // Uses the token of the locally saved user, not the static token field.
        String userinfo = SPUtil.getInstance(context).getString(LOCAL_USER);
        ModoUserinfo localUser = JSON.parseObject(userinfo, ModoUserinfo.class);
        // Returns without a request when no saved user can be parsed.
        if (null == localUser) {
            return;
        }
        ModoLoginHttp.getInstance().updateDeviceToken(getAppid(),
                device_token, String.valueOf(getClid()), localUser.getToken(),
                new Callback<DeviceTokenModel>() {
                    // The response and any failure are ignored, so the caller gets no result.
                    @Override
                    public void onResponse(Call<DeviceTokenModel> call, Response<DeviceTokenModel> response) {

                    }

                    @Override
                    public void onFailure(Call<DeviceTokenModel> call, Throwable t) {

                    }
                });
    }

    private static GMLoginCallback gmLoginCallback;
    private static GMPayCallback gmPayCallback;

    public static void pay(GMPayBean data, GMPayCallback callback) {
        // The callback is stored before GM.pay, so GM's messages 400, 401 and 402 reach it; each
        // call replaces the previous callback.
        gmPayCallback = callback;
        Map<String, String> map = new HashMap<>();
        map = objectToMap(data);
        GM.pay(map);
    }

    /**
     * Flattens an object into String values for GM.pay. It reads the non-static, non-final fields
     * of the class and each superclass below Object. Integer and Float values go through
     * String.valueOf, null becomes "", and any other value is cast to String, which throws
     * ClassCastException for other types. Example: amount = 6 gives "6" and a null name gives "".
     * Subclass fields are read first, so a superclass field with the same name overwrites them in
     * the map. A null object returns null.
     */
    public static Map<String, String> objectToMap(Object obj) {
        if (obj == null) {
            return null;
        }
        Class<?> cla = obj.getClass();
        List<Class<?>> dfsVisit = new ArrayList<>();
        do {
            dfsVisit.add(cla);
            cla = cla.getSuperclass();
        } while (cla != null && cla != Object.class);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < dfsVisit.size(); i++) {
            Class<?> tempClass = dfsVisit.get(i);
            Field[] fields = tempClass.getDeclaredFields();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                // setAccessible lets private fields be read; an IllegalAccessException only skips
                // that field.
                field.setAccessible(true);
                try {
                    if (field.get(obj) instanceof Integer) {
                        map.put(field.getName(), String.valueOf(field.get(obj)));
                    } else if (field.get(obj) instanceof Float) {
                        map.put(field.getName(), String.valueOf(field.get(obj)));
                    } else if (field.get(obj) == null) {
                        map.put(field.getName(), "");
                    } else {
                        map.put(field.getName(), (String) field.get(obj));
                    }


                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public static void login(Context context, GMLoginCallback callback) {
        String userinfo = SPUtil.getInstance(context).getString(LOCAL_USER);
        String isSwitchAccount = SPUtil.getInstance(context).getString("isSwitchAccount");

        ModoUserinfo localUser = JSON.parseObject(userinfo, ModoUserinfo.class);
        // The callback is stored before any early return, so a later GM login message (200) still
        // reaches it.
        gmLoginCallback = callback;
        if (initsucc) {
            Log.d("TAG", "点击了登录");
            // If GM already has a user logged in, this returns without calling the callback.
            if (GM.isLogin()) {
                return;
            }
            GM.login();
        } else {
            // While GM is not ready, this only calls GM.init, which throws ClassCastException
            // unless context is an Activity; the caller has to log in again after init succeeds.
            GM.init((Activity) context);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void userLogout(Context context) {
        // The logout outcome arrives later as GM message 300, handled in initGMSDK.
        if (!GM.isLogin()) {
            Toast.makeText(context, "您还没登录账号呢~", Toast.LENGTH_SHORT).show();
            return;
        }
        SDKLog.d(TAG, "demo 点击了登出");
        GM.logout();

    }

    public static void login(Context context, ModoMainActivity.ModoLoginCallback callback) {
        String userinfo = SPUtil.getInstance(context).getString(LOCAL_USER);
        String isSwitchAccount = SPUtil.getInstance(context).getString("isSwitchAccount");

        ModoUserinfo localUser = JSON.parseObject(userinfo, ModoUserinfo.class);
        // Behaves like the GMLoginCallback overload, but shows a toast when a user is already
        // logged in.
        if (initsucc) {

            Log.d("TAG", "点击了登录");
            if (GM.isLogin()) {

                ToastUtil.showMsg(context, "您已经登录过帐号");
                return;
            }
            GM.login();
        } else {
            GM.init((Activity) context);
        }
    }

    public static String getAppid() {
        return mAppid;
    }

    //展示客服页面
    public static void showConversation(Context context, String data) {
        // Does nothing while customerUrl is null or empty; data is appended unchanged, so the
        // caller must URL-encode it, as CustomerCommon does.
        if (!TextUtils.isEmpty(customerUrl))
            ModoConversationWebviewActivity.open(context, customerUrl + "?data=" + data);
    }

    //一键展示实名认证
    public static void authen(Context context, ModoUserinfo localUser, String openid, ModoAuthActivity.ModoAuthCallback callback) {
        // Opens verification only for a user with state NAME_AUTH_NONE while the config enables
        // it; localUser must not be null.
        if (localUser.getIsNameAuth() == ModoContents.NAME_AUTH_NONE && ModoUtil.getIsNeedNameAuth()) {  //如果用户未实名认证，且开发者开启了实名认证
            ModoAuthActivity.open(context, openid, callback);
        }
    }

    public static boolean isShowCustomer() {
        return mIsShowCustomer;
    }

    //唯一下订单接口
    public static void modoPay(Context context, String cporderID, String playerId, String serverId, String productName, String amount, String callUrl, String sign, String timestamp,
                               String productId, String extraInof, PayCallback payCallback) {
        // Values are joined without URL encoding, so they must not contain & or =. extraInof is
        // appended directly and needs its own leading & to form a separate parameter.
        String info = "cpOrderId=" + cporderID + "&openid=" + playerId + "&appid=" + getAppid() + "&orderName=" + productName +
                "&orderAmount=" + amount + "&notifyUrl=" + callUrl + "&signature=" + sign + "&timestamp=" + timestamp
                + "&productId=" + productId + "&token=" + getToken() + "&clid=" + getClid() + "&pkVersion=1.0.2"
                + "&platform=Android&area=1" + extraInof;
        // The host depends on getBaseUrl, so setIsDebug has to be called before this method.
        ModoPayWebView.open(context, ModoUtil.getBaseUrl() + "pay/init?" + info, payCallback);
    }

    public static void showWindow(Context context) {
        // Sends the static token, so setToken has to be called first or the URL carries
        // "token=null".
        ModoUserCenterWebviewActivity.open(context, getBaseUrl() + "usercenter/to/page?appid=" + ModoUtil.getAppid() + "&token=" + getToken() + "&" +
                "platform=Android&clid=" + getClid() + "&version=1.0.2&area=1");

    }

    public static boolean ismIsShowUser() {
        return mIsShowUser;
    }


    //返回是否显示F图标
    public static boolean getIsShowApp() {
        return mIsShowApp;
    }

    public static boolean getIsNeedNameAuth() {
        return mIsNeedNameAuth;
    }

    public static boolean isIsInitSuccess() {
        return isInitSuccess;
    }

    public static void setToken(String token) {
        ModoUtil.token = token;
    }

    public static String getToken() {
        return token;
    }

    public static void setClid(int clid) {
        ModoUtil.clid = clid;
    }

    public static int getClid() {
        return clid;
    }

    public static int[] getLoginType() {
        // Parses loginType as a JSON int array; for example "[1,3]" gives {1, 3}. Returns null
        // when nothing is cached.
        if (TextUtils.isEmpty(loginType)) {
            return null;
        } else {
            int[] types = new Gson().fromJson(loginType, int[].class);
            LogUtil.i("TAG", "sd");
            return types;
        }
    }

    public static void setIsDebug(boolean b) {
        isDebug = b;
    }

    public static void setWeixin(Context context, String weixinId, String weixinSecret) {

    }

    public static ModoMainActivity.ModoLoginCallback getSwithCallback() {
        return modoLoginCallback;
    }

    public static void setFacebook(Context activity) {

    }

    public static String getBaseUrl() {
        // Returns the dev URL while isDebug is true and the official URL otherwise.
        return isDebug ? ModoContents.TEXT_BASE_URL : ModoContents.BASE_URL;
    }

    public static void showAntiAddiction(Context context, int type) {
        if (isAntiAddiction) {
            // Opens the anti-addiction screen only when the config enabled it; otherwise the type
            // is ignored.
            ModoAntiAddictionActivity.open(context, type);
        }
    }

    public static List<AntiAddictionBean> getAntiList() {
        // The list from the last successful init, or null before one.
        return antiList;
    }
}
