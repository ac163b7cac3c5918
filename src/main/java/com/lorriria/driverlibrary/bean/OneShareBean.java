/*
 * Single-channel form of the share parameters, with shareType as one string. With no setters,
 * unset fields stay null and contentType stays 0, which is neither 1 nor 2.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 单渠道分享参数（oneShare）
 */
public class OneShareBean {
    private String shareType;//分享渠道，如 SYSTEM
    private int contentType;//1图片 2网页
    private String shareContent;
    private String shareTitle;
    private String shareDes;
    private String systemContent;

    public String getShareType() {
        return shareType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getSystemContent() {
        return systemContent;
    }
}
