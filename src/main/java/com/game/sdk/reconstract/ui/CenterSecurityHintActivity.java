package com.game.sdk.reconstract.ui;

import android.os.Bundle;

/**
 * Warning shown before an account without a phone is switched: bind a phone or log out.
 */
public class CenterSecurityHintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(UserCenterSecurityHintFragment.getFragmentByName(this, UserCenterSecurityHintFragment.class));
    }
}
