/*
 * Collects a real name and an ID number, checks them and submits them with the stored token
 * through ModoRealNameAuthenPresenter, which calls back into the loading and result methods here.
 * Results and closing go out as EventBus Messages: success posts AUTH_SUCCESS and finishes this
 * screen, while the close icon posts CLOSE_WINDOW followed by AUTH_FAIL for subscribers to act on.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.ModoRealNameAuthenPresenter;
import com.lorriria.sdk.util.LoadingUtil;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.driverlibrary.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ModoRealNameAuthenActivity extends ModoBasicActivity implements View.OnClickListener, ModoRealNameAuthenPresenter.AuthCallback {

    private TextView modo_title_tv;
    private ImageView modo_left_iv;
    private ImageView modo_right_iv;
    private EditText modo_real_name_et;

    private EditText modo_ids_et;
    private Button modo_auth_submit_btn;


    private ModoRealNameAuthenPresenter mPresenter;


    public static void open(Context context) {
        Intent intent = new Intent(context, ModoRealNameAuthenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.modo_activity_authen);
        basicInit();
        init();
        mPresenter = new ModoRealNameAuthenPresenter(this);

    }

    private void init() {
        modo_right_iv = findViewById(R.id.modo_right_iv);
        modo_right_iv.setOnClickListener(this);
        modo_auth_submit_btn = findViewById(R.id.modo_auth_submit_btn);
        modo_auth_submit_btn.setOnClickListener(this);
        modo_real_name_et = findViewById(R.id.modo_real_name_et);
        modo_ids_et = findViewById(R.id.modo_ids_et);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modo_right_iv) {
            //需要同时结束两个activity
            Message message = Message.obtain();
            // Two separate Messages are posted, CLOSE_WINDOW first and AUTH_FAIL second, so
            // subscribers see the close request before the failed authentication result.
            message.what = ModoContents.CLOSE_WINDOW;
            EventBus.getDefault().post(message);
            Message message1 = Message.obtain();
            message1.what = ModoContents.AUTH_FAIL;
            EventBus.getDefault().post(message1);
        } else if (v.getId() == R.id.modo_auth_submit_btn) {
            auth();
        }
    }


    /**
     * 申请验证
     */
    private void auth() {
        // Inputs are trimmed, so a field holding only spaces fails the length check. Checks run
        // name, ID number, then token, and the first failure shows its toast and returns without
        // calling the presenter.
        String name = modo_real_name_et.getText().toString().trim();
        if (name.length() <= 0) {
            showMessage(getResources().getString(R.string.modo_auth_name_null));
            return;
        }
        String ids = modo_ids_et.getText().toString().trim();
        if (ids.length() <= 0) {
            showMessage(getResources().getString(R.string.modo_auth_ids_null));
            return;
        }
        // Authentication needs an existing session token from ModoUtil; without one no request is
        // sent.
        String token = ModoUtil.getToken();
        if (TextUtils.isEmpty(token)) {
            showMessage("TOKEN is null");
            return;
        }
        mPresenter.auth(token, name, ids);
    }

    private void showMessage(String msg) {
        ToastUtil.showMsg(this, msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingUtil.dismiss(this);
    }

    @Override
    public void authSuccess(String msg) {
        showMessage(msg);
        Message message = Message.obtain();
        message.what = ModoContents.AUTH_SUCCESS;
        EventBus.getDefault().post(message);
        finish();
    }

    @Override
    public void authFailed(String msg) {
        showMessage(msg);

    }

}
