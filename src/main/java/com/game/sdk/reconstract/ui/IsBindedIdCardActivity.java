/*
 * Activity whose onCreate sets up the NewIdIsBinded fragment through BaseActivity.initFragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * Shows the bound real-name information.
 */
public class IsBindedIdCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(NewIdIsBinded.getFragmentByName(this, NewIdIsBinded.class));
    }
}
