package com.gm88.gmcore;

import com.gm88.gmcore.core.ISDKCentral;
import com.gm88.gmcore.core.ISDKUser;
import com.gm88.thirdskeleton.SDKCentral;
import com.gm88.thirdskeleton.SDKUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Reaches the channel implementation and turns the game's pay parameters into the pay bean.
 */
public class SDKUtil {

    public static ISDKCentral getSDKCentral() {
        return SDKCentral.getInstance();
    }

    public static ISDKUser getSDKUser() {
        return SDKUser.getInstance();
    }

    public static SDKPayInfoBean buildSDKPayInfoBean(Map<String, String> params) {
        return new SDKPayInfoBean(params == null ? new HashMap<String, String>() : params);
    }

    /** The json form: one object whose members are the same keys as the map form. */
    public static SDKPayInfoBean buildSDKPayInfoBean(String json) {
        Map<String, String> params = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return buildSDKPayInfoBean(params);
    }
}
