/*
 * Offers other ways to log in: QQ (an in-SDK page or an external plugin app), Weibo, quick login
 * by the device's phone number, and a customer-service entry. Phone login first tries a saved
 * token for that number. Otherwise it sends a registration SMS that carries a new 7-digit
 * password, and the SMS callbacks later log in with that same password. A TimeCount countdown
 * updates the loading dialog's title and gives up after about six seconds. The isSendingSMS flag
 * ties the SMS callbacks, the countdown and onPause together.
 */
package com.game.sdk.reconstract.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.permission.request.IRequestPermissions;
import com.game.sdk.reconstract.permission.request.RequestPermissions;
import com.game.sdk.reconstract.permission.requestresult.IRequestPermissionsResult;
import com.game.sdk.reconstract.permission.requestresult.RequestPermissionsResultSetApp;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SMSUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.views.DotView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.security.SecureRandom;
import java.util.List;

/**
 * 其他登录方式：QQ、微博登录，手机号快速登录，联系客服
 */
public class OtherWaysLoginFragment extends UserBaseFragment implements View.OnClickListener, SMSUtil.SMSSendResultListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {
    private static final String TAG = OtherWaysLoginFragment.class.getName();
    /**
     * Total countdown length in milliseconds, despite the name: 6000 gives TimeCount six
     * one-second ticks and timeSeconds a starting value of 6000 / 1000 = 6.
     */
    private static int MAX_SECONDS_TO_WAIT = 6000;
    private RelativeLayout qqLogin_RL, weiboLogin_RL, smsLogin_RL, back_RL, callKF_RL;

    private LoginPresenter loginPresenter;
    /**
     * Random numeric password written by getFixLengthString while the SMS content is built.
     * loginBySms later reads it, so an SMS must have been sent before onSuccessConfirm runs.
     */
    private String mTempPassw;

    /**
     * True from sendSMS until a send result or a timeout arrives. It makes onSendSuccess ignore
     * late or repeated callbacks, and it makes onPause restart the countdown.
     */
    private boolean isSendingSMS = false;
    private AlertDialog loadingDialog = null;
    private ImageView loadingImage = null;
    private TextView loadingTitle = null;
    private boolean smsSendSuccess = false;
    /**
     * Seconds still shown in the loading title. It is reset to 6 before each countdown start
     * because onTick decrements it.
     */
    private int timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
    private TimeCount timeCount;

    /**
     * Device phone number, read in initView. oneKeyLogin matches it against saved users.
     */
    private String phoneNumber = "";


    private DotView customer_DV;


    //权限请求回调
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment, and its login calls report back here.
        loginPresenter = new LoginPresenter(this);
        // Created once per fragment and restarted with start() for each attempt. cancel() in
        // dismissLoading stops it.
        timeCount = new TimeCount(MAX_SECONDS_TO_WAIT, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutByName("fragment_login_by_otherways_guaimao"), null);
        qqLogin_RL = (RelativeLayout) view.findViewById(getIdByName("rl_login_entrance_qq_login_container_guaimao"));
        weiboLogin_RL = (RelativeLayout) view.findViewById(getIdByName("rl_login_entrance_weibo_login_container_guaimao"));
        smsLogin_RL = (RelativeLayout) view.findViewById(getIdByName("rl_login_entrance_sms_login_container_guaimao"));
        back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_login_entrance_back_gm"));
        callKF_RL = (RelativeLayout) view.findViewById(getIdByName("gm_ll_user_center_main_function_customer_service"));
        customer_DV = (DotView) view.findViewById(getIdByName("dv_user_center_main_function_account_customer_tips"));
        // The unread-message dot appears only when the saved customer-service message count is
        // above zero. onResume repeats this check so the dot refreshes on return.
        customer_DV.setVisibility(SharedPreferencesUtil.getInt("gm_user_kf_message_number", 0) > 0 ? View.VISIBLE : View.INVISIBLE);

        qqLogin_RL.setOnClickListener(this);
        weiboLogin_RL.setOnClickListener(this);
        smsLogin_RL.setOnClickListener(this);
        back_RL.setOnClickListener(this);
        callKF_RL.setOnClickListener(this);

        initView();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logMyPageName("other_ways_login_view", "0");
    }

    /**
     * Applies the configured set of login entries, then hides quick login when no phone number can
     * be read, because oneKeyLogin depends on it.
     */
    private void initView() {
        AppInfoUtils.showOtherWaysLoginTypes(qqLogin_RL, weiboLogin_RL, smsLogin_RL);

        //判断是否显示快速登录（获取设备基站信号存在获取不到号码的情况）
        phoneNumber = DeviceUtil.getPhoneNumber();
        if (phoneNumber.isEmpty()) {
            smsLogin_RL.setVisibility(View.GONE);
        } else {
            smsLogin_RL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // There is no return here, but the later id checks cannot match the back button, so only
        // onBackPressed runs.
        if (v.getId() == back_RL.getId()){
            onBackPressed();
        }

        /*
         * QQ登录
         * */
        if (v.getId() == qqLogin_RL.getId()) {
            logMyClickEvent("qq_login_button_click");
            ULogUtil.d(TAG, "qqlogintype ... " + ConfigManager.getInstance().getQQLOGIN_WEB_OR_APP());
            // The config value picks the QQ route: "1" launches the plugin app and "0" opens the
            // in-SDK page. Any other value only logs, and the click has no further effect.
            if (ConfigManager.getInstance().getQQLOGIN_WEB_OR_APP().equals("1")) {
                ULogUtil.d(TAG, "QQ登录用APP打开...");
                qqLoginByApp();
                return;
            } else if (ConfigManager.getInstance().getQQLOGIN_WEB_OR_APP().equals("0")) {
                ULogUtil.d(TAG, "QQ登录用WEB打开...");
                qqLogin();
                return;
            }
        }
        /*
         * 微博登录
         * */
        if (v.getId() == weiboLogin_RL.getId()) {
            logMyClickEvent("weibo_login_button_click");
            weiboLogin();
            return;
        }
        /*
         * 手机号快速注册/登录
         */
        if (v.getId() == smsLogin_RL.getId()) {
            ULogUtil.d(TAG, "click onkeylogin...");
            oneKeyLogin();
            return;
        }
        // Opening customer service clears the stored new-message flag and count and marks the page
        // as entered, so the dot stays hidden on later views.
        if (v.getId() == callKF_RL.getId()) {
            logMyClickEvent("kf_button_click_other_ways_login");
            SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
            SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", true);
            SharedPreferencesUtil.saveInt("gm_user_kf_message_number", 0);
            customer_DV.setVisibility(View.INVISIBLE);
            goToQiYu();
        }
    }

    private void goToQiYu() {
        String kfTitle;
        // Only the window title differs between the two branches. The consult source is the same.
        if (PluginDataUtils.getInstance().isWsy()){
            kfTitle = "客服";
        } else {
            kfTitle = "蓝鲸客服";
        }
        ConsultSource source = new ConsultSource("OtherWaysLogin", "其他登录页进入", "custom information string");
        Unicorn.openServiceActivity(getContext(), kfTitle, source);
    }

    /**
     * Looks for a saved user whose phone equals the device number, and the first match supplies
     * the token. The token starts as the literal string "null", so "no match" and a stored "null"
     * are treated the same way and go to SMS registration.
     */
    private void oneKeyLogin() {
        List<User> userList = FileUserInfoManager.getInstance().getUserList();
        String token = "null";
        for (int i = 0; i < userList.size(); i++) {
            if (phoneNumber.equals(userList.get(i).getPhone())) {
                token = userList.get(i).getToken();
                break;
            }
        }
        ULogUtil.d("[oneKeyLogin]", "goToOneKeyReg");
        logMyClickEvent("sms_login_button_click");
        if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
            ULogUtil.d(TAG, "token is not null, gm_new_login by token");
            loginbyphonetoken(token);
        } else {
            ULogUtil.d(TAG, "token is null, gm_new_login by onkey");
            sendSMS();
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            timeCount.start();
        }
    }

    /**
     * Builds '#'-separated fields: a debug flag ("2" in debug, "1" otherwise), a 7-digit random
     * password, the IP string, promote id, game id, IMEI, MAC address and GUID. A release build
     * would produce something like "1#0482915#<ip>#<promote>#<game>#<imei>#<mac>#<guid>".
     */
    private String generateSMSContent() {
        String sdkver = Config.isDebug() ? "2#" : "1#";
        sdkver += getFixLengthString(7);
        sdkver += "#";
        sdkver += DeviceUtil.getIpLongString();
        sdkver += "#";
        sdkver += Config.getPromote();
        sdkver += "#";
        sdkver += Config.getGameId();
        sdkver += "#";
        sdkver += GlobalUtil.getIMEI(baseActivity);
        sdkver += "#";
        sdkver += (GlobalUtil.getLocalMacAddress(baseActivity));
        sdkver += "#";
        sdkver += DeviceUtil.getGuid();

        return sdkver;
    }

    /**
     * 生成随机密码
     *
     * @param length 用户密码长度
     * @return 指定长度的数字串
     */
    private String getFixLengthString(int length) {
        // Each loop appends one digit from 0 to 9, so length 7 gives a string such as "0482915",
        // and leading zeros are kept. The result also overwrites mTempPassw as a side effect.
        final SecureRandom random = new SecureRandom();
        final StringBuilder fixLengthString = new StringBuilder();
        for (int i = 0; i < length; i++) {
            fixLengthString.append(random.nextInt(10));
        }
        mTempPassw = fixLengthString.toString();
        return mTempPassw;
    }

    /**
     * 登录用token
     *
     * @param token
     */
    private void loginbyphonetoken(String token) {
        // Success saves the user through the presenter's static helper. Failure, for example an
        // expired token, falls back to the same SMS registration and countdown path as a device
        // with no saved token.
        loginPresenter.loginByToken(token, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                LoginPresenter.loginSuccessAndSave((User) data);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                sendSMS();
                timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
                timeCount.start();
            }
        });
    }

    /**
     * 发送一键注册短信
     */
    private void sendSMS() {
        // Building the content also sets mTempPassw. SMSUtil reports back through onSendSuccess or
        // onSendFailed on this fragment.
        isSendingSMS = true;
        String content = generateSMSContent();

        SMSUtil smsSender = new SMSUtil(baseActivity, this);
        smsSender.sendSMS(Config.getSmsPhoneNumber(), content);
    }

    @Override
    public void showLoading(String title) {
        // One dialog is reused across calls. It cannot be cancelled by the back key or by an
        // outside touch, unless TimeCount later relaxes the touch rule.
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(baseActivity).create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
            // The custom layout is set after show() so it replaces the AlertDialog's own content.
            // loadingTitle and loadingImage are looked up again on each call.
            loadingDialog.getWindow().setContentView(getLayoutByName("layout_my_progress_with_count_down_guaimao"));
            loadingTitle = (TextView) loadingDialog.getWindow().findViewById(getIdByName("tv_my_progress_title_guaimao"));
            loadingImage = (ImageView) loadingDialog.getWindow().findViewById(getIdByName("iv_my_progress_loading_guaimao"));
            loadingTitle.setText(title);
        }
        //加载动画
        Animation anim = AnimationUtils.loadAnimation(baseActivity, Config.getAnimByName("loading_tip_guaimao"));
        anim.setInterpolator(new LinearInterpolator());
        if (anim != null) {
            loadingImage.startAnimation(anim);
        }
    }

    @Override
    public void onSendSuccess() {
        // A success callback that arrives after a failure, a timeout or an earlier success is
        // dropped here.
        if (!isSendingSMS) {
            return;
        }
        isSendingSMS = false;
        smsSendSuccess = true;
        dismissLoading();

        // The delay lets the loading dialog close first. If the page is no longer resumed, the
        // confirmation dialog is skipped and login proceeds directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    showSendSuccessDialog();
                } else {
                    onSuccessConfirm();
                }
            }
        }, 600);

    }

    /**
     * The dialog calls onSuccessConfirm on this fragment when confirmed.
     */
    private void showSendSuccessDialog() {
        OneKeyRegisterSuccessDialogFragment dialogFragment = new OneKeyRegisterSuccessDialogFragment();
        dialogFragment.setListener(this);
        dialogFragment.show(baseActivity.getFragmentManager(), "sms_register_success");
    }

    @Override
    public void onSendFailed() {
        isSendingSMS = false;
        dismissLoading();
    }

    @Override
    public void onSuccessConfirm() {

        // Stops any remaining countdown before the delayed login, so the timeout toast cannot fire
        // during login.
        dismissLoading();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //一键注册,使用随机密码登录
                loginPresenter.loginBySms(mTempPassw);
            }
        }, 500);
    }

    @Override
    public void dismissLoading() {
        // Cancelling the timer here means every path that closes the dialog also ends the
        // countdown, including TimeCount.onFinish itself.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingImage.clearAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ULogUtil.d(TAG, "进入:[OTHER_WAYS_LOGIN_VIEW] ...");
        // Refreshes the dot, because the count may have changed while another screen was shown.
        customer_DV.setVisibility(SharedPreferencesUtil.getInt("gm_user_kf_message_number", 0) > 0 ? View.VISIBLE : View.INVISIBLE);
        logMyPageName("other_ways_login_view", "0");
    }

    @Override
    public void onPause() {
        super.onPause();
        ULogUtil.d(TAG, "离开:[OTHER_WAYS_LOGIN_VIEW] ...");

        logMyPageName("other_ways_login_view", "1");

        // While an SMS is pending, leaving the page restarts the full six-second countdown, so a
        // send result can still arrive in time. Otherwise the countdown is stopped.
        if (isSendingSMS && timeCount != null) {
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            timeCount.start();
        } else {
            if (timeCount != null) {
                timeCount.cancel();
            }
        }
    }

    /**
     * Drives the loading title once per second and ends the attempt with a toast when time runs
     * out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {

            dismissLoading();
            timeSeconds = MAX_SECONDS_TO_WAIT / 1000;
            isSendingSMS = false;
            GlobalUtil.shortToast("登录失败，请使用其他登录方式登录~");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With 6 as the start value, the labels read "账号生成中... 6s", 5s and 4s, then "登录中..."
            // for 3s, 2s and 1s. The post-decrement means the value displayed is the one before
            // the decrement. Outside touches may close the dialog once the remaining value is 3 or
            // less. If a tick finds zero left, it ends the attempt early through onFinish.
            if (timeSeconds > 0) {
                String tip = timeSeconds <= 3 ? "登录中..." : "账号生成中... ";
                loadingTitle.setText(tip + timeSeconds-- + "s");
                loadingDialog.setCanceledOnTouchOutside(timeSeconds <= 3);
            } else {
                onFinish();
            }
        }
    }


    /**
     * QQ登录
     * */
    private void qqLogin() {
        // Reuses or creates the third-party login page and passes type 1 with action 3, while
        // weiboLogin passes type 2.
        ThirdLoginFragment mFragment = ThirdLoginFragment.getFragmentByName(baseActivity, ThirdLoginFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("action", 3);
        mFragment.setArguments(bundle);
        redirectFragment(mFragment);
    }

    /**
     * QQ登录，判断手机是否安装QQ，根据是否安装QQ插件进行安装启动QQ登录
     * */
    private void qqLoginByApp() {
        // The path is taken only when the QQ plugin app is installed. The QQ client check only
        // shows a hint, and the plugin is launched either way.
        Context context = Platform.getInstance().getContext();
        String packageName = "com.thirdlogin.qqlogin.gm";
        String launchActivityName = "com.thirdlogin.qqlogin.gm.MainActivity";

        if (AppInfoUtils.isAppInstalled(context, packageName)) {
            if (!isQQClientAvailable(Platform.getInstance().getContext())) {
                GlobalUtil.shortToast("请安装QQ客户端后再尝试~");
            }
            baseActivity.showLoading("启动QQ登录~");

            Intent intent = new Intent();
            ComponentName comp = new ComponentName(packageName, launchActivityName);
            intent.setComponent(comp);
            intent.setData(Uri.parse(launchActivityName));
            // The request code 10086 must match the check in onActivityResult for the returned
            // token to be used.
            startActivityForResult(intent, 10086);

            // Hides the loading dialog 200 ms after the launch, whether or not the plugin has
            // opened.
            new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 200);

        } else {
            // The positive button ("不安装") does nothing. The negative button ("安装") copies the
            // plugin APK from assets to the guaimao folder on external storage and starts its
            // installation.
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("是否选择安装QQ登录插件，若拒绝则无法使用QQ登录功能")
                    .setCancelable(false)
                    .setPositiveButton("不安装", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .setNegativeButton("安装", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // 从assets复制QQ登录插件到sd卡并安装
                            AppInfoUtils.copy(Platform.getInstance().getContext(), "gmloginserver", FileUserInfoManager.getSDCardPath() + "/guaimao", "gmloginserver.apk");
                            AppInfoUtils.installApp(FileUserInfoManager.getSDCardPath() + "/guaimao/gmloginserver.apk", Platform.getInstance().getContext());
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * 判断是否安装QQ客户端
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for the QQ client's package name. It returns false when
        // the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * weibo登录
     * */
    private void weiboLogin() {
        // Same target page as qqLogin, but with type 2.
        ThirdLoginFragment mFragment = ThirdLoginFragment.getFragmentByName(baseActivity, ThirdLoginFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("action", 3);
        mFragment.setArguments(bundle);
        redirectFragment(mFragment);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ULogUtil.d(TAG, "收到...onActivityResult.... data: " + data);
        // Only a successful result from the plugin launch passes its "token" extra on to QQ login.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            String token = data.getStringExtra("token");
            ULogUtil.d(TAG, "收到...onActivityResult.... token: " + token);
            loginPresenter.loginByQQ(token);
        }
    }
}
