package com.game.sdk.reconstract.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;

public class LoginByTokenConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView changeAccount_TV;
    private TextView login_TV;

    private TokenLoginDialogListener listener;

    public void setListener(TokenLoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show. The window is set to
        // 270 px wide with content height.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back can dismiss the dialog, but a touch outside it cannot.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(true);
        getDialog().getWindow().setLayout(270,ViewGroup.LayoutParams.WRAP_CONTENT);//控制弹窗的宽高;

        View view = inflater.inflate(getLayoutByName("dialog_login_by_token_confirm_guaimao"), null, false);

        this.changeAccount_TV = (TextView) view.findViewById(getIdByName("tv_login_by_token_change_account_gm"));
        this.login_TV = (TextView) view.findViewById(getIdByName("tv_login_by_token_login_by_token_gm"));

        this.changeAccount_TV.setOnClickListener(this);
        this.login_TV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public int getLayoutByName(String layoutName) {
        return Config.getLayoutByName(layoutName);
    }

    public int getIdByName(String idName) {
        return Config.getIdByName(idName);
    }

    /**
     * Either button notifies the listener if one is set, and any click dismisses the dialog. A
     * null listener just closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == this.changeAccount_TV.getId()) {
            if (null != listener) {
                listener.onCancel();
            }
        }

        if (v.getId() == this.login_TV.getId()) {
            if (null != listener) {
                listener.onConfirm();
            }
        }
        dismiss();
    }

    /**
     * onConfirm comes from the login-by-token button and onCancel from the change-account button.
     */
    public interface TokenLoginDialogListener {
        void onConfirm();
        void onCancel();
    }
}
