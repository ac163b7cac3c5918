/*
 * Displays the page shown after a failed ID-card bind request. The close button finishes the whole
 * host activity, while the back button calls onBackPressed to leave this page.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class NewBindIdFail extends UserBaseFragment implements View.OnClickListener {

    private static final String TAG = NewBindIdFail.class.getName();
    private RelativeLayout close;
    private RelativeLayout back;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_bind_id_fail"), null, false);
        close = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        back = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));
        close.setOnClickListener(this);
        back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == close.getId()) {
            // Closing here ends the activity instead of returning to the bind form.
            finishActivity();
        }
        if (v.getId() == back.getId()) {
            onBackPressed();
        }
    }

}
