/*
 * Read-only holder of the logged-in user's app id, open id, signature and timestamp, all kept as
 * strings and reached only through the getters.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 登录用户信息
 */
public class Userinfo {
    private String appId;
    private String openId;
    private String signature;
    private String timestamp;

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
