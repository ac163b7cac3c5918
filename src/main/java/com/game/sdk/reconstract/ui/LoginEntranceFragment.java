/*
 * Drives the account login screen, which supports two modes: phone plus SMS verification code, or
 * account name plus password. A saved account can also be picked to log in with its stored token.
 * The mode is not kept in a field: the text of login_by_pwd_code names the mode the user would
 * switch to, and onClick reads that text to choose the login path. On creation the screen starts
 * in verification-code mode, and onViewCreated may then switch it using flags a fast-login
 * fallback left in SharedPreferences. Login actions go to LoginPresenter. Register,
 * forgot-password, quick-login, other-ways and protocol taps each swap in another fragment through
 * redirectFragment.
 */
package com.game.sdk.reconstract.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.ConfigManager;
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
import com.game.sdk.reconstract.ui.dialog.DialogCaveatOrSelNum;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.CountDownButton;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面的 fragmnet
 */
public class LoginEntranceFragment extends UserBaseFragment implements View.OnClickListener, SelectListAdapter.OnItemClickListener, SelectListAdapter.OnDelBtnClickListener, PopupWindow.OnDismissListener {
    /**
     * Log tag built from the class's canonical name, so entries from this screen can be filtered
     * together.
     */
    private static final String TAG = LoginEntranceFragment.class.getCanonicalName();

    /**
     * login_TV starts the actual login; which request it sends depends on the current mode label,
     * not on which container is visible.
     */
    private TextView login_TV;
    private EditText userName_ET;
    private EditText password_ET;
    private EditText ecode_ET;
    /**
     * Created in onCreate before any view exists; it receives this fragment so it can work with
     * the overrides such as getPhone and getPassword below.
     */
    private LoginPresenter loginPresenter;
    private TextView forgetPassword_TV;
    private CountDownButton code_cdb;
    private RelativeLayout pullUsername_RL;
    private LinearLayout register_LL;
    private RelativeLayout clearUsername_RL;
    private RelativeLayout clearPassWord_RL;
    private TextView quickLogin_TV;
    private LinearLayout login_by_otherways;
    private RelativeLayout back_RL;
    private RelativeLayout callKF_RL;
    private TextView login_by_pwd_code;
    /**
     * Holds the password input row; shown in password mode and GONE in verification-code mode,
     * always the opposite of login_by_code_LL.
     */
    private LinearLayout login_by_pdw_LL;
    private LinearLayout login_by_code_LL;
    private ImageView login_code_or_pwd;
    private ImageView pull_up_or_down;
    private LinearLayout read_protocol;



    /**
     * Fixed warning and ban message texts meant for showDialogCaveatOrSelNum, which fills the
     * builder's title and message.
     */
    private static final String CAVEAT = "由于您的账号在《示例游戏》中的xxxx行为，违反了《星辰游戏服务使用协议》第x条，现给予警告：若继续违反xxxx，将对该账号进行封号处理，若有疑问请联系星辰客服。";
    private static final String SELNUMBER = "由于您的账号多次违反了《星辰游戏服务使用协议》第x条，现给予永久封号处理；若有疑问或需解封，请咨询QQ：100000000，或者联系客服热线：400-000-0000";
    private DialogCaveatOrSelNum dialogCaveatOrSelNum;

    /**
     * Created anew on each tap of the pull-down arrow, so it refers to the window opened last;
     * onItemClicked and onDelBtnClicked dismiss it.
     */
    private PopupWindow mSelectWindow; //用于层叠显示账号的列表
    private LayoutInflater mInflater;
    private SelectListAdapter selectListAdapter;
    private DialogCaveatOrSelNum.Builder builder;
    private ImageView mIvLogo;

    /**
     * Starts empty so size checks are valid before onViewCreated replaces it with the saved
     * accounts from FileUserInfoManager.
     */
    private List<User> mUserInfoList = new ArrayList<>();
    /**
     * Filled by onItemClicked; a token login with it happens only while the password field still
     * holds the "********" placeholder that method also sets.
     */
    private String selectToken = ""; //选中的账号本地暂存token ，用于自动登录的。
    /**
     * Both permission helpers come from getInstance calls, so this fragment holds references to
     * them and does not create its own.
     */
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView attaches click handlers, because a
        // send-code or login tap calls it right away.
        loginPresenter = new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and view ids are resolved by resource name through getLayoutByName and
        // getIdByName instead of generated R constants.
        View view = inflater.inflate(getLayoutByName("fragment_new_login_entrance_gm"), null, false);
        // Kept for showAccountChoiceWindow, which inflates the popup content later when the
        // pull-down arrow is tapped.
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        back_RL = view.findViewById(getIdByName("rl_login_entrance_back_gm"));
        login_code_or_pwd = view.findViewById(getIdByName("image_login_by_pwd_or_code_gm"));
        pull_up_or_down = view.findViewById(getIdByName("pull_up_or_down"));
        read_protocol = view.findViewById(getIdByName("gm_fragment_login_entrance_read_protocol"));
        TextView title = view.findViewById(getIdByName("title"));
        // When isWsy is true, the protocol title is replaced and the logo below is hidden, so the
        // screen shows no brand.
        if (PluginDataUtils.getInstance().isWsy()) {
            title.setText("《游戏服务使用协议》");
        }
        userName_ET = view.findViewById(getIdByName("et_login_entrance_user_name_gm"));
        password_ET = view.findViewById(getIdByName("et_login_entrance_password_gm"));
        ecode_ET = view.findViewById(getIdByName("et_login_by_v_code_code_gm"));
        login_TV = view.findViewById(getIdByName("tv_login_entrance_login_btn_gm"));
        forgetPassword_TV = view.findViewById(getIdByName("tv_login_entrance_forget_password_gm"));

        login_by_otherways = view.findViewById(getIdByName("tv_login_by_otherways_btn_gm"));

        login_by_pdw_LL = view.findViewById(getIdByName("ll_login_by_password_gm")); //密码登录模块容器
        login_by_code_LL = view.findViewById(getIdByName("ll_login_by_code_gm")); //验证码登录模块容器

        register_LL = view.findViewById(getIdByName("ll_login_entrance_register_guaimao"));
        clearUsername_RL = view.findViewById(getIdByName("rl_login_entrance_username_clear_container"));
        clearPassWord_RL = view.findViewById(getIdByName("rl_login_entrance_password_clear_container"));

        pullUsername_RL = view.findViewById(getIdByName("gm_rl_login_entrance_username_pull_info"));
        callKF_RL = view.findViewById(getIdByName("gm_ll_user_center_main_function_customer_service"));
        quickLogin_TV = view.findViewById(getIdByName("tv_login_entrance_quick_login_btn_gm"));
        code_cdb = view.findViewById(getIdByName("cdb_login_by_v_code_send_button"));
        login_by_pwd_code = view.findViewById(getIdByName("tv_login_by_pwd_or_code_gm"));

        mIvLogo = view.findViewById(getIdByName("login_entrance_logo"));
        mIvLogo.setVisibility(PluginDataUtils.getInstance().isWsy() ? View.GONE : View.VISIBLE);

         //快速登录是否显示
        if(!ConfigManager.getInstance().isUseFastLogin()){
            // onViewCreated runs after this method and sets quickLogin_TV VISIBLE again before
            // calling AppInfoUtils.showLoginTypes, so the final visibility comes from that call.
            quickLogin_TV.setVisibility(View.GONE);
        }

        back_RL.setOnClickListener(this);
        login_TV.setOnClickListener(this);
        forgetPassword_TV.setOnClickListener(this);
        register_LL.setOnClickListener(this);
        clearUsername_RL.setOnClickListener(this);
        clearPassWord_RL.setOnClickListener(this);
        quickLogin_TV.setOnClickListener(this);
        pullUsername_RL.setOnClickListener(this);
        code_cdb.setOnClickListener(this);

        login_by_pwd_code.setOnClickListener(this);
        login_by_otherways.setOnClickListener(this);
        callKF_RL.setOnClickListener(this);
        login_code_or_pwd.setOnClickListener(this);
        read_protocol.setOnClickListener(this);

        // Runs only after every view field is bound, because initView sets text and listeners on
        // them.
        initView();

        return view;
    }

    //初始化控件
    private void initView(){
        //验证码登录
        login_by_pwd_code.setText("密码登录");

        // initView puts the screen in verification-code mode: the toggle label reads "密码登录"
        // (switch to password), the code container is shown, and both inputs and both clear
        // buttons start empty and hidden.
        ecode_ET.setHint("请输入验证码");

        password_ET.setText("");
        ecode_ET.setText("");

        // A single builder is reused by every showDialogCaveatOrSelNum call; each call only resets
        // its title and message.
        builder = new DialogCaveatOrSelNum.Builder(getActivity());

        login_by_pdw_LL.setVisibility(View.GONE);
        login_by_code_LL.setVisibility(View.VISIBLE);

        clearUsername_RL.setVisibility(View.GONE);
        clearPassWord_RL.setVisibility(View.GONE);

        //控制账号输入框的清除按钮显示与否
        userName_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the account name drops the "********" placeholder, so a changed name
                // can never be sent with the previously selected account's token.
                if (password_ET.getText().toString().equals("********"))
                    password_ET.setText("");
                // The clear button becomes INVISIBLE rather than GONE when the text is empty, so
                // the row layout keeps its width.
                if (!userName_ET.getText().toString().isEmpty())
                    clearUsername_RL.setVisibility(View.VISIBLE);
                else
                    clearUsername_RL.setVisibility(View.INVISIBLE);
            }
        });
        // On focus the clear button shows only when there is text; losing focus always hides it,
        // even if text remains.
        userName_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example: the field holds "abc" and gains focus, so the clear button is shown;
                // when focus moves away the same text is kept but the button hides.
                if (hasFocus && !userName_ET.getText().toString().isEmpty())
                    clearUsername_RL.setVisibility(View.VISIBLE);
                else
                    clearUsername_RL.setVisibility(View.INVISIBLE);
            }
        });

        // Same rule for the password field: the clear button is visible only while the field is
        // focused and not empty.
        password_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !password_ET.getText().toString().isEmpty())
                    clearPassWord_RL.setVisibility(View.VISIBLE);
                else
                    clearPassWord_RL.setVisibility(View.INVISIBLE);
            }
        });

        //控制密码输入框的清除按钮显示与否
        password_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher also fires when the code itself sets "********" or "", so the clear
                // button follows programmatic changes too.
                if (!password_ET.getText().toString().isEmpty())
                    clearPassWord_RL.setVisibility(View.VISIBLE);
                else
                    clearPassWord_RL.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume logs the page name with "0" on entry; onPause logs it with "1" on exit, so the
        // two calls bracket each visible period.
        ULogUtil.d(TAG, "进入:[NORMAL_LOGIN_VIEW] ...");
        logMyPageName("normal_login_view", "0");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reloaded on every view creation, so accounts removed earlier by onDelBtnClicked are not
        // shown after the screen is rebuilt.
        mUserInfoList = FileUserInfoManager.getInstance().getUserList();

        // The other-ways entry is hidden and quick login is shown first;
        // AppInfoUtils.showLoginTypes then sets their final visibility.
        login_by_otherways.setVisibility(View.GONE);
        quickLogin_TV.setVisibility(View.VISIBLE);

        AppInfoUtils.showLoginTypes(quickLogin_TV,login_by_otherways);
        //未登录用户，不显示可选登录帐号
        if (mUserInfoList.size() < 1) {
            // Without saved accounts the pull-down arrow is GONE, so showAccountChoiceWindow can
            // only be reached with a non-empty list.
            pullUsername_RL.setVisibility(View.GONE);
        } else {
            pullUsername_RL.setVisibility(View.VISIBLE);
        }

        //检查设备是否已登录过
        LoginManager.checkDeviceHasPlayed(GlobalUtil.getIMEI(baseActivity), new com.game.sdk.reconstract.listeners.HttpRequestCallback() {
            // Both callbacks only pass the result to the base HttpRequestCallback; nothing on this
            // screen changes because of the device check.
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);

            }
        });

        //检查快速登录异常回退时带的参数
            String type = SharedPreferencesUtil.getString("gm_change_user_to_login", "");
            // The "gm_change_user_to_login" value selects how the account field is pre-filled.
            // Example: "gm_change_user_to_login_failed" puts the saved "gm_fast_login_number" in
            // the field and switches to password mode; any unlisted value, including the default
            // "", does the same only if that number is not empty.
            ULogUtil.d(TAG, "login_type:"+type);
            if(type.equals("gm_change_user_to_login_other")){
                userName_ET.setText("");
            }else if(type.equals("gm_change_user_to_login_special")){
                // DeviceUtil.getPhoneNumber is called twice, once for the log and once for the
                // field, and the screen then stays in verification-code mode.
                String tem = DeviceUtil.getPhoneNumber();
                ULogUtil.d(TAG, "set phone number to account, phone:"+tem);
                userName_ET.setText(DeviceUtil.getPhoneNumber());
                changeStateSmsOrPassw(false);
            }else if(type.equals("gm_change_user_to_login_failed")) {
                String name = SharedPreferencesUtil.getString("gm_fast_login_number", "");
                userName_ET.setText(name);
                changeStateSmsOrPassw(true);
            }else{
                // The preference is read once to test and again to use it; both reads use the same
                // key and default.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getString("gm_fast_login_number",""))) {
                    String name = SharedPreferencesUtil.getString("gm_fast_login_number", "");
                    userName_ET.setText(name);
                    changeStateSmsOrPassw(true);
                }

        }

    }

    /**
     * true selects password mode (label reads "验证码登录") and false selects code mode (label reads
     * "密码登录"). The label text must match the literals onClick compares against, or login
     * validation picks the wrong path.
     */
    private void changeStateSmsOrPassw(boolean state){
        if(state){
            login_by_pwd_code.setText("验证码登录");
            login_code_or_pwd.setImageResource(getDrawableByName("ic_login_by_password_gm"));
            login_by_pdw_LL.setVisibility(View.VISIBLE);
            login_by_code_LL.setVisibility(View.GONE);
        }else{
            login_by_pwd_code.setText("密码登录");
            login_by_pdw_LL.setVisibility(View.GONE);
            login_by_code_LL.setVisibility(View.VISIBLE);
            login_code_or_pwd.setImageResource(getDrawableByName("ic_login_by_code_gm"));
        }
    }

    /**
     * 显示下拉层叠账号提示
     */
    private void showAccountChoiceWindow(List<User> userList) {
        // 加载自定义View
        View contentView = mInflater.inflate(getLayoutByName("fragment_login_username_selectlist_gm"), null);
        // 创建PopupWindow实例
        RelativeLayout popLayout = (RelativeLayout) contentView.findViewById(getIdByName("fragment_login_username_select_listlayout"));
        // A new adapter is built over the list on each opening, so onItemClicked and
        // onDelBtnClicked indexes refer to the list passed in here.
        ListView listView = (ListView) contentView.findViewById(getIdByName("fragment_login_username_select_list"));
        selectListAdapter = new SelectListAdapter(getActivity(), userList);
        selectListAdapter.setOnItemClickListener(this);
        selectListAdapter.setOnDelBtnClickListener(this);
        listView.setAdapter(selectListAdapter);
        // The width adds the measured widths of the name field, its clear button and the arrow,
        // plus 16 pixels, so the dropdown spans the whole input row. This works only after layout,
        // which a user tap ensures. Example: 500 + 40 + 60 + 16 gives 632.
        mSelectWindow = new PopupWindow(popLayout, userName_ET.getMeasuredWidth() + clearUsername_RL.getMeasuredWidth() + pullUsername_RL.getMeasuredWidth() + 16, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow属性
        mSelectWindow.setBackgroundDrawable(getResources().getDrawable(getDrawableByName("bg_account_info_shot_white_corner_radius_1dp")));
        // 点击其他地方消失
        mSelectWindow.setOutsideTouchable(true);
        // The window is focusable and touchable outside, so tapping elsewhere dismisses it and
        // calls onDismiss, which restores the arrow icon.
        mSelectWindow.setFocusable(true);
        mSelectWindow.setOnDismissListener(this);
        // 设置好参数之后再show
        mSelectWindow.showAsDropDown(userName_ET, 2, 0);
        // The icon is switched to its open state after the window is shown; onDismiss switches it
        // back.
        pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(getDrawableByName("ic_login_entrance_username_down_info_guaimao")));
    }

    /**
     * Each branch compares view ids, so two listened views that shared an id would both take the
     * first matching branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == back_RL.getId()) {
            onBackPressed();

        } else if (v.getId() == login_TV.getId()) {
            // The click is logged before validation, so taps rejected for empty input are also
            // counted.
            logMyClickEvent("login_button_click");
            // Validation runs in order: account, then the code or password for the current mode;
            // the first empty field shows a toast and stops.
            if(userName_ET.getText().toString().length() <= 0){
                GlobalUtil.shortToast("请输入账号");
                return;
            }
            // The label reads "密码登录" while code mode is active, so this checks the code field;
            // "验证码登录" means password mode, so the next check is on the password.
            if("密码登录".equals(login_by_pwd_code.getText().toString()) && ecode_ET.getText().toString().isEmpty()) {
                GlobalUtil.shortToast("请输入验证码");
                return;
            }else
            if("验证码登录".equals(login_by_pwd_code.getText().toString()) && password_ET.getText().toString().isEmpty()) {
                GlobalUtil.shortToast("请输入密码");
                return;
            }

            // Code login needs no permission request, unlike both password paths below.
            if (login_by_pwd_code.getText().equals("密码登录")) {
                doLoginByVCode();
            } else if (login_by_pwd_code.getText().equals("验证码登录")){
                // The "********" placeholder means an account was picked from the list and nothing
                // was edited since, so the stored selectToken is used in place of a typed
                // password.
                if(password_ET.getText().toString().equals("********")){
                    //申请所需权限
                    if (!requestPermissions()) return;

                    // If permissions are not yet granted, the handler returns before this;
                    // onRequestPermissionsResult here does not restart the login, so the user must
                    // tap again.
                    loginByToken(selectToken);
                }else{
                    //检测账户名密码的合法性
                    if(RegisterPresenter.checkPassport(password_ET.getText().toString())){
                        //申请所需权限
                        if (!requestPermissions()) return;

                        // Only runs when RegisterPresenter.checkPassport accepts the password;
                        // when it rejects it, no branch in this handler sends a request.
                        loginGame(userName_ET.getText().toString(),password_ET.getText().toString());
                    }
                }

            }

        } else if (v.getId() == forgetPassword_TV.getId()) {
            // Forgot-password needs a phone-number account, because the reset flow it opens is
            // started from the phone number in the field.
            logMyClickEvent("forget_password_button_click");
            String username = userName_ET.getText().toString();
            // Example: an empty name gets the first toast. A name containing "yx_" or "GM_" gets
            // the second. "13800000000" passes checkPhone and opens the reset screen.
            if (username.length() <= 0) {
                GlobalUtil.shortToast("账号未填写,无法找回密码,请先填写账号");
            } else if (username.contains("yx_") || username.contains("GM_")) {
                GlobalUtil.shortToast("该账号为非手机账号,无法找回密码,若有问题请联系客服解决");
            } else {
                //如果是手机登录，直接跳转到 忘记密码界面
                if (RegisterPresenter.checkPhone(username)) {
                    // The name is saved in SharedPreferences before navigating, because
                    // goToRegister passes only the type in its Bundle.
                    SharedPreferencesUtil.saveString("gm_user_login_name_to_forget_pwd", userName_ET.getText().toString());
                    // Type 3 opens RegisterFragment in its forgot-password form; the register
                    // button below passes 1.
                    goToRegister(3);
                }
            }
        } else if (v.getId() == register_LL.getId()) {
            logMyClickEvent("register_button_click");
            goToRegister(1);

        } else if (v.getId() == clearUsername_RL.getId()) {
            // Clearing the account also clears both secrets, so a token placeholder or code typed
            // for the old account is not left behind.
            userName_ET.setText("");
            password_ET.setText("");
            ecode_ET.setText("");
        } else if (v.getId() == quickLogin_TV.getId()) {

                //申请所需权限
                if (!requestPermissions()) return;

                // Reached only after requestPermissions returns true; otherwise the early return
                // above skips the tips screen.
                ULogUtil.d(TAG, "[quickLogin_TV] Click ..... ");

                logMyClickEvent("fast_login_button_click");

                // Quick login does not log in here; it opens TestUserInfoTipsFragment, and that
                // screen continues the flow.
                TestUserInfoTipsFragment tipsFragment = TestUserInfoTipsFragment.getFragmentByName(getActivity(), TestUserInfoTipsFragment.class);
                redirectFragment(tipsFragment);

        } else if (v.getId() == pullUsername_RL.getId()) {
            // The size check guards the popup even though the arrow is hidden when the list is
            // empty.
            logMyClickEvent("drop_down_button_click_normal");

            if (mUserInfoList.size() != 0) {
                showAccountChoiceWindow(mUserInfoList);
            }
        } else if (v.getId() == code_cdb.getId()) {
            //发送验证码
            logMyClickEvent("get_code_button_click_normal");

            // The trimmed name must pass checkPhone before a code is requested; ecode_ET is passed
            // so the presenter can work on that field.
            if (RegisterPresenter.checkPhone(userName_ET.getText().toString().trim())) {
                //与服务器交互，发送网络获取验证码包。
                loginPresenter.getVerifyCodeForLogin(userName_ET.getText().toString().trim(), ecode_ET);
            }

        } else if(v.getId() == login_by_otherways.getId()){
            ULogUtil.d(TAG,"onclick  gm_new_login by other ways ... ");

            logMyClickEvent("other_ways_login_button_click");

            // 跳转到其他登录方式切换界面
            redirectFragment(NewLoginHasAccount.getFragmentByName(getActivity(), OtherWaysLoginFragment.class));

        }else if(v.getId() == callKF_RL.getId()){ //点击联系KF
            logMyClickEvent("kf_button_click_normal");

            // The unread-message flag is cleared and the entered flag set before the customer
            // service screen opens, so they are already updated when control returns.
            SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
            SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", true);

                // goToQiYu opens the Unicorn customer service activity; it does not switch
                // fragments.
                goToQiYu();

        }else if(v.getId() == login_code_or_pwd.getId()){
            // This toggle is the only tap that switches mode, and it always clears both inputs so
            // a secret typed in one mode is not sent in the other.
            logMyClickEvent("password_code_button_click");

            // Example: in code mode (label "密码登录") a tap shows the password container and sets the
            // label to "验证码登录"; the next tap reverses it.
            if("密码登录".equals(login_by_pwd_code.getText().toString())) {
                login_code_or_pwd.setImageResource(getDrawableByName("ic_login_by_password_gm"));
                login_by_pwd_code.setText("验证码登录");
                ecode_ET.setText("");
                password_ET.setText("");
                login_by_pdw_LL.setVisibility(View.VISIBLE);
                login_by_code_LL.setVisibility(View.GONE);

            }else{
                login_by_pwd_code.setText("密码登录");
                login_code_or_pwd.setImageResource(getDrawableByName("ic_login_by_code_gm"));
                password_ET.setText("");
                ecode_ET.setText("");
                login_by_pdw_LL.setVisibility(View.GONE);
                login_by_code_LL.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == clearPassWord_RL.getId()){
            // Only the password is cleared; the account name and the selected token are kept.
            password_ET.setText("");
        }else if(v.getId() == read_protocol.getId()){

            // The protocol screen is opened through NewLoginHasAccount.getFragmentByName, the same
            // lookup used for the other-ways screen.
            redirectFragment(NewLoginHasAccount.getFragmentByName(getActivity(), ProtocolLoginFragment.class));

        }


    }

    //跳转到QiYu
    private void goToQiYu(){
        // The chat window title depends on isWsy, like the logo and protocol title in
        // onCreateView.
        String tem = PluginDataUtils.getInstance().isWsy() ? "客服" : "星辰客服";

        // The source records that the chat was opened from this normal login page; the third
        // argument is a fixed placeholder text.
        ConsultSource source = new ConsultSource("NewLoginHasAccount", "正常登录页进入", "custom information string");
        Unicorn.openServiceActivity(getContext(),/*上下文*/
                tem, /*聊天窗口的标题*/
                source /*咨询的发起来源，包括发起咨询的 url，title，描述信息等*/
        );
    }

    /**
     * Each call creates and shows a new dialog from the shared builder; the previous dialog
     * reference is overwritten without being dismissed here.
     */
    private void showDialogCaveatOrSelNum(String title, String message){
        dialogCaveatOrSelNum = builder.setTitle(title).setMessage(message).create();
        dialogCaveatOrSelNum.show();
    }

    /**
     * The base class handles the result first; this override only adds the countdown step.
     */
    @Override
    public void sendCodeResult(boolean isSuccess, String message) {
        super.sendCodeResult(isSuccess, message);

        // On success the CountDownButton's own onClick is called directly with a throwaway View,
        // so its handling runs only after the server confirms the send, not on the original tap.
        if (isSuccess) {
            // 手动触发点击事件
            code_cdb.onClick(new View(baseActivity));
        }
    }

    /**
     * 验证码登录
     */
    private void doLoginByVCode() {
        // The name is checked as a phone number and the code as non-empty again, after onClick's
        // checks, and both values are trimmed before sending.
        if (RegisterPresenter.checkPhone(userName_ET.getText().toString().trim())) {
            if (!TextUtils.isEmpty(ecode_ET.getText().toString().trim())) {
                loginPresenter.loginByVCode(userName_ET.getText().toString().trim(), ecode_ET.getText().toString().trim());
            }
        }
    }

    /**
     * 验证码登录前往
     */
    private void goToLoginByVerifyCode() {
        // Opens LoginByVerifyCodeFragment through the same NewLoginHasAccount lookup used for
        // other screens.
        redirectFragment(NewLoginHasAccount.getFragmentByName(getActivity(), LoginByVerifyCodeFragment.class));
    }


    /**
     * 使用 token 进行登录操作
     */
    private void loginByToken(String token) {

        // The token is passed as it is; if no account was picked it is the initial empty string.
        ULogUtil.d(TAG, "[loginByToken.... ]");

        // The presenter performs the token login; this method adds only the log line.
        loginPresenter.loginByToken(token);
    }

    /**
     * 登录事件响应
     */
    private void loginGame(String name, String password) {
        // Both values come straight from the text fields without trimming, unlike getPhone and
        // getPassword below.
        loginPresenter.login(name, password);
    }

    /**
     * Returns the account field trimmed; it holds a phone number or, after picking a saved account
     * without a phone, its nickname.
     */
    @Override
    public String getPhone() {
        return userName_ET.getText().toString().trim();
    }

    /**
     * Returns the trimmed password, which is "********" while a saved account is selected and
     * unedited.
     */
    @Override
    public String getPassword() {
        return password_ET.getText().toString().trim();
    }

    /**
     * Only defers to the base implementation; this screen adds no handling on login success.
     */
    @Override
    public void loginSuccess(boolean isSuccess) {
        super.loginSuccess(isSuccess);

    }

    /**
     * Builds a RegisterFragment with the type under "data_for_register_type_register", so the same
     * fragment serves registration (1) and password reset (3).
     */
    private void goToRegister(int type) {
        RegisterFragment registerFragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle bundle = new Bundle();
        // Arguments must be set before redirectFragment attaches the fragment, because
        // Fragment.setArguments throws once the fragment is added and its state saved.
        bundle.putInt("data_for_register_type_register", type);
        registerFragment.setArguments(bundle);
        redirectFragment(registerFragment);
    }

    /**
     * 下拉窗口关闭时调用
     */
    @Override
    public void onDismiss() {
        // Restores the closed arrow icon whenever the account list closes, whether from an item
        // tap, a delete tap or a tap outside.
        pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(getDrawableByName("ic_login_entrance_username_pull_info_guaimao")));

    }

    /**
     * 列表 item 点击事件
     */
    @Override
    public void onItemClicked(int index) {
        // Closed first so the text and mode changes below apply to the form, not to a window still
        // on screen.
        mSelectWindow.dismiss();

        // The phone is shown unless it is empty or the literal string "null"; then the nickname is
        // used. Example: phone "null" and nickname "player1" gives "player1".
        userName_ET.setText( !mUserInfoList.get(index).getPhone().equals("null") && !mUserInfoList.get(index).getPhone().isEmpty() ? mUserInfoList.get(index).getPhone() : mUserInfoList.get(index).getNickName());
        // The userName_ET watcher already ran during setText above and cleared any earlier
        // placeholder; setting "********" after it keeps this placeholder in place for the token
        // login.
        password_ET.setText("********");
        //验证码转密码
        login_by_pwd_code.setText("验证码登录");
        // Forces password mode in the same way as changeStateSmsOrPassw(true), so onClick takes
        // the token path.
        login_code_or_pwd.setImageResource(getDrawableByName("ic_login_by_password_gm"));
        login_by_pdw_LL.setVisibility(View.VISIBLE);
        login_by_code_LL.setVisibility(View.GONE);

        // Read from the public token field of the chosen User; the same index is used for the name
        // above.
        selectToken = mUserInfoList.get(index).token;
        Log.w("onItemClicked", mUserInfoList.get(index).toString());
    }

    /**
     * 移除当前选择的帐号，刷新 popupwindow
     */
    @Override
    public void onDelBtnClicked(int index) {
        // The delete is logged before the user is removed from FileUserInfoManager.
        logMyClickEvent("drop_down_button_click_normal_delete");

        // 从本地文件中删除该用户数据,删除这个用户信息
        FileUserInfoManager.getInstance().removeUser(mUserInfoList.get(index));

        if (mUserInfoList.size() != 0) {
            if (!mUserInfoList.get(0).getPhone().equals("null") && !mUserInfoList.get(0).getPhone().isEmpty()) {
                mUserInfoList.get(0).getPhone();
            } else {
                mUserInfoList.get(0).getNickName();
            }
        }

        // The window is closed after the removal, so a new tap on the arrow builds a fresh popup
        // and adapter.
        mSelectWindow.dismiss();

        // Clearing the name also makes the watcher clear a "********" placeholder, so a deleted
        // account's token is not used.
        userName_ET.setText("");  //清除选择的账号
        // Moves the cursor to the end of the now empty text, which is position 0.
        userName_ET.setSelection(userName_ET.getText().length());

        // Tells the adapter to redraw; its window was already dismissed above, so the change only
        // matters if that adapter is shown again.
        selectListAdapter.notifyDataSetChanged(); // 刷新
        Log.w("onDelBtnClicked_Lion", mUserInfoList.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        ULogUtil.d(TAG, "离开:[NORMAL_LOGIN_VIEW] ...");
        logMyPageName("normal_login_view", "1");
    }


    /**
     * Asks for storage read and write and phone-state access, using PermissionUtils.ResultCode1 as
     * the request code. The boolean comes from the helper and gates the login and quick-login
     * taps.
     */
    private boolean requestPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        return requestPermissions.requestPermissions(baseActivity, permissions, PermissionUtils.ResultCode1);
    }

    /**
     * The base class receives the result first; the helper then decides whether all permissions
     * were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On success nothing more happens here, so an interrupted login is not resumed
        // automatically.
        if (requestPermissionsResult.doRequestPermissionsResult(baseActivity, permissions, grantResults)) {

        } else {
            // The toast is shown whenever the helper reports that not all permissions were
            // granted.
            GlobalUtil.shortToast("请给APP授权，否则功能无法正常使用！");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
