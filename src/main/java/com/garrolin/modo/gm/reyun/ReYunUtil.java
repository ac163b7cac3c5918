/*
 * Collects device identifiers once at construction. For each tracked action (first open, open,
 * register, login, custom event), it fills a ReyunBean with them, serializes the bean with Gson
 * and wraps the JSON in an OkHttp request body typed as UTF-8 JSON. The device ID is cached in
 * preferences through SPUtil, so the same value is reused across launches. The methods differ only
 * in which context and top-level fields they set.
 */
package com.garrolin.modo.gm.reyun;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.sdk.util.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReYunUtil {
    private final String TAG=ReYunUtil.class.getSimpleName().toString();

    public static String BASE_URL = "http://log.reyun.com/";
    public static String PREFIX = "reyunRestObject";
    private Context mContext;
    //请求接口服务
    private ReyunService reyunService = null;
    //初始化post_type
    private String post_type_install = "首次打开应用";
    private String post_type_startup = "打开应用";
    private String post_type_register = "注册";
    private String post_type_loggedin = "登录";
    private String post_type_event = "自定义";

    private String mImei;
    private String mAndroidId;
    private String mIp;
    private String mRyosversion;
    private String mDevicetype;

    /**
     * All identifiers are read once here, so later IP or OS changes do not appear in the events
     * this instance builds.
     */
    public ReYunUtil(Context context){
        mContext = context;
        // Both _deviceid and _imei later receive this value, even when it came from a fallback
        // rather than an IMEI.
        mImei=getDeviceId(mContext);// 获得激活应用的设备唯一标识
        mAndroidId= CommonUtil.getDeviceId(mContext);
        mIp=CommonUtil.getIPAddress(mContext);//当前设备IP
        mRyosversion = CommonUtil.getSystemVersion();
        mDevicetype = CommonUtil.getPhoneModel();
        LogUtil.i(TAG,"热云上报的IP："+mIp+",deviceId:"+mImei+",mAndroidId:"+mAndroidId);
    }

    private ReyunService getService() {
        return reyunService;
    }

    /**
     * 保存设备标识
     */
    private String getDeviceId(Context context) {
        // Reads the cached value first. Only when it is empty does the lookup try the IMEI, then
        // CommonUtil.getDeviceId, then a generated UUID.
        String deviceId = SPUtil.getInstance(context).getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtil.getIMEI(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = CommonUtil.getDeviceId(context);
                if (TextUtils.isEmpty(deviceId))
                    deviceId = CommonUtil.getMyUUID();
            }
        }
        // Written back on every call, including when the value was already cached, so the key
        // always holds the last returned ID.
        SPUtil.getInstance(context).putString("deviceId", deviceId);
        return deviceId;
    }

    /**
     * 首次打开
     */
    public void init(String channel) {
        String str_json = null; // gson字符串
        // Holds CommonUtil.getPhoneModel(), the same source as mDevicetype, so _manufacturer and
        // _rydevicetype receive the same string here.
        String manufacturer = CommonUtil.getPhoneModel();
        //初始化bean
        ReyunBean reyunBean = new ReyunBean();
        reyunBean.context._deviceid = mImei;
        // Only init sets _campaignid, taken from the channel argument.
        reyunBean.context._campaignid = channel;
        reyunBean.context._imei = mImei;
        reyunBean.context._androidid = mAndroidId;
        reyunBean.context._ip = mIp;
        reyunBean.context._manufacturer = manufacturer;
        reyunBean.context._ryosversion = mRyosversion;
        reyunBean.context._rydevicetype=mDevicetype;
        // Hard-coded, and the same string that InitHttp encodes as its version; change both
        // together to keep reported versions consistent.
        reyunBean.context._app_version = "1.0.2";
        // Milliseconds since the epoch, as the _timestamp field comment requires.
        reyunBean.context._timestamp = System.currentTimeMillis();

        Gson gson = new Gson();
        // Gson omits null fields by default, so unset strings such as appid and who are left out.
        // Primitive fields such as _currencyamount (0.0) and the preset _ryos and _tz values are
        // always written.
        str_json = gson.toJson(reyunBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"
                + " charset=utf-8"), str_json);
    }

    /**
     * 打开应用
     */
    public void startup() {
        String str_json = null;
        ReyunBean reyunBean = new ReyunBean();
        reyunBean.context._deviceid = mImei;
        reyunBean.context._imei = mImei;
        reyunBean.context._androidid = mAndroidId;
        reyunBean.context._ip = mIp;
        // This event omits _rydevicetype and _manufacturer, unlike init and register.
        reyunBean.context._ryosversion = mRyosversion;
        reyunBean.context._app_version = "1.0.2";
        reyunBean.context._timestamp = System.currentTimeMillis();
        Gson gson = new Gson();
        str_json = gson.toJson(reyunBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"
                + " charset=utf-8"), str_json);
    }

    /**
     * 注册
     */
    public void register(String accountID) {
        String str_json = null;
        ReyunBean reyunBean = new ReyunBean();
        // The account ID goes in the top-level who field, not in the context.
        reyunBean.who = accountID;
        reyunBean.context._deviceid = mImei;
        reyunBean.context._imei = mImei;
        reyunBean.context._androidid=mAndroidId;
        reyunBean.context._ip=mIp;
        reyunBean.context._rydevicetype=mDevicetype;
        reyunBean.context._ryosversion = mRyosversion;
        reyunBean.context._app_version = "1.0.2";
        reyunBean.context._timestamp = System.currentTimeMillis();
        Gson gson = new Gson();
        str_json = gson.toJson(reyunBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"
                + " charset=utf-8"), str_json);
    }

    /**
     * 登录
     */
    public void login(String accountID) {
        String str_json = null;
        ReyunBean reyunBean = new ReyunBean();
        // Sets who as register does, but leaves _rydevicetype unset.
        reyunBean.who = accountID;
        reyunBean.context._deviceid = mImei;
        reyunBean.context._imei = mImei;
        reyunBean.context._androidid=mAndroidId;
        reyunBean.context._ip=mIp;
        reyunBean.context._ryosversion = mRyosversion;
        reyunBean.context._app_version = "1.0.2";
        reyunBean.context._timestamp = System.currentTimeMillis();
        Gson gson = new Gson();
        str_json = gson.toJson(reyunBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"
                + " charset=utf-8"), str_json);
    }

    /**
     * 自定义事件
     */
    public void setEvent(String accountID, String eventName) {
        String str_json = null;
        ReyunBean reyunBean = new ReyunBean();
        reyunBean.who = accountID;
        reyunBean.what = eventName;
        reyunBean.context._deviceid = mImei;
        reyunBean.context._imei = mImei;
        reyunBean.context._androidid = mAndroidId;
        reyunBean.context._ip = mIp;
        // Marks the event as a default event, following the ReyunContext field comment, while what
        // carries the event name.
        reyunBean.context._isreyundefaultevent = "1";
        reyunBean.context._rydevicetype=mDevicetype;
        reyunBean.context._ryosversion = mRyosversion;
        reyunBean.context._app_version = "1.0.2";
        reyunBean.context._timestamp = System.currentTimeMillis();
        Gson gson = new Gson();
        str_json = gson.toJson(reyunBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;"
                + " charset=utf-8"), str_json);
    }
}
