/*
 * Uploads a local file to Qiniu cloud storage in two asynchronous steps. It first asks the app
 * server for an upload token through Retrofit, then passes the file, a key and that token to the
 * shared upload manager in MyApplication. One UploadCallback method ends each attempt: onError
 * when the token request fails at the network level, onRuntimeError when handling the token
 * response throws, onSuccess with a URL built from a fixed prefix plus the key, or onFailure when
 * the storage service rejects the upload. The two upload methods differ only in how the key is
 * chosen.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.util.Log;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.QiniuTokenModel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QiniuUploader {

    /**
     * Created lazily on the first getInstance call.
     */
    private static QiniuUploader instance;

    public static QiniuUploader getInstance() {
        if (instance == null) {
            instance = new QiniuUploader();
        }
        return instance;
    }

    public interface UploadCallback {
        public void onSuccess(String url);
        public void onError(Throwable t);
        public void onFailure();
        public void onRuntimeError(RuntimeException e);

    }

    /**
     * A non-null uploadName becomes the storage key; null falls back to the file's own name, which
     * is what uploadFile always uses.
     */
    public void uploadFileAs(final Activity activity, final String uploadName, final String filePath, final UploadCallback callback) {
        // 获取token
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(activity);
        MeRequest meRequest = retrofit.create(MeRequest.class);
        Call<QiniuTokenModel> call = meRequest.getQiniuToken();
        call.enqueue(new Callback<QiniuTokenModel>() {

            @Override
            public void onResponse(Call<QiniuTokenModel> call, Response<QiniuTokenModel> response) {
                try {
                    // A RuntimeException from here on, such as a NullPointerException on a missing
                    // body or token, goes to the catch below and is reported through
                    // onRuntimeError rather than onFailure.
                    RetrofitClient.checkResponse(activity, response);
                    File file = new File(filePath);
                    // Uploading photo.jpg with uploadName null uses the key "photo.jpg"; with
                    // "avatar/42.jpg" that string is the key and also the URL suffix handed to
                    // onSuccess.
                    String key = uploadName != null ? uploadName : file.getName();
                    String qiniutoken = response.body().getData().getQiniutoken();
                    MyApplication.uploadManager.put(file, key, qiniutoken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info.isOK()) {
                                        Log.i("qiniu", "Upload Success");
                                        // The URL suffix is the key the upload reports back in
                                        // complete, not the local variable.
                                        callback.onSuccess("http://cdn.media-files.example/" + key);
                                    } else {
                                        Log.i("qiniu", "Upload Fail");
                                        callback.onFailure();
                                        Log.e("TAG", "upLoadFailure=====");
                                    }
                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                }
                            }, null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    callback.onRuntimeError(e);
                    Log.e("TAG", "RuntimeException=====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<QiniuTokenModel> call, Throwable t) {
                Log.e("TAG", "onFailure=====" + t.getMessage());
                // Reached only when no HTTP response arrives at all; an error status still goes
                // through onResponse.
                callback.onError(t);
            }
        });
    }

    public void uploadFile(final Activity activity, final String filePath, final UploadCallback callback) {
        // 获取token
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(activity);
        MeRequest meRequest = retrofit.create(MeRequest.class);
        Call<QiniuTokenModel> call = meRequest.getQiniuToken();
        call.enqueue(new Callback<QiniuTokenModel>() {

            @Override
            public void onResponse(Call<QiniuTokenModel> call, Response<QiniuTokenModel> response) {
                try {
                    RetrofitClient.checkResponse(activity, response);
                    File file = new File(filePath);
                    // Keys by the bare file name, so two files with the same name in different
                    // folders get the same key.
                    String key = file.getName();
                    String qiniutoken = response.body().getData().getQiniutoken();
                    MyApplication.uploadManager.put(file, key, qiniutoken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info.isOK()) {
                                        Log.i("qiniu", "Upload Success");
                                        callback.onSuccess("http://cdn.media-files.example/" + key);
                                    } else {
                                        Log.i("qiniu", "Upload Fail");
                                        callback.onFailure();
                                        Log.e("TAG", "upLoadFailure=====");
                                    }
                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                }
                            }, null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    callback.onRuntimeError(e);
                    Log.e("TAG", "RuntimeException=====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<QiniuTokenModel> call, Throwable t) {
                Log.e("TAG", "onFailure=====" + t.getMessage());
                callback.onError(t);
            }
        });

    }


}
