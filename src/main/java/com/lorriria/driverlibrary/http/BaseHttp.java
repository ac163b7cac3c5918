package com.lorriria.driverlibrary.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp client the app's requests go through. When the system property {@code modo.server} is set
 * (e.g. {@code http://127.0.0.1:8080}), a request to one of the code's fixed hosts goes to that server instead,
 * as {@code <server>/<host><path>}; unset, the code's own hosts stay.
 */
public class BaseHttp {
    private static OkHttpClient mOkHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
                        }
                    })
                    .build();
        }
        return mOkHttpClient;
    }

    /** The url as the setting points it: unchanged when {@code modo.server} is unset or already the target. */
    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty("modo.server");
        if (server == null || server.isEmpty() || url.toString().startsWith(server)) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
    }
}
