package com.game.sdk.reconstract.manager;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.CheckResultEntity;
import com.game.sdk.reconstract.model.LoginTypeEntity;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;

import java.util.Map;

/**
 * Login requests (each answered with the account as a User) and the checks that choose the first login screen.
 */
public class LoginManager {

    public static void checkDeviceHasPlayed(String imei, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.check_device");
        params.put("imei", imei);
        UserCenterManager.post(params, CheckResultEntity.class, callback);
    }

    /** Whether the device's guid has an account. */
    public static void checkRegisterByGuid(HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.check_guid");
        params.put("guid", DeviceUtil.getGuid());
        UserCenterManager.post(params, CheckResultEntity.class, callback);
    }

    /** The same check with the id older versions used as guid (the IMEI). */
    public static void checkRegisterByOldGuid(HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.check_guid");
        params.put("guid", GlobalUtil.getIMEI(Platform.getInstance().getContext()));
        UserCenterManager.post(params, CheckResultEntity.class, callback);
    }

    public static void checkPhoneHasRegister(String phone, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.check_phone");
        params.put("phone", phone);
        UserCenterManager.post(params, CheckResultEntity.class, callback);
    }

    /** How this device's account logged in last time. */
    public static void getLoginType(HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.login_type");
        params.put("guid", DeviceUtil.getGuid());
        UserCenterManager.post(params, LoginTypeEntity.class, callback);
    }

    static void login(String username, String password, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.login");
        params.put("username", username);
        params.put("password", password);
        UserCenterManager.post(params, User.class, callback);
    }

    static void loginByToken(String token, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.token_login");
        params.put("token", token);
        UserCenterManager.post(params, User.class, callback);
    }

    static void loginByCode(String phone, String code, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.code_login");
        params.put("phone", phone);
        params.put("code", code);
        UserCenterManager.post(params, User.class, callback);
    }

    /** The device's guest account (made on first use), or the guest account uid when uid is not empty. */
    static void fastLogin(String uid, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.fast_login");
        params.put("guid", DeviceUtil.getGuid());
        params.put("uid", uid);
        UserCenterManager.post(params, User.class, callback);
    }

    /** The account registered for this device's guid (one-key register), with its phone when known. */
    static void loginByGuid(String phone, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.guid_login");
        params.put("guid", DeviceUtil.getGuid());
        params.put("phone", phone);
        UserCenterManager.post(params, User.class, callback);
    }

    /** The account of the phone registered by SMS, with the password the SMS carried. */
    static void loginBySms(String phone, String password, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.sms_login");
        params.put("phone", phone);
        params.put("password", password);
        UserCenterManager.post(params, User.class, callback);
    }

    static void loginByQQ(String qqToken, HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("user.qq_login");
        params.put("qq_token", qqToken);
        UserCenterManager.post(params, User.class, callback);
    }
}
