/*
 * Asks CouponManager for the user's coupons and hands the reply to the coupon list view that was
 * given to the constructor. A failure only shows its message as a toast, and the view gets no call
 * for it.
 */
package com.game.sdk.reconstract.presenter;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.CouponManager;
import com.game.sdk.reconstract.model.CouponListResultEntity;
import com.game.sdk.reconstract.uiinterface.ICouponListView;
import com.game.sdk.reconstract.utils.GlobalUtil;


/**
 * Loads the user's coupons for the coupon list.
 */
public class CouponPresenter {
    private ICouponListView view;
    private CouponManager couponManager = new CouponManager();

    public CouponPresenter(ICouponListView view) {
        this.view = view;
    }

    public void doLoadCouponList() {
        couponManager.getCouponList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The cast expects CouponManager to deliver a CouponListResultEntity; any other
                // type would throw ClassCastException here.
                view.onLoadCouponListResult((CouponListResultEntity) data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                GlobalUtil.shortToast(msg);
            }
        });
    }
}
