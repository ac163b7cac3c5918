/*
 * Hosts the SDK's login and user-center screens in one full-screen activity, and an intent extra
 * decides which fragment it shows. On the login path it branches on a stored auto-login preference
 * and on the saved account list. The user-center path needs a logged-in user and picks its
 * fragment by screen orientation. A second login path chains server checks on the old guid, the
 * new guid, the device IMEI and the phone number, and each answer chooses between the account
 * login, one-key register and first-login fragments. initCallbacks must run before that chain,
 * because the chain reuses checkGuidCallback, which is built there.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginManager;
import com.game.sdk.reconstract.model.CheckResultEntity;
import com.game.sdk.reconstract.model.LastFastLogin;
import com.game.sdk.reconstract.model.LoginTypeEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

public class UserActivity extends BaseActivity {

    private final static String TAG = UserActivity.class.getName();
    /**
     * User Activity 窗口类型
     */
    public static final int LOGIN = 1;
    /**
     * View types are read from the intent extra data_for_user_activity_view_type, and a missing
     * extra counts as LOGIN.
     */
    public static final int USER_CENTER = 2;
    public static final int USER_CENTER_MESSAGE_LIST = 3;
    /**
     * Holds the view type read in onCreate and stays -1 until that read happens.
     */
    private int cur_type = -1;
    /**
     * Copied from the intent only on the user-center path, then handed to the user-center fragment
     * as an argument under the same key.
     */
    private boolean isShowMsgList = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before any fragment is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before any view is chosen, because the guid check chain passes
        // checkGuidCallback, which is null until this runs.
        initCallbacks();

        cur_type = getIntent().getIntExtra(
                "data_for_user_activity_view_type", LOGIN);
        if (cur_type == LOGIN) {
            // 显示指定的登录界面
            showLoginView();
        } else {
            // Any type other than LOGIN, such as USER_CENTER or USER_CENTER_MESSAGE_LIST, lands
            // here; if no user is logged in, no fragment is added and the activity stays empty.
            if(UserModel.getInstance().isLogin()){
                isShowMsgList = getIntent().getBooleanExtra("data_for_user_activity_view_type_user_center_is_msg_list",false);
                showUserCenterView();
            }


        }

    }

    private boolean hasReceiveToken = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to PluginDataUtils, paired with the onPause call below.
        PluginDataUtils.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginDataUtils.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * ========================================用户启动登录界面入口逻辑
     * === Start ================================
     */

    private void showLoginView() {
        ULogUtil.d(TAG, "[showLoginView]");

        // 检查是否需要自动登录

        if(SharedPreferencesUtil.getBoolean(
                "gm_is_need_auto_login",
                true)){
            // The auto-login flag counts as on when it was never written. With at least one saved
            // account the account-picking fragment is shown, otherwise the register fragment; a
            // null account list is treated like an empty one.
            if(FileUserInfoManager.getInstance().getUserList() != null && FileUserInfoManager.getInstance().getUserList()
                    .size() > 0){
                ULogUtil.d(TAG, "[showLoginView] has account file ....");
                showSelectAccountView();
            } else{
                ULogUtil.d(TAG, "[showLoginView] has no account file ....");
                initFragment(
                        NewRegisterFragment.getFragmentByName(this, NewRegisterFragment.class)
                );
            }
        } else{
            if(SharedPreferencesUtil.getBoolean(
                    "gm_is_need_auto_login",
                    true)){
                showLoginEntranceView();
            } else{

                // With auto-login off, the account login fragment is shown and
                // gm_selnum_go_to_normol_login_view is stored as true.
                initFragment(NewLoginHasAccount.getFragmentByName(this,NewLoginHasAccount.class));
                SharedPreferencesUtil.saveBoolean("gm_selnum_go_to_normol_login_view", true);
            }
        }


    }

    /**
     * Used by showLoginView when the saved account list has at least one entry.
     */
    private void showSelectAccountView() {
        initFragment(SpecialLoginFragment.getFragmentByName(this, SpecialLoginFragment.class));
    }

    private void showChangeUserLoginFragment() {
        initFragment(ChangeUserLoginFragment.getFragmentByName
                (this, ChangeUserLoginFragment.class));
    }

    /**
     * Writes the gm_change_user_to_login marker first, then shows the account login fragment.
     */
    private void showLoginEntranceView() {
        // 正常取消自动登录进入登录界面
        SharedPreferencesUtil.saveString(
                "gm_change_user_to_login",
                "gm_change_user_to_login_special");

        initFragment(NewLoginHasAccount.getFragmentByName(this,NewLoginHasAccount.class));

    }

    /**
     * Asks the server for the last login type, stores it as gm_user_register_type together with
     * the last mobile number, then routes by that type through showCertainView. A null entity or a
     * failed request adds no fragment.
     */
    private void showCertainFirstLoginView() {
        LoginManager.getLoginType(new HttpRequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object params) {
                super.onSuccess(params);
                final LoginTypeEntity loginTypeEntity = (LoginTypeEntity) params;
                if (loginTypeEntity != null) {
                    SharedPreferencesUtil.saveString(
                            "gm_user_register_type",
                            loginTypeEntity.login_type);

                    SharedPreferencesUtil.saveString(
                            "gm_user_last_login_mobile",
                            loginTypeEntity.mobile);

                    showCertainView(loginTypeEntity);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                super.onFail(errorMessage);
            }
        });
    }

    /**
     * Stores the type as gm_user_last_login_type, then maps it: onekey and onekey_new open the
     * one-key register fragment; third_party_qq, third_party_weibo, fastlogin, login and captcha
     * open the account login fragment; any other value, including null, adds no fragment.
     */
    private void showCertainView(LoginTypeEntity loginTypeEntity) {
        String loginType = loginTypeEntity.login_type;
        SharedPreferencesUtil.saveString("gm_user_last_login_type",
                loginTypeEntity.login_type);

        if ("third_party_qq".equals(loginType)) {
            // qq
            goToNormalLoginView();
        } else if ("third_party_weibo".equals(loginType)) {
            // wb
            goToNormalLoginView();
        } else if ("fastlogin".equals(loginType)) {
            // 快速登录
            goToNormalLoginView();
        } else if ("onekey".equals(loginType)
                || "onekey_new".equals(loginType)) { //新一键登陆
            // 一键登录
            goToOneKeyLoginView();
        } else if ("login".equals(loginType)) {
            // 账号密码
            goToNormalLoginView();
        } else if ("captcha".equals(loginType)) {
            // 手机号
            goToNormalLoginView();
        }
    }

    /**
     * Starts two server checks at the same time. The old-guid check decides the route: if the guid
     * is unregistered it moves on to the new-guid check with checkGuidCallback, and if it is
     * registered it goes through goToCertainView. The separate new-guid request acts only when it
     * fails, falling back to FirstLoginFragment.
     */
    private void showFirstLoginView() {
        Log.e("GMSDK","开始请求服务器端请求是guid是否已注册过");
        LoginManager.checkRegisterByOldGuid(
                new HttpRequestCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object params) {
                        super.onSuccess(params);
                        CheckResultEntity checkResultEntity = (CheckResultEntity) params;
                        if (!checkResultEntity.hasRegistered) {
                            // 使用新guid去查询
                            LoginManager.checkRegisterByGuid(checkGuidCallback);
                        } else {
                            // 已注册,跳转到相对应的界面
                            goToCertainView(checkResultEntity);
                        }
                    }
                    @Override
                    public void onFail(String errorMessage) {
                        super.onFail(errorMessage);
                    }
                });

        LoginManager.checkRegisterByGuid(
                new HttpRequestCallback() {
                    @Override
                    public void onFail(String errorMessage) {
                        super.onFail(errorMessage);
                        // 请求服务器端失败,直接跳转到账号登录界面
                        Log.e("GMSDK","查询服务端失败，跳转到已有账号登录");
                        goToNoOneKeyView();
                    }

                    @Override
                    public void onSuccess(Object params) {
                    }
                });
    }

    /**
     * 检查新的游客guid是否注册
     */
    private HttpRequestCallback checkGuidCallback;

    /**
     * Builds the callback for the new-guid check. A registered guid goes to guidHasRegistered.
     * Otherwise the device IMEI is checked: a registered device goes to deviceRegistered, an
     * unregistered one to deviceNotRegistered, and a failed IMEI request falls back to the account
     * login fragment. A failed guid request adds no fragment.
     */
    private void initCallbacks() {
        checkGuidCallback = new HttpRequestCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object params) {
                super.onSuccess(params);

                final CheckResultEntity checkResultEntity = (CheckResultEntity) params;
                if (checkResultEntity.hasRegistered) {
                    guidHasRegistered();
                } else {
                    String imei = GlobalUtil.getIMEI(UserActivity.this);
                    LoginManager.checkDeviceHasPlayed(imei,
                            new HttpRequestCallback() {
                                @SuppressWarnings("unchecked")
                                @Override
                                public void onSuccess(Object params) {
                                    super.onSuccess(params);
                                    CheckResultEntity checkResultEntity = (CheckResultEntity) params;
                                    if (checkResultEntity.hasRegistered) {
                                        deviceRegistered(checkResultEntity);
                                    } else {
                                        deviceNotRegistered();
                                    }
                                }

                                @Override
                                public void onFail(String errorMessage) {
                                    super.onFail(errorMessage);
                                    goToNormalLoginView();
                                }
                            });
                }
            }

            @Override
            public void onFail(String errorMessage) {
                super.onFail(errorMessage);
            }
        };
    }

    private LastFastLogin lastFastLogin;

    /**
     * 游客手机以及账号均未注册 服务器端根据手机号查询是否存在账号
     */
    private void deviceNotRegistered() {
        // An empty or null phone number skips the server call and opens account login. Otherwise a
        // registered number leads to account login, an unregistered one to one-key register, and a
        // failed request to account login.
        if (TextUtils.isEmpty(DeviceUtil.getPhoneNumber())) {
            // 跳转到指定界面
            goToNormalLoginView();
        } else {
            LoginManager.checkPhoneHasRegister(
                    DeviceUtil.getPhoneNumber(),
                    new HttpRequestCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(Object params) {
                            super.onSuccess(params);
                            CheckResultEntity checkResultEntity = (CheckResultEntity) params;
                            if (checkResultEntity.hasRegistered) {
                                // 账号注册
                                goToNormalLoginView();
                            } else {
                                // 执行一键注册
                                goToOneKeyLoginView();
                            }
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            super.onFail(errorMessage);
                            goToNormalLoginView();
                        }
                    });
        }
    }

    /**
     * 游客手机未注册 设备存在账号
     */
    private void deviceRegistered(CheckResultEntity checkResultEntity) {
    }

    /**
     * guid已注册
     */
    private void guidHasRegistered() {
        // 查看本地手机是否存在
        if (TextUtils.isEmpty(DeviceUtil.getPhoneNumber())) {
            // 不存在,直接跳转到指定登录界面
            goToNormalLoginView();
        } else {
            // 检查手机号是否注册
            LoginManager.checkPhoneHasRegister(
                    DeviceUtil.getPhoneNumber(),
                    new HttpRequestCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(Object params) {
                            super.onSuccess(params);
                            CheckResultEntity checkResultEntity = (CheckResultEntity) params;
                            if (checkResultEntity.hasRegistered) {
                                // 手机号注册，直接登录
                                goToNormalLoginView();
                            } else {
                                // This is the case where the guid is registered but the phone
                                // number is not; the fragment shown is the same NewLoginHasAccount
                                // that goToNormalLoginView uses.
                                goToNormalLoginViewWithLastLoginTyp(1);
                            }
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            super.onFail(errorMessage);
                            // 有游客账号,进入正常登录界面即可
                            goToNormalLoginView();
                        }
                    });
        }
    }

    /**
     * Routes a registered old guid: regType 4 goes straight to account login, any other value runs
     * the phone check in guidHasRegistered, and a null result adds no fragment.
     */
    private void goToCertainView(CheckResultEntity result) {
        if (result != null) {
            if (result.regType == 4) {
                goToNormalLoginView();// 进入登录界面
            } else {
                guidHasRegistered();
            }
        }
    }

    /**
     * The three goTo methods for NewLoginHasAccount all build and show the same fragment through
     * initFragment.
     */
    private void goToNormalLoginView() {
        initFragment(NewLoginHasAccount.getFragmentByName(this,NewLoginHasAccount.class));
    }

    private void goToNormalLoginView(int typ) {
        initFragment(NewLoginHasAccount.getFragmentByName(this,NewLoginHasAccount.class));
    }

    private void goToNormalLoginViewWithLastLoginTyp(int typ) {
        initFragment(NewLoginHasAccount.getFragmentByName(this,NewLoginHasAccount.class));
	}

    /**
     * Fallback used when the new-guid request in showFirstLoginView fails.
     */
    private void goToNoOneKeyView() {
        initFragment(FirstLoginFragment.getFragmentByName(this,
                FirstLoginFragment.class));
    }

    /**
     * Reached for the onekey login types and for a device whose phone number is not yet
     * registered.
     */
    private void goToOneKeyLoginView() {
        initFragment(FirstLoginWithOneKeyRegisterFragment
                .getFragmentByName(this,
                        FirstLoginWithOneKeyRegisterFragment.class));
    }

    @Override
    public String[] listReceiveActions() {
        // The single broadcast action this activity lists, the expired-token notice, which is then
        // matched in onMessageReceive.
        String[] actions = {"bc_global_user_token_has_expired_guaimao"};
        return actions;
    }

    @Override
    protected void onMessageReceive(String action, Intent intentMessage) {
        super.onMessageReceive(action, intentMessage);
        if("bc_global_user_token_has_expired_guaimao".equals(action)){

        }
    }

    /**
     * Picks the fragment by the current orientation and gives both the message-list flag under the
     * same key the intent used. An orientation that is neither landscape nor portrait adds no
     * fragment.
     */
    private void showUserCenterView() {
        //横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LandUserCenterFragment fragment = LandUserCenterFragment.getFragmentByName(this, LandUserCenterFragment.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("data_for_user_activity_view_type_user_center_is_msg_list",isShowMsgList);
            fragment.setArguments(bundle);
            initFragment(fragment);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            UserCenterFragment fragment = UserCenterFragment.getFragmentByName(this, UserCenterFragment.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("data_for_user_activity_view_type_user_center_is_msg_list",isShowMsgList);
            fragment.setArguments(bundle);
            initFragment(fragment);
        }
    }


}
