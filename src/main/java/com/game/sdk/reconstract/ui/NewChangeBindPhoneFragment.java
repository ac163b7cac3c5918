/*
 * First step of changing the bound phone: the user enters the phone number, requests an SMS code
 * and confirms. Confirm sends the typed code through RegisterManager.postDoChangeBind, and on
 * success opens NewChangeBindPhoneNextFragment with that code stored under "oldvCode".
 * RegisterPresenter is built with this fragment, which supplies getPhone and getVCode and receives
 * sendCodeResult. A LoaderManager query of the SMS inbox can also fill the code field from a
 * recent message and press confirm automatically.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.manager.RegisterManager;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewChangeBindPhoneFragment extends UserBaseFragment
        implements View.OnClickListener,PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private EditText phoneNumber_ET;
    private EditText vCode_ET;
    private TextView confirm_TV;
    private CountDownButton verifyCodeButton_CDB;
    private RelativeLayout close_RL;
    private LoginPresenter loginPresenter;
    private RegisterPresenter registerPresenter;
    private static final String TAG = NewChangeBindPhoneFragment.class.getName();
    /**
     * Built once by initDialog; the null check there means showDialog reuses the same instance
     * every time.
     */
    private BindPhoneResultDialogFragment resultDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        // Done in onCreate so the dialog and its listener exist before any bind result arrives;
        // calling initDialog again later is harmless.
        initDialog();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied; the layout
        // and view ids are looked up by resource name at runtime.
        View view = inflater.inflate(getLayoutByName("fragment_change_bind_new_gm"), null, false);
        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_change_bind_phone_gm"));
        vCode_ET = (EditText) view.findViewById(getIdByName("et_v_code_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_next_btn_gm"));
        verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("v_code_send_button"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        // Must run after the findViewById lookups above, because initEvents registers listeners on
        // these fields and would throw a NullPointerException on unset ones.
        initEvents();
        return view;
    }

    // 初始化事件
    private void initEvents() {
        // 确认按钮
        confirm_TV.setOnClickListener(this);
        // 发送验证码
        verifyCodeButton_CDB.setOnClickListener(this);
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
        // All three clickable views share this listener and are told apart by id; a view with any
        // other id is ignored.
        if (v.getId() == confirm_TV.getId()) {

            // Read once at click time and made final for the callback, so edits made while the
            // request is pending have no effect.
            final String vCode = vCode_ET.getText().toString();
            RegisterManager.postDoChangeBind(vCode, new HttpRequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // 移除当前activitys添加的fragment并添加Fragment
                    NewChangeBindPhoneNextFragment fragment = getFragmentByName(baseActivity,NewChangeBindPhoneNextFragment.class);
                    Bundle args = new Bundle();
                    // The value sent with the request is passed on, so edits made to the field
                    // before the reply arrives are not used.
                    args.putString("oldvCode", vCode);
                    // Arguments are set before redirecting so the next step can read "oldvCode"
                    // when its own confirm button is pressed.
                    fragment.setArguments(args);
                    redirectFragment(fragment);

                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    GlobalUtil.shortToast(error);
                }
            });
        } else if (v.getId() == verifyCodeButton_CDB.getId()) {
            // 验证手机号
            if (!RegisterPresenter.checkPhone(phoneNumber_ET.getText().toString())) {
                GlobalUtil.shortToast( "请输入手机号");
                return;
            }
            registerPresenter.doGetVerifyCodeChangeBind(vCode_ET);
        }else if (v.getId() == close_RL.getId()) {
            // 返回
            finishActivity();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginPresenter = new LoginPresenter(this);

    }
    @Override
    public void sendCodeResult(boolean ret, String message) {
        super.sendCodeResult(ret,message);
        // Only a successful send starts the countdown. The widget's own onClick is called with a
        // throwaway View instead of performClick, so this fragment's listener is not invoked
        // again.
        if(ret == true){
            verifyCodeButton_CDB.onClick(new View(baseActivity));
        }

    }

    @Override
    public String getVCode() {
        // Trimmed, unlike getPhone, so spaces around the code never reach the request.
        return vCode_ET.getEditableText().toString().trim();
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
        GlobalUtil.shortToast("手机绑定成功");
        ULogUtil.d(TAG, "[onBindPhoneSuccess]...");
        // 发送广播
        Intent intent = new Intent();
        // Receivers registered with LocalBroadcasts for this exact action string are notified that
        // a phone is now bound.
        intent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(intent);
        showDialog();
    }
    private void showDialog() {
        // 展示绑定手机号的对话框
        initDialog();
        // Shown through the platform FragmentManager of the activity, not the support one, under
        // the tag "bind_phone_result".
        resultDialogFragment.show(getActivity().getFragmentManager(), "bind_phone_result");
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
        // Confirming the result dialog closes this step through the base-class back handling.
        onBackPressed();

    }

    @Override
    public String getPhone() {
        return phoneNumber_ET.getEditableText().toString();
    }


    // 读取短信验证码
    public void initReadSmsLoader() {
        // 仅在已添加或可见时加载
        if (!isAdded() && !isVisible()) {
            return;
        }
        LoaderManager lm = getLoaderManager();
        if (lm != null) {
            // Uses loader id 0; if a loader with that id already exists, initLoader reuses it and
            // its cursor instead of running a new query.
            lm.initLoader(0,null, new NewChangeBindPhoneFragment.ReadSmsLoaderListener());
        }
    }
    // 短信变化时重新读取验证码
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


    public class ReadSmsLoaderListener implements LoaderManager.LoaderCallbacks<Cursor>{
        private Uri URI_SMS_INBOX = Uri.parse("content://sms/");
        /**
         * Newest messages first, so the first matching row found later is the most recent code.
         */
        private final String READ_SMS_SORT_ORDER = "date desc";  // 最近
        private final String[] READ_SMS_PROJECTION = new String[] {"body","date"};

        // 查询最近2分钟内收到的短信
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The two-minute window is fixed when the loader is created: with a current time of
            // 1,000,000 ms the selection is "date >880000".
            String selection = "date >" + (System.currentTimeMillis() - 1000 * 120);
            return new CursorLoader(baseActivity,URI_SMS_INBOX,READ_SMS_PROJECTION,selection,null,READ_SMS_SORT_ORDER);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The cursor belongs to the loader, so it is scanned here without being closed.
            fetchSmsCodeFromCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
    private void fetchSmsCodeFromCursor(Cursor data) {
        // 核对为验证码
        if (data != null) {
            // Resetting to before the first row makes the scan start from the top even if the
            // cursor was read on an earlier delivery.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                String body = data.getString(data.getColumnIndex("body"));
                // Messages with an empty body or without the fixed code phrase are skipped.
                if (TextUtils.isEmpty(body) || !body.contains("您的验证码是")) {

                    continue;
                }
                // Only the first matching message, which is the newest, is used; the loop stops
                // after displaying it.
                String checkCode = getSmsCode(body);
                displayVerifyCode(checkCode);
                break;
            }
        }
    }
    /**
     * 获取第一个至少4位的数字
     * @param body
     * @return
     */
    private String getSmsCode(String body) {
        // The pattern already requires at least 4 digits, so the first run found is returned. For
        // a body containing "8356，5" the result is "8356", because the lone "5" is too short to
        // match.
        String regEx = "[0-9]{4,}";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(body);
        while (mat.find()) {
            String tmp = mat.group();
            if (tmp != null && tmp.length() >=4) {
                return tmp;
            }
        }
        // No run of 4 or more digits gives an empty string, which leaves the code field empty and
        // so blocks the automatic confirm.
        return "";
    }
    private void displayVerifyCode(String str) {
        GlobalUtil.shortToast("获取到的验证码是： " + str);
        vCode_ET.setText(str);
        vCode_ET.setFocusable(true);
        vCode_ET.setFocusableInTouchMode(true);
        vCode_ET.requestFocus();
        vCode_ET.setSelection(str.length());  // 光标移动到末尾
        // The Handler binds to the looper of the calling thread; loader results arrive on the main
        // thread, so the delayed task runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both fields are read when the task runs, 300 ms later, not when the code was
                // filled in.
                String phone = phoneNumber_ET.getText().toString().trim();
                String vcode = vCode_ET.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vcode)) {
                    // Goes through onClick's confirm branch, which posts the filled-in code
                    // exactly as a tap would.
                    confirm_TV.performClick();
                }
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        ULogUtil.d(TAG, "进入:[CHANGE_BIND_VIEW] ...");

    }

    @Override
    public void onPause() {
        super.onPause();
        ULogUtil.d(TAG, "离开:[CHANGE_BIND_VIEW] ...");
    }
}
