package com.game.sdk.reconstract.ui;

import android.os.Bundle;

import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.PurchaseCallback;
import com.game.sdk.reconstract.model.BindPhoneInfoEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.presenter.UserModel;

/**
 * Hosts the pay screens (PayInfoFragment first; the purchase itself is in ConfigManager). It
 * reports exactly one result per purchase to the game's PurchaseCallback: success as soon as it
 * comes, otherwise a failure or a cancel when the screen closes.
 */
public class PurchaseActivity extends BaseActivity {

    private BindPhoneInfoEntity phoneInfoEntity;
    private boolean resultReported = false;
    private String failMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An account without a phone is offered the phone binding after paying (bind type 2).
        phoneInfoEntity = new BindPhoneInfoEntity();
        phoneInfoEntity.isOpenBind = UserModel.getInstance().isLogin() && UserModel.getInstance().userNeedBind();
        phoneInfoEntity.bindType = 2;
        initFragment(PayInfoFragment.getFragmentByName(this, PayInfoFragment.class));
    }

    public BindPhoneInfoEntity getPhoneInfoEntity() {
        return phoneInfoEntity;
    }

    void onPaySuccess(String orderId, Purchase purchase) {
        PurchaseCallback callback = CallbackManager.getPurchaseCallback();
        if (!resultReported && callback != null) {
            resultReported = true;
            callback.onSuccess(orderId, purchase);
        }
    }

    void onPayFailed(String msg) {
        failMsg = msg;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginDataUtils.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginDataUtils.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        PurchaseCallback callback = CallbackManager.getPurchaseCallback();
        if (!resultReported && callback != null) {
            resultReported = true;
            if (failMsg != null) {
                callback.onFail(failMsg);
            } else {
                callback.onCancel("支付取消");
            }
        }
        super.onDestroy();
    }
}
