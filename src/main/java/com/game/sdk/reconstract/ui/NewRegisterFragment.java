/*
 * Collects phone, password and SMS code and drives RegisterPresenter, exposing the inputs through
 * the getPhone, getPassword and getVCode overrides. The code button and the register button check
 * the input locally before calling the presenter. Its results come back through sendCodeResult,
 * which starts the countdown, and loginSuccess, which closes the activity. Page visits are logged
 * on resume and pause, and two links lead to the phone-login screen and the agreement.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.widget.CountDownButton;

/**
 * Register a phone account (phone, password, SMS code); the presenter registers and logs the new
 * account in. First screen of a device without saved accounts; it also links to the phone-code
 * login and the user agreement.
 */
public class NewRegisterFragment extends UserBaseFragment implements View.OnClickListener {

    private EditText phone_ET, password_ET, vcode_ET;
    private CountDownButton vcode_BT;
    private TextView register_TV, phoneLogin_TV, protocol_TV;
    private RegisterPresenter registerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists; the presenter is only called from clicks, after
        // onCreateView has bound the inputs.
        registerPresenter = new RegisterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_login_entrance_register"), null, false);
        phone_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_phone_gm"));
        password_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_password_gm"));
        vcode_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_Vcode_gm"));
        vcode_BT = (CountDownButton) view.findViewById(getIdByName("bt_get_Vcode"));
        register_TV = (TextView) view.findViewById(getIdByName("tv_login_and_register_btn_gm"));
        phoneLogin_TV = (TextView) view.findViewById(getIdByName("tv_back_to_phone_login"));
        protocol_TV = (TextView) view.findViewById(getIdByName("tv_login_entrance_read_protocol"));
        vcode_BT.setOnClickListener(this);
        register_TV.setOnClickListener(this);
        phoneLogin_TV.setOnClickListener(this);
        protocol_TV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs entering the page with "0"; onPause logs leaving it with "1", so each visible
        // stretch gives one pair.
        logMyPageName("register_view", "0");
    }

    @Override
    public void onPause() {
        super.onPause();
        logMyPageName("register_view", "1");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == vcode_BT.getId()) {
            // A code is requested only for a phone that passes checkPhone; vcode_ET is handed to
            // the presenter with the request.
            if (RegisterPresenter.checkPhone(getPhone())) {
                registerPresenter.doGetVerifyCode(vcode_ET);
            }
        } else if (v.getId() == register_TV.getId()) {
            // The click is logged before validation, so taps with invalid input are counted too.
            logMyClickEvent("register_button_click");
            // Both checks must pass; && skips the password check when the phone already fails.
            if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {
                registerPresenter.doRegister();
            }
        } else if (v.getId() == phoneLogin_TV.getId()) {
            // Opened from the phone login screen: go back to it; as the first screen: open it.
            if (baseActivity.getBaseActivityFM().getBackStackEntryCount() > 0) {
                onBackPressed();
            } else {
                // With an empty back stack there is nothing to pop, so the login screen is opened
                // in place of going back.
                redirectFragment(NewLoginHasAccount.getFragmentByName(baseActivity, NewLoginHasAccount.class));
            }
        } else if (v.getId() == protocol_TV.getId()) {
            redirectFragment(ProtocolLoginFragment.getFragmentByName(baseActivity, ProtocolLoginFragment.class));
        }
    }

    @Override
    public String getPhone() {
        // Trimmed so stray spaces do not fail checkPhone; the password below is not trimmed, so
        // its spaces count.
        return phone_ET.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return password_ET.getText().toString();
    }

    @Override
    public String getVCode() {
        return vcode_ET.getText().toString().trim();
    }

    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        // The countdown starts only when result is true; a failed send leaves the button ready to
        // retry.
        if (result) {
            // Starts the button's countdown.
            vcode_BT.onClick(new View(baseActivity));
        }
    }

    @Override
    public void loginSuccess(boolean isFastLogin) {
        super.loginSuccess(isFastLogin);
        // Closes the login activity after the base class has handled the login.
        finishActivity();
    }
}
