/*
 * Checks login by whether a saved token is non-empty, and loads the current user's profile over
 * Retrofit. With a token, fetchUserInfo is the post-login path: it sets the client up with that
 * token, then saves the token and the profile together. Without a token it uses the existing
 * client and saves only the profile. Results reach the caller through UserInfoCallback.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.request.UserInfoRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 当前用户的信息：向服务器取回并保存到本地，以及登录检查
 */
public class UserInfoLoader {

    /**
     * onSuccess follows a response that passed checkResponse. onRuntimeError covers any
     * RuntimeException while handling the response, including one thrown from onSuccess itself.
     * onFailure is for transport errors.
     */
    public interface UserInfoCallback {
        void onSuccess(UserInfo.DataBean userInfo);

        void onRuntimeError(RuntimeException e);

        void onFailure(Throwable t);
    }

    /**
     * 已登录（本地有 token）返回 true；未登录时 forceLogin 为 true 打开登录页，否则提示先登录
     */
    public static boolean checkLogin(Context context, boolean forceLogin) {
        // A non-empty saved token counts as logged in; no request is made.
        if (!TextUtils.isEmpty(PreferenceUtils.getToken(context))) {
            return true;
        }
        if (forceLogin) {
            Intent intent = new Intent(context, LoginGuideActivity.class);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            ToastHelper.getInstance().showWarning(context, "请先登录");
        }
        return false;
    }

    /**
     * 用已保存的 token 取回用户信息并保存
     */
    public static void fetchUserInfo(Context context, UserInfoCallback callback) {
        fetchUserInfo(context, callback, null);
    }

    /**
     * 登录后用新 token 取回用户信息，token 与用户信息一起保存；token 为 null 时用已保存的
     */
    public static void fetchUserInfo(final Context context, final UserInfoCallback callback, final String token) {
        // initRetrofit runs before getJsonRetrofit, so the request created next is built after the
        // client was initialised with the new token.
        if (token != null) {
            RetrofitClient.initRetrofit(token, context);
        }
        UserInfoRequest request = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
        request.getUserInfoForToken().enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                try {
                    // checkResponse gets an Activity only when the context is one. A
                    // RuntimeException from it, or from a null body, skips saving and goes to
                    // onRuntimeError.
                    RetrofitClient.checkResponse(context instanceof Activity ? (Activity) context : null, response);
                    UserInfo.DataBean data = response.body().data;
                    if (token != null) {
                        PreferenceUtils.saveLogin(context, data, token);
                    } else {
                        PreferenceUtils.saveUserInfo(context, data);
                    }
                    callback.onSuccess(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    callback.onRuntimeError(e);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }
        });
    }
}
