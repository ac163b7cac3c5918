/*
 * Final step of moving a phone binding to a new number. The new number arrives as the "phone"
 * argument and the old phone's code as "oldvCode"; the user types the code sent to the new number.
 * The send button asks RegisterManager for a change-bind code for the argument number, and on
 * success calls sendCodeResult and fills the field's hint. Confirm posts the old code, new code
 * and new number together. On success the new number is stored on UserModel's user, saved through
 * FileUserInfoManager and replaced by the success fragment; on failure the failure fragment opens
 * with the message.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.manager.RegisterManager;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//换绑最后一步
//需要旧手机验证码和新手机验证码


public class NewChangeBindPhoneFinishFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private static final String TAG = NewChangeBindPhoneFinishFragment.class.getName();

    //返回
    private RelativeLayout back_RL;
    //关闭
    private RelativeLayout close_RL;

    //手机号码
    private TextView Phone_TV;
    //新手机验证码
    private EditText vCode_ET;

    private TextView confirm_TV;

    private CountDownButton verifyCodeButton_CDB;

    private RegisterPresenter registerPresenter;

    private BindPhoneResultDialogFragment resultDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        initDialog();
    }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(getLayoutByName("fragment_change_bind_final_new_gm"), null, false);
            Phone_TV = (TextView) view.findViewById(getIdByName("tv_change_bind_new_phone_gm_gm"));
            confirm_TV = (TextView) view.findViewById(getIdByName("tv_finish_btn_gm"));
            verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("v_code_send_button"));
            close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
            back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_bind_phone_final_back_gm"));
            vCode_ET = (EditText) view.findViewById(getIdByName("et_change_bind_code_gm"));
            initEvents();
            return view;
        }
        private void initEvents() {
            confirm_TV.setOnClickListener(this);
            verifyCodeButton_CDB.setOnClickListener(this);
            close_RL.setOnClickListener(this);
            back_RL.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == confirm_TV.getId()) {
                // TextUtils.isEmpty checks the raw Editable, so a code made only of spaces passes
                // here and is sent untrimmed.
                if (!TextUtils.isEmpty(vCode_ET.getText())) {
                    // Arguments go in this order: old code, new code, new phone. getOldVcode gives
                    // "" when no old code was passed, and the request is still sent.
                    RegisterManager.postDoChangeBindFinal(getOldVcode(),
                            vCode_ET.getText().toString(), getArguments().getString("phone"),
                            new HttpRequestCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    super.onSuccess(result);
                                    // The local user is changed only inside onSuccess, after the
                                    // request is accepted, and is then written out through
                                    // FileUserInfoManager.saveUser.
                                    UserModel.getInstance().getUser().phone =
                                            getArguments().getString("phone");
                                    FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
                                    NewChangeBindSuccessFragment f =
                                            getFragmentByName(getActivity(), NewChangeBindSuccessFragment.class);
                                    // Success and failure both leave this step through
                                    // redirectFragmentCantGoBackNew.
                                    redirectFragmentCantGoBackNew(f);

                                }


                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                    // The fail fragment reads "failMsg" in onCreateView, so the
                                    // Bundle is attached before the redirect. msg is passed
                                    // through from the callback unchanged.
                                    NewChangeBindFailFragment f = (NewChangeBindFailFragment) getFragmentByName(baseActivity,
                                            NewChangeBindFailFragment.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("failMsg", msg);
                                    f.setArguments(bundle);
                                    redirectFragmentCantGoBackNew(f);
                                }
                            });
                } else {
                    GlobalUtil.shortToast("请输入验证码");
                }
            } else if (view.getId() == verifyCodeButton_CDB.getId()) {
                // Unlike the bind page, no format check happens here; the number comes from the
                // arguments, not from user input.
                doGetVerifyCodeChangeNewBind(vCode_ET);
            } else if (view.getId() == close_RL.getId()) {
                // Close ends the whole flow (finishActivity, then onBacktoCenterPressed), while
                // back only leaves this step.
                finishActivity();
                onBacktoCenterPressed();
            } else if (view.getId() == back_RL.getId()) {
                onBackPressed();
            }
        }

    public void setData(){
        // Called from onViewCreated, after onCreateView has assigned Phone_TV; an earlier call
        // would meet a null field. A missing "phone" leaves the label as laid out.
        if(getArguments().getString("phone")!=null){
            Phone_TV.setText(getArguments().getString("phone"));
        }
    }
    //旧手机验证码
    public String getOldVcode(){
        // Falls back to "" when no old code was passed, so the confirm request always gets a
        // non-null old code.
        if(getArguments().getString("oldvCode")!=null){
         return  getArguments().getString("oldvCode").toString();
        }
        return  "";

    }


    public void doGetVerifyCodeChangeNewBind(final EditText vcodeEditText) {
        // The second parameter is sent as an empty string. On success, the result is cast to
        // BaseResult so that AppInfoUtils can apply its firstNum to the code field. On failure
        // only the message is shown.
        RegisterManager.postGetVerifyCodeChangeBind(getArguments().getString("phone"), "", new HttpRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                sendCodeResult(true, "");
                GlobalUtil.shortToast("验证码发送成功，请注意查收~");
                BaseResult baseResult = (BaseResult) result;
                AppInfoUtils.setETHindAndFocusable(vcodeEditText, baseResult.firstNum);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                GlobalUtil.shortToast(msg);
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
        loginPresenter = new LoginPresenter(this);

    }

    LoginPresenter loginPresenter;

    @Override
    public void sendCodeResult(boolean result, String msg) {
        super.sendCodeResult(result, msg);
        if (result) {
            // Same as the bind page: the button's own onClick runs only once a send has succeeded,
            // with a new View built only to fill the parameter.
            verifyCodeButton_CDB.onClick(new View(baseActivity));
        }
    }


    @Override
    public String getVCode() {
        return vCode_ET.getEditableText().toString().trim();
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
            Intent intent = new Intent();
        intent.setAction("bc_has_bound_a_phone");
        LocalBroadcasts.sendLocalBroadcast(intent);
        showDialog();
    }

    private void showDialog() {
        initDialog();
        resultDialogFragment.show(getActivity().getFragmentManager(), "bind_phone_result");
    }

    private void initDialog() {
        // A single dialog instance is reused across shows; its confirm reaches this fragment
        // through onSuccessConfirm.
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
        onBackPressed();
    }


    //自动填写验证码
    public void initReadSmsLoader() {
        // Loader id 0 is reused on repeat calls, so the two-minute cutoff is computed only when
        // the loader is first created.
        if (isAdded() || isVisible()) {
            LoaderManager loaderManager = getLoaderManager();
            if (loaderManager != null) {
                loaderManager.initLoader(0, null, new ReadSmsLoaderListener());
            }



        }
    }

    private void fetchSmsCodeFromCursor(Cursor cursor) {
        if (cursor != null) {
            // Rewinds first, because a redelivered cursor may already be past its rows.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String smsBody = cursor.getString(cursor.getColumnIndex("body"));
                if (!TextUtils.isEmpty(smsBody)) {
                    // Because of the date desc sort, the newest message containing the phrase is
                    // the one passed to getSmsCode, and the loop stops there.
                    if (smsBody.contains("您的验证码是")) {
                        getSmsCode(smsBody);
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
            // Example: at currentTimeMillis 500000 the selection becomes "date >380000".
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

        // Returns the first run of four or more digits, for example "482913" from "您的验证码是 482913";
        // it returns "" when there is none.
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



    //短信变化监听
    class ReadSmsContentObserver extends ContentObserver {

        public ReadSmsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Every change notification calls initReadSmsLoader, which reuses loader id 0 rather
            // than creating a new one.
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
