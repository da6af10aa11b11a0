/*
 * Performs blocking GET calls on one shared OkHttpClient with a 30-second connect timeout, leaving
 * other timeouts at OkHttp's defaults. Every failure surfaces as HttpException, so callers catch a
 * single type.
 */
package com.belderen.privateboard.im.service.network.http;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * IM服务器的HTTP客户端(ImBaseApi使用)。请求是同步的,须在后台线程调用。
 */
public class HttpClientManager {

    private static HttpClientManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpClientManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    /**
     * GET请求,返回响应体;HTTP状态码非2xx或连接出错时抛出HttpException。
     */
    public String get(String url) throws HttpException {
        Request request = new Request.Builder().url(url).build();
        Response response = null;
        try {
            // execute blocks the calling thread until the response arrives or the call fails.
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            // Closing in finally releases the connection whether the body was read, a status error
            // was thrown or reading failed.
            if (response != null) {
                response.close();
            }
        }
    }
}
