/*
 * Opens the login flow with two choices: sign in with an existing account or create a new one.
 * Both TextViews go through onClick, which redirects to NewLoginHasAccount or to RegisterFragment.
 * The register path passes register type 1 in a Bundle under "data_for_register_type_register".
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FirstLoginFragment extends UserBaseFragment implements View.OnClickListener {


    /**
     * These two TextViews are public fields; they are assigned in onCreateView and read in
     * onClick.
     */
    public TextView hasAccount_TV;
    public TextView createAccount_TV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_first_login_view_gm"), null, false);

        hasAccount_TV = (TextView) view.findViewById(getIdByName("tv_first_login_by_already_account_gm"));
        createAccount_TV = (TextView) view.findViewById(getIdByName("tv_login_create_account_gm"));

        hasAccount_TV.setOnClickListener (this);
        createAccount_TV.setOnClickListener (this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Branches compare the clicked view's id with each field's id, so a click arriving before
        // onCreateView has run would find these fields null.
        if (v.getId() == hasAccount_TV.getId()) {
            // 已有账号登录
            goToLoginView();

        } else if (v.getId() == createAccount_TV.getId()) {
            // 创建账号
            goToRegisterView();
        }
    }

    /**
     * 跳转到注册界面
     */
    private void goToRegisterView() {
        // 1 is the only register type this screen ever sends.
        goToRegister(1);
    }

    /**
     * 登录界面
     */
    private void goToLoginView() {
        // The fragment instance comes from getFragmentByName with getActivity, while goToRegister
        // uses baseActivity.
        NewLoginHasAccount loginHasAccount = (NewLoginHasAccount) (NewLoginHasAccount.getFragmentByName(getActivity (), NewLoginHasAccount.class));
        redirectFragment(loginHasAccount);

    }

    /**
     * 跳转到注册界面
     */
    private void goToRegister(int REGISTER_TYPE) {
        RegisterFragment fragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle bundle = new Bundle();
        // Arguments are attached before redirectFragment so the register screen has its type when
        // it is shown.
        bundle.putInt("data_for_register_type_register", REGISTER_TYPE);
        fragment.setArguments(bundle);
        redirectFragment(fragment);
    }

}
