/*
 * Plain holder of the account's uid, name and token, filled through its setters; each field stays
 * null until it is set.
 */
package com.gm88.gmcore;

/**
 * The logged-in account as the game sees it.
 */
public class SDKUserInfo {
    private String gmUserUid;
    private String gmUserName;
    private String gmUserToken;

    public String getGmUserUid() {
        return gmUserUid;
    }

    public void setGmUserUid(String gmUserUid) {
        this.gmUserUid = gmUserUid;
    }

    public String getGmUserName() {
        return gmUserName;
    }

    public void setGmUserName(String gmUserName) {
        this.gmUserName = gmUserName;
    }

    public String getGmUserToken() {
        return gmUserToken;
    }

    public void setGmUserToken(String gmUserToken) {
        this.gmUserToken = gmUserToken;
    }
}
