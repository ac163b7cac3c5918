/*
 * Holds a flag, isUseClientId, and a Google OAuth client id string.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des   谷歌授权信息
 */
public class GoogleOauthBean {
    public boolean isUseClientId;
    public String googleOAuthClientId;
}
