/*
 * Drives a coin purchase. doPay checks the login, stores the Purchase in ConfigManager and opens
 * PurchaseActivity. The pay screen then calls getCoins to show the balance and coinsPay to pay.
 * Every method is static, so the state they share lives in ConfigManager and UserModel.
 */
package com.game.sdk.reconstract.presenter;

import android.app.Activity;
import android.content.Intent;

import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.manager.PurchaseManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.CoinPayResultEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.ui.PurchaseActivity;
import com.game.sdk.reconstract.ui.PurchaseBaseFragment;
import com.game.sdk.reconstract.utils.GlobalUtil;

/**
 * Starts a purchase and pays with coins for the pay screens.
 */
public class PurchasePresenter {

    /** At SDK start no purchase is pending. */
    public static void initNowPay(Activity activity) {
        // Clears the stored purchase so that no Purchase is left in ConfigManager before the game
        // starts one.
        ConfigManager.getInstance().setmPurchase(null);
    }

    /** Keeps the purchase for the pay screen and opens it; without a logged-in account the purchase fails at once. */
    public static void doPay(Activity activity, Purchase purchase) {
        if (!UserModel.getInstance().isLogin()) {
            // The game's purchase callback may be unset; the failure is then dropped, and no
            // screen opens either way.
            if (CallbackManager.getPurchaseCallback() != null) {
                CallbackManager.getPurchaseCallback().onFail("请先登录");
            }
            return;
        }
        // The intent carries no extras, so ConfigManager is the only place this call leaves the
        // purchase for the screen.
        ConfigManager.getInstance().setmPurchase(purchase);
        activity.startActivity(new Intent(activity, PurchaseActivity.class));
    }

    /** Reloads the account and shows its coin balance. */
    public static void getCoins(final PurchaseBaseFragment view) {
        UserCenterManager.requestGetUserInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                UserModel.getInstance().setUserInfo((User) data);
                // The balance text is parsed and cut toward zero, so "12.8" shows as 12. getCoin
                // gives "0" for an empty value, but text that is not a number throws
                // NumberFormatException.
                view.setCoins((int) Double.parseDouble(UserModel.getInstance().getCoin()));
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /** Pays the view's purchase with coins and the coupon it chose. */
    public static void coinsPay(final PurchaseBaseFragment view) {
        payByCoin(view, view.getPurchase(), view.getCouponId());
    }

    private static void payByCoin(final PurchaseBaseFragment view, Purchase purchase, String couponId) {
        PurchaseManager.getInstance().coinPay(purchase, couponId, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.dismissLoading();
                CoinPayResultEntity result = (CoinPayResultEntity) data;
                // The reply's coins are the balance after paying; they are saved before the screen
                // hears of the success.
                UserModel.getInstance().saveUserCoins(result.coins);
                view.onPaySuccess(result.order_id, result.coins);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.dismissLoading();
                GlobalUtil.shortToast(msg);
                view.onPayFailed();
            }

            // onError is handled the same way as onFail: the loading view closes, the message is
            // shown, and the screen is told the payment failed.
            @Override
            public void onError(String msg) {
                super.onError(msg);
                view.dismissLoading();
                GlobalUtil.shortToast(msg);
                view.onPayFailed();
            }
        });
    }
}
