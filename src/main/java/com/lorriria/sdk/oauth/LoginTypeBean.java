/*
 * Plain data holder pairing a numeric login type with a login name.
 */
package com.lorriria.sdk.oauth;

public class LoginTypeBean {
	public Integer loginType;
	public String loginName;
}
