package com.lorriria.sdk.http;

import okhttp3.OkHttpClient;

/** The Modo SDK's requests share the app's client (and its setting for the fixed hosts). */
public class BaseHttp {
    public static OkHttpClient getOkHttpClient() {
        return com.lorriria.driverlibrary.http.BaseHttp.getOkHttpClient();
    }
}
