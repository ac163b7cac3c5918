/*
 * Shows a prompt to bind ID card details and logs the page as "0" on entry and "1" on any button.
 * Close and cancel finish the activity. Confirm opens one of two bind screens through
 * redirectFragmentCantGoBackNew, chosen by UserModel.userNeedBind().
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.UserModel;

public class IdCardInfoTipsFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout close_RL;
    private TextView cancel_TV, confirm_TV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutByName("fragment_bind_id_card_info_tips_guaimao"), null, false);
        close_RL = (RelativeLayout) root.findViewById(getIdByName("rl_id_card_info_tips_close_gm"));
        cancel_TV = (TextView) root.findViewById(getIdByName("tv_id_card_info_tips_cancel_gm"));
        confirm_TV = (TextView) root.findViewById(getIdByName("tv_id_card_info_tips_confirm_gm"));
        close_RL.setOnClickListener(this);
        cancel_TV.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logMyPageName("card_bind_view", "0");
    }

    @Override
    public void onClick(View v) {
        // The ids differ, so at most one of these independent checks matches a click.
        if (v.getId() == close_RL.getId()) {
            logMyPageName("card_bind_view", "1");
            finishActivity();
        }
        if (v.getId() == cancel_TV.getId()) {
            logMyPageName("card_bind_view", "1");
            finishActivity();
        }
        if (v.getId() == confirm_TV.getId()) {
            logMyPageName("card_bind_view", "1");
            showBindIdCardView();

        }

    }

    private void showBindIdCardView() {

        // When userNeedBind() is true the standard bind screen opens; otherwise the variant
        // without a phone step opens.
        if(UserModel.getInstance().userNeedBind()){
            redirectFragmentCantGoBackNew(
                    BindIdCardInfoFragment.getFragmentByName(
                            baseActivity, BindIdCardInfoFragment.class));

        }else {
            redirectFragmentCantGoBackNew(
                    BindIdCardInfoWithoutPhoneFragment.getFragmentByName(
                            baseActivity, BindIdCardInfoWithoutPhoneFragment.class));

        }
    }
}
