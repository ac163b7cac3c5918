package com.game.sdk.reconstract.presenter;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.CouponManager;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.CouponListResultEntity;
import com.game.sdk.reconstract.uiinterface.ICouponListView;
import com.game.sdk.reconstract.utils.GlobalUtil;

import java.util.List;

/**
 * Loads the user's coupons for the coupon list, and picks the best coupon for a price.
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
                view.onLoadCouponListResult((CouponListResultEntity) data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * The pay screen's rule: among the coupons the price reaches (need_amount <= price), the largest deduction;
     * on equal deductions the one with the higher need_amount. Null when none fits.
     */
    public static CouponItemEntity pickBestCoupon(List<CouponItemEntity> coupons, double price) {
        CouponItemEntity best = null;
        if (coupons == null) {
            return null;
        }
        for (CouponItemEntity item : coupons) {
            if (item.need_amount > price) {
                continue;
            }
            if (best == null || item.deduct_amount > best.deduct_amount
                    || (item.deduct_amount == best.deduct_amount && item.need_amount > best.need_amount)) {
                best = item;
            }
        }
        return best;
    }
}
