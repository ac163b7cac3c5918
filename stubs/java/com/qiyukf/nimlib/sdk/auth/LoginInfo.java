// Stand-in for the Qiyu IM SDK's LoginInfo (not served): an IM login's account data (a type only here).
package com.qiyukf.nimlib.sdk.auth;

public class LoginInfo {
}
