/*
 * Logs a user in by account or by phone and reports the result through ModoLoginCallback. Both
 * methods show loading and send the request through ModoLoginHttp. The asynchronous response turns
 * a successful body into loginSuccess and any other outcome into loginFail, and then loading is
 * dismissed. Private helpers skip forwarding when the callback is null.
 */
package com.lorriria.sdk.presenter;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.ResponseCode;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModoLoginPresenter {
    private ModoLoginCallback mCallback;

    public interface ModoLoginCallback{
        
        public void loginSuccess(ModoUserinfo userinfo);
        
        public void loginFail(String error);
        
        public void showMes(String mes);
        
        public void showLoading();
        
        public void dismissLoading();
    }
    
     
    
    public ModoLoginPresenter(ModoLoginCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * 帐号登录
     * @param account 帐号
     * @param password 密码
     * @param channel 渠道标识
     * @param deviceId 设备标识
     */
	public void modoLogin(String account , String password ,String channel  , String deviceId) {

		// Every path through the response handlers ends with closeLoading, so each showLoading is
		// paired with one dismiss.
		loading();

    	ModoLoginHttp.getInstance().loginByAccount(account, password ,channel ,deviceId, new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {
				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();

					// A missing 200 body is reported as a failure with the HTTP reason phrase.
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						success(userinfo);
					}else {

                        // Server rejections show the text ResponseCode.getName maps from the body
                        // code, not a message from the body itself.
                        failed(ResponseCode.getName(body.getCode()) );
					}
				}else{
					failed(response.message());
				}
				closeLoading();
			}

			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {

				// A null throwable skips loginFail, so the view only sees loading end.
				if(throwable != null){
					failed(throwable.getMessage());
				}
				closeLoading();
			}
		});		
	}
	
	/**
	 * Same flow as modoLoginexcept that onFailure dismisses loading before reporting the error, so
	 * the view sees those calls in the opposite order.
	 */
	public void phoneLogin(String phone ,String password ,String channel , String deviceId) {

        loading();

		ModoLoginHttp.getInstance().loginByPhone(phone, password ,channel ,deviceId, new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {

				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					// A 200 response with no body is reported with the HTTP reason phrase.
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						success(userinfo);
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

				closeLoading();

				if(throwable != null){
					failed(throwable.getMessage());
				}
			}
		});
	}
	
 
    /**
     * Shared by both login methods, so the view cannot tell from this call which kind of login
     * succeeded.
     */
    private void success(ModoUserinfo userinfo){
    	
        if(mCallback != null){
            mCallback.loginSuccess(userinfo);
        }
    }
    
    private void failed(String error){

        if(mCallback != null){
            mCallback.loginFail(error);
        }
    }
    
    private void showMsg(String msg){

        if(mCallback != null){
            mCallback.showMes(msg);
        }
    }
    
    private void loading(){

        if(mCallback != null){
            mCallback.showLoading();
        }
    }
    
    private void closeLoading(){

        if(mCallback != null){
            mCallback.dismissLoading();
        }
    }

}
