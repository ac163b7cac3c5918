/*
 * Coin payment screen: onViewCreated asks PurchasePresenter for the balance, and the presenter
 * answers through setCoins, which fills in the balance and labels the pay button. A click either
 * pays with coins or redirects to choosing how to pay the remainder, depending on isEnough.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.PurchasePresenter;

/**
 * 猫币支付
 */
public class PayByCoinFragment extends PurchaseBaseFragment implements View.OnClickListener{
    private TextView gameName_TV, costCoin_TV, myCoin_TV, pay_TV;

    /**
     * Decides both the pay button's label and what a click on it does.
     */
    private int cur_my_balance = 0;
    private boolean isEnough = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_pay_by_coin"), null, false);
        gameName_TV = (TextView) view.findViewById(getIdByName("tv_pay_coin_game_name"));
        costCoin_TV = (TextView) view.findViewById(getIdByName("tv_pay_coin_game_cost"));
        myCoin_TV = (TextView) view.findViewById(getIdByName("tv_pay_coin_my_coin_balance"));
        pay_TV = (TextView) view.findViewById(getIdByName("tv_pay_coin_confirm"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PurchasePresenter.getCoins(this);
        pay_TV.setOnClickListener(this);
    }

    @Override
    public void setCoins(int my_coins) {
        super.setCoins(my_coins);
        //由余额充足与否，显示不同的支付按钮
        myCoin_TV.setText(String.valueOf(my_coins));
        // Without enough coins, the label shows a fixed shortfall of 10 coins rather than a value
        // computed from the balance.
        if (isEnough) {
            pay_TV.setText("确认支付");
        } else {
            pay_TV.setText(String.format("还需支付%d猫币", 10));
        }
    }

    private void coinsPay() {
        PurchasePresenter.coinsPay(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == pay_TV.getId()) {
            // The same flag chosen in setCoins routes the click, so the button's label and its
            // action agree.
            if (isEnough) {
                coinsPay();
            } else {
                goToChooseLeftPay();
            }
        }
    }

    /**
     * Reuses or creates the remainder-payment page and switches to it.
     */
    private void goToChooseLeftPay() {
        CoinPayLeftFragment coinPayLeftFragment = CoinPayLeftFragment.getFragmentByName(baseActivity, CoinPayLeftFragment.class);
        redirectFragment(coinPayLeftFragment);
    }
}
