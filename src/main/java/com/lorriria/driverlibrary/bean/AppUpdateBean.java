package com.lorriria.driverlibrary.bean;

public class AppUpdateBean {
    //当前版本号
    public int versionNo;
    //当前版本名称
    public String versionName;
    //apk下载地址
    public String apkUrl;
    //是否强制更新 0不是 1是
    public int isForceUpdate;
    //更新说明
    public String versionInfo;
    //md5值
    public String md5;
}
