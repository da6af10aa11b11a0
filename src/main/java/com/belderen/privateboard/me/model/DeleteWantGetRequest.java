/*
 * Request body for MeRequest.deleteWantGet, identifying the entry by its integer id.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：删除用户想要的内容
 */
public class DeleteWantGetRequest {
    //删除 wantGet
    int id;

    public DeleteWantGetRequest(int id) {
        this.id = id;
    }
}
