/*
 * Retrofit description of the log report GET; msg and extra must arrive URL-encoded, while
 * Retrofit encodes the other query values itself.
 */
package com.lorriria.sdk.postLog;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostService {

    @GET("/log/report")
    retrofit2.Call<Object> postLog(@Query("deviceId") String deviceId , @Query(value = "msg", encoded = true) String msg, @Query("level") String level, @Query(value = "extra", encoded = true) String extra , @Query("gameId") String gameId , @Query("logType") String logType , @Query("logOrder") Integer logOrder );

}
