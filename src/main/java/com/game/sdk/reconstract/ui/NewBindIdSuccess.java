/*
 * Displays the page shown after a successful ID-card bind. Pressing close or back copies the name
 * and idNo arguments into the current user, clears needBindIdCardInfo, saves the user through
 * FileUserInfoManager, then finishes the activity and returns to the user center.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.presenter.UserModel;

public class NewBindIdSuccess extends UserBaseFragment implements View.OnClickListener {

    private static final String TAG = NewBindIdSuccess.class.getName();
    private RelativeLayout close;
    private RelativeLayout back;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_bind_id_success"), null, false);
        close = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        back = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));
        close.setOnClickListener(this);
        back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons take the same path, so there is no way to leave this page without saving
        // the bind.
        if (v.getId() == close.getId() || v.getId() == back.getId()) {
            UserModel.getInstance().getUser().needBindIdCardInfo = false;
            // Arguments must be set before a click, or getArguments() is null and this throws; a
            // missing key stores null.
            UserModel.getInstance().getUser().name = getArguments().getString("name");
            UserModel.getInstance().getUser().idNo = getArguments().getString("idNo");
            // The user is saved only after all three fields change, so the stored copy already
            // includes the bind.
            FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
            finishActivity();
            onBacktoCenterPressed();
        }
    }

}
