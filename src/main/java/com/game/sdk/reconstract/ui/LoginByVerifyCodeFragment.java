/*
 * Lets a user log in with a phone number and a one-time code, handing the phone check, the code
 * request and the login itself to a LoginPresenter built in onCreate. Every click goes through one
 * onClick, which compares view ids and runs at most one branch. When a send result reports
 * success, the countdown button is started by calling its onClick. An SMS loader can also read
 * messages from the last two minutes, take the code from the first matching one, fill the code
 * field and submit the login 300 ms later.
 */
package com.game.sdk.reconstract.ui;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.widget.CountDownButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 验证码登录页面
 */
public class LoginByVerifyCodeFragment extends UserBaseFragment implements View.OnClickListener{
    //两个输入框
    private EditText phone_ET,vCode_ET;
    //发送验证码控件
    private CountDownButton sendCode_CDB;
    //清理输入的手机号码
    private RelativeLayout clearPhone_RL,back_RL;
    //登录提交
    private TextView confirm_TV;
    private LoginPresenter loginPresenter;

    public LoginByVerifyCodeFragment() {
    }
    public Handler smsHandler=new Handler(){
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click handlers and the SMS auto-login both call this presenter, so onCreate must run
        // before any of them.
        loginPresenter=new LoginPresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutByName("fragment_login_by_verify_code_gm"),null,false);
        phone_ET= (EditText) view.findViewById(getIdByName("et_login_by_v_code_user_name_gm"));
        vCode_ET= (EditText) view.findViewById(getIdByName("et_login_by_v_code_code_gm"));
        confirm_TV= (TextView) view.findViewById(getIdByName("tv_login_by_v_code_confirm_button"));
        back_RL= (RelativeLayout) view.findViewById(getIdByName("rl_login_entrance_back_gm"));
        clearPhone_RL= (RelativeLayout) view.findViewById(getIdByName("rl_login_by_v_code_phone_number_clear"));
        sendCode_CDB= (CountDownButton) view.findViewById(getIdByName("cdb_login_by_v_code_send_button"));
        clearPhone_RL.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        sendCode_CDB.setOnClickListener(this);
        vCode_ET.setHint("请输入验证码");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        if(view.getId()==clearPhone_RL.getId()){
            phone_ET.setText("");
            return;
        }
        if(view.getId()==confirm_TV.getId()){
            doLoginByVCode();
            return;
        }
        if(view.getId()==back_RL.getId()){
            onBackPressed();
            return;
        }
        if(view.getId()==sendCode_CDB.getId()){
            //发送验证码
            if(RegisterPresenter.checkPhone(phone_ET.getText().toString().trim())){
                loginPresenter.getVerifyCodeForLogin(phone_ET.getText().toString().trim(),vCode_ET);
            }
        }
    }

    /**
     * 验证码登录时的提交验证
     */
    private void doLoginByVCode(){
        // Login is sent only when the trimmed number passes checkPhone and the trimmed code is
        // non-empty; otherwise the tap does nothing here.
        if(RegisterPresenter.checkPhone(phone_ET.getText().toString().trim())){
            if(!TextUtils.isEmpty(vCode_ET.getText().toString().trim())){
                //开始进行登录
                loginPresenter.loginByVCode(phone_ET.getText().toString().trim(),vCode_ET.getText().toString().trim());
            }
        }
    }

    @Override
    public void sendCodeResult(boolean isSuccess, String message) {
        super.sendCodeResult(isSuccess, message);
        if(isSuccess){
            // This calls the button's own onClick with a throwaway View built on baseActivity. The
            // user's tap on the button is routed to this fragment instead, so this call runs only
            // after a successful send result.
            sendCode_CDB.onClick(new View(baseActivity));
        }
    }

    /**
     * 自动读取验证码功能相关
     */
    public void initReadSmsLoader(){
        // Runs only when the fragment is attached or visible. initLoader reuses an existing loader
        // with id 0, so later calls keep that loader and its two-minute cutoff instead of building
        // a new query.
        if(isAdded()||isVisible()){
            LoaderManager loaderManager=getLoaderManager();
            if(null!=loaderManager){
                loaderManager.initLoader(0,null,new ReadSmsLoaderListener());
            }
        }
    }
    public class ReadSmsLoaderListener implements LoaderManager.LoaderCallbacks<Cursor>{
        private Uri URI_SMS_INBOX = Uri.parse("content://sms/");
        private final String[] READ_SMS_PROJECTION = new String[] { "body", "date" };
        private final String READ_SMS_SORT_ORDER = "date desc";
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The cutoff is fixed when the loader is created. At a clock of 1,000,000 ms it is
            // 880,000, and only rows dated above that are returned, newest first.
            long min = System.currentTimeMillis() - 2 * 60 * 1000; // 2min
            final String READ_SMS_WHERE = "date >" + min;
            return new CursorLoader(baseActivity, URI_SMS_INBOX, READ_SMS_PROJECTION,
                    READ_SMS_WHERE, null, READ_SMS_SORT_ORDER);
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
     * Rows arrive newest first, so the newest message containing the marker text wins. It fills
     * and focuses the code field, schedules the login and returns. A null cursor or no matching
     * row leaves everything unchanged.
     */
    private void fetchSmsCodeFromCursor(Cursor cursor) {
        if (null != cursor) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String smsbody = cursor.getString(cursor
                        .getColumnIndex("body"));
                if (!TextUtils.isEmpty(smsbody)) {
                    if (smsbody.contains("您的验证码是")) {
                        String code = getSmsCode(smsbody);
                        vCode_ET.setText(code);
                        vCode_ET.setFocusable(true);
                        vCode_ET.setFocusableInTouchMode(true);
                        vCode_ET.requestFocus();
                        vCode_ET.setSelection(code.length());
                        // When it fires, the runnable rereads both fields, so it logs in with
                        // whatever they hold 300 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String phone = phone_ET.getText().toString().trim();
                                String vCode = vCode_ET.getText().toString().trim();
                                // If the body had no run of four digits, the code is empty and the
                                // field is cleared, so this check skips the login.
                                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode)) {
                                    loginPresenter.loginByVCode(phone, vCode);
                                }
                            }
                        },300);
                        //只处理第一条验证码短信
                        return;
                    }
                }


            }
        }
    }

    /**
     * Returns the first run of four or more consecutive digits, or an empty string if there is
     * none. For a body holding 12 and then 583921, the result is 583921.
     */
    private String getSmsCode(String body) {
        String patternCoder = "[0-9]{4,}";
        Pattern pattern = Pattern.compile(patternCoder);
        Matcher matcher = pattern.matcher(body);
        while (matcher.find()) {
            String code = matcher.group();
            if (null != code && code.length() >= 4) {
                return code;
            }
        }
        return "";
    }

    class ReadSmsContentObserver extends ContentObserver {
        public ReadSmsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Each change notification goes through initReadSmsLoader, so the same
            // attached-or-visible check and loader id apply.
            initReadSmsLoader();
        }
    }
}
