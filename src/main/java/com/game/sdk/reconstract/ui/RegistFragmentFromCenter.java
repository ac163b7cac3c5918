/*
 * Form that takes a phone number, an SMS verification code and a new password, and submits them as
 * a password reset. Button taps arrive in onClick: the code button asks RegisterPresenter for a
 * code, and confirm validates phone and password before calling doForgetPassword. The presenter is
 * built with this fragment and answers through callbacks such as sendCodeResult and
 * resetPwdSuccess; resetPwdSuccess moves on to ResetPasswordSuccess. A loader over the SMS inbox
 * can fill in the code from a recent message and press confirm automatically. A bind-phone success
 * path broadcasts the change and shows a result dialog whose confirm goes back.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistFragmentFromCenter extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    private static final String TAG = RegistFragmentFromCenter.class.getName();

    private LinearLayout whole_LL;

    private EditText phoneNumber_ET, vCode_ET, pwd_ET;
    private TextView confirm_TV;
    private RelativeLayout back_RL, close_RL;
    private ImageView password_hide, password_show;

    private RegisterPresenter registerPresenter;
    private CountDownButton verifyCodeButton_CDB;
    private LoginPresenter loginPresenter;
    /**
     * Built once by initDialog and reused for every bind-phone success.
     */
    private BindPhoneResultDialogFragment resultDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);

        // Building the dialog here means showDialog normally finds it already set up.
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_register_new_usercenter_guaimao"), null, false);

        whole_LL = (LinearLayout) view.findViewById(getIdByName("ll_register_new_whole_guaimao"));

        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_phone_gm"));
        pwd_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_password_gm"));
        vCode_ET = (EditText) view.findViewById(getIdByName("et_v_code_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_find_back_password_btn_gm"));
        verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("v_code_send_button"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));

        password_show = (ImageView) view.findViewById(getIdByName("icon_eye_show"));
        password_hide = (ImageView) view.findViewById(getIdByName("icon_eye_hide"));

        pwd_ET.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 将密码设置为点点点

        // 拦截空白处的点击
        whole_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initEvents();

        return view;
    }

    private void initEvents() {
        confirm_TV.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        verifyCodeButton_CDB.setOnClickListener(this);

        password_show.setOnClickListener(this);
        password_hide.setOnClickListener(this);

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

                    if (phoneNumber_ET.getText().toString().isEmpty()) {
                    } else {
                    }
                }
            }
        });

        pwd_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (pwd_ET.getText().toString().isEmpty()) {
                    } else {
                    }

                }
            }
        });
        pwd_ET.addTextChangedListener(new TextWatcher() {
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
    }

    @Override
    public void onClick(View v) {
        // Confirm submits a password reset through resetPwd; nothing is sent when the phone or
        // password check fails.
        if (v.getId() == confirm_TV.getId()) {
            resetPwd();
        } else if (v.getId() == verifyCodeButton_CDB.getId()) {
            // The phone is checked before a code is requested, and vCode_ET is handed to the
            // presenter with the request.
            if (!RegisterPresenter.checkPhone(phoneNumber_ET.getText().toString())) {
                GlobalUtil.shortToast("请输入手机号");
            } else {
                registerPresenter.doGetVerifyCodeForForgetPwd(vCode_ET);
            }
        } else if (v.getId() == back_RL.getId()) {
            onBackPressed();
        } else if (v.getId() == close_RL.getId()) {
            // Close ends the whole host activity, while back only pops this screen.
            finishActivity();
        } else if (v.getId() == password_hide.getId()) {
            // Tapping the hidden-state icon reveals the password, and tapping the shown-state icon
            // masks it again, through helpers on NewLoginHasAccount.
            NewLoginHasAccount.PwdShow(pwd_ET, password_hide, password_show);
        } else if (v.getId() == password_show.getId()) {
            NewLoginHasAccount.PwdHide(pwd_ET, password_hide, password_show);
        }
    }

    private void goToSuccessView() {
        ResetPasswordSuccess fragment = ResetPasswordSuccess.getFragmentByName(getActivity(), ResetPasswordSuccess.class);
        redirectFragment(fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    /**
     * User taps on the code button are routed to this fragment's onClick. The button's own onClick
     * is therefore called directly, with a throwaway View, and only after sendCodeResult reports
     * success.
     */
    @Override
    public void sendCodeResult(boolean isSuccess, String msg) {
        super.sendCodeResult(isSuccess, msg);
        if (isSuccess) {
            verifyCodeButton_CDB.onClick(new View(baseActivity));
        }
    }

    /**
     * Validate-then-delegate, like resetPwd and bindPhone: both static checks must pass or nothing
     * is sent.
     */
    private void registerAccount() {
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {
            registerPresenter.doRegister();
        }
    }

    private void resetPwd() {
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {
            registerPresenter.doForgetPassword();
        }
    }

    private void bindPhone() {
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {
            registerPresenter.doBindPhone();
        }
    }

    /**
     * Trimmed, unlike getPhone and getPassword, which return the field text as typed, spaces
     * included.
     */
    @Override
    public String getVCode() {
        return vCode_ET.getEditableText().toString().trim();
    }

    @Override
    public void resetPwdSuccess(String msg) {
        super.resetPwdSuccess(msg);
        goToSuccessView();
    }

    /**
     * Announces the newly bound phone with a local broadcast, then shows the result dialog.
     */
    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();

        ULogUtil.d(TAG, "[onBindPhoneSuccess]...");

        Intent bindPhoneSuccessIntent = new Intent();
        bindPhoneSuccessIntent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(bindPhoneSuccessIntent);

        showDialog();
    }

    /**
     * initDialog does nothing when the dialog already exists, so this call only makes sure it is
     * built before show.
     */
    private void showDialog() {
        initDialog();
        resultDialogFragment.show(getActivity().getFragmentManager(), "bind_phone_result");
    }

    /**
     * Stores type 0 under the dialog's argument key. The listener set here routes the dialog's
     * confirm back to onSuccessConfirm.
     */
    private void initDialog() {
        if (null == resultDialogFragment) {
            resultDialogFragment = new BindPhoneResultDialogFragment();

            Bundle args = new Bundle();
            args.putInt("data_for_bind_phone_dialog_type", 0);
            resultDialogFragment.setArguments(args);
            resultDialogFragment.setListener(this);
        }
    }

    @Override
    public void onSuccessConfirm() {
        ULogUtil.d(TAG, "[onSuccessConfirm]...");
        onBackPressed();
    }

    @Override
    public String getPhone() {
        return phoneNumber_ET.getEditableText().toString();
    }

    @Override
    public String getPassword() {
        return pwd_ET.getEditableText().toString();
    }

    /**
     * Starts the SMS loader whenever the content it observes changes.
     */
    class ReadSmsContentObserver extends ContentObserver {

        public ReadSmsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            initReadSmsLoader();
        }
    }

    public class ReadSmsLoaderListener implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Reads body and date from the SMS provider, newest first, so the first matching row is
         * the latest message.
         */
        private Uri URI_SMS_INBOX = Uri.parse("content://sms/");
        private final String[] READ_SMS_PROJECTION = new String[]{"body", "date"};
        private final String READ_SMS_SORT_ORDER = "date desc";

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // 只读取最近两分钟内的短信
            String selectStr = "date >" + (System.currentTimeMillis() - 120000L);
            // The cutoff in selectStr is fixed when the loader is created: at currentTimeMillis
            // 1,000,000 it reads "date >880000".
            return new CursorLoader(baseActivity, URI_SMS_INBOX, READ_SMS_PROJECTION, selectStr, null, READ_SMS_SORT_ORDER);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            fetchSmsCodeFromCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * isVisible implies isAdded, so in effect this requires the fragment to be attached before it
     * touches its LoaderManager. initLoader with id 0 reuses an existing loader, so onCreateLoader
     * and its time cutoff run only on the first call.
     */
    public void initReadSmsLoader() {
        if (isAdded() || isVisible()) {
            LoaderManager loaderManager = getLoaderManager();
            if (loaderManager != null) {
                loaderManager.initLoader(0, null, new ReadSmsLoaderListener());
            }
        }
    }

    /**
     * A null cursor is ignored. Otherwise scanning stops at the newest body containing the
     * verification-code phrase, and only that message is used.
     */
    private void fetchSmsCodeFromCursor(Cursor cursor) {
        if (null == cursor) {
            return;
        }

        // Rewinds before iterating so the scan starts at the first row even if the cursor was
        // moved earlier.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            String smsBody = cursor.getString(cursor.getColumnIndex("body"));
            if (!TextUtils.isEmpty(smsBody) && smsBody.contains("您的验证码是")) {
                String targetCode = getSmsCode(smsBody);
                displayVerifyCode(targetCode);
                break;
            }
        }
    }

    /**
     * Returns the first run of four or more digits, or an empty string when there is none.
     * Example: in "code 123456, valid 5 min" it returns "123456", and the lone "5" never matches.
     */
    private String getSmsCode(String smsBody) {
        Pattern pattern = Pattern.compile("[0-9]{4,}"); //匹配至少4位数字
        Matcher matcher = pattern.matcher(smsBody);
        while (matcher.find()) {
            String tempCode = matcher.group();
            if (null != tempCode && tempCode.length() >= 4) {
                return tempCode;
            }
        }

        return "";
    }

    /**
     * Fills the code field, focuses it and places the cursor after the code.
     */
    private void displayVerifyCode(String code) {
        GlobalUtil.shortToast("获取到的验证码是： " + code);

        vCode_ET.setText(code);
        vCode_ET.setFocusable(true);
        vCode_ET.setFocusableInTouchMode(true);
        vCode_ET.requestFocus();
        vCode_ET.setSelection(code.length());

        // After 300 ms, confirm is pressed for the user only if both phone and code are non-empty,
        // so an empty code from getSmsCode never submits. resetPwd still applies its own phone and
        // password checks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String curPhone = phoneNumber_ET.getText().toString().trim();
                String curVCode = vCode_ET.getText().toString().trim();
                if (!TextUtils.isEmpty(curPhone) && !TextUtils.isEmpty(curVCode)) {
                    confirm_TV.performClick();
                }
            }
        }, 300);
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
