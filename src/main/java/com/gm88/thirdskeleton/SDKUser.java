/*
 * Adapts a game platform's login, logout, account switching, floating toolbar and real-name check
 * to the ISDKUser interface, through one shared instance that holds the current user info and a
 * login flag. Most platform calls are posted to the UI thread of the activity from SDKCentral. The
 * flag is set only by loginVerify or setmIsLogin and cleared by logout. setUserInfo has to run
 * before loginVerify, which reports uid, nickname and token through SDKCentral.makeCallBack with
 * code 200.
 */
package com.gm88.thirdskeleton;

import com.game.sdk.Platform;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmcore.core.ISDKUser;
import com.gm88.gmutils.SDKLog;

import org.json.JSONObject;

public class SDKUser implements ISDKUser{
	private final static String TAG = SDKUser.class.toString();
	private static SDKUser mInstance = null;
	private SDKUserInfo mUserInfo = null;
	private boolean mIsLogin = false;
	private SDKUser(){
		
	}
	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	public static SDKUser getInstance(){
		if(null == mInstance){
			mInstance = new SDKUser();
		}
		return mInstance;
	}
	
	@Override
	public void login() {
		SDKLog.d(TAG, "start login...");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Checks this class's own flag, not the platform's, so a user already marked
				// logged in here is not sent to the platform login again.
				if(isLogin()){
					SDKLog.d(TAG, "islogin...");
				}else{
					
					// Login is forwarded only once SDKCentral reports a successful init; otherwise
					// it is just logged, with no callback.
					if(SDKCentral.getInstance().isInitSucc()){
						Platform.getInstance().login();
					}else{
						SDKLog.d(TAG, "请初始化成功后再调用登录...");
					}
				}
			}
		});
	}

	@Override
	public void bindVisitor() {
		


	}

	@Override
	public void logout() {
		
		SDKLog.d(TAG, "logout...");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(Platform.getInstance().isLogin()){
					Platform.getInstance().logout();
				}
			}
		});
		
		// Runs on the caller's thread right away, so local state is cleared before the posted
		// platform logout has run.
		this.clearUserInfo();
	}

	@Override
	public void showToolBar() {

		SDKLog.d(TAG, "showToolBar...");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

				Platform.getInstance().startFloatView(SDKCentral.getActivity());
			}
		});

	}

	@Override
	public void hideToolBar() {
		SDKLog.d(TAG, "hideToolBar...");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
			}
		});

	}

	@Override
	public void loginSwitch() {
		SDKLog.d(TAG, "loginSwitch...");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Switching is forwarded only while the platform itself reports a logged-in user.
				if(Platform.getInstance().isLogin()){
					Platform.getInstance().loginSwitch();
				}
			}
		});
		
	}
	
	@Override
	public boolean isLogin() {
		return mIsLogin;
	}
	
	public void setmIsLogin(boolean mIsLogin) {
		this.mIsLogin = mIsLogin;
	}

	@Override
	public void realNameCheck() {
		SDKCentral.getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Platform.getInstance().realNameCheck();
			}
		});
	}
	@Override
	public void antiAddiction() {

		SDKCentral.getActivity().runOnUiThread(new Runnable() {
	
			@Override
			public void run() {
				Platform.getInstance().realNameCheck();
			}
		});
		
	}

	@Override
	public void loginVerify() {
		SDKLog.d(TAG,"start to loginVerify...");
		// The flag is set before the result is built, so it stays true even if building the result
		// fails.
		mIsLogin = true;
		
		JSONObject jobj = new JSONObject();
		// If mUserInfo is null, reading it throws inside this try; the exception is logged and the
		// callback still goes out with only status set.
		try{
			jobj.put("status", true);
			jobj.put("uid", mUserInfo.getGmUserUid());
			jobj.put("nickname", mUserInfo.getGmUserName());
			jobj.put("token", mUserInfo.getGmUserToken());
		}catch(Exception e){
			SDKLog.w(TAG, "build login callback result error, ", e);
		}
		SDKLog.w(TAG, jobj.toString());
		SDKCentral.makeCallBack(200, jobj.toString());
	}

	@Override
	public void showShare(String data,String extra) {

		
	}

	@Override
	public void showAd(String data,String extra) {

		
	}

	@Override
	public void registRealName() {
		SDKLog.d(TAG, "registRealName...");
		
	}

	@Override
	public void showUserCenter() {
		SDKLog.d(TAG, "showUserCenter... ");
		SDKCentral.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});

	}

	@Override
	public SDKUserInfo getUserInfo() {

		return mUserInfo;
	}

	@Override
	public void setUserInfo(SDKUserInfo userInfo) {
		this.mUserInfo = userInfo;
	}
	
	/**
	 * Resets both fields together, so isLogin and getUserInfo agree after logout.
	 */
	private void clearUserInfo(){
		this.mUserInfo = null;
		this.mIsLogin = false;
	}

}
