/*
 * Retrofit declaration of the log report endpoint: one GET to /log/report with every value as a
 * query parameter. Retrofit does not encode msg or extra, so callers must encode them first.
 */
package com.lorriria.driverlibrary.postLog;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostService {
    @GET("/log/report")
    Call<Object> postLog(@Query("deviceId") String deviceId,
                         @Query(value = "msg", encoded = true) String msg,
                         @Query("level") String level,
                         @Query(value = "extra", encoded = true) String extra,
                         @Query("gameId") String gameId,
                         @Query("logType") String logType,
                         @Query("logOrder") Integer logOrder
    );
}
