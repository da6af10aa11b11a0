/*
 * Carries a card id and a double amount for a withdrawal request; the fields are package-private
 * without getters.
 */
package com.belderen.privateboard.me.model;

public class WithdrawRequestModel {
    String cardId;
    double amount;

    public WithdrawRequestModel(String cardId, double amount) {
        this.cardId = cardId;
        this.amount = amount;
    }
}
