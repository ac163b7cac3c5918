/*
 * Checks on a background thread whether a URL answers HTTP 200 and reports the result through
 * ParseCallback, and cuts a URL down to its scheme and host. The check only reads the response
 * code; no body is read or parsed. Callbacks run on the worker thread, so callers that touch views
 * must switch to the UI thread themselves.
 */
package com.lorriria.driverlibrary.util;

import java.net.HttpURLConnection;
import java.net.URL;

public class ParseJsonUtil {

    public ParseJsonUtil(){

    }

    //请求资源地址，按响应码回调结果
    public void parseFileJsonOnLine(final String resUrl,final ParseCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(resUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);

                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        if (callback != null) {
                            callback.parseSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.parseFail("errorCode:" + responseCode);
                        }
                    }
                } catch (Exception e) {
                    // Malformed URLs, 10-second connect or read timeouts and I/O errors all end
                    // here, and getMessage() may be null.
                    if (callback != null) {
                        callback.parseFail(e.getMessage());
                    }
                    e.printStackTrace();
                }finally {
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    //获取域名部分
    public String parseHost(String content) {
        String host = "";
        String[] splits = content.split("/");
        if (splits.length >= 3) {
            host = splits[0] + "//" + splits[2] + "/";
        }
        return host;
    }


    public interface ParseCallback {
        void parseSuccess();

        void parseFail(String error);
    }
}
