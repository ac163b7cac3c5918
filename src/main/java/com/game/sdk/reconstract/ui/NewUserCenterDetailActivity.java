package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * Account detail: password, bound phone and real-name entries.
 */
public class NewUserCenterDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(NewUserCenterDetailFragment.getFragmentByName(this, NewUserCenterDetailFragment.class));
    }
}
