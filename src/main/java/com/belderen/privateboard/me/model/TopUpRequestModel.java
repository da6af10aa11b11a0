/*
 * Request body for MeRequest.TopUpBalance, holding the amount as a float.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：充值请求参数
 */
public class TopUpRequestModel {
    public TopUpRequestModel(float amount) {
        this.amount = amount;
    }

    float amount;//     "amount": 0.01
}
