/*
 * A single shared instance adds an inflated icon view to the bound activity's decor view, pinned
 * left and vertically centred. getInstance rebinds it to any activity it is given, and show
 * inflates again when that activity has changed. hide takes the view off its parent, and destroy
 * drops the instance. A tap hands the bound activity to UserPresenter.
 */
package com.game.sdk.reconstract.widget.popupfloat.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

/**
 * The SDK's floating icon, shown over the game's activity while a user is logged in. A tap opens
 * the user center (UserActivity, type 2); the red dot tells of unread messages.
 */
public class FloatWindow implements View.OnClickListener {

    /**
     * Created lazily by getInstance and cleared by destroy, both synchronized on the class.
     */
    private static FloatWindow instance;

    /**
     * The activity the icon is attached to and launched from; a non-Activity context passed to
     * getInstance keeps the previous one.
     */
    private Activity activity;
    private View floatView;
    private View tipsDot;

    private FloatWindow() {
    }

    public static synchronized FloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindow();
        }
        // The window follows the activity it is given (the one the game last resumed).
        if (context instanceof Activity) {
            instance.activity = (Activity) context;
        }
        return instance;
    }

    /**
     * The view is hidden before the references are dropped, so it is taken out of the decor and
     * not left there unreachable; the next getInstance builds a fresh instance.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.hide();
            instance.floatView = null;
            instance.activity = null;
            instance = null;
        }
    }

    public void show() {
        // With no activity, or one that is finishing, there is nothing to attach to, and the call
        // does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A view inflated for an earlier activity carries that activity's context, so it is
        // removed and a new one is inflated for the current activity.
        if (floatView == null || floatView.getContext() != activity) {
            hide();
            // The decor is passed only to resolve layout params; false keeps the view unattached
            // until the check below.
            floatView = LayoutInflater.from(activity).inflate(Config.getLayoutByName("layout_float_window_small"), decor, false);
            ImageView icon = (ImageView) floatView.findViewById(Config.getIdByName("floating_front"));
            icon.setImageResource(Config.getDrawableByName("ic_float_icon_normal"));
            tipsDot = floatView.findViewById(Config.getIdByName("iv_floating_front_tips"));
            floatView.setOnClickListener(this);
        }
        // The parent check means repeated show calls add the view only once.
        if (floatView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            decor.addView(floatView, params);
        }
        // The flag is read again on every show, so a dot turned on by showCertainTipsImage goes
        // away if the saved flag is false.
        setRedDot();
    }

    public void hide() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }

    public boolean isShowing() {
        return floatView != null && floatView.getParent() != null;
    }

    /** Shows the red dot as the saved unread flag says. */
    public void setRedDot() {
        // tipsDot is null until show has inflated the view, so calls made before then have no
        // effect.
        if (tipsDot != null) {
            tipsDot.setVisibility(SharedPreferencesUtil.getBoolean("gm_user_message_has_update", false)
                    ? View.VISIBLE : View.GONE);
        }
    }

    /** A new message arrived: show the red dot. */
    public void showCertainTipsImage() {
        if (tipsDot != null) {
            tipsDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // This is null once destroy has run, and a click then does nothing.
        if (activity != null) {
            UserPresenter.showUserCenterActivity(activity);
        }
    }
}
