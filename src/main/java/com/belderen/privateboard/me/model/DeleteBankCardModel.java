/*
 * Request body for MeRequest.deleteBankCard, naming the card by its cardId.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：删除银行卡的请求参数
 */
public class DeleteBankCardModel {
    String cardId;// 卡id

    public DeleteBankCardModel(String cardId) {
        this.cardId = cardId;
    }
}
