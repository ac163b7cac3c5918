/*
 * Shows VipCustomerFragment, made by getFragmentByName, as this activity's content through
 * initFragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * VIP customer service: QQ or WeChat.
 */
public class VipCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(VipCustomerFragment.getFragmentByName(this, VipCustomerFragment.class));
    }
}
