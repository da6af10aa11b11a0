/*
 * Request body for MeRequest.deleteCanOffer, identifying the entry by its integer id.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：删除用户主动提供的服务
 */
public class DeleteCanProviderRequest {

    //删除 canOffer
    int id;

    public DeleteCanProviderRequest(int id) {
        this.id = id;
    }
}
