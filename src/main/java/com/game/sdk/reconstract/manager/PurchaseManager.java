/*
 * Sends purchase orders to the SDK server through UserCenterManager. Coin and promote-point
 * payments hand the server's reply straight to the caller's HttpRequestCallback. Alipay and WeChat
 * payments go through startThirdPay, which records the order with PluginDataUtils and turns the
 * reply into a ThirdPayCallback result. Every payment builds the same form in orderParams; they
 * differ only in the action name and the reply class. The single shared instance is made on first
 * use and keeps no state between calls.
 */
package com.game.sdk.reconstract.manager;

import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.CoinPayResultEntity;
import com.game.sdk.reconstract.model.OrderResultEntity;
import com.game.sdk.reconstract.model.PromotePointPayResultEntity;
import com.game.sdk.reconstract.model.Purchase;

import java.util.Map;

/**
 * Pays a purchase with coins, promote points, Alipay or WeChat. Alipay and WeChat orders are made by the SDK
 * server, which answers with the channel's side of the order (trade_status "paid" or "unpaid").
 */
public class PurchaseManager {
    /**
     * Made lazily by getInstance; the synchronized getter keeps two threads from each making one.
     */
    private static PurchaseManager instance;

    /**
     * Result of an Alipay or WeChat order; when the server replies, prePayId carries its order_id.
     */
    public interface ThirdPayCallback {
        void paySuccess(String prePayId, Purchase purchase);

        void payFailed(String prePayId);

        void payCancel(String prePayId);
    }

    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Builds the order form on top of the common action/game/token/time fields. The price is the
     * purchase's coin amount as text, so 6 coins is sent as "6". Fields the purchase leaves null
     * are dropped later by post, but couponId is never left null.
     */
    private static Map<String, String> orderParams(String action, Purchase purchase, String couponId) {
        Map<String, String> params = UserCenterManager.params(action);
        params.put("product_name", purchase.getProductName());
        params.put("product_id", purchase.getProductId());
        params.put("price", String.valueOf(purchase.getCoins()));
        params.put("game_order_id", purchase.getGameOrderId());
        params.put("extra", purchase.getExtra());
        params.put("server_id", purchase.getServerId());
        params.put("role_id", purchase.getRoleId());
        params.put("role_name", purchase.getRoleName());
        // A missing coupon is sent as "0", so coupon_id is present in every order form.
        params.put("coupon_id", couponId == null ? "0" : couponId);
        params.put("pay_mode", ConfigManager.getInstance().getPAY_WEB_OR_APP());
        return params;
    }

    public void promotePointPay(Purchase purchase, HttpRequestCallback callback) {
        // Promote-point payments never take a coupon, so the coupon is fixed at "0".
        UserCenterManager.post(orderParams("pay.promote", purchase, "0"), PromotePointPayResultEntity.class, callback);
    }

    public void coinPay(Purchase purchase, String couponId, HttpRequestCallback callback) {
        UserCenterManager.post(orderParams("pay.coin", purchase, couponId), CoinPayResultEntity.class, callback);
    }

    public void startAlipay(Purchase purchase, String couponId, ThirdPayCallback callback) {
        startThirdPay("pay.alipay", purchase, couponId, callback);
    }

    public void startWeChatPay(Purchase purchase, String couponId, ThirdPayCallback callback) {
        startThirdPay("pay.wechat", purchase, couponId, callback);
    }

    private void startThirdPay(String action, final Purchase purchase, String couponId, final ThirdPayCallback callback) {
        UserCenterManager.post(orderParams(action, purchase, couponId), OrderResultEntity.class, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                OrderResultEntity order = (OrderResultEntity) data;
                // Every order the server creates is recorded with the data plugin before success
                // or failure is decided, so unpaid orders are recorded too; the coin price is
                // widened to float for it.
                PluginDataUtils.getInstance().createOrder(order.order_id, (float) purchase.getCoins(), purchase.getProductName());
                // Only a present channel_order_info whose trade_status is exactly "paid" counts as
                // success; "unpaid", any other value or no channel info all go to payFailed.
                if (order.channel_order_info != null && "paid".equals(order.channel_order_info.trade_status)) {
                    callback.paySuccess(order.order_id, purchase);
                } else {
                    callback.payFailed(order.order_id);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                callback.payFailed(msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                callback.payFailed(msg);
            }
        });
    }
}
