/*
 * Collects a phone number, password and SMS verification code, and submits a phone-binding request
 * through RegisterPresenter, which onCreate builds with this fragment passed in. The send-code
 * button asks for a code only after RegisterPresenter.checkPhone accepts the number.
 * sendCodeResult then triggers the button's own click handling when a send succeeds. On a
 * successful bind the page shows a toast, sends the local broadcast "bc_has_bound_a_phone" and
 * shows one reused result dialog, whose confirm callback leaves the page. A loader path reads
 * recent SMS messages, takes the first run of four or more digits, fills the code field and clicks
 * confirm after 300 ms.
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
 * 绑定手机页面
 *
 */
public class NewBindPhoneFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private static final String TAG = NewBindPhoneFragment.class.getName();

    //背景框
    private LinearLayout whole_LL;

    //关闭按钮
    private RelativeLayout close_RL;
    //返回
    private RelativeLayout back_RL;


    //手机号码
    private EditText phoneNumber_ET;
    //密码框
    private EditText pwd_ET;
    //密码  显示
    private ImageView  password_show;
    //密码  隐藏
    private ImageView password_hide;
    //验证码
    private EditText vCode_ET;

    //确定按钮
    private TextView confirm_TV;

    /**
     * This fragment is the button's click listener, so a tap only requests a code; the button's
     * own onClick runs later, from sendCodeResult.
     */
    private CountDownButton verifyCodeButton_CDB;


    private RegisterPresenter registerPresenter;





    /**
     * Created at most once by initDialog and reused by every showDialog call. This fragment is its
     * listener, so its confirm button lands in onSuccessConfirm.
     */
    private BindPhoneResultDialogFragment resultDialogFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        // Builds the result dialog before any success callback can arrive; showDialog calls
        // initDialog again, which does nothing once the field is set.
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and every view id are looked up by string name through getLayoutByName and
        // getIdByName. The null parent means the inflater applies no layout params from a
        // container to the root.
        View view = inflater.inflate(getLayoutByName("fragment_bind_phone_new_gm"), null, false);

        //控件初始化
        whole_LL = (LinearLayout)view.findViewById(getIdByName("ll_register_new_whole_guaimao"));
        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_phone_gm"));
        pwd_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_password_gm"));
        vCode_ET = (EditText) view.findViewById(getIdByName("et_v_code_gm"));
        confirm_TV =  (TextView)view.findViewById(getIdByName("tv_find_back_password_btn_gm"));
        verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("v_code_send_button"));
        close_RL = (RelativeLayout)view.findViewById(getIdByName("rl_close_gm"));
        back_RL= (RelativeLayout)view.findViewById(getIdByName("rl_back_gm"));
        //密码框
        password_show = (ImageView) view.findViewById(getIdByName("icon_eye_show"));
        password_hide = (ImageView) view.findViewById(getIdByName("icon_eye_hide")) ;

        //设置密码框显示为密文
        pwd_ET.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //拦截背景框点击
        whole_LL.setOnClickListener(new View.OnClickListener() {
            // Left empty on purpose: registering any listener makes the panel clickable, so taps
            // on its background are consumed here instead of reaching views underneath.
            @Override
            public void onClick(View v) {

            }
        });


        // Listeners are attached only after every findViewById above, because initEvents
        // dereferences all of these fields.
        initEvents();

        return view;
    }

    /**
     * Routes all six clickable views to this fragment's onClick, which tells them apart only by
     * view id.
     */
    private void initEvents() {
        confirm_TV.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        verifyCodeButton_CDB.setOnClickListener(this);
        //密文明文切换控件初始化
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
                if (hasFocus){
                    if (phoneNumber_ET.getText().toString().isEmpty()){
                    }else {
                    }
                }
            }
        });
        pwd_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (pwd_ET.getText().toString().isEmpty()){
                    }else{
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
    public void onClick(View view) {
        // Dispatch compares ids, so the six views need distinct ids in the layout. Confirm goes to
        // bindPhone, which submits only after the phone and password checks pass.
        if (view.getId() == confirm_TV.getId()) {
             bindPhone();
        } else if (view.getId() == verifyCodeButton_CDB.getId()) {
            // Only the number's format is checked before a code is requested. On failure a toast
            // asks for the phone number and no request is sent. The code field is handed to the
            // presenter with the request.
            if(RegisterPresenter.checkPhone(phoneNumber_ET.getText().toString())){
                registerPresenter.doGetVerifyCode(vCode_ET);
            }else {
                GlobalUtil.shortToast("请输入手机号");
            }
        } else if (view.getId() == back_RL.getId()) {
            onBackPressed();
        } else if (view.getId() == close_RL.getId()) {
            onBackPressed();
        } else if (view.getId() == password_hide.getId()) {
            // The eye icons swap roles: tapping the hide icon reveals the password via PwdShow,
            // and tapping the show icon masks it again via PwdHide.
            NewLoginHasAccount.PwdShow(pwd_ET, password_hide, password_show);
        } else if (view.getId() == password_show.getId()) {
            NewLoginHasAccount.PwdHide(pwd_ET, password_hide, password_show);
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    LoginPresenter loginPresenter;
    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        if (result) {
            // Calls the button's own onClick directly, because its click listener was replaced by
            // this fragment in initEvents. Whatever CountDownButton does on a click therefore
            // happens only after a successful send. The new View is built on baseActivity only to
            // fill the parameter.
            verifyCodeButton_CDB.onClick(new View(baseActivity));
        }
    }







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
    private void bindPhone(){
        // Both RegisterPresenter checks must pass before doBindPhone runs. If either fails, this
        // method just returns and shows nothing itself.
        if (RegisterPresenter.checkPhone(getPhone()) && RegisterPresenter.checkPassport(getPassword())) {
            registerPresenter.doBindPhone();
        }
    }

    @Override
    public String getVCode() {
        // Trimmed, unlike getPhone and getPassword, which return the raw field text with any
        // spaces.
        return vCode_ET.getEditableText().toString().trim();
    }

    @Override
    public void resetPwdSuccess(String msg) {
        super.resetPwdSuccess(msg);
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
        GlobalUtil.shortToast("手机绑定成功");
        ULogUtil.d(TAG, "[onBindPhoneSuccess]...");
        Intent intent = new Intent();
        intent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(intent);
        showDialog();
    }

    private void showDialog() {
        initDialog();
        // Shown through the Activity's getFragmentManager, not the support manager, under the tag
        // "bind_phone_result".
        resultDialogFragment.show(getActivity().getFragmentManager(), "bind_phone_result");
    }

    private void initDialog() {
        // The null guard keeps a single instance. The Bundle gives the dialog type 0 under
        // "data_for_bind_phone_dialog_type".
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
        ULogUtil.d(TAG, "[onSuccessConfirm]...");
        // Confirming the result dialog leaves this page the same way the back and close buttons
        // do.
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


    //自动填写验证码
    public void initReadSmsLoader() {
        // initLoader with an id already in use reuses that loader instead of creating one.
        // onCreateLoader, and so its time cutoff, runs only the first time; later calls redeliver
        // the existing cursor to onLoadFinished.
        if (isAdded() || isVisible()) {
            LoaderManager loaderManager = getLoaderManager();
            if (loaderManager != null) {
                loaderManager.initLoader(0, null, new ReadSmsLoaderListener());
            }



        }
    }
    private void fetchSmsCodeFromCursor(Cursor cursor) {
        if (cursor != null) {
            // Rewinds to before the first row, because a loader can redeliver a cursor that an
            // earlier pass already moved past its rows.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String smsBody = cursor.getString(cursor.getColumnIndex("body"));
                if (!TextUtils.isEmpty(smsBody)) {
                    // Rows arrive newest first (date desc), so the loop takes the newest message
                    // containing this phrase and stops there; older matches are ignored.
                    if (smsBody.contains("您的验证码是")) {
                        String vcode = getSmsCode(smsBody);
                        displayVerifyCode(vcode);
                        break;
                    }
                }
            }
        }
    }


    public class ReadSmsLoaderListener implements LoaderManager.LoaderCallbacks<Cursor> {
        private Uri URI_SMS_INBOX = Uri.parse("content://sms/");
        private final String[] READ_SMS_PROJECTION = new String[]{"body", "date"};
        private final String READ_SMS_SORT_ORDER = "date desc";

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            //只读取最近两分钟内的短信
            String time = System.currentTimeMillis() - 120000 + "";
            // Example: at currentTimeMillis 500000 the cutoff is 380000, which gives the selection
            // "date >380000".
            String selection = "date >" + time;

            return new CursorLoader(baseActivity, URI_SMS_INBOX, READ_SMS_PROJECTION, selection, null, READ_SMS_SORT_ORDER);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            fetchSmsCodeFromCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }


    private String getSmsCode(String body) {

        // Example: the body "您的验证码是 482913，5分钟内有效" yields "482913", because the lone digit 5 is
        // too short to match. With no run of four digits, the method returns "".
        Pattern pattern = Pattern.compile("[0-9]{4,}");
        Matcher matcher = pattern.matcher(body);

        while (matcher.find()) {
            String str = matcher.group();
            if (str != null && str.length() >= 4) {
                return str;
            }
        }
        return "";
    }

    private void displayVerifyCode(String vs) {
        GlobalUtil.shortToast("获取到的验证码是： "+ vs);
        // An empty code also arrives here: the field is cleared and the toast shows no digits. The
        // delayed check below then finds the code empty and does not click.
        vCode_ET.setText(vs);
        vCode_ET.setFocusable(true);
        vCode_ET.setFocusableInTouchMode(true);

        vCode_ET.requestFocus();
        vCode_ET.setSelection(vs.length());

        //手机号和验证码都已填写时自动点击确定
        Handler handler = new Handler();
        // After 300 ms both fields are read again and trimmed. If either is empty nothing happens;
        // otherwise performClick goes through onClick into bindPhone, which still requires a valid
        // password. The Handler posts to the looper of the thread that created it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String phone = phoneNumber_ET.getText().toString().trim();
                String vcode = vCode_ET.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vcode)) {
                    confirm_TV.performClick();
                }
            }
        }, 300);
    }


    //短信变化监听
    class ReadSmsContentObserver extends ContentObserver {

        public ReadSmsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Any change notification restarts the read through initReadSmsLoader, which reuses
            // the same loader id 0.
            initReadSmsLoader();
        }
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
