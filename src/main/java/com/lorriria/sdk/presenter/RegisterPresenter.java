/*
 * Registers an account by passing account, password, chan and psign to the shared ModoLoginHttp
 * instance and reports the result to a RegisterCallback. Loading is shown before the request and
 * dismissed after every response or transport failure. An HTTP 200 body that reports success hands
 * its ModoUserinfo to registerSuccess. A missing body, another status, an unsuccessful body or a
 * transport error goes to registerFailed. The success and failed helpers hold the null checks, so
 * a null callback drops results without error.
 */
package com.lorriria.sdk.presenter;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.ResponseCode;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 使用 registerPresenter.register
 */
public class RegisterPresenter {

    /**
     * Every use is null-checked, so the presenter also runs without a listener.
     */
    private RegisterCallback mRegisterCallback;

    public RegisterPresenter(RegisterCallback registerCallback){
        this.mRegisterCallback = registerCallback;
    }

    public void register(String account, String password, String chan, String psign){

        if (mRegisterCallback != null)
            mRegisterCallback.showLoading();

        ModoLoginHttp.getInstance().registerByAccount(account, password, chan, psign, new Callback<ModoBaseJson<ModoUserinfo>>() {
            @Override
            public void onResponse(Call<ModoBaseJson<ModoUserinfo>> call, Response<ModoBaseJson<ModoUserinfo>> response) {
                ModoBaseJson<ModoUserinfo> rep = response.body();
                // Non-200 statuses skip the body and report Retrofit's status message.
                if (response.code() == 200){
                    if (rep == null) {
                        failed(response.message());
                    } else if (rep.isSuccess()){
                        // Reads the same body already held in rep, so it is non-null here.
                        ModoUserinfo userinfo = response.body().getData();
                        success(userinfo);
                    }else {
                        // Server failure codes are turned into text through ResponseCode.getName.
                        failed(ResponseCode.getName(rep.getCode()));
                    }
                }else {
                    failed(response.message());
                }

                if (mRegisterCallback != null)
                    mRegisterCallback.dismissLoading();
            }

            @Override
            public void onFailure(Call<ModoBaseJson<ModoUserinfo>> call, Throwable t) {

                // A null throwable sends no failure, leaving only dismissLoading to run.
                if (t != null){
                    failed(t.getMessage());
                }

                if (mRegisterCallback != null)
                    mRegisterCallback.dismissLoading();
            }
        });

    }

    private void success(ModoUserinfo userinfo){
        if (mRegisterCallback != null){
            mRegisterCallback.registerSuccess(userinfo);
        }
    }

    private void failed(String message){
        if (mRegisterCallback != null){
            mRegisterCallback.registerFailed(message);
        }
    }

    /**
     * showLoading and dismissLoading bracket each register call, with exactly one of
     * registerSuccess or registerFailed between them unless the failure throwable is null.
     */
    public interface RegisterCallback {

        void registerSuccess(ModoUserinfo userinfo);

        void registerFailed(String message);

        void showLoading();

        void dismissLoading();
    }
}
