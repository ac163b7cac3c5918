package com.game.sdk.reconstract.presenter;

import android.content.Context;

import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.Purchase;

import java.util.List;

/** The pay screen as the pay presenters see it. */
public interface IPurchaseView {
    Context getContext();

    Purchase getPurchase();

    /** The price to pay. */
    double getCoins();

    /** The chosen coupon's id, "0" for none. */
    String getCouponId();

    void dismissLoading();

    void onPaySuccess(String orderId, String balance);

    void onPayFailed();

    void onPayCancle();

    void onLoadCouponListResult(List<CouponItemEntity> matchCoupons, CouponItemEntity bestCoupon);

    void onLoadUserInfoSuccess();
}
