/*
 * Logs in with a phone number and an SMS code. The get-code button validates the number and
 * creates a SmsCommon bound to that button and number. The login button validates the number and
 * code and calls ModoLoginPresenter.phoneLogin. The presenter answers through the
 * ModoLoginCallback methods here: on success a LOGIN_SUCCESS Message is posted on the default
 * EventBus and the host activity is finished. UI feedback goes through a PhoneLoginCallback from
 * the constructor or the host activity, and the SmsCommon is released in onDestroyView.
 */
package com.lorriria.sdk.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.common.SmsCommon;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.ModoLoginPresenter;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;

//modo手机登录，使用中必须传入一个PhoneLoginCallback的实现类
@SuppressLint("ValidFragment")
public class ModoPhoneLoginFragment extends Fragment implements View.OnClickListener, ModoLoginPresenter.ModoLoginCallback {

    //手机框的layout
    private RelativeLayout phone_num_rl;
    //手机登录验证码输入框的layout
    private RelativeLayout phone_sms_rl;
    //手机输入框
    private EditText modo_phone_et;
    //验证码输入框
    private EditText modo_sms_et;
    //登录
    private Button login_btn;
    //获取验证码
    private Button get_sms_code_btn;
    /**
     * Created in onCreateView after init; the listeners set in init use it only when clicked.
     */
    private ModoLoginPresenter mPresenter;
    /**
     * The SmsCommon from the latest valid code request. It is null before the first request and
     * after onDestroyView.
     */
    private SmsCommon mSmsCommon;
    private PhoneLoginCallback mPhoneLoginCallback;

    /**
     * Used when the system recreates the fragment; onAttach then takes the callback from the host
     * activity.
     */
    public ModoPhoneLoginFragment() {
    }

    public ModoPhoneLoginFragment(PhoneLoginCallback mPhoneLoginCallback) {
        this.mPhoneLoginCallback = mPhoneLoginCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Restored by the system through the no-arg constructor: the activity is the callback.
        if (mPhoneLoginCallback == null) {
            // Throws ClassCastException if no callback was passed and the host activity does not
            // implement PhoneLoginCallback.
            mPhoneLoginCallback = (PhoneLoginCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout file's root element
        // are not applied.
        View view = inflater.inflate(R.layout.modo_fragment_phone_login, null);
        init(view);
        mPresenter = new ModoLoginPresenter(this);
        return view;
    }

    private void init(View view) {
        phone_num_rl = (RelativeLayout) view.findViewById(R.id.phone_num_rl);
        phone_sms_rl = (RelativeLayout) view.findViewById(R.id.phone_sms_rl);
        modo_phone_et = (EditText) view.findViewById(R.id.modo_phone_et);
        modo_sms_et = (EditText) view.findViewById(R.id.modo_sms_et);
        login_btn = (Button) view.findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        get_sms_code_btn = (Button) view.findViewById(R.id.get_sms_code_btn);
        get_sms_code_btn.setOnClickListener(this);
    }

    //开始登录
    private boolean login() {
        String phoneNum = modo_phone_et.getText().toString().trim();
        // Unlike getSms, there is no separate empty check here: the number goes straight to
        // CommonUtils.isMobileNO.
        if (!CommonUtils.isMobileNO(phoneNum)) {
            mPhoneLoginCallback.showMessage(getResources().getString(R.string.modo_wrong_phone));
            return false;
        }
        String smsCode = modo_sms_et.getText().toString().trim();
        // Only an empty code is rejected; its length and format are not checked.
        if (TextUtils.isEmpty(smsCode)) {
            mPhoneLoginCallback.showMessage(getResources().getString(R.string.modo_sms_not_null));
            return false;
        }
        // The country code is always the literal "+86", whatever number was entered.
        mPresenter.phoneLogin(phoneNum, smsCode, ModoUtil.getAppid(), "+86");
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {//登录
            login();
        } else if (v.getId() == R.id.get_sms_code_btn) {//获取验证码
            getSms();
        }
    }

    //获取短信验证码
    private boolean getSms() {
        // An empty number gets its own message before the format check runs.
        String phoneNum = modo_phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            mPhoneLoginCallback.showMessage(getResources().getString(R.string.modo_phone_null));
            return false;
        }
        if (!CommonUtils.isMobileNO(phoneNum)) {
            mPhoneLoginCallback.showMessage(getResources().getString(R.string.modo_wrong_phone));
            return false;
        }
        // Each valid request builds a new SmsCommon from the application context, the button and
        // the number, and routes its messages through showMes.
        mSmsCommon = new SmsCommon(getActivity().getApplicationContext(), get_sms_code_btn, phoneNum,
                new SmsCommon.SmsCallback() {
                    @Override
                    public void show(String message) {
                        showMes(message);
                    }
                });
        return true;
    }

    @Override
    public void onDestroyView() {
        // Released before super and then cleared, so a second destroy of the view does not release
        // it again.
        if (mSmsCommon != null) {
            mSmsCommon.release();
            mSmsCommon = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        mPhoneLoginCallback.showLoading();
    }

    @Override
    public void dismissLoading() {
        mPhoneLoginCallback.dismissLoading();
    }

    @Override
    public void loginSuccess(ModoUserinfo obj) {
        // A null result is ignored and the page stays open.
        if (obj != null) {
            // Unlike account login, no username or password is set and nothing is added to the
            // account history.
            obj.setLoginType("modo");
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = ModoContents.LOGIN_SUCCESS;
            EventBus.getDefault().post(msg);
            //登录成功，关闭该页面
            if (getActivity() != null)
                getActivity().finish();
        }
    }

    @Override
    public void loginFail(String s) {
        showMes(s);
    }

    @Override
    public void showMes(String s) {
        // The only callback use that checks for null; the others call the callback directly.
        if (mPhoneLoginCallback != null)
            mPhoneLoginCallback.showMessage(s);
    }

    /**
     * Implemented by whoever hosts the fragment, either passed to the constructor or by the host
     * activity itself.
     */
    public interface PhoneLoginCallback {
        void showLoading();

        void dismissLoading();

        void showMessage(String message);
    }
}
