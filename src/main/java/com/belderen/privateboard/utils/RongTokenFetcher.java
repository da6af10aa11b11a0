/*
 * Requests the Rong token through the JSON Retrofit client and hands the outcome to a three-way
 * callback. A valid response is stored in preferences and passed to onSuccess. A server-side error
 * becomes onError, and a transport failure becomes onFailure.
 */
package com.belderen.privateboard.utils;

import android.content.Context;

import com.belderen.privateboard.im.model.RongTokenResultModel;
import com.belderen.privateboard.me.model.MeRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RongTokenFetcher {

    public interface RongTokenCallback {
        void onSuccess(String rongToken);

        void onError(RuntimeException e);

        void onFailure(Throwable t);
    }

    public static void fetchRongToken(final Context context, final RongTokenCallback callback) {
        RetrofitClient.getJsonRetrofit(context).create(MeRequest.class).getRongToken().enqueue(new Callback<RongTokenResultModel>() {
            @Override
            public void onResponse(Call<RongTokenResultModel> call, Response<RongTokenResultModel> response) {
                try {
                    // With no activity there is no login redirect, so every non-zero result code
                    // ends in onError.
                    RetrofitClient.checkResponse(null, response);

                    // A missing data object throws a NullPointerException, which is a
                    // RuntimeException and so is also reported through onError.
                    String rongToken = response.body().getData().getRongtoken();

                    //记录RongToken
                    PreferenceUtils.putPreference(context, "rongToken", rongToken);

                    callback.onSuccess(rongToken);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("RuntimeException====RongToken========" + e.getMessage());

                    callback.onError(e);
                }
            }

            @Override
            public void onFailure(Call<RongTokenResultModel> call, Throwable t) {
                LogUtils.e("onFailure====RongToken========" + t.getMessage());
                callback.onFailure(t);
            }
        });
    }
}
