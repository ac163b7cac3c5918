/*
 * Hosts two login methods, account and phone, as the two pages of a ViewPager under a tab row
 * whose underline and text colours mark the active page. Tab clicks and page swipes both drive
 * isShowModoAccount and isShowPhoneAccount, so the highlight and title follow the page either way.
 * The fragments call back through the interfaces implemented here: messages leave as SHOW_MSG
 * EventBus events and loading goes through LoadingUtil. The activity listens on EventBus from
 * onCreate to onDestroy and finishes on CLOSE_WINDOW or LOGIN_SUCCESS. It also keeps the system
 * bars hidden and resets a non-default font scale.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.adpater.ModoLoginFragmentAdapter;
import com.lorriria.sdk.common.CustomerCommon;
import com.lorriria.sdk.fragment.ModoAccountLoginFragment;
import com.lorriria.sdk.fragment.ModoPhoneLoginFragment;
import com.lorriria.sdk.util.LoadingUtil;
import com.lorriria.sdk.contents.ModoContents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModoLoginActivity extends FragmentActivity implements View.OnClickListener, ModoAccountLoginFragment.AccountLoginCallback, ModoPhoneLoginFragment.PhoneLoginCallback {

    private LinearLayout modo_account_ll, phone_ll;
    private View modo_account_view, phone_view;
    private TextView modo_account_tv, phone_tv;
    private TextView modo_title_tv;
    private ImageView modo_left_iv, modo_right_iv;
    private ViewPager login_vp;

    /**
     * Starts this screen with no extras; ModoMainActivity's login button uses it.
     */
    public static void login(Context context) {
        Intent intent = new Intent(context, ModoLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It registers in onCreate and unregisters in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.modo_activity_login);
        init();
        // The CustomerCommon is built only for what its constructor does with this activity; no
        // reference to it is kept.
        new CustomerCommon(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        login_vp = findViewById(R.id.login_vp);
        // List order fixes the page indexes: 0 is account login and 1 is phone login.
        // onPageSelected and onClick both depend on this order.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ModoAccountLoginFragment(this));
        fragmentList.add(new ModoPhoneLoginFragment(this));
        ModoLoginFragmentAdapter modoLoginFragmentAdapter = new ModoLoginFragmentAdapter(getSupportFragmentManager(), fragmentList);
        login_vp.setAdapter(modoLoginFragmentAdapter);
        login_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only indexes 0 and 1 exist with two pages. Each branch highlights one tab and
                // greys the other, so exactly one tab looks active after a swipe.
                if (i == 0) {
                    isShowModoAccount(true);
                    isShowPhoneAccount(false);
                } else if (1 == i) {
                    isShowModoAccount(false);
                    isShowPhoneAccount(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        modo_title_tv = findViewById(R.id.modo_title_tv);
        modo_title_tv.setText(getString(R.string.modo_login_by_modo));
        modo_left_iv = findViewById(R.id.modo_left_iv);
        modo_left_iv.setOnClickListener(this);
        modo_right_iv = findViewById(R.id.modo_right_iv);
        modo_right_iv.setOnClickListener(this);
        modo_account_ll = findViewById(R.id.modo_account_ll);
        modo_account_ll.setOnClickListener(this);
        modo_account_view = findViewById(R.id.modo_account_view);
        modo_account_tv = findViewById(R.id.modo_account_tv);
        phone_ll = findViewById(R.id.phone_ll);
        phone_ll.setOnClickListener(this);
        phone_view = findViewById(R.id.phone_view);
        phone_tv = findViewById(R.id.phone_tv);
    }

    /**
     * Only the active call sets the title (to the account title). The inactive call just greys the
     * underline and text, so the paired call for the other tab decides the title.
     */
    private void isShowModoAccount(boolean isShow) {
        if (isShow) {
            modo_title_tv.setText(getString(R.string.modo_login_by_modo));
            modo_account_view.setBackgroundColor(getResources().getColor(R.color.modo_main_color));
            modo_account_tv.setTextColor(getResources().getColor(R.color.modo_main_color));
        } else {
            modo_account_view.setBackgroundColor(getResources().getColor(R.color.modo_line));
            modo_account_tv.setTextColor(getResources().getColor(R.color.modo_text_sec));
        }
    }

    private void isShowPhoneAccount(boolean isShow) {
        if (isShow) {
            modo_title_tv.setText(getString(R.string.modo_login_by_phone));
            phone_view.setBackgroundColor(getResources().getColor(R.color.modo_main_color));
            phone_tv.setTextColor(getResources().getColor(R.color.modo_main_color));
        } else {
            phone_view.setBackgroundColor(getResources().getColor(R.color.modo_line));
            phone_tv.setTextColor(getResources().getColor(R.color.modo_text_sec));
        }
    }

    @Override
    public void onClick(View v) {

        // A tab click updates the highlight right away and then moves the pager. If the page
        // changes, onPageSelected applies the same update again, which changes nothing.
        if (v.getId() == R.id.modo_account_ll) {
            isShowModoAccount(true);
            isShowPhoneAccount(false);
            login_vp.setCurrentItem(0);
        } else if (v.getId() == R.id.phone_ll) {
            isShowModoAccount(false);
            isShowPhoneAccount(true);
            login_vp.setCurrentItem(1);
        } else if (v.getId() == R.id.modo_right_iv) {
            Message message = Message.obtain();
            message.what = ModoContents.CLOSE_WINDOW;
            EventBus.getDefault().post(message);
        } else if (v.getId() == R.id.modo_left_iv) {
            finish();
        }
    }

    /**
     * Posts SHOW_MSG instead of showing anything here; this activity ignores SHOW_MSG, and
     * ModoMainActivity displays it.
     */
    @Override
    public void showMessage(String message) {
        Message message1 = Message.obtain();
        message1.what = ModoContents.SHOW_MSG;
        message1.obj = message;
        EventBus.getDefault().post(message1);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingUtil.dismiss(this);
    }

    /**
     * Runs on the main thread. LOGIN_SUCCESS posted by any screen, such as the password-reset
     * screen, closes this login screen as well; all other message codes, including SHOW_MSG, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message message) {
        switch (message.what) {
            case ModoContents.CLOSE_WINDOW:
                finish();
                break;
            case ModoContents.LOGIN_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again each time the window regains focus, because system bars can come
        // back while focus is elsewhere, for example under a dialog.
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    private void hideNavigationBar() {
        final View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars in sticky immersive mode; the LAYOUT_* flags lay
        // content out as if the bars were absent, so it does not shift when they appear briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // If the status bar reappears (the FULLSCREEN bit is cleared in the reported
                // visibility), the same flag set is applied again; uiOptions is never reassigned,
                // which lets the listener capture it.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here is only for its side effect: the override below resets the
        // configuration when the font scale is not 1.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity checks the font scale, and when it differs
        // from 1 the configuration is reset with setToDefaults, which resets all of its fields,
        // not just fontScale. As a result text sizes ignore the system font-size setting.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
