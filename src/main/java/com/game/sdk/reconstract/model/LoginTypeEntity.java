package com.game.sdk.reconstract.model;

/** Reply of the login type request. */
public class LoginTypeEntity {
    /** Login type, e.g. captcha, login, fastlogin, onekey_new, third_party_qq. */
    public String login_type;
    public String mobile;
}
