/*
 * Told a purchase's outcome: order id and Purchase, or a message.
 */
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.Purchase;

public interface PurchaseCallback {
    void onSuccess(String orderId, Purchase purchase);

    void onFail(String msg);

    void onCancel(String msg);
}
