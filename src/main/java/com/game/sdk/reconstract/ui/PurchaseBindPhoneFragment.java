/*
 * Binds a phone to the paying account with an SMS code, using RegisterPresenter with this fragment
 * as its view. The send-code and confirm buttons each check the phone first. The presenter's
 * results arrive in sendCodeResult, which starts the countdown, and in onBindPhoneSuccess, which
 * announces the binding, refreshes user info and finishes the activity. The clear area empties the
 * phone field, and the close icon finishes the activity without binding.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.CountDownButton;

/**
 * Offered after a payment to an account without a phone: bind a phone with an SMS code. Closing
 * it, or binding, ends the pay screen.
 */
public class PurchaseBindPhoneFragment extends UserBaseFragment implements View.OnClickListener {

    private EditText phone_ET, vcode_ET;
    private CountDownButton vcode_CDB;
    private TextView confirm_TV;
    private RelativeLayout clear_RL;
    private ImageView close_IV;
    private RegisterPresenter registerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_purchase_bind_phone_guaimao"), null, false);
        phone_ET = (EditText) view.findViewById(getIdByName("et_purchase_bind_phone_gm"));
        vcode_ET = (EditText) view.findViewById(getIdByName("et_purchase_bind_phone_verify_code_gm"));
        vcode_CDB = (CountDownButton) view.findViewById(getIdByName("cdb_purchase_bind_phone_verify_code_send_button"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_purchase_bind_phone_confirm_button_gm"));
        clear_RL = (RelativeLayout) view.findViewById(getIdByName("rl_purchase_bind_phone_clear_gm"));
        close_IV = (ImageView) view.findViewById(getIdByName("iv_purchase_bind_phone_close_gm"));
        vcode_CDB.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        clear_RL.setOnClickListener(this);
        close_IV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == vcode_CDB.getId()) {
            // Invalid numbers stop here; the presenter is asked for a code only for a phone that
            // passes checkPhone.
            if (RegisterPresenter.checkPhone(getPhone())) {
                registerPresenter.doGetVerifyCode(vcode_ET);
            }
        } else if (v.getId() == confirm_TV.getId()) {
            if (RegisterPresenter.checkPhone(getPhone())) {
                // Only the phone is checked locally; the code goes to the presenter as getVCode
                // returns it, so an empty code is not stopped here.
                registerPresenter.doBindPhone();
            }
        } else if (v.getId() == clear_RL.getId()) {
            phone_ET.setText("");
        } else if (v.getId() == close_IV.getId()) {
            // Leaves without binding by finishing the whole host activity, not just this screen.
            finishActivity();
        }
    }

    @Override
    public String getPhone() {
        // Trimmed so leading or trailing spaces do not fail checkPhone.
        return phone_ET.getText().toString().trim();
    }

    @Override
    public String getVCode() {
        return vcode_ET.getText().toString().trim();
    }

    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        if (result) {
            // A throwaway View is passed only to run the button's click handler, which starts the
            // countdown; this happens only after a successful send.
            vcode_CDB.onClick(new View(baseActivity));
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
        GlobalUtil.shortToast("手机绑定成功");
        // Receivers registered for the action "bc_has_bound_a_phone" learn of the binding before
        // user info is refreshed and the activity finishes.
        LocalBroadcasts.sendLocalBroadcast(new Intent("bc_has_bound_a_phone"));
        refreshUserInfo();
        finishActivity();
    }
}
