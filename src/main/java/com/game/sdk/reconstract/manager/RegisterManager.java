package com.game.sdk.reconstract.manager;

import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.User;

import java.util.Map;

/**
 * SMS codes, registering, password reset and phone binding. A code request answers a BaseResult whose firstNum is
 * the code's first digit (a hint for the code field).
 */
public class RegisterManager {
    public static final String CODE_LOGIN = "login";
    public static final String CODE_REGISTER = "register";
    public static final String CODE_FORGET = "forget";
    public static final String CODE_BIND = "bind";
    public static final String CODE_CHANGE_BIND = "change_bind";
    public static final String CODE_ID_CARD = "idcard";

    /** Sends a code of the type (CODE_*) to the phone. */
    public static void postGetVerifyCode(String phone, String type, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.send_code");
        params.put("phone", phone);
        params.put("type", type);
        UserCenterManager.post(params, BaseResult.class, callback);
    }

    /** Code for binding a phone together with the ID card. */
    public static void postGetVerifyCodeByType(String phone, HttpRequestCallback callback) {
        postGetVerifyCode(phone, CODE_ID_CARD, callback);
    }

    /** Code for changing the bound phone: to the bound phone first, then to the new one. */
    public static void postGetVerifyCodeChangeBind(String phone, String captcha, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.send_code");
        params.put("phone", phone);
        params.put("type", CODE_CHANGE_BIND);
        params.put("captcha", captcha);
        UserCenterManager.post(params, BaseResult.class, callback);
    }

    /** Checks the code sent to the bound phone. */
    public static void postDoChangeBind(String code, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.change_bind_check");
        params.put("code", code);
        UserCenterManager.post(params, BaseResult.class, callback);
    }

    /** Binds the new phone, given the codes of the old and the new phone. */
    public static void postDoChangeBindFinal(String oldCode, String newCode, String phone,
                                             HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.change_bind");
        params.put("old_code", oldCode);
        params.put("code", newCode);
        params.put("phone", phone);
        UserCenterManager.post(params, BaseResult.class, callback);
    }

    public static void postRegister(String phone, String password, String code, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.register");
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        UserCenterManager.post(params, User.class, callback);
    }

    public static void postResetPassword(String phone, String password, String code, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.reset_password");
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        UserCenterManager.post(params, BaseResult.class, callback);
    }

    public static void postBindPhone(String phone, String password, String code, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.bind_phone");
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        UserCenterManager.post(params, BaseResult.class, callback);
    }
}
