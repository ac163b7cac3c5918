/*
 * Wraps each ModoLoginService endpoint in a method that enqueues the call, so the caller's
 * Retrofit Callback receives the response asynchronously. Most wrappers add the fixed platform
 * "Android", version "1.0.2" and ModoUtil's channel id before sending. Some prepare arguments
 * first: they URL-encode chid, Base64-encode passwords, read the device IMEI or wrap JSON in a
 * request body. Every public method goes through getService(), which builds one Retrofit client
 * and service proxy on first use and reuses them afterwards.
 */
package com.lorriria.sdk.http;

import android.content.Context;

import com.lorriria.sdk.bean.DeviceTokenModel;
import com.lorriria.sdk.bean.GoogleInitModel;
import com.lorriria.sdk.bean.GooglePayModel;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoConfigBean;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.TokenCheckModel;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.BASE64Encoder;
import com.lorriria.sdk.util.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModoLoginHttp {

    private static ModoLoginHttp mInstance;

    private Retrofit mRetrofit;
    private ModoLoginService mModoLoginService;

    /**
     * Sent as the platform query value by most wrappers; googleInit, googlePay, tokenCheck and
     * updateDeviceToken send no platform.
     */
    private final String mPlatform = "Android";

    private ModoLoginHttp() {

    }

    public static ModoLoginHttp getInstance() {
        if (mInstance == null) {
            mInstance = new ModoLoginHttp();
        }
        return mInstance;
    }

    private Retrofit getRetrofit() {
        if (null == mRetrofit) {
            // The base URL is read from ModoUtil only when the client is first built, so a later
            // change to it does not affect this cached client.
            mRetrofit = new Retrofit.Builder().baseUrl(ModoUtil.getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).client(BaseHttp.getOkHttpClient()).build();
        }
        return mRetrofit;
    }

    private ModoLoginService getService() {
        if (null == mModoLoginService) {
            mModoLoginService = getRetrofit().create(ModoLoginService.class);
        }
        return mModoLoginService;
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param callback
     */
    public void sendSms(String phone, Callback<ModoBaseJson> callback) {
        // The app id comes from ModoUtil.getAppid() rather than from the caller, and no channel id
        // is sent with this request.
        getService().sendSms(mPlatform, "1.0.2", phone, ModoUtil.getAppid()).enqueue(callback);
    }

    /**
     * 手机号登录
     *
     * @param phone
     * @param code
     * @param callback
     */
    public void loginByPhone(String phone, String code, String appId, String chid, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        // chid is URL-encoded here before Retrofit applies its own query encoding; for example, "a
        // b" becomes "a+b" at this step.
        try {
            chid = URLEncoder.encode(chid, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If the charset is rejected, the stack trace is printed and chid is sent unencoded.
            e.printStackTrace();
        }
        // The encoded chid is sent as the "state" query parameter, and the channel id is read from
        // ModoUtil.getClid().
        getService().loginByPhone(mPlatform, "1.0.2", phone, code, appId, chid, ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * 修改密码
     */
    public void changePassword(String phone, String code, String appId, String chid, String password, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        try {
            chid = URLEncoder.encode(chid, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The password bytes come from the default charset and are Base64-encoded, because the
        // service's newPassword parameter expects an encoded value.
        String inputData = new BASE64Encoder().encode(password.getBytes());
        getService().changePassword(mPlatform, "1.0.2", phone, code, appId, chid, inputData, ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * 注册
     *
     * @param username
     * @param password
     * @param appId
     * @param deviceId
     * @param callback
     */
    public void registerByAccount(String username, String password, String appId, String deviceId, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        // The password is Base64-encoded in the same way as in changePassword before it is sent.
        // The channel id comes from ModoUtil, while deviceId is passed through from the caller.
        String inputData = new BASE64Encoder().encode(password.getBytes());
        getService().registerByAccount(mPlatform, "1.0.2", username, inputData, appId, ModoUtil.getClid(), deviceId).enqueue(callback);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param appId
     * @param deviceId
     * @param callback
     */
    public void loginByAccount(String username, String password, String appId, String deviceId, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        // Login encodes the password exactly as registerByAccount does, so the server receives the
        // same encoded form for both requests.
        String inputData = new BASE64Encoder().encode(password.getBytes());
        getService().loginByAccount(mPlatform, "1.0.2", username, inputData, appId, ModoUtil.getClid(), deviceId).enqueue(callback);
    }

    /**
     * 游客登录
     *
     * @param callback
     */
    public void anonymous(Context context, String appId, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        // The device IMEI read through CommonUtils is sent as the deviceId query value for guest
        // login.
        String inputData = CommonUtils.getIMEI(context);
        getService().anonymous(mPlatform, "1.0.2", appId, ModoUtil.getClid(), inputData).enqueue(callback);
    }

    /**
     * 获取配置信息
     *
     * @param appId
     * @param callback
     */
    public void queryConfig(String appId, Callback<ModoConfigBean> callback) {
        // The version string goes out under the "version" query name rather than "pkVersion", and
        // the area is always 1.
        getService().queryConfig(mPlatform, appId, "1.0.2", 1, ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * 身份证实名认证
     *
     * @param token
     * @param cardName
     * @param cardNo
     * @param callback
     */
    public void auth(String token, String cardName, String cardNo, Callback<ModoBaseJson> callback) {
        // Real-name verification sends only the token and the card details, without an app id or a
        // channel id.
        getService().auth(mPlatform, "1.0.2", token, cardName, cardNo).enqueue(callback);
    }

    /**
     * 微信登录
     *
     * @param appId
     * @param gender
     * @param headUrl
     * @param nickname
     * @param openid
     * @param unionId
     * @param callback
     */
    public void wxLogin(String appId, String gender, String headUrl, String nickname, String openid, String unionId, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        // The phone profile fields are passed through unchanged, and the channel id is added from
        // ModoUtil.
        getService().wxLogin(mPlatform, "1.0.2", appId, gender, headUrl, nickname, openid, unionId, ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * Facebook登录
     * @param appId
     * @param gender
     * @param headUrl
     * @param nickname
     * @param openid
     * @param unionId
     * @param callback
     */
    public void fbLogin(String appId, String gender, String headUrl, String nickname, String openid, String unionId, Callback<ModoBaseJson<ModoUserinfo>> callback){
        // Takes the same argument list as wxLogin but posts to the Facebook login endpoint.
        getService().fbLogin(mPlatform, "1.0.2", appId, gender, headUrl, nickname, openid, unionId, ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * Google登录
     * @param appId
     * @param id
     * @param nickName
     * @param email
     * @param headImg
     * @param callback
     */
    public void googleLogin(String appId,String id,String nickName,String email,String headImg,Callback<ModoBaseJson<ModoUserinfo>> callback){
        // appId comes before platform here, matching the parameter order of the service method.
        getService().googleLogin(appId,mPlatform,"1.0.2",id,nickName,email,headImg,ModoUtil.getClid()).enqueue(callback);
    }

    /**
     * 设备绑定
     *
     * @param appId
     * @param token
     * @param clid
     * @param deviceId
     * @param deviceToken
     * @param callback
     */
    public void postDevice(String appId, String token, int clid, String deviceId, String deviceToken, Callback<ModoBaseJson> callback) {
        // Unlike the login calls, the caller supplies clid as an int instead of it being read from
        // ModoUtil.
        getService().postDevice(appId, mPlatform, "1.0.2", token, clid, deviceId, deviceToken).enqueue(callback);
    }

    /**
     * 创建角色上报
     *
     * @param appId
     * @param roleId
     * @param clid
     * @param roleTime
     * @param token
     * @param callback
     */
    public void addRole(String appId, String roleId, int clid, String roleTime, String token, Callback<ModoBaseJson> callback) {
        // roleTime is forwarded as the caller's string without any formatting, and the arguments
        // follow the service's parameter order.
        getService().addRole(appId, roleId, "1.0.2", clid, roleTime, token, mPlatform).enqueue(callback);
    }

    /**
     * 设备激活上报
     *
     * @param appId
     * @param clid
     * @param imei
     * @param callback
     */
    public void deviceActive(String appId, int clid, String imei, Callback<ModoBaseJson> callback) {
        // The imei argument is sent as the deviceId query value.
        getService().deviceActive(appId, mPlatform, "1.0.2", clid, imei).enqueue(callback);
    }

    /**
     * 获取google支付的初始信息
     *
     * @param callback
     */
    public void googleInit(Callback<ModoBaseJson<GoogleInitModel>> callback) {
        // This request sends no query parameters at all.
        getService().googleInit().enqueue(callback);
    }

    /**
     * google订单成功上报
     *
     * @param json
     * @param callback
     */
    public void googlePay(String json, Callback<GooglePayModel> callback) {
        // The caller's string is sent unchanged as the request body with a JSON content type, so
        // it must already be a complete JSON document.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        getService().googlePaySuccess(body).enqueue(callback);
    }

    /**
     * token有效性验证
     *
     * @param token
     * @param callback
     */
    public void tokenCheck(String token, Callback<TokenCheckModel> callback) {
        // Only the token is sent, with no platform, version or app id.
        getService().tokenCheck(token).enqueue(callback);
    }

    /**
     * 更新设备token
     * @param appId
     * @param deviceToken
     * @param clid
     * @param token
     * @param callback
     */
    public void updateDeviceToken(String appId,String deviceToken,String clid,String token,Callback<DeviceTokenModel> callback){
        // clid is a String here, unlike the int used by the other calls, and it is forwarded as
        // given.
        getService().updateDeviceToken(appId,deviceToken,clid,token).enqueue(callback);
    }
}
