package com.gm.library.bean;

/**
 * The login result the SDK sends with code 200: {"status":true,"uid":...,"nickname":...,"token":...}.
 */
public class GMLoginBean {
    private boolean status;
    private String uid;
    private String nickname;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
