// Stand-in for UMeng share's SHARE_MEDIA (not served): the share platforms, looked up by name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, DINGTALK, FACEBOOK, FACEBOOK_MESSAGER, TWITTER,
    LINE, WHATSAPP, INSTAGRAM, KAKAO, EMAIL, SMS, MORE;

    /** The platform with that name, or null when there is none. */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.toString().equals(name == null ? null : name.trim())) {
                return media;
            }
        }
        return null;
    }
}
