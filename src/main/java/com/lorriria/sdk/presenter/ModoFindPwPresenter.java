/*
 * Runs a password change request and reports the outcome to a view through FindPwCallback.
 * changePassword shows loading, calls ModoLoginHttp asynchronously, and sends loginSuccess only
 * for HTTP 200 with a successful body. Every other outcome goes to loginFail, and then loading is
 * dismissed. Each helper forwards only when a callback was given.
 */
package com.lorriria.sdk.presenter;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModoFindPwPresenter {

	private FindPwCallback findPwCallback ;
    
    public interface FindPwCallback{
        
        public void loginSuccess(ModoUserinfo userinfo);
        
        public void loginFail(String error);
        
        public void showMes(String mes);
        
        public void showLoading();
        
        public void dismissLoading();
    }
    
    public ModoFindPwPresenter(FindPwCallback findPwCallback) {
    	this.findPwCallback = findPwCallback ;
	}

	public void changePassword(String account , String password ,String uid , String token  ,  String phoneCode) {

    	loading();
    	ModoLoginHttp.getInstance().changePassword(account, password ,uid ,token , phoneCode, new Callback<ModoBaseJson<ModoUserinfo>>() {

    		@Override
			public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {

				// Only exactly 200 counts; any other code, including other 2xx codes, reports the
				// HTTP reason phrase.
				if(200 == response.code()){
					ModoBaseJson<ModoUserinfo> body = response.body();
					// A missing 200 body is reported as a failure with the HTTP reason phrase.
					if(body == null) {
						failed(response.message());
					}else if(body.isSuccess()) {
						ModoUserinfo userinfo = response.body().getData();
						success(userinfo);
					}else {
						// A server-side rejection passes the body's own msg text to the view.
						failed(body.getMsg());
					}
				}else{
					failed(response.message());
				}
				closeLoading();
			}
			@Override
			public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable throwable) {
				// On a network failure loading is dismissed before the failure is reported. A null
				// throwable gives no loginFail at all.
				closeLoading();
				if(throwable != null){
					failed(throwable.getMessage());
				}
			}
		});		
	}  
 
    private void success(ModoUserinfo userinfo){
    	if(findPwCallback != null){
            findPwCallback.loginSuccess(userinfo);
        }
    }
    
    private void failed(String error){
        if(findPwCallback != null){
            findPwCallback.loginFail(error);
        }
    }
    
    private void showMsg(String mes){
        if(findPwCallback != null){
            findPwCallback.showMes(mes);
        }
    }
    
    private void loading(){
        if(findPwCallback != null){
            findPwCallback.showLoading();
        }
    }
    
    private void closeLoading(){
        if(findPwCallback != null){
            findPwCallback.dismissLoading();
        }
    }

}
