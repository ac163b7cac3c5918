/*
 * Checks whether a third-party SDK identifier, one of the constants here, appears in a
 * comma-separated list of enabled SDKs. One overload takes the list as an argument. The other
 * reads the list from the "open_datasdk" field of the JSON stored through
 * BaseDataUtil.setDataInfo. A lazily created singleton gives access, though neither method uses
 * instance state.
 */
package com.game.dataplugin;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  作用: 第三方数据SDK接入配置
 */
public class BaseDataConfig {
    private static volatile BaseDataConfig instance;
    //第三方SDK标识
    public static final String THIRD_WSY = "wsy";
    public static final String THIRD_SDK_JRTT = "jrtt";
    public static final String THIRD_SDK_PDD = "pdd";
    public static final String THIRD_SDK_UC = "uc";
    public static final String THIRD_SDK_KS = "ks";
    public static final String THIRD_SDK_TC = "tc";
    public static final String THIRD_SDK_RY = "ry";

    private static final String TAG = "BaseDataConfig";

    /**
     * 获取实例
     */
    public static BaseDataConfig getInstance() {
        if (instance == null) {
            synchronized (BaseDataConfig.class) {
                if (instance == null) {
                    instance = new BaseDataConfig();
                }
            }
        }
        return (instance);
    }

    /**
     *  @param sdk       逗号分隔的已开启SDK配置
     *  @param dataValue 要判断的SDK标识
     *
     *  @return true:配置中包含该SDK
     */
    public boolean isAccessThirdSdk(String sdk, String dataValue) {
        if (sdk.isEmpty()) return false;
        // Entries match only exactly: "wsy,jrtt" checked for "jrtt" gives true, but "wsy, jrtt"
        // does not, since split keeps the space.
        String[] strArray = sdk.split(",");
        for (String s : strArray) {
            if (dataValue.equals(s)) return true;
        }
        return false;
    }

    public boolean isAccessThirdSdk(String sdk) {
        try {
            JSONObject obj = new JSONObject(BaseDataUtil.getDataInfo());
            // getString throws JSONException when the key is absent, and the catch turns that into
            // false.
            String dataValue = obj.getString("open_datasdk");
            Log.d(TAG, dataValue);
            if (dataValue.isEmpty()) return false;
            String[] strArray = dataValue.split(",");
            for (String s : strArray) {
                if (sdk.equals(s)) return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
