package com.game.sdk.reconstract.model;

/** Reply of the version check. */
public class VersionCheckResultEntity {
    public boolean hasNewVersion;
    public boolean forceUpdate;
    public String downloadUrl;
    /** "1": QQ login through the plugin app, "0": through the web page. */
    public String qq_login_type;
    public String pay_type;
}
