/*
 * Thin wrapper that forwards registration, login, custom events, debug mode and exit to static
 * Tracking SDK calls. Instances hold no state, so any instance behaves the same.
 */
package com.garrolin.modo.gm.reyun;

import android.content.Context;

import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;
import java.util.Map;

public class ReyunNewUtil {

    /**
     * 设置调试模式
     */
    public static void setDebug(boolean debug) {
        Tracking.setDebugMode(debug);
    }

    /**
     * 初始化
     */
    public void init(Context context, String appKey) {
    }

    /**
     * 启动页
     */
    public void startup() {
    }

    /**
     * 注册
     */
    public void register(String accountID) {
        Tracking.setRegisterWithAccountID(accountID);
    }

    /**
     * 登录
     */
    public void login(String accountID) {
        Tracking.setLoginSuccessBusiness(accountID);
    }

    /**
     * 自定义事件
     */
    public void setEvent(String accountID, String eventName) {
        Map<String,Object> map = new HashMap<>();
        // The account ID is sent as the only extra attribute, under the key "accountId", while
        // eventName selects the event.
        map.put("accountId",accountID);
        Tracking.setEvent(eventName, map);
    }

    /**
     * 退出应用(热云的数据缓存)
     */
    public void exitSdk(){
        Tracking.exitSdk();
    }
}
