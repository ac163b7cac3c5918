/*
 * Posts the SDK version check and the banner request through UserCenterManager. The banner reply
 * is stored in BannerConfig before the caller's callback sees it, so the banner screen can read it
 * from there afterwards.
 */
package com.game.sdk.reconstract.manager;

import com.game.sdk.reconstract.base.BannerConfig;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.BannerResultEntity;
import com.game.sdk.reconstract.model.VersionCheckResultEntity;

import java.util.Map;

/**
 * The version check before login and the start-up banners.
 */
public class SystemManager {

    public static void getCheckVersion(HttpRequestCallback callback) {
        Map<String, String> params = UserCenterManager.params("system.check_version");
        // The server compares this SDK version to decide what the VersionCheckResultEntity reply
        // says.
        params.put("sdk_version", Config.getSDKVersion());
        UserCenterManager.post(params, VersionCheckResultEntity.class, callback);
    }

    /** Loads the banners; they are kept in BannerConfig for the banner screen. */
    public static void getBannerInfo(final HttpRequestCallback callback) {
        // The wrapper forwards every outcome to the caller's callback without a null check, so
        // callback must not be null here.
        UserCenterManager.post(UserCenterManager.params("system.banner"), BannerResultEntity.class,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // Stored first, so the banner result is already in BannerConfig when the
                        // caller's onSuccess runs.
                        BannerConfig.getInstance().setBannerResult((BannerResultEntity) data);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        callback.onFail(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        callback.onError(msg);
                    }
                });
    }
}
