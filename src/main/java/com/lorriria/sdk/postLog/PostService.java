package com.lorriria.sdk.postLog;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostService {

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     */
    @GET("/log/report")
    retrofit2.Call<Object> postLog(@Query("deviceId") String deviceId , @Query("msg") String msg, @Query("level") String level, @Query("extra") String extra , @Query("gameId") String gameId , @Query("logType") String logType , @Query("logOrder") Integer logOrder );

}
