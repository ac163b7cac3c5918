/*
 * Lets the player pay a purchase by Alipay or WeChat when coins do not cover it, reusing the
 * pay-info layout with the coin channel and coupon row hidden. onCreate takes the current purchase
 * from ConfigManager and builds a NewPurchasePresenter with this fragment as its view.
 * onCreateView fills the product name and price, and a tap on a channel starts that channel's
 * payment through the presenter. On success the base class hands the result to the hosting
 * PurchaseActivity, and this screen then closes the activity.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.presenter.NewPurchasePresenter;
import com.game.sdk.reconstract.views.PayChannelItemView;

/**
 * When the coin balance is short: pays the purchase by Alipay or WeChat instead (the pay screen's
 * layout with its coin channel and coupon row hidden).
 */
public class CoinPayLeftFragment extends PurchaseBaseFragment implements View.OnClickListener {

    private PayChannelItemView alipay_PIV;
    private PayChannelItemView wechat_PIV;
    private NewPurchasePresenter newPurchasePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null purchase leaves both labels blank and makes onClick ignore every tap.
        purchase = ConfigManager.getInstance().getmPurchase();
        newPurchasePresenter = new NewPurchasePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_pay_info_guaimao"), null, false);
        TextView productName_TV = (TextView) view.findViewById(getIdByName("tv_pay_info_product_name_guaimao"));
        TextView price_TV = (TextView) view.findViewById(getIdByName("tv_pay_info_product_price_guaimao"));
        alipay_PIV = (PayChannelItemView) view.findViewById(getIdByName("piv_pay_info_channel_item_alipay_guaimao"));
        wechat_PIV = (PayChannelItemView) view.findViewById(getIdByName("piv_pay_info_channel_item_wechat_guaimao"));
        // With the coin channel and coupon row gone, only the two external channels can be picked;
        // the base class's getCouponId stays "0" here.
        view.findViewById(getIdByName("piv_pay_info_channel_item_coin_guaimao")).setVisibility(View.GONE);
        view.findViewById(getIdByName("ll_pay_info_save_cost_guaimao")).setVisibility(View.GONE);
        if (purchase != null) {
            productName_TV.setText(TextUtils.isEmpty(purchase.getProductName()) ? "" : purchase.getProductName());
            price_TV.setText(String.valueOf(purchase.getCoins()));
        }
        alipay_PIV.setOnClickListener(this);
        wechat_PIV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Same guard as onCreateView: without a purchase there is nothing to pay.
        if (purchase == null) {
            return;
        }
        // Views are matched by id; both channel views come from this fragment's own layout.
        if (v.getId() == alipay_PIV.getId()) {
            newPurchasePresenter.doPayByAlipay();
        } else if (v.getId() == wechat_PIV.getId()) {
            newPurchasePresenter.doPayByWechat();
        }
    }

    @Override
    public void onPaySuccess(String orderId, String balance) {
        // The base class dismisses loading and reports the success to PurchaseActivity, which
        // marks the result as reported; finishing afterwards means its onDestroy sends no cancel.
        super.onPaySuccess(orderId, balance);
        finishActivity();
    }
}
