/*
 * Builds and posts the user-center and start-up requests. params makes the common form (action,
 * game id, token, timestamp) and post drops null fields and sends it through HttpProxy, parsing
 * the reply into the class given. Most requests pass the caller's callback straight through. The
 * config and real-name requests wrap it to store the reply in ConfigManager, the user and
 * IdConfirmCheckResultEntity first. Log and seen-status calls pass null and ignore the answer.
 * Every request reads the login state at the moment it is built, so a request made before login
 * carries an empty token.
 */
package com.game.sdk.reconstract.manager;

import com.game.network.HttpProxy;
import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.listeners.RegistRealNameCallback;
import com.game.sdk.reconstract.model.ActivityListResult;
import com.game.sdk.reconstract.model.BindIdCardResultEntity;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.model.CustomerInfoEntity;
import com.game.sdk.reconstract.model.GetIdCardInfoEty;
import com.game.sdk.reconstract.model.GiftCodeEntity;
import com.game.sdk.reconstract.model.GiftListResult;
import com.game.sdk.reconstract.model.IdConfirmCheckResultEntity;
import com.game.sdk.reconstract.model.MyGiftResult;
import com.game.sdk.reconstract.model.NewMessageListResult;
import com.game.sdk.reconstract.model.PlatformGiftListResultEntity;
import com.game.sdk.reconstract.model.RequestNewResult;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.model.VipInfoEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.DeviceUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the user center and of the SDK start: account info, gifts, messages, activities, VIP, real name,
 * plus page and click logs. Each request is a form with an "action" field, answered into the class given.
 */
public class UserCenterManager {

    /** A request's form: the action, the game, the logged-in account's token and the time. */
    static Map<String, String> params(String action) {
        // A fresh HashMap per request, so callers may add and remove fields freely and post can
        // prune it.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("game_id", Config.getGameId());
        // Without a login the token is sent as "" rather than dropped, because post only removes
        // nulls.
        params.put("token", UserModel.getInstance().isLogin() ? UserModel.getInstance().getToken() : "");
        params.put("ts", GameInfoManager.getTimeStamp());
        return params;
    }

    /** Posts params without their null values; a null callback ignores the answer. */
    static void post(Map<String, String> params, Class<?> resultClass, HttpRequestCallback callback) {
        // Removes every entry whose value is null through the map's values view. For example, a
        // purchase with no extra loses its "extra" key instead of sending a null.
        params.values().removeAll(Collections.singleton((String) null));
        // A null callback is replaced by a plain HttpRequestCallback, so HttpProxy always has a
        // callback to call.
        HttpProxy.post(params, resultClass, callback != null ? callback : new HttpRequestCallback());
    }

    /** Reports the device's first start (type "device_activated"). */
    public static void activateGame(String type) {
        Map<String, String> params = params("system.activate");
        params.put("type", type);
        params.put("guid", DeviceUtil.getGuid());
        params.put("device_info", GameInfoManager.getDeviceInfo());
        // Sent without a callback; a failed activation report is not retried here.
        post(params, BaseResult.class, null);
    }

    public static void getAdSettingInfo(HttpRequestCallback callback) {
        post(params("system.ad_setting"), BaseResult.class, callback);
    }

    /** Loads the game's real-name rules into ConfigManager. */
    public static void getLocalConfig() {
        post(params("system.local_config"), GetIdCardInfoEty.class, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Only success is handled; on fail or error ConfigManager keeps whatever rules it
                // had before.
                ConfigManager.getInstance().setmGetIdCardInfoEty((GetIdCardInfoEty) data);
            }
        });
    }

    /**
     * Loads the account's real-name state into ConfigManager and the user, and tells the game's real-name
     * callback: not verified, child (under 8), minor (under 18) or adult. The callback may be null.
     */
    public static void getUserRealNameInfo(final HttpRequestCallback callback) {
        post(params("user.realname_info"), IdConfirmCheckResultEntity.class, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                IdConfirmCheckResultEntity result = (IdConfirmCheckResultEntity) data;
                // Kept as the static instance, so IdConfirmCheckResultEntity.getInstance reflects
                // this latest reply.
                IdConfirmCheckResultEntity.setInstance(result);
                ConfigManager.getInstance().setRealNameInfoEntity(result);
                // Flags the logged-in user as still needing ID card binding whenever the reply
                // says the account is not real-named.
                UserModel.getInstance().getUser().needBindIdCardInfo = !result.isRealname();
                RegistRealNameCallback realNameCallback = CallbackManager.getRegistRealNameCallback();
                if (realNameCallback != null) {
                    // An age that is null or not a number becomes 0 in parseAge.
                    int age = parseAge(result.getAge());
                    // Verification is checked before age, so an unverified account always gets
                    // registRealNameFailed. For a verified account, "7" gives child, "12" gives
                    // minor and "18" gives adult. A verified account with an unreadable age counts
                    // as 0 and gets the child callback.
                    if (!result.isRealname()) {
                        realNameCallback.registRealNameFailed();
                    } else if (age < 8) {
                        realNameCallback.registRealNameSuccChild();
                    } else if (age < 18) {
                        realNameCallback.registRealNameSuccMinor();
                    } else {
                        realNameCallback.registRealNameSuccAudlt();
                    }
                }
                // The caller hears of success only after the stored state and the game's real-name
                // callback are updated.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-digits, so both
     * cases fall back to 0.
     */
    private static int parseAge(String age) {
        try {
            return Integer.parseInt(age);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void requestUpdateUserLevelInfo(int level, HttpRequestCallback callback) {
        Map<String, String> params = params("user.update_level");
        params.put("level", String.valueOf(level));
        post(params, BaseResult.class, callback);
    }

    public static void requestGetUserInfo(HttpRequestCallback callback) {
        post(params("user.info"), User.class, callback);
    }

    public static void requestGiftList(HttpRequestCallback callback) {
        post(params("gift.list"), GiftListResult.class, callback);
    }

    public static void requestGetGiftCode(String giftId, HttpRequestCallback callback) {
        Map<String, String> params = params("gift.get_code");
        params.put("gift_id", giftId);
        post(params, GiftCodeEntity.class, callback);
    }

    public static void requestGetMyGiftCode(HttpRequestCallback callback) {
        post(params("gift.my_codes"), MyGiftResult.class, callback);
    }

    public static void requestActivityList(HttpRequestCallback callback) {
        post(params("activity.list"), ActivityListResult.class, callback);
    }

    public static void requestGetNewsList(HttpRequestCallback callback) {
        post(params("message.list"), NewMessageListResult.class, callback);
    }

    /** Marks one message (msg_id or article_id) read. */
    public static void requestUpdateMessageReadStatus(String messageId, HttpRequestCallback callback) {
        Map<String, String> params = params("message.read");
        params.put("msg_id", messageId);
        post(params, BaseResult.class, callback);
    }

    /** The user has seen the message list: its new-count drops to 0. */
    public static void updateMessageListReadStatus() {
        // Sent without a callback, so the new-count change is not confirmed to the caller.
        post(params("message.list_seen"), BaseResult.class, null);
    }

    /** The user has seen the gift list: its new-count drops to 0. */
    public static void updateGiftListReadStatus() {
        post(params("gift.list_seen"), BaseResult.class, null);
    }

    public static void requestVipInfo(HttpRequestCallback callback) {
        post(params("vip.info"), VipInfoEntity.class, callback);
    }

    /** Platform coupons and VIP gifts; markSeen also marks them seen. */
    public static void requestPlatformGiftInfo(boolean markSeen, HttpRequestCallback callback) {
        Map<String, String> params = params("gift.platform");
        // The flag is sent as "1" or "0".
        params.put("mark_seen", markSeen ? "1" : "0");
        post(params, PlatformGiftListResultEntity.class, callback);
    }

    /** Counts of new gifts, messages and activities. */
    public static void requestNewStatus(HttpRequestCallback callback) {
        post(params("user.new_status"), RequestNewResult.class, callback);
    }

    public static void requestGetTipsInfo(HttpRequestCallback callback) {
        post(params("user.tips"), CountTipsEntity.class, callback);
    }

    public static void getQQInfo(HttpRequestCallback callback) {
        post(params("system.customer_info"), CustomerInfoEntity.class, callback);
    }

    /** Verifies the account's real name; phone and code are "" when no phone has to be bound with it. */
    public static void bindIdCardInfo(String name, String idNo, String phone, String code,
                                      HttpRequestCallback callback) {
        Map<String, String> params = params("user.bind_idcard");
        params.put("name", name);
        params.put("id_no", idNo);
        // Callers pass "" instead of null when no phone is bound, so phone and code stay in the
        // form; post drops only nulls.
        params.put("phone", phone);
        params.put("code", code);
        post(params, BindIdCardResultEntity.class, callback);
    }

    public static void logPage(String page, String step) {
        Map<String, String> params = params("log.page");
        params.put("page", page);
        params.put("step", step);
        // Page logs pass no callback, so their answer and any failure are ignored.
        post(params, BaseResult.class, null);
    }

    public static void logClickEvent(String event) {
        Map<String, String> params = params("log.click");
        params.put("event", event);
        post(params, BaseResult.class, null);
    }

    /**
     * The banner's event and JSON data are logged with its numeric type sent as text, again
     * without a callback.
     */
    public static void logBannerEvent(String event, String json, int type) {
        Map<String, String> params = params("log.banner");
        params.put("event", event);
        params.put("data", json);
        params.put("type", String.valueOf(type));
        post(params, BaseResult.class, null);
    }
}
