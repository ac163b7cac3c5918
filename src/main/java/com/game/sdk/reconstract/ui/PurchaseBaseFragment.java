package com.game.sdk.reconstract.ui;

import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.presenter.IPurchaseView;
import com.game.sdk.reconstract.utils.GlobalUtil;

import java.util.List;

/**
 * Base of the pay screens: the view of NewPurchasePresenter. The pay results are handed to the
 * hosting PurchaseActivity, which reports them to the game.
 */
public class PurchaseBaseFragment extends BaseFragment implements IPurchaseView {

    protected Purchase purchase;

    /** The player's coin balance, as reported through setCoins. */
    protected int myCoins;

    @Override
    public Purchase getPurchase() {
        return purchase;
    }

    @Override
    public double getCoins() {
        return purchase == null ? 0 : purchase.getCoins();
    }

    @Override
    public String getCouponId() {
        return "0";
    }

    public void setCoins(int coins) {
        myCoins = coins;
    }

    /**
     * Screens that show no coupons keep the list to themselves.
     */
    @Override
    public void onLoadCouponListResult(List<CouponItemEntity> couponItemEntityList, CouponItemEntity selectedCoupon) {
    }

    @Override
    public void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    @Override
    public void onPaySuccess(String orderId, String balance) {
        dismissLoading();
        if (getActivity() instanceof PurchaseActivity) {
            ((PurchaseActivity) getActivity()).onPaySuccess(orderId, purchase);
        }
    }

    @Override
    public void onPayFailed() {
        dismissLoading();
        GlobalUtil.shortToast("支付失败");
        if (getActivity() instanceof PurchaseActivity) {
            ((PurchaseActivity) getActivity()).onPayFailed("支付失败");
        }
    }

    @Override
    public void onPayCancle() {
        dismissLoading();
        GlobalUtil.shortToast("支付已取消");
    }

    @Override
    public void onLoadUserInfoSuccess() {
        dismissLoading();
    }
}
