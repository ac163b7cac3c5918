/*
 * Carries configuration values: feature flags, login type, customer-service link, update details
 * and a list of tip entries. Every flag is kept as a String rather than a boolean, so callers
 * compare text values. Only some fields have setters; the rest are filled from outside and read
 * through getters.
 */
package com.lorriria.sdk.bean;

import java.util.List;

public class ModoConfigBean {
    private String isNeedNameAuth;//是否需要实名认证
    private String isAllowPay;//是否允许支付
    private String isShowCustomer;//是否开启客服
    private String loginType;//登录方式
    private String customerUrl;//客服url
    private String versionInfo;//更新日志
    private String versionNum;//更新版本号
    private String apkUrl;//安装包地址
    private String isForceUpdate;//是否强制更新
    private String isShowUser;//是否显示账号登录方式
    private String tipsKey;//是否进行防沉迷
    private String isShowApp;//是否显示应用下载
    /**
     * Tip entries returned by getAntiList. The field is null until it is filled or setTips is
     * called.
     */
    private List<AntiAddictionBean> tips;

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getIsNeedNameAuth() {
        return isNeedNameAuth;
    }

    public String getIsAllowPay() {
        return isAllowPay;
    }

    public String getIsShowCustomer() {
        return isShowCustomer;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    /**
     * Returns tipsKey. The getter name differs from the field name.
     */
    public String getIsAntiAddiction() {
        return tipsKey;
    }

    /**
     * Returns the tips field itself, so changes made through it show up in this object.
     */
    public List<AntiAddictionBean> getAntiList() {
        return tips;
    }

    public void setTips(List<AntiAddictionBean> tips) {
        this.tips = tips;
    }

    public String getIsShowUser() {
        return isShowUser;
    }

    public void setIsShowUser(String isShowUser) {
        this.isShowUser = isShowUser;
    }


    @Override
    public String toString() {
        // Prints the flags, login type, customer URL, tipsKey and tips. Version, APK, force-update
        // and isShowApp values are left out.
        return "ModoConfigBean{" +
                "isNeedNameAuth='" + isNeedNameAuth + '\'' +
                ", isAllowPay='" + isAllowPay + '\'' +
                ", isShowCustomer='" + isShowCustomer + '\'' +
                ", loginType='" + loginType + '\'' +
                ", customerUrl='" + customerUrl + '\'' +
                ", isShowUser='" + isShowUser + '\'' +
                ", tipsKey='" + tipsKey + '\'' +
                ", tips=" + tips +
                '}';
    }

    public String getIsShowApp() {
        return isShowApp;
    }

    public void setIsShowApp(String isShowApp) {
        this.isShowApp = isShowApp;
    }
}
