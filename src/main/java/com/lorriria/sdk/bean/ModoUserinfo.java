/*
 * Holds one account's identity, credentials, token, signature data and login type. All fields are
 * public, so callers can read or set them directly as well as through the accessors. Setters exist
 * only for userId, username, password and loginType. HistoryAccountAdapter shows getUsername as
 * each row's text.
 */
package com.lorriria.sdk.bean;

public class ModoUserinfo {
    public String nickName;
    public String username;
    public String openId;
    public String phone;
    public String headImgUrl;
    public String password;
    /**
     * An Integer rather than an int, so it can be null when no value was set. Callers unboxing it
     * must check for that.
     */
    public Integer isNameAuth;
    public String token;
    //登录方式
    public String loginType;
    /**
     * Signature, timestamp and userId are all Strings, so any numeric use needs parsing by the
     * caller.
     */
    public String signature;
    public String timestamp;
    public String userId;


    public String getNickName() {
        return nickName;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPassword() {
        return password;
    }

    public Integer getIsNameAuth() {
        return isNameAuth;
    }

    public String getToken() {
        return token;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, password and token included, with Strings quoted and
        // isNameAuth unquoted.
        return "ModoUserinfo{" +
                "nickName='" + nickName + '\'' +
                ", username='" + username + '\'' +
                ", openId='" + openId + '\'' +
                ", phone='" + phone + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", password='" + password + '\'' +
                ", isNameAuth=" + isNameAuth +
                ", token='" + token + '\'' +
                ", loginType='" + loginType + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
