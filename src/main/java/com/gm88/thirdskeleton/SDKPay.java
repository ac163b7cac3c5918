/*
 * Lazily created, unsynchronized singleton. pay checks that SDKCentral finished init, parses the
 * amount and copies the other fields into a Purchase, then posts Platform.purchase to the UI
 * thread of SDKCentral's activity. An early failure is reported as 401 through makeCallBack, and
 * nothing reaches the platform.
 */
package com.gm88.thirdskeleton;

import android.app.Activity;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.model.Purchase;
import com.gm88.gmcore.SDKPayInfoBean;
import com.gm88.gmutils.SDKLog;

/**
 * Turns the game's pay request into a Purchase and starts the platform's pay on the UI thread; the result
 * comes back through the purchase callback SDKInit registered (codes 400-402).
 */
public class SDKPay {
    private static final String TAG = SDKPay.class.toString();
    private static SDKPay mInstance;

    private SDKPay() {
    }

    public static SDKPay getInstance() {
        if (mInstance == null) {
            mInstance = new SDKPay();
        }
        return mInstance;
    }

    public void pay(SDKPayInfoBean payInfo) {
        if (!SDKCentral.getInstance().isInitSucc()) {
            SDKLog.w(TAG, "pay before init succeeded");
            SDKCentral.makeCallBack(401, "pay failed:sdk not initialised");
            return;
        }
        final Purchase purchase = new Purchase();
        try {
            // RuntimeException is caught so that a missing coins value (NullPointerException from
            // trim) and text such as "6 yuan" (NumberFormatException) both end in 401; " 6.00 "
            // parses to 6.0 after trim.
            purchase.setCoins(Double.parseDouble(payInfo.getCoins().trim()));
        } catch (RuntimeException e) {
            SDKLog.w(TAG, "bad pay amount: " + payInfo.getCoins());
            SDKCentral.makeCallBack(401, "pay failed:bad amount " + payInfo.getCoins());
            return;
        }
        purchase.setProductName(payInfo.getProductName());
        purchase.setProductId(payInfo.getProductId());
        purchase.setGameOrderId(payInfo.getGameOrderId());
        purchase.setExtra(payInfo.getExtra());
        purchase.setServerId(payInfo.getServerId());
        purchase.setRoleId(payInfo.getRoleId());
        purchase.setRoleName(payInfo.getRoleName());

        Activity activity = SDKCentral.getActivity();
        // The platform call runs on the UI thread whichever thread pay was called from; purchase
        // is final so the Runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().purchase(purchase);
            }
        });
    }
}
