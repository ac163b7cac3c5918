/*
 * Second step of changing the bound phone: collects the new number and passes it on. Confirm
 * accepts the number only if checkPhone passes and it is exactly 11 characters long. It then opens
 * NewChangeBindPhoneFinishFragment with "phone" and any "oldvCode" it received from
 * NewChangeBindPhoneFragment. Close ends the activity, and confirming the result dialog goes back.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

public class NewChangeBindPhoneNextFragment extends UserBaseFragment
        implements View.OnClickListener,PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private EditText phoneNumber_ET;
    private TextView confirm_TV;
    private RelativeLayout close_RL;
    private LoginPresenter loginPresenter;
    private RegisterPresenter registerPresenter;
    private static final String TAG = NewChangeBindPhoneNextFragment.class.getName();
    private BindPhoneResultDialogFragment resultDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        // The result dialog and its listener are created once here; the null check in initDialog
        // prevents a second instance.
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looks up its views by resource name at runtime and inflates without a parent.
        View view = inflater.inflate(getLayoutByName("fragment_change_bind_next_new_gm"), null, false);
        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_change_bind_phone_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_next_btn_gm"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        // Registers the listeners only after the lookups above, which would otherwise leave them
        // attached to null fields.
        initEvents();
        return view;
    }

    // 初始化事件
    private void initEvents() {
        // 确认按钮
        confirm_TV.setOnClickListener(this);
        // 关闭
        close_RL.setOnClickListener(this);
        // 设置手机号的输入接口
        phoneNumber_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneNumber_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String myString = phoneNumber_ET.getText().toString();
                    if (myString.isEmpty()) {
                    }
                }
            }
        });
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == confirm_TV.getId()) {
            // Both tests must pass. A 10-character number is rejected by the length test even if
            // checkPhone would accept it.
            if(!RegisterPresenter.checkPhone(phoneNumber_ET.getText().toString())||phoneNumber_ET.getText().toString().length()!=11){
                GlobalUtil.shortToast("请输入正确手机号");
                return;
            }
            NewChangeBindPhoneFinishFragment fragment = getFragmentByName(baseActivity,NewChangeBindPhoneFinishFragment.class);
            Bundle args = new Bundle();
            // The raw field text is passed on untrimmed, as it was validated.
            args.putString("phone",phoneNumber_ET.getText().toString());
            // Expects arguments to have been set, as NewChangeBindPhoneFragment does before
            // redirecting here; "oldvCode" is copied only when it is present.
            if(getArguments().getString("oldvCode")!=null){
                args.putString("oldvCode",getArguments().getString("oldvCode"));
            }
            // Arguments are attached before the redirect so the finish step can read both values.
            fragment.setArguments(args);
            redirectFragment(fragment);
        }  else if (v.getId() == close_RL.getId()) {
            // 返回
            finishActivity();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);

    }
    private void initDialog() {
        if (resultDialogFragment == null) {
            // 创建对象
            resultDialogFragment = new BindPhoneResultDialogFragment();
            Bundle data = new Bundle();
            data.putInt("data_for_bind_phone_dialog_type", 0);
            // 请注意是 setArguments 而不是 setArgument
            resultDialogFragment.setArguments(data);
            // 添加确认按钮事件监听
            resultDialogFragment.setListener(this);
        }
    }
    @Override
    public void onSuccessConfirm() {
        ULogUtil.d(TAG, "[onSuccessConfirm]...");
        // Confirming the result dialog returns through the base-class back handling.
        onBackPressed();

    }

    @Override
    public String getPhone() {
        // Returns the text untrimmed, as it was typed.
        return phoneNumber_ET.getEditableText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
