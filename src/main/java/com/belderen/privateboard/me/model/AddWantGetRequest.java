/*
 * Request body for MeRequest.addWantGet, wrapping one wantGet string.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：添加自己想要获取的附加服务
 */
public class AddWantGetRequest {
    private String wantGet;

    public AddWantGetRequest(String wantGet) {
        this.wantGet = wantGet;
    }

}
