/*
 * Fetches the coupon list: a coupon.list request built by UserCenterManager.params is posted, and
 * its answer, parsed as CouponListResultEntity, goes to callback.
 */
package com.game.sdk.reconstract.manager;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.CouponListResultEntity;

/**
 * The logged-in account's pay coupons.
 */
public class CouponManager {

    public void getCouponList(HttpRequestCallback callback) {
        UserCenterManager.post(UserCenterManager.params("coupon.list"), CouponListResultEntity.class, callback);
    }
}
