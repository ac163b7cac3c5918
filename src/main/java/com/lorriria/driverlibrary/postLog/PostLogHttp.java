/*
 * Sends log records to a report server as GET requests built with Retrofit over the OkHttp client
 * from BaseHttp. setDeviceId must run before postLog, because it fills the static base URL and
 * device id that every request reads. The device id comes from preferences or a chain of fallbacks
 * and is saved back, so it stays the same on later launches. Results are only written to the local
 * log; nothing is returned to the caller.
 */
package com.lorriria.driverlibrary.postLog;

import android.content.Context;
import android.text.TextUtils;

import com.lorriria.driverlibrary.http.BaseHttp;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.driverlibrary.util.SPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostLogHttp {
    private static String TAG = "PostLogHttp";
    private static String BASE_URL;
    private static String mDeviceId;

    public static void setDeviceId(Context context) {
        BASE_URL = "http://report.example/";
        mDeviceId = getDeviceId(context);
    }

    /**
     * Tries the stored preference first, then CommonUtil.getIMEI, CommonUtil.getDeviceId and
     * CommonUtil.getMyUUID in that order. The first non-empty value is written back under
     * deviceId, so later calls return the stored value directly.
     */
    public static String getDeviceId(Context context) {
        String str = SPUtil.getInstance(context).getString("deviceId");

        if (TextUtils.isEmpty(str)) {
            str = CommonUtil.getIMEI(context);
            if (TextUtils.isEmpty(str)) {
                str = CommonUtil.getDeviceId(context);
                if (TextUtils.isEmpty(str)) {
                    str = CommonUtil.getMyUUID();
                }
            }
        }

        SPUtil.getInstance(context).putString("deviceId", str);
        return str;
    }

    public static void postLog(String msg, String level, String logType, Integer logOrder, String extra) {
        try {
            // Encoded here because PostService marks msg and extra as already encoded, so Retrofit
            // sends them unchanged.
            msg = URLEncoder.encode(msg, "utf-8");
            extra = URLEncoder.encode(extra, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 创建 PostService 实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(BaseHttp.getOkHttpClient())
                .build();
        PostService service = retrofit.create(PostService.class);
        // gameId is sent as the fixed value "27" for every report.
        Call<Object> repos = service.postLog(mDeviceId, msg, level, extra, "27", logType, logOrder);
        repos.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (200 == response.code()) {
                    LogUtil.i(TAG, "日志上报成功");
                } else {
                    LogUtil.e(TAG, "日志上报错误" + response.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }
}
