/*
 * Logs in with an account name and password. The fields are checked locally, then passed to
 * ModoLoginPresenter, which answers through the ModoLoginCallback methods this fragment
 * implements. On success the user info is posted as a LOGIN_SUCCESS Message on the default
 * EventBus, added to the account history and the host activity is finished. Saved accounts are
 * read from AccountHistoryUtil in init, shown in a drop-down list that fills both fields when one
 * is picked, and written back in onDestroyView. UI feedback goes through an AccountLoginCallback,
 * taken from the constructor or from the host activity in onAttach.
 */
package com.lorriria.sdk.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorriria.sdk.R;
import com.lorriria.sdk.activity.ModoFindPwdThirActivity;
import com.lorriria.sdk.activity.ModoMainActivity;
import com.lorriria.sdk.activity.ModoRegisterActivity;
import com.lorriria.sdk.adpater.HistoryAccountAdapter;
import com.lorriria.sdk.bean.ModoUserList;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.presenter.ModoLoginPresenter;
import com.lorriria.sdk.util.AccountHistoryUtil;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.contents.ModoContents;

import org.greenrobot.eventbus.EventBus;

//modo账户登录,使用中必须传入一个AccountLoginCallback的实现类
@SuppressLint("ValidFragment")
public class ModoAccountLoginFragment extends Fragment implements View.OnClickListener, ModoLoginPresenter.ModoLoginCallback {

    private View mRootView;
    //注册按钮
    private TextView modo_account_reg_tv;
    //登录按钮
    private Button login_btn;
    //账号下拉框：记录历史账号
    private ImageView modo_history_account_sp;
    /**
     * Drop-down of saved accounts: the arrow icon shows it, and tapping the account field or
     * picking an item hides it.
     */
    private ListView account_list;
    //忘记密码
    private TextView modo_forget_pwd_tv;
    //密码是否可见按钮
    private ImageView modo_pwd_can_see_iv;
    //账号
    private EditText modo_et_account;
    //密码
    private EditText modo_et_pwd;
    //是否可以查看密码
    private boolean mIsCanSeePwd = false;
    //Gson工具
    private Gson mGson;
    //控制UI显示的回调
    private AccountLoginCallback mAccountLoginCallback;
    /**
     * Created in init, so it exists only once onCreateView has run.
     */
    private ModoLoginPresenter mPresenter;
    //历史账号的显示
    private ModoUserList mModoUserList;
    //历史账号的工具类
    private AccountHistoryUtil mAccountHistoryUtil;
    //账号框下拉列表的适配器
    private HistoryAccountAdapter mHistoryAccountAdapter;
    //下面2个数据是用于登录成功后，把数据写入历史账号
    private String mUsername, mPwd;
    //账号、密码、注册区域的layout
    private RelativeLayout modo_pwd_rl, modo_register_rl, modo_account_rl;

    /**
     * Used when the system recreates the fragment; the callback is then filled in by onAttach.
     */
    public ModoAccountLoginFragment() {
    }

    /**
     * A callback passed here is kept, because onAttach only replaces a null one.
     */
    public ModoAccountLoginFragment(AccountLoginCallback accountLoginCallback) {
        this.mAccountLoginCallback = accountLoginCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Restored by the system through the no-arg constructor: the activity is the callback.
        if (mAccountLoginCallback == null) {
            // Throws ClassCastException if no callback was passed and the host activity does not
            // implement AccountLoginCallback.
            mAccountLoginCallback = (AccountLoginCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout file's root element
        // are not applied.
        View view = inflater.inflate(R.layout.modo_fragment_account_login, null);
        init(view);
        this.mRootView = view;
        return view;
    }

    private void init(View v) {
        // The presenter gets this fragment as its callback, so results come back through
        // loginSuccess, loginFail and showMes.
        mPresenter = new ModoLoginPresenter(this);
        mAccountHistoryUtil = AccountHistoryUtil.getInstance(getActivity());
        mGson = new Gson();
        modo_account_rl = (RelativeLayout) v.findViewById(R.id.modo_account_rl);
        modo_pwd_rl = (RelativeLayout) v.findViewById(R.id.modo_pwd_rl);
        modo_register_rl = (RelativeLayout) v.findViewById(R.id.modo_register_rl);
        modo_et_account = (EditText) v.findViewById(R.id.modo_et_account);
        modo_et_pwd = (EditText) v.findViewById(R.id.modo_et_pwd);
        modo_account_reg_tv = (TextView) v.findViewById(R.id.modo_account_reg_tv);
        modo_account_reg_tv.setOnClickListener(this);
        modo_forget_pwd_tv = (TextView) v.findViewById(R.id.modo_forget_pwd_tv);
        modo_forget_pwd_tv.setOnClickListener(this);
        login_btn = (Button) v.findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        modo_history_account_sp = (ImageView) v.findViewById(R.id.modo_history_account_sp);
        modo_history_account_sp.setOnClickListener(this);
        account_list = (ListView) v.findViewById(R.id.account_list);
        //读出历史账号
        mModoUserList = mAccountHistoryUtil.getHistory();
        //防止空值
        if (mModoUserList == null) {
            // A missing history becomes an empty ModoUserList, so the adapter and the item-click
            // handler below work on a list object rather than null.
            mModoUserList = new ModoUserList();
        }
        // The adapter and the click handler read the same userList, so a list position is also the
        // index into userList.
        mHistoryAccountAdapter = new HistoryAccountAdapter(getContext(), mModoUserList.userList);
        account_list.setAdapter(mHistoryAccountAdapter);
        account_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fills in both the saved username and the saved password for the chosen row.
                modo_et_account.setText(mModoUserList.userList.get(position).getUsername());
                modo_et_pwd.setText(mModoUserList.userList.get(position).getPassword());
                account_list.setVisibility(View.GONE);
            }
        });
        modo_et_account.setOnClickListener(this);
        modo_pwd_can_see_iv = (ImageView) v.findViewById(R.id.modo_pwd_can_see_iv);
        modo_pwd_can_see_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids that match no branch are ignored.
        if (v.getId() == R.id.modo_account_reg_tv) {//注册
            ModoRegisterActivity.open(getActivity());
        } else if (v.getId() == R.id.login_btn) {//登录
            login();
        } else if (v.getId() == R.id.modo_forget_pwd_tv) {//忘记密码
            ModoFindPwdThirActivity.open(getActivity());
        } else if (v.getId() == R.id.modo_pwd_can_see_iv) {//控制密码是否可见
            // The flag holds the current state: when the password is shown it is masked again,
            // otherwise it is revealed. Either way the cursor is put back at the end of the text.
            if (mIsCanSeePwd) {
                modo_pwd_can_see_iv.setImageResource(R.mipmap.modo_no_eye);
                modo_et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                modo_et_pwd.setSelection(modo_et_pwd.getText().toString().length());
            } else {
                modo_pwd_can_see_iv.setImageResource(R.mipmap.modo_eye);
                modo_et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                modo_et_pwd.setSelection(modo_et_pwd.getText().toString().length());
            }
            // Flipped only after the change, so the flag now matches what is on screen.
            mIsCanSeePwd = !mIsCanSeePwd;
        } else if (v.getId() == R.id.modo_history_account_sp) {//控制历史账号列表，可进行选择
            account_list.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.modo_et_account) {
            //当点击账号框让其消失下拉列表
            account_list.setVisibility(View.GONE);
        }
    }

    //开始登录
    private boolean login() {
        // Checks run in order and the first failure shows its message and returns false. Input is
        // trimmed first, so "  abc12 " is five characters and fails the 6–20 length check. onClick
        // ignores the return value.
        String account = modo_et_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            mAccountLoginCallback.showMessage(getResources().getString(R.string.modo_account_null));
            return false;
        }
        if (account.length() < 6 || account.length() > 20) {
            mAccountLoginCallback.showMessage(getResources().getString(R.string.modo_account_limit));
            return false;
        }
        // Even at a valid length, the account must also pass CommonUtils.checkAccount.
        if (!CommonUtils.checkAccount(account)) {
            mAccountLoginCallback.showMessage(getResources().getString(R.string.modo_account_rule));
            return false;
        }
        String pwd = modo_et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            mAccountLoginCallback.showMessage(getResources().getString(R.string.modo_pwd_null));
            return false;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            mAccountLoginCallback.showMessage(getResources().getString(R.string.modo_pwd_limit));
            return false;
        }

        // The validated values are kept so loginSuccess can write them into the user info and the
        // history.
        mUsername = account;
        mPwd = pwd;

        // The device id comes from a static method on ModoMainActivity and is sent along with the
        // app id.
        String deviceId = ModoMainActivity.getDeviceId_2();
        mPresenter.modoLogin(account, pwd, ModoUtil.getAppid(), deviceId);
        return true;
    }

    @Override
    public void showLoading() {
        mAccountLoginCallback.showLoading();
    }

    @Override
    public void dismissLoading() {
        mAccountLoginCallback.dismissLoading();
    }

    @Override
    public void loginSuccess(ModoUserinfo obj) {
        // A null result is ignored: no event is posted, no history is written and the page stays
        // open.
        if (obj != null) {
            // The username and password typed here overwrite whatever the presenter returned.
            obj.setPassword(mPwd);
            obj.setUsername(mUsername);
            obj.setLoginType("modo");
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = ModoContents.LOGIN_SUCCESS;
            // Any subscriber on the default bus receives the user info, with what set to
            // LOGIN_SUCCESS.
            EventBus.getDefault().post(msg);
            //更新历史账号
            mAccountHistoryUtil.addToHistory(mUsername, mPwd, obj);
            //关闭当前页面
            if (getActivity() != null) {
                // Guarded because the fragment may be detached by the time the presenter answers.
                // Finishing destroys the view, and onDestroyView then saves the history entry
                // added just above.
                getActivity().finish();
            }
        }
    }

    @Override
    public void loginFail(String errorStr) {
        // Failures use the same message path as showMes.
        showMes(errorStr);
    }

    @Override
    public void showMes(String mes) {
        mAccountLoginCallback.showMessage(mes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The history is written only here, so additions made in loginSuccess are saved when the
        // view goes away.
        mAccountHistoryUtil.saveHistory();
    }

    /**
     * Implemented by whoever hosts the fragment, either passed to the constructor or by the host
     * activity itself.
     */
    public interface AccountLoginCallback {
        void showLoading();

        void dismissLoading();

        void showMessage(String message);
    }
}
