/*
 * Sends an asynchronous GET through the OkHttpClient that the driver library's BaseHttp shares,
 * and hands the body text to RequestCallback. Network errors, unreadable bodies and non-2xx
 * replies all go to fail.
 */
package com.garrolin.modo.gm.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** GET requests of the app shell (the init request), answered on OkHttp's thread. */
public class BaseHttp {
    public interface RequestCallback {
        void success(String msg);

        void fail(String error);
    }

    public static void okhttpRequest(String url, final RequestCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        com.lorriria.driverlibrary.http.BaseHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // string() reads and closes the body, so it is read only once here; a missing
                    // body counts as an empty string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    callback.fail(e.getMessage());
                    return;
                }
                if (response.isSuccessful()) {
                    callback.success(body);
                } else {
                    // A non-2xx reply passes its code and body together: status 500 with body oops
                    // gives "500 oops".
                    callback.fail(response.code() + " " + body);
                }
            }
        });
    }
}
