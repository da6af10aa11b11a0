/*
 * Retrofit interface that posts a PayInfoRequestModel to fetch a PayInfoModel.
 */
package com.belderen.privateboard.request;

import com.belderen.privateboard.model.PayInfoModel;
import com.belderen.privateboard.model.PayInfoRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 获取支付信息
 */
public interface PayInfoRequest {

    /**
     * The path is relative, so Retrofit resolves it against the configured base URL.
     */
    @POST("payment.act")
    Call<PayInfoModel> getPayInfo(@Body PayInfoRequestModel request);
}
