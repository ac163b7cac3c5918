/*
 * Drives a password-reset screen: the user enters a phone number, requests an SMS verification
 * code, types a new password and confirms, after which RegisterPresenter performs the reset and
 * the fragment moves on to ResetPasswordSuccess. The presenter is built in onCreate with this
 * fragment as its view. The fragment exposes its fields through the overridden getPhone,
 * getPassword and getVCode, and presenter results come back through sendCodeResult,
 * resetPwdSuccess and onBindPhoneSuccess. An SMS path loads recent inbox messages through a
 * CursorLoader and takes the first run of four or more digits from the newest matching message. It
 * fills the code field with it and clicks confirm after 300 ms. A bind-result dialog is built once
 * and reused, and its confirm callback returns to the previous screen.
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

/**
 * Implements PurchaseSuccessDialogListener so the bind-result dialog can report its confirm button
 * back here through onSuccessConfirm.
 */
public class RegisterFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    private static final String TAG = RegisterFragment.class.getCanonicalName();
    public static final int VIEW_TYPE_REGISTER = 1;
    public static final int VIEW_TYPE_BIND = 2;
    public static final int VIEW_TYPE_FORGET = 3;
    private TextView confirm_TV;

    private RelativeLayout close_RL;

    private RelativeLayout back_RL;

    private LinearLayout whole_LL;

    private EditText phoneNumber_ET;
    private EditText pwd_ET;//密码入口
    private EditText vCode_ET;
    private CountDownButton verifyCodeButton_CDB;

    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;

    private ImageView password_show;
    private ImageView password_hide;
    private BindPhoneResultDialogFragment resultDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        // Builds the result dialog early; initDialog creates it only while the field is null, so
        // later calls keep the same instance.
        initDialog();
    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and view ids are resolved by resource name at runtime, and inflating with a null
        // parent means the root does not take layout params from container.
        android.view.View view = inflater.inflate(getLayoutByName("fragment_register_new_guaimao"), null, false);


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

        // Masks the password from the start; the eye icons switch this later through
        // NewLoginHasAccount.
        pwd_ET.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // An empty click listener makes the container clickable, so taps on its blank areas are
        // consumed here instead of reaching views underneath.
        whole_LL.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
            }
        });
        initEvents();
        return view;
    }
    private void initEvents() {
        // Every tappable view is routed into the single onClick below, which tells them apart by
        // view id.
        confirm_TV.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        verifyCodeButton_CDB.setOnClickListener(this);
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
        password_show.setOnClickListener(this);
        password_hide.setOnClickListener(this);
        this.phoneNumber_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (phoneNumber_ET.getText().toString().isEmpty()) ;

                }
            }
        });
        this.pwd_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (pwd_ET.getText().toString().isEmpty()) ;
                }
            }
        });
        this.pwd_ET.addTextChangedListener(new TextWatcher() {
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
        // Branches compare view ids, so the six listened views need distinct ids in the layout;
        // the first matching branch wins.
        if (v.getId() == confirm_TV.getId()) {
            logMyClickEvent("save_and_login_forget_pwd");
            resetPwd();

        } else if (v.getId() == verifyCodeButton_CDB.getId()) {
            logMyClickEvent("get_code_button_click_forget_pwd");
            // A code is requested only once RegisterPresenter.checkPhone accepts the number;
            // otherwise a toast asks for a phone number and nothing is sent.
            if (!RegisterPresenter.checkPhone(phoneNumber_ET.getText().toString())) {
                GlobalUtil.shortToast("请输入手机号");
                return;
            }
            // The code field goes to the presenter with the request, and the outcome returns in
            // sendCodeResult.
            registerPresenter.doGetVerifyCodeForForgetPwd(vCode_ET);
        } else if (v.getId() == back_RL.getId()) {
            onBackPressed();
        }
        else if (v.getId() == close_RL.getId()) {
            // Close ends the hosting activity, whereas back only leaves this screen.
            finishActivity();
        }
        else if (v.getId() == password_hide.getId()){//显示密码
            // Tapping the hide icon reveals the password and tapping the show icon masks it again;
            // both helpers receive the field and both icons.
            NewLoginHasAccount.PwdShow(pwd_ET,password_hide,password_show);
        }
        else if (v.getId() == password_show.getId()){
            NewLoginHasAccount.PwdHide(pwd_ET,password_hide,password_show);
        }
    }
    private void goToSuccessView(){
        // Replaces this screen with ResetPasswordSuccess, looked up through the current activity.
        redirectFragment(ResetPasswordSuccess.getFragmentByName(getActivity(), ResetPasswordSuccess.class));
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        // Only after a successful send does the button's own onClick run, fed a throwaway View
        // built on baseActivity, because the listener set in initEvents sends real taps on it to
        // this fragment instead.
        if (result) {
            verifyCodeButton_CDB.onClick(new android.view.View(baseActivity));
        }

    }

    private void resetPwd() {
        // Phone and password must both pass the presenter's static checks, evaluated left to
        // right; if either fails, nothing is sent from here.
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {

            registerPresenter.doForgetPassword();
        }
    }

    @Override
    public String getVCode() {
        // The code is trimmed, while getPhone and getPassword return their fields untrimmed.
        return vCode_ET.getEditableText().toString().trim();
    }

    // 密码重置成功
    @Override
    public void resetPwdSuccess(String pwd) {
        super.resetPwdSuccess(pwd);
        // After the base class handles the result, the screen moves to ResetPasswordSuccess.
        goToSuccessView();
    }

    // 绑定手机成功
    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
        ULogUtil.d(TAG, "[onBindPhoneSuccess]...");
        // Announces the binding through LocalBroadcasts with the action bc_has_bound_a_phone
        // before the result dialog appears.
        Intent intent = new Intent();
        intent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(intent);
        showDialog();
    }

    private void showDialog() {
        // initDialog runs again so the dialog exists even if the field is still null; the same
        // instance is shown on the activity's framework fragment manager under tag
        // bind_phone_result.
        initDialog();
        resultDialogFragment.show(getActivity().getFragmentManager(), "bind_phone_result");
    }

    private void initDialog() {
        if (resultDialogFragment == null) {
            resultDialogFragment = new BindPhoneResultDialogFragment();
            Bundle bundle = new Bundle();
            // The dialog receives type 0 in its arguments, and this fragment becomes its listener
            // so its confirm lands in onSuccessConfirm.
            bundle.putInt("data_for_bind_phone_dialog_type", 0);
            resultDialogFragment.setArguments(bundle);
            resultDialogFragment.setListener(this);
        }
    }

    @Override
    public void onSuccessConfirm() {
        ULogUtil.d(TAG, "[onSuccessConfirm]...");
        // Confirming the dialog leaves this screen.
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

    public void initReadSmsLoader() {
        // Loading starts only while the fragment is attached to its activity.
        if (isAdded() || isVisible()) {
            LoaderManager loaderManager = getLoaderManager();
            if (loaderManager != null) {
                // Loader id 0 is fixed: if a loader with that id already exists, initLoader reuses
                // it rather than starting a new query, and a result it already holds is delivered
                // to the new listener.
                loaderManager.initLoader(0, null, new ReadSmsLoaderListener());
            }
        }
    }

    private void fetchSmsCodeFromCursor(Cursor cursor) {
        if (cursor != null) {
            String body;
            // Rewinds before the loop because a loader can hand over a cursor that was already
            // read; without this, moveToNext could start past the last row.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                body = cursor.getString(cursor.getColumnIndex("body"));
                if (!TextUtils.isEmpty(body)) {
                    // Rows arrive newest first, so the first body containing the fixed
                    // verification phrase is the latest code message; the loop stops there, and a
                    // cursor with no such row changes nothing.
                    if (body.contains("您的验证码是")) {
                        String code;
                        code = getSmsCode(body);
                        displayVerifyCode(code);
                        break;
                    }
                }
            }
        }
    }


    private String getSmsCode(String body) {
        String code = "";
        // Returns the first run of four or more digits, or an empty string when there is none; a
        // body saying code 482913, valid for 10 minutes yields 482913, because 10 is too short to
        // match.
        Pattern continuousNumberPattern = Pattern.compile("[0-9]{4,}");
        Matcher m = continuousNumberPattern.matcher(body);
        while (m.find()) {
            code = m.group();
            // Every match already has at least four digits, so this test passes on the first find
            // and the loop exits there.
            if (code != null && code.length() >= 4) {
                break;
            }
        }
        return code;
    }

    private void displayVerifyCode(String code) {
        GlobalUtil.shortToast("获取到的验证码是： " + code);
        vCode_ET.setText(code);
        // The field is made focusable before requestFocus, which is ignored on a view that cannot
        // take focus.
        vCode_ET.setFocusable(true);
        vCode_ET.setFocusableInTouchMode(true);
        vCode_ET.requestFocus();
        // Places the cursor after the code just set, whose length equals the field text.
        vCode_ET.setSelection(code.length());
        // After 300 ms the fields are read again, and confirm is clicked only if both phone and
        // code are non-blank, which sends the reset through onClick and resetPwd; an empty
        // extracted code never triggers it. The Handler binds to the calling thread's looper, here
        // the main thread on which loader callbacks arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String phone = phoneNumber_ET.getText().toString().trim();
                String code = vCode_ET.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    confirm_TV.performClick();
                }
            }
        }, 300L);
    }

    @Override
    public void onResume() {
        super.onResume();
        ULogUtil.d(TAG, "进入:[FORGET_PASSWROD_VIEW] ...");
        // Page tracking marks entry with 0 here and exit with 1 in onPause under the same page
        // name.
        logMyPageName("forget_passwrod_view", "0");
    }

    @Override
    public void onPause() {
        super.onPause();
        ULogUtil.d(TAG, "离开:[FORGET_PASSWROD_VIEW] ...");
        logMyPageName("forget_passwrod_view", "1");
    }


    /**
     * 内部类，作为短信数据库内容观察者,当数据内容发生改变,initloader系统自动会调用它的onLoadFinished
     * 方法,该实现类回调方法中重新获取短信数据库内容获取验证码。
     */
    class ReadSmsContentObserver extends ContentObserver {
        /**
         * The handler decides which thread onChange is delivered on.
         */
        public ReadSmsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Each reported change goes back through initReadSmsLoader, so the attachment check
            // there applies as well.
            initReadSmsLoader();
        }
    }

    /**
     * Supplies the SMS query to LoaderManager and passes each finished cursor to
     * fetchSmsCodeFromCursor.
     */
    public class ReadSmsLoaderListener implements LoaderManager.LoaderCallbacks<Cursor> {
        // 按日期倒序读取
        private final String READ_SMS_SORT_ORDER = "date desc";
        // 获取短信数据库地址
        private Uri URI_SMS_INBOX = Uri.parse("content://sms/");
        // 读取数据库所需字段
        private final String[] READ_SMS_PROJECTION = new String[]{"body", "date"};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Keeps only messages dated within the last two minutes, measured when the loader is
            // created: at a clock of 1,000,000 ms the clause reads date >880000. The window stays
            // fixed for the life of this loader.
            String selection = "date >" + (System.currentTimeMillis() - (2 * 60 * 1000));
            // Queries the SMS provider for body and date only, newest first; baseActivity must
            // already be set when the loader is created.
            return new CursorLoader(baseActivity, URI_SMS_INBOX, READ_SMS_PROJECTION, selection, null, READ_SMS_SORT_ORDER);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null cursor is accepted by fetchSmsCodeFromCursor, which then does nothing.
            fetchSmsCodeFromCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
