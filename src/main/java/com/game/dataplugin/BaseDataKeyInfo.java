/*
 * Decides which third-party data SDKs are enabled and supplies their keys, both taken from the
 * JSON stored by BaseDataUtil.setDataInfo. checkThirdSDK sets one flag per SDK. A flag is true
 * only when its identifier appears in "open_datasdk" and, except for "wsy", the SDK's required
 * keys under "data" are non-empty. Each key getter reads data.<sdk>.<key> through getValue and
 * caches the result in a field once it is non-empty. Flags are set only from inside this package
 * and read through getters, and a lazily created singleton holds them.
 */
package com.game.dataplugin;

import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_JRTT;
import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_KS;
import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_PDD;
import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_RY;
import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_TC;
import static com.game.dataplugin.BaseDataConfig.THIRD_SDK_UC;
import static com.game.dataplugin.BaseDataConfig.THIRD_WSY;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  作用: 第三方SDK key 读取及启用状态保存
 */
public class BaseDataKeyInfo {
    private static volatile BaseDataKeyInfo instance;
    //各第三方SDK是否启用
    private boolean mHasWsy = true;
    private boolean mHasJrtt;
    private boolean mHasTc;
    private boolean mHasRy;
    private boolean hasUC;
    private boolean hasKS;
    private boolean hasPDD;
    private static String TAG = "BaseDataKeyInfo";

    /**
     * Cached key values; each getter reloads while its field is null or empty, so a missing key
     * means the JSON is parsed again on every call.
     */
    private String channel;
    private String aId;
    private String appName;
    private String ryAppKey;
    private String ryChannelId;
    private String appIdPDD;
    private String appSecretPDD;
    private String sdkIdUC;
    private String appNameUC;
    private String appChannelUC;
    private String appIDKS;
    private String appNameKS;
    private String ActionSetID;
    private String AppSecretKey;

    private static final String SDK_RY_APPKEY = "ryAppkey";
    private static final String SDK_RY_CHANNEL = "ryChannelid";
    private static final String SDK_JRTT_AID = "jrttAppId";
    private static final String SDK_JRTT_APPNAME = "jrttAppName";
    private static final String SDK_JRTT_CHANNEL = "jrttChannel";
    private static final String SDK_PDD_APPID = "pddAppId";
    private static final String SDK_PDD_APPSECRET = "pddAppSecret";
    private static final String SDK_UC_APPID = "ucAppId";
    private static final String SDK_UC_APPNAME = "ucAppName";
    private static final String SDK_UC_CHANNEL = "ucChannel";
    private static final String SDK_KS_APPID = "ksAppId";
    private static final String SDK_KS_APPNAME = "ksAppName";
    private static final String SDK_TC_ACTIONSETID = "tcActionSetId";
    private static final String SDK_TC_APPSECRETKEY = "tcAppSecretKey";

    /**
     * 获取实例
     */
    public static BaseDataKeyInfo getInstance() {
        // Double-checked locking on the volatile field creates one instance even when several
        // threads call this first.
        if (instance == null) {
            synchronized (BaseDataKeyInfo.class) {
                if (instance == null) {
                    instance = new BaseDataKeyInfo();
                }
            }
        }
        return (instance);
    }

    //各第三方SDK启用状态
    public boolean isHasRY() {
        return mHasRy;
    }

    /**
     * Package-private setters, so flags change only from this package, as checkThirdSDK does.
     */
    void setHasRY(boolean hasRy) {
        this.mHasRy = hasRy;
    }

    public boolean isHasUC() {
        return hasUC;
    }

    void setHasUC(boolean hasUC) {
        this.hasUC = hasUC;
    }


    /**
     * Package-private, unlike the other flag getters; BaseDataUtil.isWsy exposes it outside the
     * package.
     */
    boolean isHasWsy() {
        return mHasWsy;
    }

    void setHasWsy(boolean hasWsy) {
        this.mHasWsy = hasWsy;
    }

    public boolean isHasJrtt() {
        return mHasJrtt;
    }

    void setHasJrtt(boolean mHasJrtt) {
        this.mHasJrtt = mHasJrtt;
    }

    public boolean ismHasTc() {
        return mHasTc;
    }

    void setHasTc(boolean mHasTc) {
        this.mHasTc = mHasTc;
    }

    public boolean isHasKS() {
        return hasKS;
    }

    void setHasKS(boolean hasKS) {
        this.hasKS = hasKS;
    }

    public boolean isHasPDD() {
        return hasPDD;
    }

    void setHasPDD(boolean hasPDD) {
        this.hasPDD = hasPDD;
    }

    /**
     * 根据配置判断各第三方SDK是否启用
     *
     * @param context 上下文
     */
    void checkThirdSDK(Context context) {
        try {
            // Needs setDataInfo to have stored a non-null string, since isEmpty on null throws
            // NullPointerException and the catch handles only JSONException. An empty string turns
            // every flag off, "wsy" included.
            if (BaseDataUtil.getDataInfo().isEmpty()) {
                setHasWsy(false);
                setHasJrtt(false);
                setHasTc(false);
                setHasUC(false);
                setHasKS(false);
                setHasPDD(false);
                setHasRY(false);
                return;
            }
            // Parsed here once, and getValue parses the same string again for each key not yet
            // cached.
            JSONObject obj = new JSONObject(BaseDataUtil.getDataInfo());
            // If this key is missing, the catch switches "wsy" off and leaves the other flags at
            // their earlier values.
            String dataValue = obj.getString("open_datasdk");
            Log.d(TAG, dataValue);
            // "wsy" only has to be listed; no keys are checked for it.
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_WSY)) {
                setHasWsy(true);
            } else setHasWsy(false);
            // Example: with "open_datasdk" set to "jrtt,ks" and non-empty jrttAppId and
            // jrttChannel under data.jrtt, jrtt is enabled. jrttAppName is not checked, and an
            // empty channel leaves jrtt off.
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_JRTT)) {
                if (getJrttAppChannel().isEmpty() || getJrttAppId().isEmpty()) {
                    setHasJrtt(false);
                } else setHasJrtt(true);
            } else setHasJrtt(false);
            // RY and the SDKs after it follow the same pattern: the SDK must be listed and both of
            // its keys must be non-empty, otherwise its flag is off.
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_RY)) {
                if (getRYAppkey().isEmpty() || getRYChannelid().isEmpty()) {
                    setHasRY(false);
                } else setHasRY(true);
            } else setHasRY(false);
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_TC)) {
                if (getTcActionsetid().isEmpty() || getTcAppsecretkey().isEmpty()) {
                    setHasTc(false);
                } else setHasTc(true);
            } else setHasTc(false);
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_UC)) {
                // UC is the only SDK here that needs three keys, and a missing one keeps it off.
                if (getUCAppId().isEmpty() || getUCAppName().isEmpty() || getUCAppChannel().isEmpty()) {
                    setHasUC(false);
                } else setHasUC(true);
            } else setHasUC(false);
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_KS)) {
                if (getKSAppId().isEmpty() || getKSAppName().isEmpty()) {
                    setHasKS(false);
                } else setHasKS(true);
            } else setHasKS(false);
            if (BaseDataConfig.getInstance().isAccessThirdSdk(dataValue, THIRD_SDK_PDD)) {
                if (getPDDAppId().isEmpty() || getPDDAppSecret().isEmpty()) {
                    setHasPDD(false);
                } else setHasPDD(true);
            } else setHasPDD(false);
        } catch (JSONException e) {
            // Malformed JSON also lands here. Every flag but "wsy" then stays as it was before the
            // call, which on a first call means false.
            e.printStackTrace();
            setHasWsy(false);
        }
    }

    /**
     * @return 今日头条渠道号
     */
    public String getJrttAppChannel() {
        // getValue returns "" rather than null, so the isEmpty check below cannot fail on a first
        // load.
        if (TextUtils.isEmpty(channel)) channel = getValue(THIRD_SDK_JRTT, SDK_JRTT_CHANNEL);
        if (channel.isEmpty()) return "";
        return channel;
    }

    public String getJrttAppId() {
        if (TextUtils.isEmpty(aId)) aId = getValue(THIRD_SDK_JRTT, SDK_JRTT_AID);
        if (aId.isEmpty()) return "";
        return aId;
    }

    public String getRYAppkey() {
        if (TextUtils.isEmpty(ryAppKey)) ryAppKey = getValue(THIRD_SDK_RY, SDK_RY_APPKEY);
        if (ryAppKey.isEmpty()) return "";
        return ryAppKey;
    }

    public String getRYChannelid() {
        if (TextUtils.isEmpty(ryChannelId)) ryChannelId = getValue(THIRD_SDK_RY, SDK_RY_CHANNEL);
        if (ryChannelId.isEmpty()) return "";
        return ryChannelId;
    }

    /**
     * Unlike the getters above, this returns the getValue result directly; it is "" when the key
     * is absent.
     */
    public String getPDDAppId() {
        if (TextUtils.isEmpty(appIdPDD)) appIdPDD = getValue(THIRD_SDK_PDD, SDK_PDD_APPID);
        return appIdPDD;
    }

    public String getPDDAppSecret() {
        if (TextUtils.isEmpty(appSecretPDD)) appSecretPDD = getValue(THIRD_SDK_PDD, SDK_PDD_APPSECRET);
        return appSecretPDD;
    }

    public String getUCAppId() {
        if (TextUtils.isEmpty(sdkIdUC)) sdkIdUC = getValue(THIRD_SDK_UC, SDK_UC_APPID);
        return sdkIdUC;
    }

    public String getUCAppName() {
        if (TextUtils.isEmpty(appNameUC)) appNameUC = getValue(THIRD_SDK_UC, SDK_UC_APPNAME);
        return appNameUC;
    }

    public String getUCAppChannel() {
        if (TextUtils.isEmpty(appChannelUC)) appChannelUC = getValue(THIRD_SDK_UC, SDK_UC_CHANNEL);
        return appChannelUC;
    }

    public String getKSAppId() {
        if (TextUtils.isEmpty(appIDKS)) appIDKS = getValue(THIRD_SDK_KS, SDK_KS_APPID);
        return appIDKS;
    }

    public String getKSAppName() {
        if (TextUtils.isEmpty(appNameKS)) appNameKS = getValue(THIRD_SDK_KS, SDK_KS_APPNAME);
        return appNameKS;
    }

    public String getTcActionsetid() {
        if (TextUtils.isEmpty(ActionSetID)) ActionSetID = getValue(THIRD_SDK_TC, SDK_TC_ACTIONSETID);
        return ActionSetID;
    }

    public String getTcAppsecretkey() {
        if (TextUtils.isEmpty(AppSecretKey)) AppSecretKey = getValue(THIRD_SDK_TC, SDK_TC_APPSECRETKEY);
        return AppSecretKey;
    }

    /**
     * 获取key
     *
     * @param sdk    第三方SDK标识
     * @param sdkKey 配置键
     */
    private String getValue(String sdk, String sdkKey) {
        // Reads a nested value: for {"data":{"ry":{"ryAppkey":"k1"}}}, getValue("ry","ryAppkey")
        // returns "k1". A missing "data" object, SDK object or key throws JSONException and yields
        // "", and an empty value also yields "". A null stored string throws NullPointerException
        // at the isEmpty check.
        String data = BaseDataUtil.getDataInfo();
        if (data.isEmpty()) return "";
        JSONObject obj;
        try {
            obj = new JSONObject(data);
            JSONObject objVaule = obj.getJSONObject("data");
            obj = objVaule.getJSONObject(sdk);
            // Android's getString turns a number into text, so {"ksAppId":123} yields "123".
            if (obj.getString(sdkKey).isEmpty()) return "";
            return obj.getString(sdkKey);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
