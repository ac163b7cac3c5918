/*
 * Sends each SDK call as an asynchronous form POST with OkHttp and reads the JSON reply on
 * OkHttp's thread. It then hands the outcome to the callback through a Handler on the main looper,
 * so every callback runs on the main thread. post builds and enqueues the request, and
 * deliverError is the shared path for transport, HTTP-status and parsing failures. displayImage is
 * a separate helper that loads a URL into an ImageView with Glide.
 */
package com.game.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.gm88.gmcore.SDKConfigManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriria.driverlibrary.http.BaseHttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The GM SDK's requests: each posts its parameters as a form to the SDK API (the form field "action" names the
 * call), parses the reply into the result class and answers on the main thread: onSuccess(result) when the
 * reply's status is true, onFail(errortext) when it is false, onError(message) when the request or the parsing
 * fails.
 */
public class HttpProxy {
    private static final String TAG = HttpProxy.class.getName();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Map<String, String> params, final Class<?> resultClass, final HttpRequestCallback callback) {
        String url = SDKConfigManager.getInstance(Config.getApplication()).getGssUrl() + "api/index.php";
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field rather than dropped.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        ULogUtil.d(TAG, "[post] " + params.get("action"));
        Request request = new Request.Builder().url(url).post(form.build()).build();
        BaseHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, and toString then gives at least the
                // exception class.
                deliverError(callback, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, "HTTP " + response.code());
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    deliverError(callback, e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                } finally {
                    // Closing in finally frees the connection on every path, including non-2xx
                    // replies and failed body reads. The body string is read before this.
                    response.close();
                }
                ULogUtil.d(TAG, "[reply] " + body);
                final Object result;
                final boolean status;
                final String errortext;
                try {
                    JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                    JsonElement statusElement = json.get("status");
                    // A missing or JSON-null status counts as false and goes to onFail. A status
                    // that is an object or array throws and ends in onError.
                    status = statusElement != null && !statusElement.isJsonNull() && statusElement.getAsBoolean();
                    JsonElement errorElement = json.get("errortext");
                    errortext = errorElement == null || errorElement.isJsonNull() ? "" : errorElement.getAsString();
                    // Malformed JSON, a reply that is not an object, or fields that don't fit
                    // resultClass all throw RuntimeExceptions, and these are turned into onError
                    // instead of escaping on the OkHttp thread.
                    result = GSON.fromJson(json, resultClass);
                } catch (RuntimeException e) {
                    deliverError(callback, "bad reply: " + e.getMessage());
                    return;
                }
                // status, errortext and result are final and definitely assigned here because the
                // catch returns, so the Runnable can capture them.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed: the reply is then parsed and logged, but
                        // nobody is told.
                        if (callback == null) {
                            return;
                        }
                        if (status) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(errortext);
                        }
                    }
                });
            }
        });
    }

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    private static void deliverError(final HttpRequestCallback callback, final String message) {
        ULogUtil.e(TAG, "[error] " + message);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }
}
