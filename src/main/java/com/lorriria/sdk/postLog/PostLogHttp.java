/*
 * Sends client log lines to a remote log endpoint as GET requests. setDeviceId must run before
 * postLog, because it fills the static base URL and device id that postLog reads. postLog builds a
 * fresh Retrofit instance on each call from the shared OkHttp client and PostService.
 */
package com.lorriria.sdk.postLog;

import android.content.Context;
import android.text.TextUtils;

import com.lorriria.sdk.http.BaseHttp;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.sdk.util.SPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostLogHttp {
	


    private static String BASE_URL ;
    private static String mDeviceId ;
    private static String TAG = "PostLogHttp" ;


    public static void setDeviceId(Context context) {
        BASE_URL = "http://log.example/" ;
        mDeviceId =  getDeviceId(context);
    }


    /**
     * Returns the stored id, or the first non-empty value from IMEI, the platform device id and a
     * generated UUID, in that order. The result is written back even when it was read from
     * preferences.
     */
    public static String getDeviceId(Context context) {
        String deviceId = SPUtil.getInstance(context).getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            //生成id
            deviceId = CommonUtil.getIMEI(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = CommonUtil.getDeviceId(context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = CommonUtil.getMyUUID();
                }
            }
        }

        SPUtil.getInstance(context).putString("deviceId", deviceId);
        return deviceId;
    }


    /**
     * msg and extra are URL-encoded here because PostService marks them as already encoded; a null
     * msg or extra makes encode throw.
     */
    public static void postLog(String msg, String level, String logType, Integer logOrder, String extra) {

        // Both values are encoded here, and Retrofit adds them as already encoded query
        // parameters; a null msg or extra throws here.
        try {
            msg = URLEncoder.encode(msg, "utf-8");
            extra = URLEncoder.encode(extra, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // BASE_URL is null until setDeviceId runs, and Retrofit's baseUrl rejects null.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(BaseHttp.getOkHttpClient())
                .build();

        //获取接口
        PostService service = retrofit.create(PostService.class);
        //封装参数
        retrofit2.Call<Object> call = service.postLog(mDeviceId, msg, level, extra ,"27" , logType ,logOrder );
        // The request runs asynchronously. Only HTTP 200 is logged as success, and a network
        // failure is dropped without a log.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
            	if(200  == response.code())
            	{
            		LogUtil.i(TAG, "日志上报成功");
            	}else
            	{
            		LogUtil.e(TAG, "日志上报错误" + response.toString());
            	}
            }

            @Override
            public void onFailure(retrofit2.Call<Object> call, Throwable t) {
            }
        });
    }

}
