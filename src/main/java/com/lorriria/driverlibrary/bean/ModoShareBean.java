/*
 * Multi-channel share parameters. With no setters, the fields are filled by reflection or keep
 * their defaults: null for the list and strings, and 0 for contentType.
 */
package com.lorriria.driverlibrary.bean;

import java.util.List;

/**
 * @des 多渠道分享参数（moreShare）
 */
public class ModoShareBean {
    /**
     * Null when the source has no shareType, not an empty list.
     */
    private List<String> shareType;//分享渠道，如 SYSTEM、WEIXIN
    private int contentType;//1图片 2网页
    private String shareContent;
    private String shareTitle;
    private String shareDes;
    private String systemContent;

    public List<String> getShareType() {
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
