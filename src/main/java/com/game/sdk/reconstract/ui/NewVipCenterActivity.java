package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * The VIP center: level, growth and the rights page.
 */
public class NewVipCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(NewVipGiftFragment.getFragmentByName(this, NewVipGiftFragment.class));
    }
}
