/*
 * Static entry point that routes account actions to the shared UserModel singleton and to
 * UserActivity screens. The show methods choose the screen by putting a view-type extra on an
 * Intent: the login view when no user is logged in, otherwise the user center. Logging out clears
 * the model, the float dots and two preference flags. The logoutAccount variants then clear stored
 * preferences and report the result through the logout callback, if one is registered.
 */
package com.game.sdk.reconstract.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.ui.UserActivity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

public class UserPresenter {
	private static final String TAG = UserPresenter.class.getName();
	public static final int TRIAL = 2;
	
	/**
	 * When a session already exists, no login screen opens: the login callback gets the current
	 * user at once, and the user center opens instead.
	 */
	public static void showLoginActivity(Activity activity) {
		if (!UserModel.getInstance().isLogin()) {
			Intent intent = new Intent(activity, UserActivity.class);
			intent.putExtra("data_for_user_activity_view_type", UserActivity.LOGIN);
			activity.startActivity(intent);
		} else {
			CallbackManager.getLoginCallback().loginSuccess(
					UserModel.getInstance().getUser());
			showUserCenterActivity(activity);
		}
	}
	
	/**
	 * isMsgList is sent only with the user-center view. When nobody is logged in it is dropped and
	 * the login view opens.
	 */
	public static void showUserCenterActivity(Activity activity, boolean isMsgList) {
		if (!isLogin()) {
			Intent intent = new Intent(activity, UserActivity.class);
			intent.putExtra("data_for_user_activity_view_type", UserActivity.LOGIN);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, UserActivity.class);
			intent.putExtra("data_for_user_activity_view_type", UserActivity.USER_CENTER);
			intent.putExtra("data_for_user_activity_view_type_user_center_is_msg_list", isMsgList);
			activity.startActivity(intent);
		}
	}
	
	public static void showUserCenterActivity(Activity activity) {
		showUserCenterActivity(activity, false);
	}
	
	public static User getUser() {
		return UserModel.getInstance().getUser();
	}

	public static boolean isLogin() {
		return UserModel.getInstance().isLogin();
	}

	public static boolean isTrialLogin() {
		return UserModel.getInstance().isTrialLogin();
	}
	
	/**
	 * Fires no callback. It also saves true under gm_is_logout_by_user, recording that the user
	 * chose to log out.
	 */
	public static void logout() {
		UserModel.getInstance().logout();
		GlobalUtil.clearFloatDots();
		SharedPreferencesUtil.saveBoolean("gm_is_logout_by_user", true);
		SharedPreferencesUtil.saveBoolean("gm_user_has_new_platform_gift_or_coupon", false);
	}
	
	public static void logoutAccount(Context context) {
		logout();
		// logout() has already run, so if clearSP throws, the session stays cleared. Only
		// onLogoutFail fires and onLogoutSuccess is skipped.
		try {
			UserModel.getInstance().clearSP(context);
		} catch (Exception e) {
			e.printStackTrace();
			if (CallbackManager.getLogoutCallback() != null) {
				CallbackManager.getLogoutCallback().onLogoutFail();
			}
			return;
		}
		if (CallbackManager.getLogoutCallback() != null) {
			CallbackManager.getLogoutCallback().onLogoutSuccess();
		}
	}
	/**
	 * Works like the Context variant, but takes the context from the Platform singleton and logs
	 * the start.
	 */
	public static void logoutAccount() {
		ULogUtil.d(TAG, "[logoutAccount...start]");
		logout();
		try {
			UserModel.getInstance().clearSP(Platform.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
			if (CallbackManager.getLogoutCallback() != null) {
				CallbackManager.getLogoutCallback().onLogoutFail();
			}
			return;
		}
		if (CallbackManager.getLogoutCallback() != null) {
			CallbackManager.getLogoutCallback().onLogoutSuccess();
		}
	}
	
	public static void setUserState(int state) {
		UserModel.getInstance().setUserState(state);
	}

}
