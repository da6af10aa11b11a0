/*
 * Request body for MeRequest.addCanOffer, holding one canOffer string set at construction.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：增加自己的擅长提供的内容
 */
public class AddCanProviderRequest {
    private String canOffer;

    public AddCanProviderRequest(String canOffer) {
        this.canOffer = canOffer;
    }

}
