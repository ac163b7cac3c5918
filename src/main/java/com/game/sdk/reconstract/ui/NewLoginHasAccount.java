/*
 * Login screen for a returning user, where every tap goes through onClick and is routed by view
 * id. The user can pick a stored account, request an SMS code and log in with it, open fast login,
 * read the protocol or switch to account registration. Code requests and logins go to a
 * LoginPresenter built in onCreate. The presenter reports back through overridden hooks such as
 * getPhone, sendCodeResult and loginSuccess. When the view is created, mUserInfoList is loaded
 * from FileUserInfoManager and filtered to accounts with a phone number. The drop-down and its
 * delete button then read and change that same list.
 */
package com.game.sdk.reconstract.ui;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.adapter.SelectListAdapter;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.permission.PermissionUtils;
import com.game.sdk.reconstract.permission.request.IRequestPermissions;
import com.game.sdk.reconstract.permission.request.RequestPermissions;
import com.game.sdk.reconstract.permission.requestresult.IRequestPermissionsResult;
import com.game.sdk.reconstract.permission.requestresult.RequestPermissionsResultSetApp;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as click handler for its own widgets, as item and delete callback for the account drop-down
 * adapter, and as dismiss listener that restores the arrow icon.
 */
public class NewLoginHasAccount extends UserBaseFragment implements View.OnClickListener, SelectListAdapter.OnItemClickListener, SelectListAdapter.OnDelBtnClickListener, PopupWindow.OnDismissListener {


    private EditText phone_ET,vcode_ET; // 电话、VCode
    private RelativeLayout pullUsername_RL;
    private ImageView pull_up_or_down;
    private TextView version_TV,login_TV,protocol_TV;

    private LayoutInflater mInflater;
    private PopupWindow mSelectWindow;
    private final static String TAG = NewLoginHasAccount.class.getName();
    private long mLastClickTime = 0;
    /**
     * Fast-login throttle window in milliseconds: a tap is accepted only if more than 5000 ms
     * passed since the last accepted one. Because mLastClickTime starts at 0, the first tap always
     * passes; an accepted tap at 10000 blocks one at 14000 (difference 4000) but not one at 15001.
     */
    private final long TIME_INTERVAL = 5000;
    private LoginPresenter loginPresenter;
    private List<User> mUserInfoList = new ArrayList<>();
    private SelectListAdapter selectListAdapter;
    private CountDownButton vcode_BT;
    private LinearLayout quick_LL,account_LL;
    /**
     * Both are set in onItemClicked to the chosen account's token and to true; in this class
     * nothing reads them back.
     */
    private String selectToken = "";
    private boolean ItemClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it exists before onCreateView wires the click handlers that call
        // it.
        loginPresenter = new LoginPresenter(this);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_login_entrance_registered"), null, false);
        // Kept for showAccountChoiceWindow, which inflates the drop-down content with it.
        mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        //初始化页面控件
        phone_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_phone_gm"));
        pullUsername_RL = (RelativeLayout) view.findViewById(getIdByName("gm_rl_login_entrance_username_pull_info"));
        pull_up_or_down= (ImageView) view.findViewById(getIdByName("pull_up_or_down"));
        vcode_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_Vcode_gm"));

        version_TV=(TextView)view.findViewById(getIdByName("tv_login_version_code"));
        login_TV=(TextView)view.findViewById(getIdByName("tv_login_btn_gm"));
        protocol_TV=(TextView)view.findViewById(getIdByName("tv_login_entrance_read_protocol"));
        vcode_BT=(CountDownButton) view.findViewById(getIdByName("bt_get_Vcode"));
        quick_LL=(LinearLayout)view.findViewById(getIdByName("ll_quick_login"));
        account_LL=(LinearLayout)view.findViewById(getIdByName("ll_account_login"));

        //设置点击事件
        login_TV.setOnClickListener(this);
        pullUsername_RL.setOnClickListener(this);
        vcode_BT.setOnClickListener(this);
        quick_LL.setOnClickListener(this);
        account_LL.setOnClickListener(this);
        protocol_TV.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        version_TV.setText("v"+Config.getSDKVersion());

        // 历史登录账号
        mUserInfoList = FileUserInfoManager.getInstance().getUserList();
        // Uses the iterator's remove so entries can be dropped mid-loop without a
        // ConcurrentModificationException; an account with an empty phone is removed from this
        // list and from storage, so the drop-down lists only accounts with a phone.
        for (Iterator<User> iterator = mUserInfoList.iterator(); iterator.hasNext(); ) {
            User user = iterator.next();
            if (user.phone.isEmpty()) {
                iterator.remove();
                FileUserInfoManager.getInstance().removeUser(user);
            }
        }
        //之前有没有登录过账号
        if(mUserInfoList.size()<1){
            // With no usable stored account the drop-down toggle is hidden, so its click branch
            // cannot be reached.
            pullUsername_RL.setVisibility(View.GONE);
        }else{
            pullUsername_RL.setVisibility(View.VISIBLE);
        }
        //设备是否玩过游戏
        LoginManager.checkDeviceHasPlayed(GlobalUtil.getIMEI(baseActivity), new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }
            @Override
            public void onFail(String msgReason) {
                super.onFail(msgReason);
            }
        });
        // Prefills the phone field from the device; a user can still overwrite it or pick a stored
        // account.
        phone_ET.setText(DeviceUtil.getPhoneNumber());
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==vcode_BT.getId()){
            /**埋点*/
            logMyClickEvent("get_code_button_click_normal");//已登录页面   获取验证码点击
            // The code request goes out only when RegisterPresenter.checkPhone accepts the trimmed
            // number; vcode_ET is handed to the presenter along with it.
            if (RegisterPresenter.checkPhone(phone_ET.getText().toString().trim())) {
                loginPresenter.getVerifyCodeForLogin(phone_ET.getText().toString().trim(), vcode_ET);
            }
        }else if(v.getId()==pullUsername_RL.getId()){
            logMyClickEvent("drop_down_button_click_normal");        //已登录页面   下拉按钮

            // Guards against an empty popup, since deletions in onDelBtnClicked can empty the list
            // while the toggle is still shown.
            if (mUserInfoList.size() != 0) {
                showAccountChoiceWindow(mUserInfoList);
            }


        }else  if(v.getId()==quick_LL.getId()){
            // When requestPermissions returns false, nothing else happens on this tap; the user
            // has to tap fast login again later.
            if (!requestPermissions()) {
                return;
            }
            ULogUtil.d(TAG, "[quickLogin_TV] Click ..... ");
            logMyClickEvent("fast_login_button_click");//已登录页面   快速登录
            long currentClickTime = System.currentTimeMillis();
            // The flag defaults to false, so on a fresh install the tap opens SecurityHintFragment
            // instead of logging in; fast login runs only once the stored flag is true.
            boolean isFirstLogin = SharedPreferencesUtil.getBoolean("gm_user_first_fast_login", false);
            if(!isFirstLogin){
                redirectFragment(SecurityHintFragment.getFragmentByName(getActivity(), SecurityHintFragment.class));
            }else{
                if (currentClickTime - mLastClickTime > TIME_INTERVAL) {
                    logMyClickEvent("fast_login_yes_button_click");        //已登录页面   安全提示  进入按钮
                    loginPresenter.fastLogin();
                    // Updated only on an accepted tap, so ignored taps do not extend the 5000 ms
                    // window.
                    mLastClickTime = currentClickTime;
                }
            }
        }
        else if(v.getId()==login_TV.getId()){
            //埋点
            logMyClickEvent("login_button_click");        //已登录页面  手机登录
            doLoginByVCode();
        }else if(v.getId()==protocol_TV.getId()){
            redirectFragment(ProtocolLoginFragment.getFragmentByName(getActivity(), ProtocolLoginFragment.class));
        }else if(v.getId()==account_LL.getId()){
            redirectFragment(NewRegisterFragment.getFragmentByName(getActivity(), NewRegisterFragment.class));
        }
    }
    //验证码登录
    private void doLoginByVCode(){
        // Needs both a phone that passes checkPhone and a non-empty code; if either fails, the tap
        // does nothing.
        if (RegisterPresenter.checkPhone(phone_ET.getText().toString().trim())&& !TextUtils.isEmpty(vcode_ET.getText().toString().trim())) {
            loginPresenter.loginByVCode(phone_ET.getText().toString().trim(), vcode_ET.getText().toString().trim());
        }
    }
    /**
     * 密码隐藏
     */
    public static void PwdHide(EditText pwd_ET, ImageView iv_info_pwd_yes, ImageView iv_info_pwd_no) {
        iv_info_pwd_yes.setVisibility(View.VISIBLE);
        iv_info_pwd_no.setVisibility(View.INVISIBLE);
        pwd_ET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        CharSequence text = pwd_ET.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 密码显示
     */
    public static void PwdShow(EditText pwd_ET, ImageView iv_info_pwd_yes, ImageView iv_info_pwd_no) {
        iv_info_pwd_yes.setVisibility(View.INVISIBLE);
        iv_info_pwd_no.setVisibility(View.VISIBLE);
        pwd_ET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        CharSequence text = pwd_ET.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
    /*
    下拉list
    */
    private void showAccountChoiceWindow(List<User> userInfoList) {
        View view = mInflater.inflate(getLayoutByName("fragment_login_username_selectlist_gm"), null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(getIdByName("fragment_login_username_select_listlayout"));
        ListView listView = (ListView) view.findViewById(getIdByName("fragment_login_username_select_list"));
        selectListAdapter = new SelectListAdapter(getActivity(), userInfoList);
        selectListAdapter.setOnItemClickListener(this); // 添加item点击监听
        selectListAdapter.setOnDelBtnClickListener(this); // 添加item删除按钮点击监听
        listView.setAdapter(selectListAdapter);
        // Width is the phone field plus the toggle minus 30 px, so the popup spans the input row,
        // e.g. 600 + 90 - 30 = 660; the measured widths are set because the row has been laid out
        // before its toggle can be tapped.
        mSelectWindow = new PopupWindow(relativeLayout, phone_ET.getMeasuredWidth() + pullUsername_RL.getMeasuredWidth()-30, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSelectWindow.setBackgroundDrawable(getResources().getDrawable(getDrawableByName("bg_account_info_shot_white_corner_radius_1dp")));
        mSelectWindow.setOutsideTouchable(true);// 设置窗口外边可否点击
        mSelectWindow.setFocusable(true); //获取焦点
        mSelectWindow.setOnDismissListener(this);
        // Hangs below the phone field, shifted 2 px right; the popup is focusable and closes on
        // outside touches.
        mSelectWindow.showAsDropDown(phone_ET,2, 0);
        // Switches the arrow while the list is open; onDismiss switches it back whichever way the
        // popup closes.
        pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(getDrawableByName("ic_login_entrance_username_down_info_guaimao")));
    }
    /**
     * PopupWindow消失监听
     */
    @Override
    public void onDismiss() {
        pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(getDrawableByName("ic_login_entrance_username_pull_info_guaimao")));
    }

    @Override
    public void onItemClicked(int position) {
        mSelectWindow.dismiss();
        // Shows the phone unless it is empty or the literal text "null", in which case the
        // nickname is used; e.g. phone "null" with nickname "abc" fills in "abc".
        phone_ET.setText((!mUserInfoList.get(position).getPhone().equals("null") && !mUserInfoList.get(position).getPhone().isEmpty())
                ? mUserInfoList.get(position).getPhone() : mUserInfoList.get(position).getNickName());
        selectToken = mUserInfoList.get(position).token;
        ItemClicked = true;
        Log.w("onItemClicked", mUserInfoList.get(position).toString());
    }

    @Override
    public void onDelBtnClicked(int position) {
        /**
         * 埋点
         */
        logMyClickEvent("drop_down_button_click_normal_delete");        //已登录页面   下拉按钮   点击移除账号按钮
        // The entry is removed from storage and from mUserInfoList, the list the drop-down shows.
        FileUserInfoManager.getInstance().removeUser(mUserInfoList.get(position));
        // Must follow the storage removal, which reads the entry at this same position first.
        mUserInfoList.remove(position);
        mSelectWindow.dismiss();
        phone_ET.setSelection(phone_ET.getText().length());
        selectListAdapter.notifyDataSetChanged();
        Log.w("onDelBtnClicked_Alex", mUserInfoList.toString());
    }

    @Override
    public void loginSuccess(boolean fastLogin) {
        super.loginSuccess(fastLogin);
        // A successful login closes the hosting activity after the base class handles it.
        finishActivity();
    }
    @Override
    public void onPause() {
        super.onPause();
        ULogUtil.d(TAG, "离开:" + "[NORMAL_LOGIN_VIEW] ...");
        // Records leaving this page with the page-name logger each time it pauses.
        logMyPageName("normal_login_view","1");
    }


    /*
    权限
     */
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    /**
     * Singleton helpers: one asks for permissions, the other interprets the grant results.
     */
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    private boolean requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        // Requests storage and phone-state access under PermissionUtils.ResultCode1; the returned
        // boolean decides whether the fast-login branch goes on.
        return requestPermissions.requestPermissions(baseActivity, permissions, PermissionUtils.ResultCode1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!requestPermissionsResult.doRequestPermissionsResult(baseActivity, permissions, grantResults)) {
            // Shown whenever the result helper returns false for the grant results.
            GlobalUtil.shortToast("请给APP授权，否则功能无法正常使用！");
        }
    }

    @Override
    public String getPhone() {
        // Hook the base class exposes; returns the trimmed phone field so the number is read at
        // call time.
        return phone_ET.getText().toString().trim();
    }

    @Override
    public void sendCodeResult(boolean success, String result) {
        super.sendCodeResult(success, result);
        if (success) {
            // Runs the code button's own click handling with a throwaway View, so whatever it does
            // on a sent code happens only after the request succeeded.
            vcode_BT.onClick(new View(baseActivity));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
