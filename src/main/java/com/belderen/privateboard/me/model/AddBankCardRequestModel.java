/*
 * Serializable request body for MeRequest.addBankCard, carrying card number, certificate number,
 * holder name and phone number, all set by the constructor in that order.
 */
package com.belderen.privateboard.me.model;

import java.io.Serializable;

/**
 * 添加银行卡的请求参数
 */
public class AddBankCardRequestModel implements Serializable{
    public String cardNo;// 卡号
    public String certNo;// 证件号
    public String userName;// 用户名
    public String msisdn;// 手机号


    public AddBankCardRequestModel(String cardNo, String certNo, String userName, String msisdn) {
        this.cardNo = cardNo;
        this.certNo = certNo;
        this.userName = userName;
        this.msisdn = msisdn;
    }
}
