/*
 * Request body for MeRequest.updateBankCard, pairing a cardId with an int isDefault flag.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：更新银行卡
 */
public class UpdateBankCardRequestModel {
    public UpdateBankCardRequestModel(String cardId, int isDefault) {
        this.cardId = cardId;
        this.isDefault = isDefault;
    }

    String cardId;
    int isDefault;
}
