/*
 * Shows the confirmation screen that follows a successful password reset, with two exits: the
 * close icon finishes the hosting activity and the back icon returns to the previous screen. Both
 * icons share one click handler that tells them apart by view id, and the layout and ids are
 * resolved by resource name.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ResetPasswordSuccess extends UserBaseFragment implements View.OnClickListener {

    private ImageView close;
    private ImageView back;
    private static final String TAG = ResetPasswordSuccess.class.getCanonicalName();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_reset_password_usercenter_success"), null, false);

        close = (ImageView) view.findViewById(getIdByName("iv_close_gm"));
        back = (ImageView) view.findViewById(getIdByName("iv_back_gm"));
        close.setOnClickListener(this);
        back.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Two separate ifs rather than else-if; with distinct ids only one of them matches a given
        // tap.
        if (v.getId() == close.getId()){
            finishActivity();
        }
        if (v.getId() == back.getId()){
           onBackPressed();
        }
    }
}
