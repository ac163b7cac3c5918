/*
 * Drives the requests behind the main login screen: anonymous login by device id, wxLogin,
 * fbLogin, googleLogin and a device report. Each login shows loading and calls ModoLoginHttp
 * asynchronously. On HTTP 200 with a successful body, the user info goes to the callback method
 * that matches the login kind. Any other outcome reports loginFail with a ResponseCode name or the
 * HTTP reason, and then loading is dismissed. All forwarding tolerates a null callback.
 */
package com.lorriria.sdk.presenter;

import android.content.Context;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.ResponseCode;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModoMainPresenter {
    private final String TAG = "ModoMainPresenter.class" ;

    private final ModoMainCallback mCallback ;

    public interface ModoMainCallback{
        
        public void anonymousSuccess(ModoUserinfo userinfo);

        void wxLoginSuccess(ModoUserinfo userinfo);

        void fbLoginSuccess(ModoUserinfo userinfo);

        void ggLoginSuccess(ModoUserinfo userinfo);
        
        public void loginFail(String error);
        
        public void showLoading();
        
        public void dismissLoading();
    }
    
    public ModoMainPresenter(ModoMainCallback mModoMainCallback) {
        this.mCallback = mModoMainCallback;
    }


	/**
	 * The context is passed straight to ModoLoginHttp.anonymous. Success goes to anonymousSuccess
	 * through the helper named success.
	 */
	public void anonymous( Context context , String deviceId) {

    	loading();

    	ModoLoginHttp.getInstance().anonymous(context, deviceId, new Callback<ModoBaseJson<ModoUserinfo>>() {
    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {

				// Only exactly 200 is accepted; other codes report the HTTP reason phrase.
				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					// A missing 200 body is reported as a failure with the HTTP reason phrase.
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						success(userinfo);
					}else {

                        // A server rejection maps the body code to a name through ResponseCode
                        // instead of using body text.
                        failed(ResponseCode.getName(body.getCode()));
                    }
				}else{
					failed(response.message());
				}

				closeLoading();
			}
			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {

                // With a null throwable no failure is reported, and only the loading indicator
                // closes.
                if(throwable != null){
					failed(throwable.getMessage());
				}
				closeLoading();
			}
		});
	}

	/**
	 * The code, appid, subChannel and sign arguments go to ModoLoginHttp.wxLogin unchanged, and a
	 * successful result reaches wxLoginSuccess through wxSuccess.
	 */
	public void wxLogin(String code , String channel ,String appid , String deviceId  ,  String subChannel , String sign ) {

        loading();


    	ModoLoginHttp.getInstance().wxLogin( code , channel ,appid ,deviceId , subChannel , sign ,   new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {

				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						wxSuccess(userinfo);
					}else {

                        failed(ResponseCode.getName(body.getCode()));
                    }
				}else{
					failed(response.message());
				}
				closeLoading();
			}
			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {


                if(throwable != null){
					failed(throwable.getMessage());
				}
				closeLoading();
			}
		});		
	}

	/**
	 * Mirrors wxLogin with the same parameters, but a successful result reaches fbLoginSuccess.
	 */
	public void fbLogin(String code , String channel ,String appid , String deviceId  ,  String subChannel, String sign) {

        loading();


    	ModoLoginHttp.getInstance().fbLogin( code , channel ,appid ,deviceId , subChannel ,  sign  ,  new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {


				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						fbSuccess(userinfo);
					}else {

                        failed(ResponseCode.getName(body.getCode()));
                    }
				}else{
					failed(response.message());
				}
				closeLoading();
			}

			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {


                if(throwable != null){
					failed(throwable.getMessage());
				}
				closeLoading();
			}
		});
	}

	/**
	 * Unlike wxLogin and fbLogin it takes a token and no sign argument. Success is forwarded
	 * inline instead of through a helper.
	 */
	public void googleLogin(String token , String channel ,String appid , String deviceId  ,  String subChannel) {

		loading();

    	ModoLoginHttp.getInstance().googleLogin( token , channel ,appid ,deviceId , subChannel ,  new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {

				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						// Guarded inline the same way as the private helpers, so a null callback
						// just drops the result.
						if(mCallback != null){
                            mCallback.ggLoginSuccess(userinfo);
				        }
					}else {

                        failed(ResponseCode.getName(body.getCode()));
                    }
				}else{
					failed(response.message());
				}
				closeLoading();
			}
			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {

                // Here loading is dismissed before the failure is reported, the reverse of the
                // other login methods.
                closeLoading();

                if(throwable != null){
					failed(throwable.getMessage());
				}
			}
		});		
	}

	/**
	 * Shows loading for the device report. Any HTTP response only dismisses loading, without
	 * inspecting the code or body. A network failure dismisses loading and then reports loginFail.
	 */
	public void postDevice(String deviceid ,  String deviceInfo  , int  anonymous  ,String channel , String subChannel ) {
		
		loading();

    	ModoLoginHttp.getInstance().postDevice(deviceid , deviceInfo ,  anonymous ,channel ,subChannel, new Callback<ModoBaseJson>() {

    		@Override
			public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {

				closeLoading();
			}
			@Override
			public void onFailure(Call<ModoBaseJson> call, Throwable throwable) {

                closeLoading();

                if(throwable != null){
					failed(throwable.getMessage());
				}
			}
		});		
	}
    
    
    /**
     * Forwards to anonymousSuccess; the generic name belongs only to the anonymous login path.
     */
    private void success(ModoUserinfo userinfo){
    	
        if(mCallback != null){
            mCallback.anonymousSuccess(userinfo);
        }
    }

    private void wxSuccess(ModoUserinfo userinfo){

        if(mCallback != null){
            mCallback.wxLoginSuccess(userinfo);
        }
    }

    private void fbSuccess(ModoUserinfo userinfo){

        if(mCallback != null){
            mCallback.fbLoginSuccess(userinfo);
        }
    }
    
    /**
     * Used for every login kind and for postDevice network errors, so loginFail carries no hint of
     * which request failed.
     */
    private void failed(String error){
        if(mCallback != null){
            mCallback.loginFail(error);
        }
    }

    
    private void loading(){
        if(mCallback != null){
            mCallback.showLoading();
        }
    }
    
    /**
     * Called once at the end of each response or failure path, so that it closes the indicator
     * opened by loading.
     */
    private void closeLoading(){
        if(mCallback != null){
            mCallback.dismissLoading();
        }
    }
}
