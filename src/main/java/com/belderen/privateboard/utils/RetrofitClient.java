/*
 * Builds and holds two Retrofit instances, one for JSON bodies and one for form-encoded bodies,
 * and checks the result codes that the server returns. Both instances are created together by
 * initRetrofit, either directly or lazily through the getters. They share the static token and
 * progress listener, and their interceptors read these on every request. checkResponse turns
 * server result codes into RuntimeExceptions, can clear the token and can send the user to the
 * login guide. The base URL built by getBaseUrl is also used to resolve relative image paths for
 * Fresco views.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.model.ResponseBaseModel;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final String API_HOST_URL = "https://api.boardapp.example/";
    public static final String CDN_URL = "http://cdn.boardapp.example/";

    private static Retrofit jsonRetrofit;
    private static Retrofit formRetrofit;

    /**
     * Read by both network interceptors on each request, so a new value applies to later calls
     * without rebuilding the clients; null means requests go out unchanged.
     */
    public static String token = "";

    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    private static OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    /**
     * Only the connect timeout uses this value; read and write timeouts keep the OkHttp defaults.
     */
    private static int timeoutSeconds = 30;

    private static String osName = "Android";
    private static String protocolVersion = "2.0";
    /**
     * Evaluated once when the class is first loaded, so MyApplication.getAppContext() must already
     * return a context at that point.
     */
    private static String appBuild = AppUtils.getVersionCode(MyApplication.getAppContext());
    private static String appVersion = AppUtils.getVersionName(MyApplication.getAppContext());

    /**
     * Read when each response passes through an interceptor, so setProgressListener affects later
     * responses, including those of clients that are already built.
     */
    private static ProgressResponseBody.ProgressListener progressListener;

    /**
     * 检测服务器返回值
     */

    public static void checkResponse(@Nullable Activity activity, Response<? extends ResponseBaseModel> response) throws RuntimeException {
        // Any HTTP status other than 200 skips the body checks and goes to the connection error
        // below.
        if (response.code() == 200) {
            // A session-expired signal is recognised either by rstCde 20 or by a msg of "20".
            // Without an activity there is no redirect, and the non-zero check below then throws
            // the server message instead.
            if (activity != null && (response.body().rstCde == 20 || (response.body().msg != null && response.body().msg.equals("20")))) {
                Intent intent = new Intent(activity, LoginGuideActivity.class);
                activity.startActivity(intent);
                activity.finish();
                //清空Token
                token = "";
                throw new RuntimeException("用户未登录");
            } else if (response.body().rstCde == 21) {//清空Token
                token = "";
            }

            if (response.body().rstCde == 99) {
                throw new RuntimeException(response.body().msg);
            }

            // With an activity, the stored preference token is also wiped here, so that the next
            // lazy initRetrofit does not reload the old token.
            if (activity != null && (response.body().rstCde == 21 || (response.body().msg != null && response.body().msg.equals("21")))) {
                Intent intent = new Intent(activity, LoginGuideActivity.class);
                PreferenceUtils.putPreference(activity, "token", "");
                activity.startActivity(intent);
                activity.finish();
                throw new RuntimeException("用户需要重新登录");
            }

            //其他错误
            if (response.body().rstCde != 0) {
                throw new RuntimeException(response.body().msg == null ? "服务器返回数据无法识别！" : response.body().msg);
            }
        } else {
            LogUtils.e("response.code========" + response.code());
            throw new RuntimeException("连接到服务器出错");
        }
    }

    /**
     * Creates a TLS socket factory whose trust managers come from a BKS keystore in the raw
     * resources, so the server certificate is checked against that keystore rather than against
     * the system defaults.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        SSLContext sSLContext = null;
        try {
            sSLContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore keyStore = KeyStore.getInstance("BKS"); //bks位bouncycastle提供的证书格式
            InputStream is = context.getResources().openRawResource(R.raw.dis_https);
            try {
                keyStore.load(is, "123456".toCharArray());
            } finally {
                // Closed in finally so the resource stream is released even if load fails.
                is.close();
            }

            trustManagerFactory.init(keyStore);
            sSLContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sSLContext.getSocketFactory();
    }

    /**
     * Builds both instances on first use from the stored token. getFormRetrofit does the same, so
     * whichever getter runs first initialises both.
     */
    public static Retrofit getJsonRetrofit(Context context) {
        if (jsonRetrofit == null) {//使用单例模式时，只初始化一次。
            initRetrofit(PreferenceUtils.getToken(context), context);
        }
        return jsonRetrofit;
    }

    public static Retrofit getFormRetrofit(Context context) {
        if (formRetrofit == null) {//使用单例模式时，只初始化一次。
            initRetrofit(PreferenceUtils.getToken(context), context);
        }
        return formRetrofit;
    }

    /**
     * Calling this again, for example after login, replaces both instances; callers holding an
     * older Retrofit keep using the old clients.
     */
    public static void initRetrofit(String token, final Context context) {
        RetrofitClient.token = token;

        // Both are cleared first, so neither keeps a client built for the previous token; the
        // client builder starts anew, so the interceptors of earlier rebuilds don't pile up.
        jsonRetrofit = null;
        formRetrofit = null;
        okHttpBuilder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including headers.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //创建一个Headers的对象
        Headers headers = new Headers.HeadersBuilder()
                .addHeader("os_name", osName)
                .addHeader("protocol_version", protocolVersion)
                .addHeader("app_build", appBuild)
                .addHeader("app_version", appVersion)
                .build();

        // Used as a network interceptor, so it runs after the application interceptors on each
        // network attempt, including retries.
        okhttp3.Interceptor jsonInterceptor = new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Response response;
                okhttp3.Request request = chain.request();

                if (RetrofitClient.token == null) {
                    response = chain.proceed(request);
                } else {
                    okhttp3.Request newRequest = request.newBuilder()
                            .header("token", RetrofitClient.token)
                            .header("Content-Type", "application/json")
                            .build();

                    response = chain.proceed(newRequest);

                    //在response伪造进度回调
                    okhttp3.Response newResponse = response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
                    response = newResponse;
                }

                return response;
            }
        };

        OkHttpClient okHttpClient = okHttpBuilder
                .addInterceptor(logging)
                .addInterceptor(headers)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(createSslSocketFactory(context))
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addNetworkInterceptor(jsonInterceptor)
                .build();

        jsonRetrofit = retrofitBuilder.baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()) //数据转换为json
                .client(okHttpClient)
                .build();


        // Same as the JSON interceptor except that the Content-Type header is form-urlencoded.
        okhttp3.Interceptor formInterceptor = new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Response response;

                okhttp3.Request request = chain.request();

                if (RetrofitClient.token == null) {
                    response = chain.proceed(request);
                } else {
                    okhttp3.Request newRequest = request.newBuilder()
                            .header("token", RetrofitClient.token)
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .build();

                    response = chain.proceed(newRequest);

                    //在response伪造进度回调
                    okhttp3.Response newResponse = response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
                    response = newResponse;
                }

                return response;
            }
        };

        // A fresh builder keeps the form client from inheriting the JSON network interceptor that
        // was added to the previous builder.
        okHttpBuilder = new OkHttpClient.Builder();
        okHttpClient = okHttpBuilder
                .addInterceptor(logging)
                .addInterceptor(headers)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(createSslSocketFactory(context))
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addNetworkInterceptor(formInterceptor)
                .build();

        formRetrofit = retrofitBuilder.baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()) //数据转换为json
                .client(okHttpClient)
                .build();
    }

    public static void setProgressListener(ProgressResponseBody.ProgressListener progressListener) {
        RetrofitClient.progressListener = progressListener;
    }

    /**
     * A null or empty url shows the bundled placeholder image. A url containing "http" is used as
     * given, while any other url is treated as a path under getBaseUrl().
     */
    public static void loadImage(String url, SimpleDraweeView imageView) {
        if (null != imageView) {
            if (null == url || url.isEmpty()) {
                imageView.setImageURI(Uri.parse("res://com.belderen.privateboard/" + R.mipmap.ic_proimg));
            } else {
                String baseUrl = getBaseUrl();
                Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(baseUrl + url);
                imageView.setImageURI(uri);
            }
        }
    }

    /**
     * Unlike loadImage, an empty or null url leaves the view's current image unchanged.
     */
    public static void loadImageIfNotEmpty(String url, SimpleDraweeView imageView) {
        if (null != url && !url.isEmpty() && null != imageView) {
            String baseUrl = getBaseUrl();
            Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(baseUrl + url);
            imageView.setImageURI(uri);
        }
    }

    public static String getBaseUrl() {
        // The system property, when set, replaces API_HOST_URL; "board-api/" is appended in either
        // case, so an override needs its own trailing slash.
        return System.getProperty(HttpApi.API_HOST_PROPERTY, RetrofitClient.API_HOST_URL)+"board-api/";
    }
}
