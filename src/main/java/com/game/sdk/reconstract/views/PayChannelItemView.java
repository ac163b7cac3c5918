/*
 * Builds one payment channel row. initViews inflates the layout and finds the name, balance and
 * tip views. onFinishInflate names the row by comparing its id with three channel ids. setData
 * fills the balance and a shortfall tip from the coin string held by UserModel. A row whose id
 * matches none of the three keeps the layout's default name.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/**
 * One pay channel row of the pay screen. The channel (Alipay, WeChat or coins) comes from the
 * row's id; the coin row also shows the balance and whether it covers the price.
 */
public class PayChannelItemView extends GMLinearLayout {

    private TextView name_TV;
    private TextView balance_TV;
    private TextView coinTips_TV;

    public PayChannelItemView(Context context) {
        super(context);
    }

    public PayChannelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_pay_channel_item_view"), this);
        name_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_channel_item_name"));
        balance_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_channel_item_balance"));
        coinTips_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_channel_item_coin_tips"));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int id = getId();
        if (id == getIdByName("piv_pay_info_channel_item_alipay_guaimao")) {
            name_TV.setText("支付宝支付");
        } else if (id == getIdByName("piv_pay_info_channel_item_wechat_guaimao")) {
            name_TV.setText("微信支付");
        } else if (id == getIdByName("piv_pay_info_channel_item_coin_guaimao")) {
            name_TV.setText("猫币支付");
        }
    }

    /** Shows the coin balance against the price to pay. */
    public void setData(double price) {
        String coin = UserModel.getInstance().getCoin();
        double balance = 0;
        // A missing or unparsable coin string counts as a balance of 0, so the shortfall tip then
        // shows for any positive price.
        if (!TextUtils.isEmpty(coin)) {
            try {
                balance = Double.parseDouble(coin);
            } catch (NumberFormatException e) {
                balance = 0;
            }
        }
        // The label shows the raw coin string, or "0" when it is empty, not the parsed number.
        balance_TV.setText(String.format("余额：%s", TextUtils.isEmpty(coin) ? "0" : coin));
        // Example: coin "5.5" with price 6 gives 5.5 < 6, so the tip reads 余额不足 and is visible;
        // with price 5 the tip is cleared and hidden.
        coinTips_TV.setText(balance >= price ? "" : "余额不足");
        coinTips_TV.setVisibility(balance >= price ? GONE : VISIBLE);
    }
}
