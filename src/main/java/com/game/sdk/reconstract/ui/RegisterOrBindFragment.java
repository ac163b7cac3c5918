/*
 * Serves three flows on one layout, chosen by the integer argument
 * data_for_register_type_register: registering an account (1), binding a phone (2) and resetting a
 * password (3). onViewCreated sets the title and button text from that type. onClick sends a
 * confirm tap to registerAccount, bindPhone or resetPwd, and each requires a valid phone, a valid
 * password and a matching confirmation before calling RegisterPresenter. The verify-code button
 * picks the register/bind or the forget-password request by type, and presenter results return
 * through sendCodeResult, resetPwdSuccess and onBindPhoneSuccess. Arguments must be set before
 * onCreate, since they are read there without a null check.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.CountDownButton;

public class RegisterOrBindFragment extends UserBaseFragment implements View.OnClickListener,
        PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private TextView confirm_TV;

    private TextView title_TV;
    private RelativeLayout phoneClear_RL;
    private RelativeLayout confirmPwdTips_RL;

    private ImageView confirmPwdTips_IV;
    private RelativeLayout close_RL;

    private EditText phoneNumber_ET;
    private EditText pwd_ET;
    private EditText confirmPwd_ET;
    private EditText vCode_ET;
    private CountDownButton verifyCodeButton_CDB;
    private BindPhoneResultDialogFragment resultDialogFragment;


    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;


    public static final int VIEW_TYPE_REGISTER = 1;
    public static final int VIEW_TYPE_BIND = 2;
    public static final int VIEW_TYPE_FORGET = 3;
    //改变视图
    private int cur_type = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here and again in onViewCreated from the same argument.
        cur_type = getArguments().getInt("data_for_register_type_register");
        registerPresenter = new RegisterPresenter(this);
        initDialog();

    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(getLayoutByName("fragment_register_new_gm"), null, false);

        title_TV = (TextView) view.findViewById(getIdByName("tv_register_new_title_gm"));
        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_register_new_user_name_gm"));
        pwd_ET = (EditText) view.findViewById(getIdByName("et_register_password_new_gm"));
        confirmPwd_ET = (EditText) view.findViewById(getIdByName("et_register_password_confirm_gm"));
        vCode_ET = (EditText) view.findViewById(getIdByName("et_register_verify_code_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_register_confirm_button"));
        verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("cdb_register_verify_code_send_button"));
        confirmPwdTips_IV = (ImageView) view.findViewById(getIdByName("iv_register_confirm_password_tips"));
        phoneClear_RL = (RelativeLayout) view.findViewById(getIdByName("rl_register_phone_number_clear"));

        confirmPwdTips_RL = (RelativeLayout) view.findViewById(getIdByName("rl_register_confirm_password_tips"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        initEvents();
        return view;
    }

    private void initEvents() {

        confirm_TV.setOnClickListener(this);
        verifyCodeButton_CDB.setOnClickListener(this);
        phoneClear_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);


        phoneNumber_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only when the number is non-blank after trimming, so a
                // field holding only spaces keeps it hidden.
                phoneClear_RL.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        confirmPwd_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip shows once the confirmation has non-blank text, and its icon compares
                // trimmed values: with password abc123, the confirmation abc12 shows the error
                // icon until the final 3 is typed. Only edits to the confirmation refresh it, so
                // changing the password afterwards leaves the icon as it was.
                confirmPwdTips_RL.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                if (s.toString().trim().equals(pwd_ET.getText().toString().trim())) {
                    confirmPwdTips_IV.setImageDrawable(getResources().getDrawable(getDrawableByName("ic_register_new_gm_repeat_pwd_right")));
                } else {
                    confirmPwdTips_IV.setImageDrawable(getResources().getDrawable(getDrawableByName("ic_register_new_gm_repeat_pwd_error")));
                }
            }
        });

    }

    @Override
    public String getPhone() {
        return phoneNumber_ET.getEditableText().toString();
    }

    @Override
    public String getPassword() {
        return pwd_ET.getEditableText().toString();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);
        cur_type = getArguments().getInt("data_for_register_type_register");
        if (cur_type == VIEW_TYPE_BIND) {//绑定手机 注册账号 重置密码
            title_TV.setText("绑定手机");
            confirm_TV.setText("绑定");
        } else if (cur_type == VIEW_TYPE_REGISTER) {
            title_TV.setText("注册账号");
            confirm_TV.setText("注册");
        } else
            {
            title_TV.setText("重置密码");
            confirm_TV.setText("确定");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirm_TV.getId()) {
            // The confirm tap dispatches on cur_type; the default case covers any type outside 1
            // to 3 and does nothing.
            switch (cur_type) {

                case VIEW_TYPE_REGISTER:
                    registerAccount();
                    break;
                case VIEW_TYPE_FORGET:
                    resetPwd();
                    break;
                case VIEW_TYPE_BIND:
                    bindPhone();
                    break;
                default:
                    break;
            }

        } else if (v.getId() == verifyCodeButton_CDB.getId()) {

            // Only an empty field is refused here, with a toast asking for the phone number; no
            // format check runs before the request.
            if (TextUtils.isEmpty(phoneNumber_ET.getText().toString())) {
                GlobalUtil.shortToast("请输入手机号");
                return;
            }

            // Register and bind share one code request, and reset uses the forget-password
            // request; with any other type no request is made.
            if (cur_type == VIEW_TYPE_REGISTER || cur_type == VIEW_TYPE_BIND) {
                registerPresenter.doGetVerifyCode(vCode_ET);

            }

            if (cur_type == VIEW_TYPE_FORGET) {
                registerPresenter.doGetVerifyCodeForForgetPwd(vCode_ET);

            }

        } else if (v.getId() == phoneClear_RL.getId()) {
            // Clearing the text also hides the clear button through the phone watcher.
            phoneNumber_ET.setText("");
        } else if (v.getId() == close_RL.getId()) {
            // Close here only pops this screen and does not finish the activity.
            onBackPressed();
        }


    }

    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        if (result) {
            // A successful send runs the countdown button's own onClick with a throwaway View,
            // because initEvents routes real taps on it to this fragment.
            verifyCodeButton_CDB.onClick(new android.view.View(baseActivity));
        }

    }

    private void registerAccount() {
        // All three flows share this gate: phone check, password check, then checkResetPwdValid on
        // the password and the untrimmed confirmation. The checks short-circuit, and any failure
        // stops the flow before the presenter is called.
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())
                && RegisterPresenter.checkResetPwdValid(getPassword(), confirmPwd_ET.getText().toString())) {
            registerPresenter.doRegister();
        }
    }

    private void resetPwd() {
        // Same gate as registerAccount, followed by the forget-password request.
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())
                && RegisterPresenter.checkResetPwdValid(getPassword(), confirmPwd_ET.getText().toString())) {

            registerPresenter.doForgetPassword();
        }
    }

    private void bindPhone() {

        // Same gate as registerAccount, followed by the bind request.
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())
                && RegisterPresenter.checkResetPwdValid(getPassword(), confirmPwd_ET.getText().toString())) {

            registerPresenter.doBindPhone();

        }
    }

    @Override
    public String getVCode() {
        // Trimmed, unlike getPhone and getPassword.
        return vCode_ET.getEditableText().toString().trim();
    }

    @Override//重置密码成功
    public void resetPwdSuccess(String pwd) {
        super.resetPwdSuccess(pwd);
        GlobalUtil.shortToast("密码重置成功");
        // Signs in at once with the phone and password still in the fields, then leaves this
        // screen.
        loginPresenter.login(phoneNumber_ET.getText().toString(), pwd_ET.getText().toString());
        onBackPressed();

    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
        // Shows the result dialog, broadcasts bc_has_bound_a_phone and pops the screen in one
        // pass; confirming the dialog later calls onBackPressed again through onSuccessConfirm.
        showDialog();
        Intent intent = new Intent();
        intent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(intent);

        onBackPressed();

    }
    private void showDialog() {
        initDialog();
        // Shown under tag bind_phone_result on baseActivity's fragment manager.
        resultDialogFragment.show(baseActivity.getFragmentManager(), "bind_phone_result");
    }

    private void initDialog() {
        // Builds the dialog only once; later calls keep the existing instance and its listener.
        if (resultDialogFragment == null) {
            resultDialogFragment = new BindPhoneResultDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data_for_bind_phone_dialog_type", 0);
            resultDialogFragment.setArguments(bundle);
            resultDialogFragment.setListener(this);
        }
    }

    @Override
    public void onSuccessConfirm() {
        onBackPressed();
    }


}
