/*
 * Static entry point a game calls for login, payment, lifecycle and role reporting, forwarding
 * nearly every call to SDKUtil's central or user object. initApplication or init must run first,
 * because they set the shared mContext that the statistics, quit-dialog and device-ID methods use.
 * setListener wraps the game's listener so that login results also record statistics events before
 * reaching the central object. Several calls log a GmStatistics event before forwarding, and role
 * submission also tags crash reports with the user, role and zone.
 */
package com.gm88.gmcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import com.gm88.gmutils.CrashHandler;
import com.gm88.gmutils.DeviceInfo;
import com.gm88.gmutils.SDKLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GM {

	private static final String TAG = GM.class.getName();
	/**
	 * Set by initApplication and then overwritten on each init call, so it holds the most recent
	 * Activity once init has run.
	 */
	private static Context mContext;

	/**
	 * The first SDKConfigManager.getInstance call here creates the singleton with the application
	 * context; appId and appKey come from GMConfig.xml in assets and are passed to the crash
	 * handler.
	 */
	public static void initApplication(Application application){
		mContext = application;
		CrashHandler.getInstance().init(mContext, SDKConfigManager.getInstance(mContext).getAppId(), SDKConfigManager.getInstance(mContext).getAppKey(), true);
		SDKUtil.getSDKCentral().initApplication(application);
	}

	public static String getChannel(Activity act){
		return SDKUtil.getSDKCentral().getChannel(act);
	}

	public static boolean requestPermissions(Activity act){
		return SDKUtil.getSDKCentral().requestPermissions(act);
	}

	public static void attachBaseContext(Context context){
		SDKUtil.getSDKCentral().attachBaseContext(context);
	}

	/**
	 * Makes only the first init call log SDK_INIT and run the central object's init; later calls
	 * just hand over the new Activity.
	 */
	private static boolean mFlagHasInit = false;
	public static void init(Activity act) {
		mContext = act;
		if(!mFlagHasInit) {
			mFlagHasInit = true;
			GmStatistics.onEvent(mContext, "SDK_INIT");
			SDKUtil.getSDKCentral().init(act);
		} else {
			SDKUtil.getSDKCentral().setActivity(act);
		}
	}

	public static void bindVisitor() {
		GmStatistics.onEvent(mContext, "SDK_START_BIND_VISITOR");
		SDKUtil.getSDKUser().bindVisitor();
	}
	public static void login() {
		GmStatistics.onEvent(mContext, "SDK_START_LOGIN");
		SDKUtil.getSDKUser().login();
	}
	public static void logout() {
		SDKUtil.getSDKUser().logout();
	}
	public static void getSysSetting() {
		SDKUtil.getSDKCentral().getSysSetting();
	}

	public static void loginSwitch() {
		SDKUtil.getSDKUser().loginSwitch();
	}

	public static void pay(Map<String, String> map)
	{
		SDKUtil.getSDKCentral().pay(map);
	}

	public static void pay(String jsonObj) {
		SDKUtil.getSDKCentral().pay(jsonObj);
	}

	public static void showToolBar() {
		SDKUtil.getSDKUser().showToolBar();
	}

	public static void hideToolBar() { SDKUtil.getSDKUser().hideToolBar(); }

	public static void showUserCenter() {
		SDKUtil.getSDKUser().showUserCenter();
	}

	public static void registRealName() {
		SDKUtil.getSDKUser().registRealName();
	}

	public static void antiAddiction() {
		SDKUtil.getSDKUser().antiAddiction();
	}

	public static boolean isLogin() {
		return SDKUtil.getSDKUser().isLogin();
	}

	public static void onStart() { SDKUtil.getSDKCentral().onStart(); }

	public static void onResume() {
		SDKUtil.getSDKCentral().onResume();
	}

	public static void onRestart() {
		SDKUtil.getSDKCentral().onRestart();
	}

	public static void onAttachedToWindow() {
		SDKUtil.getSDKCentral().onAttachedToWindow();
	}

	public static void onPause() {
		SDKUtil.getSDKCentral().onPause();
	}

	public static void onStop() {
		SDKUtil.getSDKCentral().onStop();
	}

	public static void onDestroy() {
		SDKUtil.getSDKCentral().onDestroy();
	}

	public static void onNewIntent(Intent intent) {
		SDKUtil.getSDKCentral().onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) { SDKUtil.getSDKCentral().onActivityResult(requestCode, resultCode, data); }

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { SDKUtil.getSDKCentral().onRequestPermissionsResult(requestCode, permissions, grantResults); }

	public static void onBackPressed() { SDKUtil.getSDKCentral().onBackPressed(); }

	public static void quit() {
		SDKUtil.getSDKCentral().quit();
	}

	/**
	 * Does nothing but log an error if no context has been set; otherwise shows a two-button
	 * confirmation dialog.
	 */
	public static void showQuitDialg() {
		if(mContext == null) {
			SDKLog.e(TAG, "showQuitDialg context is null...");
			return;
		}
		new AlertDialog.Builder(mContext).setMessage("是否确认退出游戏？").setTitle("提示")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Message msg = new Message();
						// game quit confirmed
						msg.what = 500;
						// setListener must have been called before the user confirms, since this
						// reaches mGameListener directly with code 500.
						mGameListener.onCallBack(msg);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}

	public static void showShare(String imgUrl, String urlStr) {
		GmStatistics.onEvent(mContext, "SDK_START_SHARE");
		SDKUtil.getSDKUser().showShare(imgUrl, urlStr);
	}

	public static void showAd(String type, String id) {
		GmStatistics.onEvent(mContext, "SDK_START_ADSHOW");
		SDKUtil.getSDKUser().showAd(type, id);
	}

	public static String getAppId() { return SDKUtil.getSDKCentral().getAppId(); }

	public static String getUserId() {
		return SDKUtil.getSDKCentral().getUserId();
	}

	/**
	 * mGameListener is the game's own listener; mGMListener is the wrapper actually registered
	 * with the central object.
	 */
	private static GmListener mGameListener;
	private static GmListener mGMListener;
	public static void setListener(GmListener lsn) {
		mGameListener = lsn;
		mGMListener = new GmListener() {
			@Override
			public void onCallBack(Message msg) {
				// The game is notified first, and the statistics event is logged afterwards only
				// for codes 200, 201 and 202; any other code is passed through with no event.
				mGameListener.onCallBack(msg);
				// login result codes: 200 success, 201 fail, 202 cancel
				switch (msg.what) {
					case 200:
						GmStatistics.onEvent(mContext, "SDK_LOGIN_SUCC");
						break;
					case 201:
						GmStatistics.onEvent(mContext, "SDK_LOGIN_FAIL");
						break;
					case 202:
						GmStatistics.onEvent(mContext, "SDK_LOGIN_CANCEL");
						break;
				}
			}
		};
		SDKUtil.getSDKCentral().setListener(mGMListener);
	}

	/**
	 * 获取设备唯一识别码
	 */
	public static String getDeviceID() {
		// Returns an empty string when neither initApplication nor init has run.
		if(mContext == null) {
			SDKLog.w(TAG, "getDeviceId context is null ...");
			return "";
		}
		return DeviceInfo.getDeviceId(mContext);
	}

	public static String getSDCardPath() {
		return DeviceInfo.getSdPath();
	}

	public static void submitRoleInfo(Map<String, String> paramMap){
		GmStatistics.onEvent(mContext, "SDK_START_GAME");
		// The user ID fills two argument slots; a missing roleId or zoneId key passes null to the
		// crash handler.
		CrashHandler.getInstance().set(null, getUserId(), getUserId(), paramMap.get("roleId"), paramMap.get("zoneId"));
		SDKUtil.getSDKCentral().submitRoleInfo(paramMap);
	}

	public static void submitRoleInfo(String jsonObj) {
		GmStatistics.onEvent(mContext, "SDK_START_GAME");
		// A parse failure or a missing roleId or zoneId key only prints a stack trace, and the raw
		// string is still forwarded below.
		try {
			JSONObject jsonObject = new JSONObject(jsonObj);
			CrashHandler.getInstance().set(null, getUserId(), getUserId(), jsonObject.getString("roleId"), jsonObject.getString("zoneId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SDKUtil.getSDKCentral().submitRoleInfo(jsonObj);
	}
}
