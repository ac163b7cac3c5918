/*
 * Keeps one shared instance that lazily builds a Retrofit client for a fixed host, using Gson
 * conversion and BaseHttp's OkHttp client. It then creates a ModoLoginService proxy from that
 * client, and caches both in fields.
 */
package com.lorriria.sdk.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModoInitHttp {

    private static ModoInitHttp mInstance;

    private Retrofit mRetrofit;
    private ModoLoginService mModoLoginService;

    private ModoInitHttp() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ModoInitHttp getInstance() {
        if (mInstance == null) {
            mInstance = new ModoInitHttp();
        }
        return mInstance;
    }

    private Retrofit getRetrofit() {
        if (null == mRetrofit) {
            mRetrofit = new Retrofit.Builder().baseUrl("http://init-host.example").addConverterFactory(GsonConverterFactory.create()).client(BaseHttp.getOkHttpClient()).build();
        }
        return mRetrofit;
    }

    private ModoLoginService getService() {
        if (null == mModoLoginService) {
            mModoLoginService = getRetrofit().create(ModoLoginService.class);
        }
        return mModoLoginService;
    }
}
