/*
 * Sends a real-name verification request (name, ID number and type) through the shared
 * ModoLoginHttp instance and reports the outcome to a caller-supplied AuthCallback. auth shows
 * loading first. The Retrofit callback then calls authSuccess for an HTTP 200 body that reports
 * success, and authFailed for a missing body, an unsuccessful body, another status or a transport
 * error. It dismisses loading after every outcome, and each notification is skipped when the
 * callback is null.
 */
package com.lorriria.sdk.presenter;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ResponseCode;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 使用 realNameAuthenPresenter.auth
 */
public class ModoRealNameAuthenPresenter {

    private final AuthCallback mAuthCallback;

    public ModoRealNameAuthenPresenter(AuthCallback callback){
        this.mAuthCallback = callback;
    }

    public void auth(String name, String idCard, String authtype){

        if (mAuthCallback != null)
            mAuthCallback.showLoading();

        ModoLoginHttp.getInstance().auth(name, idCard, authtype, new Callback<ModoBaseJson>() {
            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {
                ModoBaseJson rep = response.body();
                // Only HTTP 200 reads the body; any other status, such as 500, reports Retrofit's
                // status message instead.
                if (200 == response.code()){
                    if (rep == null) {
                        if (mAuthCallback != null)
                            mAuthCallback.authFailed(response.message());
                    } else if (rep.isSuccess()){
                        if (mAuthCallback != null)
                            mAuthCallback.authSuccess(rep.getMsg());
                    }else {
                        // An unsuccessful body is reported by translating its code through
                        // ResponseCode.getName, not by its own message.
                        if (mAuthCallback != null)
                            mAuthCallback.authFailed(ResponseCode.getName(rep.getCode()));
                    }
                }else {
                    if (mAuthCallback != null)
                        mAuthCallback.authFailed(response.message());
                }
                // Dismissing comes after the result call, so the caller sees the outcome before
                // loading ends.
                if (mAuthCallback != null)
                    mAuthCallback.dismissLoading();
            }

            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {
                // A null throwable sends no failure, but loading is still dismissed below.
                if (t != null && mAuthCallback != null){
                    mAuthCallback.authFailed(t.getMessage());
                }
                if (mAuthCallback != null)
                    mAuthCallback.dismissLoading();
            }
        });
    }


    public interface AuthCallback {

        /**实名认证成功*/
        void authSuccess(String msg);

        void authFailed(String msg);

        /**显示加载中*/
        void showLoading();

        /**消失加载*/
        void dismissLoading();
    }
}
