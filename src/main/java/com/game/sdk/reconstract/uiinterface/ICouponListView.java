package com.game.sdk.reconstract.uiinterface;

import com.game.sdk.reconstract.model.CouponListResultEntity;

/** A screen that shows the user's coupon list (CouponPresenter hands the loaded list to it). */
public interface ICouponListView {
    void onLoadCouponListResult(CouponListResultEntity result);
}
