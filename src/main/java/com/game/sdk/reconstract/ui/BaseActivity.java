/*
 * Full-screen base activity that hosts fragments in one container, shows a custom loading dialog
 * and dispatches incoming messages. Three channels feed it. Local broadcasts, whose actions
 * subclasses list in listReceiveActions, arrive through the two onMessageReceive hooks. A system
 * broadcast with action "caveat" pops a warning or ban dialog, and the Unicorn unread-count
 * listener sets message flags. All three are registered in onCreate and released in onDestroy.
 * Back presses pop the fragment back stack; once it is empty the activity finishes, first
 * reporting a login cancel if no user is logged in.
 */
package com.game.sdk.reconstract.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.ui.dialog.DialogCaveatOrSelNum;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.widget.popupfloat.floatwindow.FloatWindow;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.io.Serializable;

public class BaseActivity extends FragmentActivity {

    /**
     * Created in onCreate before registration; onDestroy unregisters this same instance.
     */
    protected MyBroadCastReceiver mLocalBroadCastReceiver;

    //Context.RECEIVER_NOT_EXPORTED
    private static final int RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * The log tag is the runtime subclass name, not BaseActivity.
     */
    private String TAG = getClass().getName();

    private FragmentManager fragmentManager;
    private View loadingView;
    private TextView loadingMsgView;
    private ProgressDialog dialog;
    private DynamicReceiver dynamicReceiver;
    private DialogCaveatOrSelNum dialogCaveatOrSelNum;
    /**
     * Created lazily by the first showLoading call and reused by later calls.
     */
    private AlertDialog loadingDialog = null;
    private ImageView loadingimg = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutByName("activity_fragment_guaimao"));


        fragmentManager = getSupportFragmentManager();
        loadingView = findViewById(getIdByName("loaing_guaimao"));
        loadingMsgView = findViewById(getIdByName("loading_msg_guaimao"));
        // Paired with the removal in onDestroy, so the listener is released together with the
        // activity.
        addUnreadCountChangeListener(true);
        mLocalBroadCastReceiver = new MyBroadCastReceiver();
        registeBroadcst();
        // Actions are read from listReceiveActions at creation time. The base version returns an
        // empty array, so a subclass that does not override it receives no local broadcasts.
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, listReceiveActions());
    }

    private void addUnreadCountChangeListener(boolean add) {
        Unicorn.addUnreadCountChangeListener(listener, add);
    }

    /**
     * The null check means DynamicReceiver is registered at most once per instance. From API 33 it
     * is registered as not exported; on older versions, senders must hold the app's own caveat
     * permission.
     */
    private void registeBroadcst() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("caveat");
        if (dynamicReceiver == null) {
            dynamicReceiver = new DynamicReceiver();
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(dynamicReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(dynamicReceiver, intentFilter, getPackageName() + ".permission.CAVEAT", null);
            }
        }
    }

    /**
     * Does nothing unless the context's class is the current top activity, so only the visible
     * page shows the dialog. Any earlier dialog is dismissed first, so at most one is on screen.
     */
    private void showDialogCaveatOrSelNum(Context context, String title, String message, View.OnClickListener onCancelClickListener) {
        if (!context.getClass().getName().equals(AppInfoUtils.getTopActivity(context))) {
            return;
        }

        if (dialogCaveatOrSelNum != null) {
            dialogCaveatOrSelNum.dismiss();
        }
        dialogCaveatOrSelNum = new DialogCaveatOrSelNum.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelButton(onCancelClickListener)
                .create();
        dialogCaveatOrSelNum.show();
    }

    //readme:子类需要实现
    public String[] listReceiveActions() {
        return new String[0];
    }

    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // A count of one or more sets both unread flags and shows the tip marker on the
            // floating window. Zero clears both flags and leaves the marker untouched.
            if (count >= 1) {
                SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", true);
                SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", true);
                FloatWindow.getInstance(Platform.getInstance().getContext()).showCertainTipsImage();//readme:显示小红点
            } else {
                SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", false);
                SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
            }
        }
    };

    /**
     * Adds the first fragment without a back stack entry, so pressing back on it goes straight to
     * the count == 0 branch of onBackPressed.
     */
    protected void initFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(getIdByName("content_guaimao"), fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public FragmentManager getBaseActivityFM() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        int count = fragmentManager.getBackStackEntryCount();
        ULogUtil.d(TAG, "[onBackPressed]  backStackEntryCount:" + count);
        // With nothing to pop, a user who is not logged in and has a registered login callback
        // gets loginCancel before the activity finishes.
        if (count == 0) {
            if (!Platform.getInstance().isLogin() && CallbackManager.getLoginCallback() != null) {
                CallbackManager.getLoginCallback().loginCancel("登录取消~");
            }
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    protected void onDestroy() {
        addUnreadCountChangeListener(false);
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        if (dynamicReceiver != null) {//readme:解除绑定
            unregisterReceiver(dynamicReceiver);
            dynamicReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //readme:销毁加载框
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * 使用自定义的loading样式
     *
     * @param msg loading 提示语
     */
    public void showLoading(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new android.app.AlertDialog.Builder(this).create();
            loadingDialog.setCancelable(false);// 不可以用“返回键”取消
            loadingDialog.setCanceledOnTouchOutside(false);// 点击空白处不能取消动画
        }
        loadingDialog.show();
        // The custom layout is set after show() because AlertDialog installs its own layout when
        // first shown and would replace one set earlier. The views are then looked up in the
        // dialog window.
        loadingDialog.getWindow().setContentView(Config.getLayoutByName("layout_my_progress_guaimao"));

        TextView tv_title = loadingDialog.getWindow().findViewById(Config.getIdByName("tv_my_progress_title_guaimao"));
        loadingimg = loadingDialog.getWindow().findViewById(Config.getIdByName("iv_my_progress_loading_guaimao"));
        ImageView imageView = loadingDialog.getWindow().findViewById(getIdByName("gm_logo"));

        // When isWsy() is true, a grey logo replaces the layout's default image.
        if (PluginDataUtils.getInstance().isWsy()){
            imageView.setImageResource(Config.getDrawableByName("ic_logo_grey"));
        }
        tv_title.setText(msg);
        // The named animation runs on the loading image with a linear interpolator, so its pace
        // stays constant.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, Config.getAnimByName("loading_tip_guaimao"));
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            loadingimg.startAnimation(operatingAnim);
        }
    }

    /*
     *销毁loading
     */
    public void dismissLoading() {
        // Checking isShowing makes a call with no visible dialog a no-op; the animation is cleared
        // before the dialog is dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingimg.clearAnimation();
            loadingDialog.dismiss();
        }
    }

    /**
     * 每次取资源时都重置为默认配置
     */
    @Override
    public Resources getResources() {
        // Replaces the configuration with defaults on every call, so resources resolve as under
        // default settings, e.g. a font scale of 1.0 whatever the system font size is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Hook for subclasses, called with the message and data extras already read; it is empty by
     * default.
     */
    protected void onMessageReceive(String action, String messageStr, Serializable dataObject) {
    }
    ;

    protected void onMessageReceive(String action, Intent intent) {
    }


    /**
     * Reads the "bc_intent_message" string and "bc_intent_data" serializable extras, which are
     * null if absent. Both hooks are then called, the parsed form first and then the raw intent,
     * so a subclass may override either one.
     */
    protected class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String message = intent.getStringExtra("bc_intent_message");
            Serializable serializable = intent.getSerializableExtra("bc_intent_data");
            onMessageReceive(action, message, serializable);
            onMessageReceive(action, intent);
        }
    }

    /**
     * If the target is not yet added, the current fragment is hidden and the target is added with
     * a back stack entry, so back returns to the current fragment. If the target is already added,
     * only hide and show are applied and no back stack entry is created.
     */
    protected void redirectFragment(Fragment currentFragment, Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
            transaction.add(getIdByName("content"), targetFragment);
            transaction.addToBackStack(null);
        } else {
            if (currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
            transaction.show(targetFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void logMyPageName(String SignAction, String SubmitState) {
        UserCenterManager.logPage(SignAction, SubmitState);
    }

    /**
     * Shows the dialog using the intent's title and message. The cancel action depends on title
     * keywords: a warning title only closes the dialog, while a ban title also switches the
     * platform to the normal login view and finishes this activity. Any other title leaves the
     * dialog open on cancel.
     */
    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            showDialogCaveatOrSelNum(context,
                    intent.getStringExtra("title"),
                    intent.getStringExtra("message"),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (intent.getStringExtra("title").contains("警告")) {
                                ULogUtil.d(TAG, "[Broadcst..]dialogCaveatOrSelNum.dismiss().....警告");
                                dialogCaveatOrSelNum.dismiss();
                            } else if (intent.getStringExtra("title").contains("封号")) {
                                ULogUtil.d(TAG, "[Broadcst..]dialogCaveatOrSelNum.dismiss().....封号");
                                dialogCaveatOrSelNum.dismiss();
                                Platform.getInstance().selNumGoNormolLoginView();//并退出当前界面，自动切换普通登录方式界面
                                finish();
                            }
                        }
                    });
        }
    }


    /**
     * These helpers resolve resource ids by name through Config, so subclasses and fragments refer
     * to resources by string rather than by generated constants.
     */
    public int getLayoutByName(String name) {
        return Config.getLayoutByName(name);
    }
    public int getDrawableByName(String name) {
        return Config.getDrawableByName(name);
    }

    public int getIdByName(String name) {
        return Config.getIdByName(name);
    }
    public int getStringByName(String name) {
        return Config.getStringByName(name);
    }
    public int getStyleByName(String name) {
        return Config.getStyleByName(name);
    }


}
