package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;

import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.LocalBroadcasts;

/**
 * Real-name (ID card) binding. The int extra "from" (e.g. 1101 from the heartbeat) is handed to
 * the form, which uses it to decide what leaving the page does.
 */
public class BindIdCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewBindIdCardFragment fragment = NewBindIdCardFragment.getFragmentByName(this, NewBindIdCardFragment.class);
        Bundle args = new Bundle();
        args.putInt("from", getIntent().getIntExtra("from", 0));
        fragment.setArguments(args);
        initFragment(fragment);
    }

    /**
     * When the user leaves this page bound, an open pay screen takes up the payment it was
     * holding back for the binding.
     */
    @Override
    protected void onDestroy() {
        if (UserModel.getInstance().isLogin() && !UserModel.getInstance().isNeedBindIdCardInfo()) {
            LocalBroadcasts.sendLocalBroadcast(new Intent("bc_for_pay_info_bind_close"));
        }
        super.onDestroy();
    }
}
