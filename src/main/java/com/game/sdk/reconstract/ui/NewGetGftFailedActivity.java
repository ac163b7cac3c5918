package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * Page shown when a gift could not be claimed.
 */
public class NewGetGftFailedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(NewGetGiftFail.getFragmentByName(this, NewGetGiftFail.class));
    }
}
